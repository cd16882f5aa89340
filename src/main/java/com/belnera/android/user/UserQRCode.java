/*
 * Shows the logged-in user's photo, name, ID and a QR code that encodes a download URL ending in
 * that ID, and lets the user copy the ID, save a composed card image, or share it. The card is
 * built by getShareUserBitmap from a background resource with the QR code, name and ID drawn on
 * it. Saving hands that bitmap to ImageLoader, while sharing first asks for storage permission,
 * writes a PNG to the external cache and sends its Uri through a chooser. Every path reads the
 * profile fresh from user.detail().
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.UserQrcodeBinding;
import com.belnera.android.imageloader.ImageLoader;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UserQRCode extends MyFragment implements View.OnClickListener {

    static final String TAG = "UserQRCode";
    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view is created.
     */
    private UserQrcodeBinding mBind;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = UserQrcodeBinding.inflate(inflater,container,false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView(){
        setNavigationTitle("ID");
        setNavigationBackButton();
        drawView();
    }

    /**
     * Does nothing when no user is logged in, so the click listeners below are never attached in
     * that case. Any exception, such as a missing detail field, is only logged and can leave the
     * screen partly filled.
     */
    public void drawView(){
        if(user.isLogin()){
            try{
                ContentValues dic=user.detail();
                // The photo URL is the image base URL plus the stored "Photo" value, and the
                // default portrait covers loading, errors and a null model.
                Glide.with(myContext)
                        .load(new UrlUnit().getImgUrl()+dic.getAsString("Photo"))
                        .error(R.mipmap.user_ic_portrait)
                        .placeholder(R.mipmap.user_ic_portrait)
                        .fallback(R.mipmap.user_ic_portrait)
                        .into(mBind.ivUserPhoto);
                mBind.UsernameCellTV.setText(dic.getAsString("Name"));
                mBind.tvBoolID.setOnClickListener(this);
                mBind.tvBoolID.setText(dic.getAsString("BoolID"));
                mBind.tvSave.setOnClickListener(this);
                mBind.tvShare.setOnClickListener(this);
                // The QR code holds the download URL with BoolID appended and is requested at 160
                // by 160.
                mBind.QRCode.setImageBitmap(myFunc.qrEncode(myContext,
                        "https://download.example/download/index.html?id="+dic.getAsString("BoolID"),160,160));
            } catch (Exception e){
                Log.e(TAG, "drawView: ", e);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvBoolID://复制ID
                // Copies the ID from the stored profile, not from the text shown in tvBoolID.
                ContentValues dic=user.detail();
                copyBoolID(dic.getAsString("BoolID"));
                break;
            case R.id.tvSave://保存
                // getShareUserBitmap returns null when there is no profile, and downImg then skips
                // the save.
                downImg(getShareUserBitmap());
                break;
            case R.id.tvShare://分享
                check(getShareUserBitmap());
                break;
        }
    }

    private void copyBoolID(String id) {
        ClipboardUtils.copyText("Label", id);
        ToastUtils.showShort(R.string.t_copied_success);
    }

    /**
     * 保存图片
     */
    public void downImg(Bitmap bitmap) {
        if (bitmap != null) {
            ImageLoader.saveBmp2Gallery(this, bitmap, "");
        }
    }

    public void check(Bitmap bitmap) {
        // Sharing runs only when WRITE_EXTERNAL_STORAGE is granted. PermissionX shows an
        // explanation dialog before asking again and a settings dialog after a permanent denial.
        // If permission is denied, nothing is shared.
        PermissionX.init(this)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList,getString(R.string.t_must_permissions),
                                getString(R.string.t_know),getString(R.string.t_cancel)))
                .onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList, getString(R.string.t_open_application),
                                getString(R.string.t_know),getString(R.string.t_cancel)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        //将图片转为Uri后分享
                        Uri uri = bitmap2uri(bitmap);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        myContext.startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
                    }
                });
    }



    public Uri bitmap2uri(Bitmap bitmap) {
        // Always uses the same file name in the external cache, so each share replaces the
        // previous image.
        File file = new File(myContext.getExternalCacheDir(), "share_image.png");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "bitmap2uri: ", e);
        }
        try {
            OutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            // From API 24 a content Uri comes from FileProvider with the authority package name
            // plus ".fileprovider", and a provider with that authority has to be declared. Older
            // versions use a plain file Uri.
            if (Build.VERSION.SDK_INT >= 24) {
                return FileProvider.getUriForFile(myContext, myContext.getPackageName() + ".fileprovider", file);
            } else {
                return Uri.fromFile(file);
            }
        } catch (Exception e) {
            Log.e(TAG, "bitmap2uri: ", e);
        }
        // Reached only after an exception while writing or resolving the Uri.
        return null;
    }

    /**
     * 生成分享用的个人二维码图片
     */
    public Bitmap getShareUserBitmap(){
        ContentValues dic=user.detail();
        if(myFunc.isNullObject(dic)){
            return null;
        }
        // The background resource sets the card size, and the card is a mutable ARGB_8888 copy of
        // it.
        Bitmap mBitmap = BitmapFactory.decodeResource(myContext.getResources(), R.mipmap.user_bg_share_user);
        int w=mBitmap.getWidth();
        int h=mBitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(mBitmap,0 ,0, null);
        // The code is requested at myFunc.px2dp(280) per side and then scaled, so a W×H code
        // becomes 2W×2H.
        Bitmap qrBitmap=myFunc.qrEncode(myContext, "https://download.example/download/index.html?id=" +
                user.detail().getAsString("BoolID"),myFunc.px2dp(myContext,280), myFunc.px2dp(myContext,280));
        // 放大
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(2f, 2f);

        qrBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrWidth, qrHeight, matrix, true);
        // Placed at the fixed pixel offset (260, 560), so the layout assumes the background's own
        // dimensions.
        canvas.drawBitmap(qrBitmap,260 ,560, null);
        String name=dic.getAsString("Name");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        paint.setTextSize(48);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setColor(getResources().getColor(R.color.titleColor));
        paint.setTextAlign(Paint.Align.CENTER);
        // With centre alignment, x = w/2 centres the text. The name's baseline is at 1210 and the
        // ID line's is 80 pixels lower, at 1290.
        canvas.drawText(name, w/2, 1210, paint );
        String boolID="ID："+dic.getAsString("BoolID");
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        paint2.setTextSize(40);
        paint2.setTypeface(Typeface.DEFAULT);
        paint2.setColor(getResources().getColor(R.color.subtitleColor));
        paint2.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(boolID, w/2,1290 , paint2);
        canvas.save();
        canvas.restore();
        return bitmap;
    }
}

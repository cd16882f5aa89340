/*
 * Invitation screen for the logged-in user: shows the photo, the name and QR codes of a download
 * link that carries the user's BoolID, plus an overlay for sharing that link. initView builds the
 * link before drawView encodes it. showShareView and hideShareView drive the overlay, and
 * isShowShare records which of them ran last. Saving draws ShareViewLay into a bitmap and hands it
 * to ImageLoader for the gallery, while copying puts the link on the clipboard.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.InvitationBinding;
import com.belnera.android.imageloader.ImageLoader;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;

public class Invitation extends MyFragment implements View.OnClickListener{
    private InvitationBinding mBind;
    static final String TAG = "Invitation";

    /**
     * True between showShareView and hideShareView; a tap on the overlay background or on cancel
     * hides the overlay only while this is true.
     */
    private boolean isShowShare = false;
    private String link;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.mBind = InvitationBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView(){
        setNavigationTitle(getString(R.string.my_invitation));
        setNavigationBackButton();

        isShowShare = false;

        // The link must be set before drawView, which encodes it into both QR images.
        link = "https://www.appsite.example/download/index.html?id="+user.detail().getAsString("BoolID");

        drawView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void drawView(){
        // When the user is not logged in, nothing is drawn and no click listener is registered.
        if(user.isLogin()) {
            try {
                ContentValues data = user.detail();

                Glide.with(myContext)
                        .load(new UrlUnit().getImgUrl() + data.getAsString("Photo"))
                        .error(R.mipmap.user_ic_portrait)
                        .placeholder(R.mipmap.user_ic_portrait)
                        .fallback(R.mipmap.user_ic_portrait)
                        .into(mBind.ivUserPhoto);

                mBind.tvName.setText(data.getAsString("Name"));

                Bitmap qr = myFunc.qrEncode(myContext, link,150, 150);
                mBind.QRCode.setImageBitmap(qr);

                mBind.shareDialog.setVisibility(View.GONE);
                // A second QR code of the same link, 60 by 60 and built with the app logo bitmap;
                // the share overlay itself starts hidden.
                mBind.CodeIV.setImageBitmap(myFunc.qrEncode(myContext, link,60, 60,  BitmapFactory.decodeResource(myContext.getResources(), R.mipmap.user_ic_logo)));
                mBind.tvShare.setOnClickListener(this);
                mBind.tvSave.setOnClickListener(this);
                mBind.tvCancel.setOnClickListener(this);
                mBind.tvCopy.setOnClickListener(this);
                mBind.ibDown.setOnClickListener(this);

                // All listeners are registered inside the try, so an exception in an earlier step
                // leaves the buttons without them and is only logged.
                mBind.shareDialog.setOnClickListener(this);
            }catch (Exception e){
                Log.e(TAG, "drawView: ", e);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvShare:
                showShareView();
                break;

            case R.id.tv_save:
            case R.id.ib_down:
                // Save and download both snapshot ShareViewLay into the gallery and then close the
                // overlay.
                downImg(viewConversionBitmap(mBind.ShareViewLay));
                hideShareView();
                break;

            case R.id.tv_copy:
                ClipboardUtils.copyText("Label", link);
                ToastUtils.showShort(R.string.t_copied_success);
                hideShareView();
                break;

            case R.id.shareDialog:
            case R.id.tv_cancel:
                if(isShowShare) {
                    hideShareView();
                }
                break;

            default:
                break;
        }

    }



    public void downImg(Bitmap shareImg){
        if(shareImg != null) {
            ImageLoader.saveBmp2Gallery(this, shareImg, "");
        }
    }

    //分享框内容的显示
    public void showShareView(){
        isShowShare = true;

        //开启平移动画
        Animation alphaAnim = new TranslateAnimation(0, 0, myFunc.dp2px(myContext, -300), 0);
        alphaAnim.setDuration(400);

        // The bottom part starts one of its own heights below its place and slides up to it over
        // the same 400 ms.
        Animation btnAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,  0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        btnAnim.setDuration(400);

        // The overlay is made visible before the animations start, so both parts are drawn while
        // they move.
        mBind.shareDialog.setVisibility(View.VISIBLE);
        mBind.ShareTopLay.startAnimation(alphaAnim);
        mBind.ShareBottomLay.startAnimation(btnAnim);
    }

    //分享框内容的隐藏
    public void hideShareView(){
        isShowShare = false;

        //开启平移动画
        Animation alphaAnim = new TranslateAnimation(0, 0, 0, myFunc.dp2px(myContext, -300));
        alphaAnim.setDuration(400);

        Animation btnAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,  0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        btnAnim.setDuration(400);
        btnAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                mBind.shareDialog.setVisibility(View.GONE);
            }
        });
        mBind.ShareTopLay.startAnimation(alphaAnim);
        mBind.ShareBottomLay.startAnimation(btnAnim);
    }

    //转换view为bitmap
    public Bitmap viewConversionBitmap(View v){
        // Uses the view's current size, so v must already be laid out; a width or height of 0
        // makes Bitmap.createBitmap throw.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888 );
        Canvas c = new Canvas(bmp);
        // Laying the view out at the origin makes drawing start at the bitmap's top-left corner,
        // wherever the view sits in its parent.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

}

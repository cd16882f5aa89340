/*
 * Shows the signed-in user's profile (avatar, name and BoolID) and lets them change the avatar,
 * open the name, QR-code and account-switch screens, or log out. onClick routes taps from the
 * header button and four profile views. drawView repaints from the stored user record and runs
 * again 300 ms after the back stack changes while this screen is visible. An avatar change goes
 * through a choice dialog, a runtime permission request and PictureSelector with a square crop.
 * MyResultCallback then decodes the file to a Bitmap, and uploadImage(Bitmap) posts it as base64
 * for uploadImageCall to handle.
 */
package com.belnera.android.user;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.databinding.UserProfileBinding;
import com.belnera.android.myui.MyDialog;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.utils.GlideEngine;
import com.belnera.android.utils.NightModeUtils;
import com.belnera.android.utils.ThemeMode;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class UserProfile extends MyFragment implements View.OnClickListener {

    static final String TAG = "UserProfile";
    private UserProfileBinding mBind;
    /**
     * Picker colour style chosen in initView from the current theme mode; both picker flows read
     * it, so initView must have run before an avatar is picked.
     */
    private PictureSelectorUIStyle mPictureParameterStyle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = UserProfileBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 仅首次创建时清理缓存
        if (savedInstanceState == null) {
            this.clearCache();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initView();
    }


    /**
     * 检测fragmentManager返回
     */
    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        // Repainting only when this screen is showing covers the return from a pushed screen, for
        // example the name editor, which writes a new name into the stored user record before
        // closing.
        if (this.isTrueVisible()) {
            //延时绘制
            myHandler.postDelayed(this::drawView, 300);
        }
    }


    /**
     * Turns the shared header button into the account-switch entry and makes this fragment the
     * click handler for it and for the four profile views; onClick tells them apart by id.
     */
    public void initView() {
        this.setNavigationTitle(getString(R.string.my_profile));
        this.setNavigationBackButton();

        // The header button is fetched by id rather than through mBind.
        Button btnPageRight = (Button) this.findViewById(R.id.PageRightBtn);
        btnPageRight.setOnClickListener(this);
        btnPageRight.setVisibility(View.VISIBLE);
        btnPageRight.setText(getString(R.string.switch_account));
        btnPageRight.setTextColor(getResources().getColor(R.color.greenColor));

        //白天黑夜模式
        mPictureParameterStyle = NightModeUtils.getInstance(MyApp.getContext()).getThemeMode() == ThemeMode.MODE_ALWAYS_ON ?
                PictureSelectorUIStyle.ofDefaultStyle() : PictureSelectorUIStyle.ofSelectTotalStyle();

        mBind.ivUserPhoto.setOnClickListener(this);
        mBind.UsernameCell.setOnClickListener(this);
        mBind.BoolIDCell.setOnClickListener(this);
        mBind.LogoutBtn.setOnClickListener(this);
    }


    /**
     * Does nothing when no user is logged in. The photo URL is the image base URL followed by the
     * stored Photo value. The default portrait shows while loading and if loading fails. An
     * exception is only logged, which leaves the previous text in place.
     */
    public void drawView() {
        if (user.isLogin()) {
            try {
                ContentValues userDic = user.detail();
                Glide.with(MyApp.getContext())
                        .load(new UrlUnit().getImgUrl() + userDic.getAsString("Photo"))
                        .error(R.mipmap.user_ic_portrait)
                        .placeholder(R.mipmap.user_ic_portrait)
                        .fallback(R.mipmap.user_ic_portrait)
                        .into(mBind.ivUserPhoto);
                mBind.UsernameCellTV.setText(userDic.getAsString("Name"));
                mBind.tvBoolID.setText(userDic.getAsString("BoolID"));
            } catch (Exception e) {
                Log.e(TAG, "drawView: ", e);
            }
        }
    }


    public void logout() {
        // Not cancelable, so the dialog closes only through one of its two buttons.
        CommonDialog.Builder builder = new CommonDialog.Builder(myContext);
        builder.setTitle(getString(R.string.my_logout_title))
                .setLeftText(getString(R.string.t_cancel))
                .setRightText(getString(R.string.t_confirm))
                .setCancelable(false)
                .setListener(which -> {
                    // Only the right button logs out. Any other choice leaves the session as
                    // it is.
                    if (which == CommonDialog.CLICK_POS_RIGHT) {
                        //用户退出
                        NimUIKit.logout();
                        //网易IM退出
                        NIMClient.getService(AuthService.class).logout();
                        //关闭当前页面
                        this.closeFragment();
                        //清空本地用户资料
                        user.clearUserDic();
                        // Runs after the local record is cleared and receives the fragment
                        // manager, the same pair of calls as the 202 branch of uploadImageCall.
                        user.checkLogin(fragmentManager);
                    }
                })
                .show();
    }


    public void uploadImage() {
        // Index 0 is the album and 1 the camera; the listener branches on these indexes, so
        // reordering the items means changing both checks.
        String[] items = {getString(R.string.t_album), getString(R.string.t_photograph)};
        MyDialog.Builder builder = new MyDialog.Builder(myContext);
        builder
                .setTitle(getString(R.string.my_upload_avatar))
                .setItems(items, (dialog, which) -> {
                    // Without external storage neither picker opens and the dialog stays on
                    // screen, because the return skips the dismiss at the end.
                    if (!myFunc.hasSdcard()) {
                        ToastUtils.showShort(getString(R.string.t_photos_cannot));
                        return;
                    }
                    // 存储权限，获取相册
                    if (which == 0) {
                        // The album path needs WRITE_EXTERNAL_STORAGE. PermissionX shows the
                        // reason dialog, or offers the app settings after a permanent denial, and
                        // the picker opens only when every requested permission is granted.
                        PermissionX.init(this)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                        scope.showRequestReasonDialog(deniedList, getString(R.string.t_must_permissions),
                                                getString(R.string.t_know), getString(R.string.t_cancel)))
                                .onForwardToSettings((scope, deniedList) ->
                                        scope.showForwardToSettingsDialog(deniedList, getString(R.string.t_open_application),
                                                getString(R.string.t_know), getString(R.string.t_cancel)))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        // Crops to a 1:1 square saved at 300 by 300 under a
                                        // circular overlay, then compresses the result.
                                        // MyResultCallback reads getCompressPath, so compression
                                        // must stay enabled.
                                        PictureSelector.create(this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .setPictureUIStyle(mPictureParameterStyle)
                                                .selectionMode(1)
                                                .isCamera(false)
                                                .isEnableCrop(true)
                                                .isSingleDirectReturn(true)
                                                .withAspectRatio(1, 1)
                                                .setCropDimmedColor(0xD8000000)
                                                .circleDimmedLayer(true)
                                                .showCropFrame(false)
                                                .showCropGrid(false)
                                                .isCompress(true)
                                                .cutOutQuality(80)
                                                .minimumCompressSize(100)
                                                .cropImageWideHigh(300, 300)
                                                .forResult(new MyResultCallback());
                                    }
                                });
                    }
                    // 拍照权限，调用照相方法
                    if (which == 1) {
                        // Mirrors the album branch but requests CAMERA and opens the camera
                        // directly instead of the gallery, with the same crop and compression
                        // settings.
                        PermissionX.init(this)
                                .permissions(Manifest.permission.CAMERA)
                                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                        scope.showRequestReasonDialog(deniedList, getString(R.string.t_must_permissions),
                                                getString(R.string.t_know), getString(R.string.t_cancel)))
                                .onForwardToSettings((scope, deniedList) ->
                                        scope.showForwardToSettingsDialog(deniedList, getString(R.string.t_open_application),
                                                getString(R.string.t_know), getString(R.string.t_cancel)))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        PictureSelector.create(this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .setPictureUIStyle(mPictureParameterStyle)
                                                .selectionMode(1)
                                                .isEnableCrop(true)
                                                .isSingleDirectReturn(true)
                                                .withAspectRatio(1, 1)
                                                .setCropDimmedColor(0xD8000000)
                                                .circleDimmedLayer(true)
                                                .showCropFrame(false)
                                                .showCropGrid(false)
                                                .isCompress(true)
                                                .cutOutQuality(80)
                                                .cropImageWideHigh(300, 300)
                                                .minimumCompressSize(100)
                                                .forResult(new MyResultCallback());
                                    }
                                });
                    }
                    // Dismissed right after the request starts; the permission and picker results
                    // arrive later through their callbacks.
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.t_cancel), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }


    /**
     * 清空裁剪，缓存页面
     */
    private void clearCache() {
        // getContext is null when the fragment is detached, and then nothing happens. With storage
        // permission, the picker's cache directory is emptied. Without it, the permission is
        // requested and nothing is deleted on this pass.
        if (getContext() != null) {
            //清空裁剪，缓存页面
            if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PictureFileUtils.deleteAllCacheDirFile(getContext());
            } else {
                PermissionChecker.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }


    /**
     * 上传照片
     */
    private void uploadImage(Bitmap bitmap) {
        // Overload called from MyResultCallback once the picked image is decoded. The bitmap is
        // base64-encoded into the Photo field for accounts/update_photo, with uploadImageCall as
        // the callback. Exceptions while encoding or sending are swallowed, so no callback follows
        // them.
        try {
            ContentValues post = new ContentValues();
            post.put("ScriptPath", "accounts/update_photo");
            post.put("Photo", myFunc.bitmapToBase64(bitmap));

            showLoadingDialog();
            apiRequest.post(post, "uploadImageCall");
        } catch (Exception ignored) {
        }
    }


    public void uploadImageCall(ContentValues dicPost, String response) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(response)) {
                try {
                    // The loading dialog is dismissed once a response arrives, empty or not.
                    this.dismissDialog();

                    JSONObject dic = new JSONObject(response);
                    // On 200 with Data, stores the returned user record and reloads the avatar. On
                    // 202, drops the stored user and starts checkLogin. Other codes show Msg. A
                    // reply without Code, or unparsable JSON, changes nothing more.
                    if (dic.has("Code")) {
                        if (dic.getInt("Code") == 200) {
                            if (dic.has("Data")) {
                                JSONObject userDic = myFunc.getJsonObject(dic, "Data");
                                user.writeUserDic(userDic);
                                ToastUtils.showShort(getString(R.string.t_change_success));
                                // Loads from the Photo value the server returned rather than the
                                // local file, so the avatar shown matches what was saved.
                                Glide.with(myContext)
                                        .load(new UrlUnit().getImgUrl() + userDic.getString("Photo"))
                                        .error(R.mipmap.user_ic_portrait)
                                        .placeholder(R.mipmap.user_ic_portrait)
                                        .fallback(R.mipmap.user_ic_portrait)
                                        .into(mBind.ivUserPhoto);
                            }
                        } else if (dic.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(dic.getString("Msg"));
                        }
                    }
                } catch (JSONException ignored) {
                }
            } else {
                this.dismissDialog();
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no action.
        switch (view.getId()) {
            case R.id.PageRightBtn:
                this.startFragment(new SwitchAccount());
                break;
            case R.id.ivUserPhoto:
                this.uploadImage();
                break;
            case R.id.UsernameCell:
                this.startFragment(new UserNickname());
                break;
            case R.id.BoolIDCell:
                this.startFragment(new UserQRCode());
                break;
            case R.id.LogoutBtn:
                this.logout();
                break;
        }
    }


    /**
     * 照片回调
     */
    class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            try {
                // Only the first item is used; an empty list throws into the catch below, so
                // nothing is shown or uploaded.
                String imagePath = result.get(0).getCompressPath();
                //显示所选图片
                Glide.with(MyApp.getContext())
                        .load(imagePath)
                        .placeholder(R.mipmap.user_ic_portrait)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mBind.ivUserPhoto);

                //转为Bitmap后上传
                Glide.with(MyApp.getContext())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(imagePath)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                uploadImage(bitmap);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel() {

        }
    }

}

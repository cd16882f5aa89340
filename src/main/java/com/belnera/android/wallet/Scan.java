/*
 * Reads a QR code from the live camera preview or from a picked gallery image, and routes the
 * decoded text by the "fromPage" argument. Camera decoding runs in a QrcodeDecode subclass whose
 * handleDecode passes the text to doCode and stops scanning. Gallery images come back through
 * onActivityResult and are decoded with ZXing in scanningImage. doCode either returns the text
 * through callback, stores it as pop parameters, opens AddFriend, or asks the server for the
 * address's chain type. The reply to that request, in loadChainTypeCall, leads to a callback or
 * the Send page. Scanning is started from onFragmentManagerBackStackChanged and stopped in
 * onPause.
 */
package com.belnera.android.wallet;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.belnera.android.R;
import com.belnera.android.msg.AddFriend;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.BitmapUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.netease.nim.uikit.MmkvUtilKt;
import com.rbj.zxing.decode.QrcodeDecode;

import java.util.Hashtable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Scan extends MyFragment {

    static final String TAG = "Scan";

    private SurfaceView scanPreview;

    /**
     * 扫描框布局
     */
    private RelativeLayout scanCropView;

    /**
     * 扫描线
     */
    private ImageView scanLine;

    /**
     * Camera decoder tied to the preview and crop views; it is created in onActivityCreated and
     * released in onDestroy.
     */
    private QrcodeDecode qd;

    /**
     * Caller tag from the arguments; when empty, doCode takes its default branch.
     */
    private String fromPage = "";


    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int IMAGE_REQUEST_CODE = 3001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scan, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationTitle(getString(R.string.scan));
        setNavigationBackButton();

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("fromPage")) {
            // requireNonNull turns a present but null "fromPage" value into a NullPointerException
            // instead of storing null.
            fromPage = Objects.requireNonNull(bundle.getString("fromPage"));
        }

        // The keep-screen-on flag is added here and is not cleared anywhere in this class.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanCropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        // Decoding stops after the first result, so the same code is not handled twice.
        qd = new QrcodeDecode(getActivity(), scanPreview, scanCropView) {
            @Override
            public void handleDecode(Bundle bundle) {
                doCode(Objects.requireNonNull(bundle.getString("result")));
                stopScan();
            }
        };

        // The title-bar right button is reused to open the gallery picker.
        Button pageRightBtn = (Button)findViewById(R.id.PageRightBtn);
        pageRightBtn.setText(R.string.picker_image_folder);
        pageRightBtn.setTextColor(getResources().getColor(R.color.titleColor));
        pageRightBtn.setVisibility(View.VISIBLE);
        pageRightBtn.setOnClickListener(v -> {
            selectPhoto();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pausing the decoder here stops scanning while hidden; it restarts only through
        // onFragmentManagerBackStackChanged.
        stopScan();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        qd.onDestroy();
        super.onDestroy();
    }

    public void startScan() {
        scanPreview.setVisibility(View.VISIBLE);
        qd.onResume();

        // 启动扫描线动画
        scanLine.clearAnimation();
        scanLine.setVisibility(View.VISIBLE);
        // The line moves from the top to 90% of the parent height over 4.5 s and restarts from the
        // top forever (repeat count -1).
        TranslateAnimation mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(4500);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(mAnimation);
    }

    public void stopScan() {
        qd.onPause();

        // 结束扫描线动画
        scanLine.clearAnimation();
        // Fades over 400 ms; when the fade ends the line is hidden so it does not snap back to
        // full opacity.
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(400);
        alpha.setRepeatCount(0);
        alpha.setAnimationListener(new AlphaAnimation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                scanLine.clearAnimation();
                scanLine.setVisibility(View.INVISIBLE);
            }
        });
        scanLine.startAnimation(alpha);
    }

    public void doCode(String code) {
        if (code.length() > 0) {
            Boolean IsIDQrcode = false;
            // A user-ID QR is one that starts with either known prefix; only the default branch
            // uses this flag.
            if (code.indexOf("blw://user?id=") == 0 || code.indexOf("https://www.app-download.example/download/index.html?id=") ==0) {
                IsIDQrcode = true;
            }
            // Prefixes are removed wherever they occur, so a user-ID QR is reduced to its ID while
            // other codes normally pass through unchanged.
            code = code.replace("blw://user?id=", "");
            code = code.replace("https://www.app-download.example/download/index.html?id=", "");
            if ("AddFriend".equals(fromPage)) {
                callback(code);
            } else if ("Send".equals(fromPage)) {
                loadChainType(code);
            } else if ("WebPage".equals(fromPage)) {
                // JSONObject.quote escapes the text, e.g. the code abc gives
                // {"from":"QRScan","result":"abc"}.
                String params = "{\"from\":\"QRScan\",\"result\":" + JSONObject.quote(code) + "}";
                MmkvUtilKt.setPopParams(params);
                closeFragment();
            } else {
                // With no caller tag, a user-ID code opens AddFriend with the ID as "BoolID", and
                // anything else is treated as an address.
                Bundle bundle = new Bundle();
                if (IsIDQrcode) {
                    bundle.putString("BoolID", code);
                    closeFragment();
                    startFragment(new AddFriend(), bundle);
                } else {
                    loadChainType(code);
                }
            }
        } else {
            // Empty text only shows a retry toast; scanning stays stopped because handleDecode
            // stops it after doCode.
            ToastUtils.showShort(getString(R.string.t_wrong_again));
        }
    }

    /**
     * Restarts scanning 500 ms after a back-stack change while this page is truly visible and
     * isFirstStart is false; this is also how scanning resumes after returning from another page.
     */
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        if (isTrueVisible()) {
            myHandler.postDelayed(() -> {
                if (!isFirstStart) {
                    startScan();
                }
            }, 500);
        }
    }

    private void selectPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; errors while decoding the picked image are only logged.
        if (resultCode == Activity.RESULT_CANCELED)return;
        if (requestCode == IMAGE_REQUEST_CODE) {
            try {
                handleAlbumPic(data);
            } catch (Exception e) {
                Log.e(TAG, "onActivityResult: ", e);
            }
        }
    }

    private void handleAlbumPic(Intent data) {
        Uri uri = data.getData();
        // Decoding runs on the UI thread; a null result means no QR code was read, and an
        // unsupported-image toast is shown.
        ViewUtils.runOnUiThread(() -> {
            Result result = scanningImage(uri);
            if (result != null) {
                String recode = result.getText();
                //在这里进行扫码结果处理
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("qr_scan_result", recode);
                resultIntent.putExtras(bundle);
                //跳转并且把值返回到上级页面
                doCode(recode);
            } else {
                ToastUtils.showShort(getString(R.string.scan_qrcode_unsupport));
            }
        });
    }

    /**
     * 识别二维码-扫码图片
     */
    public Result scanningImage(Uri uri) {
        if (uri == null) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
        // Image is loaded through BitmapUtil.decodeUri with 500 by 500 passed as sizes, and its
        // ARGB pixels then feed ZXing's RGBLuminanceSource.
        Bitmap bitmap = BitmapUtil.decodeUri(myContext, uri, 500, 500);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes with a
        // UTF-8 character-set hint.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException | ChecksumException | FormatException e) {
            Log.e(TAG, "scanningImage: ", e);
        }
        return null;
    }

    private void loadChainType(String Addr) {
        // Empty addresses are ignored, so no request or loading dialog is started.
        if (Addr.isEmpty()) return;
        showLoadingDialog();

        ContentValues contentValues = new ContentValues();
        contentValues.put("ScriptPath", "wallet_trans/chain_type");
        contentValues.put("Addr", Addr);
        // Posts the address to the chain_type script; the response arrives in loadChainTypeCall,
        // which is named here by string.
        apiRequest.post(contentValues, "loadChainTypeCall");
    }

    public void loadChainTypeCall(ContentValues values, String response) {
        // Handled on myHandler; the loading dialog is dismissed first whatever the reply.
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An empty reply or one without Code only dismisses the dialog.
                    if (jsonObject.has("Code")) {
                        if (jsonObject.getInt("Code") == 200) {
                            ContentValues obj = myFunc.jsonObjectToContentValues(jsonObject.getJSONObject("Data"));
                            Bundle bundle = new Bundle();
                            bundle.putString("ToAddr", obj.getAsString("Addr"));
                            // Only BTC and ETH set CoinName here; other chain types leave it unset
                            // unless the AddAddress branch maps TRON to TRX.
                            switch (obj.getAsString("ChainType")) {
                                case "BTC":
                                    bundle.putString("CoinName", "BTC");
                                    break;
                                case "ETH":
                                    bundle.putString("CoinName", "ETH");
                                    break;
                            }
                            if ("Send".equals(fromPage)) {
                                callback(bundle);
                            } else if ("AddAddress".equals(fromPage)) {
                                if (obj.getAsString("ChainType").equals("TRON")) {
                                    bundle.putString("CoinName", "TRX");
                                }
                                callback(bundle);
                            } else {
                                // With no matching caller tag, the scanner closes and Send opens
                                // with the target address and coin.
                                closeFragment();
                                startFragment(new Send(), bundle);
                            }
                        } else if (jsonObject.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showLong(jsonObject.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "loadChainTypeCall: ", e);
                }
            }
        });
    }
}

/*
 * Shows the signed-in user's receiving address for one coin as text and as a QR code, and lets the
 * user copy it, switch coin, or save or share a poster image. onActivityCreated picks the coin
 * from the "CoinName" argument on first start. initView then calls drawView, which checks the
 * stored addresses with Mobile30.checkAddrMD5, picks the address matching the coin's chain type
 * and has draw fill the views. The Save and Share buttons both render the poster through
 * getShareUserBitmap. Sharing first asks for storage permission, writes the poster to a cache file
 * and hands its URI to a chooser.
 */
package com.belnera.android.wallet;

import android.Manifest;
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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.imageloader.ImageLoader;
import com.belnera.android.myui.MyFragment;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import mobile30.Mobile30;

/**
 * Bound view fields are filled by ButterKnife.bind in onCreateView, which the fragment lifecycle
 * runs before initView and draw touch them.
 */
public class Receive extends MyFragment {

    static final String TAG = "Receive";

    /**
     * Coin currently shown; picking another coin overwrites its name, chain type, icon and mark in
     * place rather than replacing this reference.
     */
    CoinClass coin;
    /**
     * Address that is shown and QR-encoded; it is reset to empty on first start and set by
     * drawView only for the BTC, ETH and TRON chain types.
     */
    String addr;

    @BindView(R.id.CoinIV)
    ImageView coinIV;
    @BindView(R.id.CoinTV)
    TextView coinTV;
    @BindView(R.id.MarkTV)
    TextView markTV;
    @BindView(R.id.CopyTV)
    TextView copyTV;
    @BindView(R.id.QRCode)
    ImageView qrCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentV = inflater.inflate(R.layout.receive, container, false);
        ButterKnife.bind(this, fragmentV);
        return fragmentV;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Coin and address are chosen only on the first start, so returning to this fragment keeps
        // whatever coin was last picked.
        if (isFirstStart) {
            Bundle bundle = getArguments();
            if (bundle != null && bundle.containsKey("CoinName")) {
                // Maps the argument to a coin, e.g. "ETH" gives myFunc.coinETH(); any unlisted
                // name, such as "USDT", falls through to the TRC20 USDT coin.
                switch (bundle.getString("CoinName")) {
                    case "BTC":
                        coin = myFunc.coinBTC();
                        break;
                    case "ETH":
                        coin = myFunc.coinETH();
                        break;
                    case "FTC":
                        coin = myFunc.coinFTC();
                        break;
                    case "TRX":
                        coin = myFunc.coinTRX();
                        break;
                    default:
                        coin = myFunc.coinUSDT_TRC20();
                        break;
                }
            } else {
                // Without a CoinName argument the TRC20 USDT coin is also the default.
                coin = myFunc.coinUSDT_TRC20();
            }
            addr = "";
        }
        initView();
    }

    public void initView() {
        setNavigationTitle(getString(R.string.wallet_receive));
        setNavigationBackButton();

        drawView();
    }

    public void drawView() {
        // Nothing is drawn for a logged-out user, so the views stay as inflated.
        if (!user.isLogin()) return;
        try {
            ContentValues userInfo = user.detail();
            // The user ID and all three stored addresses are checked together; if the check fails
            // the page closes with a toast instead of showing any address.
            Boolean checkMD5 = Mobile30.checkAddrMD5(userInfo.getAsInteger("ID"), userInfo.getAsString("BTCAddr"), userInfo.getAsString("ETHAddr"), userInfo.getAsString("TRONAddr"));
            if (checkMD5) {
                // The coin's chain type, not its name, selects the address, so coins on the same
                // chain show the same address; any other chain type leaves addr and the views
                // unchanged.
                switch (coin.getChainType()) {
                    case "BTC":
                        addr = userInfo.getAsString("BTCAddr");
                        draw();
                        break;
                    case "ETH":
                        addr = userInfo.getAsString("ETHAddr");
                        draw();
                        break;
                    case "TRON":
                        addr = userInfo.getAsString("TRONAddr");
                        draw();
                        break;
                }
            } else {
                ToastUtils.showShort(R.string.wallet_receive_address_invalid);
                closeFragment();
            }
        } catch (Exception e) {
            // Any failure while reading user details or drawing is only logged.
            Log.e(TAG, "drawView: ", e);
        }
    }

    public void draw() {
        coinIV.setImageResource(coin.getIcon());
        coinTV.setText(coin.getName());
        markTV.setText(coin.getMark());
        copyTV.setText(addr);
        // The on-screen QR is requested at 180 by 180; the poster encodes its own, larger QR.
        Bitmap qrB = myFunc.qrEncode(myContext, addr, 180, 180);
        qrCode.setImageBitmap(qrB);
        // Name and mark are joined with no space here, e.g. a name "USDT" and mark "TRC20" give
        // "USDTTRC20", whereas the poster text puts a space between them.
        String toastTxt = coin.getName() + coin.getMark();
        String arr[] = {toastTxt};
        // The joined text is passed as the single format argument of the tips string.
        tvTip.setText(getString(R.string.wallet_receive_tips, arr));
    }

    private void copy(String text) {
        // Copies to the system clipboard under the fixed label "Label" and confirms with a toast.
        ClipboardUtils.copyText("Label", text);
        ToastUtils.showShort(R.string.t_copied_success);
    }

    @OnClick({R.id.CoinLay, R.id.CopyTV, R.id.ShareBtn, R.id.SaveBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CoinLay:
                Bundle bundle = new Bundle();
                bundle.putString("Type", "Receive");
                // Opens the coin picker in "Receive" mode; its callback closes the picker before
                // updating this page.
                startFragment(new SelectCoin().setOnFragmentCallbackListener((fragment, value) -> {
                    fragment.closeFragment();
                    CoinClass coinClass = (CoinClass) value;
                    // Copying the four fields keeps the same coin object; drawView then looks up
                    // the address for the new chain type and redraws.
                    coin.setName(coinClass.getName());
                    coin.setChainType(coinClass.getChainType());
                    coin.setIcon(coinClass.getIcon());
                    coin.setMark(coinClass.getMark());
                    drawView();
                }), bundle);
                break;
            case R.id.CopyTV:
                copy(addr);
                break;
            case R.id.SaveBtn:
                downImg(getShareUserBitmap());
                break;
            case R.id.ShareBtn:
                check(getShareUserBitmap());
                break;
        }
    }

    public void downImg(Bitmap bitmap) {
        // getShareUserBitmap returns null when user details are missing, and then nothing is
        // saved.
        if (bitmap != null) {
            ImageLoader.saveBmp2Gallery(this, bitmap, "");
        }
    }

    public void check(Bitmap bitmap) {
        // Asks for storage write permission before sharing. PermissionX shows a reason dialog
        // after a refusal, and a settings dialog when the user chose not to be asked again. If any
        // permission is denied, the share is skipped without a message.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, permissions, doNotAskAgain) ->
                        scope.showRequestReasonDialog(permissions, getString(R.string.t_must_permissions),
                                getString(R.string.t_know), getString(R.string.t_cancel)))
                .onForwardToSettings((scope, permissions) ->
                        scope.showForwardToSettingsDialog(permissions, getString(R.string.t_open_application),
                                getString(R.string.t_know), getString(R.string.t_cancel)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Uri uri = bitmap2uri(bitmap);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Started through myContext with a chooser titled by the app name, so the
                        // user picks the receiving app.
                        myContext.startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
                    }
                });
    }

    public Uri bitmap2uri(Bitmap bmp) {
        // A single fixed file in the external cache directory, so each share overwrites the
        // previous poster.
        File dir = new File(myContext.getExternalCacheDir(), "share_image.png");
        try {
            // Deleting and recreating leaves an empty file before writing; an IOException here is
            // logged and writing is still attempted.
            if (dir.exists()) dir.delete();
            dir.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "bitmap2uri: ", e);
        }
        OutputStream outputStream;
        try {
            outputStream = new FileOutputStream(dir);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            // From Android N on, a content URI is built from the FileProvider whose authority is
            // the package name plus ".fileprovider"; older versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return FileProvider.getUriForFile(myContext, myContext.getPackageName() + ".fileprovider", dir);
            } else {
                return Uri.fromFile(dir);
            }
        } catch (Exception e) {
            Log.e(TAG, "bitmap2uri: ", e);
        }
        // Null when writing the file or building the URI fails.
        return null;
    }

    public Bitmap getShareUserBitmap() {
        ContentValues user_info = user.detail();
        // Returns null without drawing when user details are absent.
        if (!myFunc.isNullObject(user_info)) {
            Bitmap bgBitmap = BitmapFactory.decodeResource(myContext.getResources(), R.mipmap.user_bg_receive);
            int width = bgBitmap.getWidth();
            int height = bgBitmap.getHeight();
            // The poster canvas takes the background resource's pixel size, and every offset below
            // is in those pixels.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bgBitmap, 0, 0, null);

            // QR is encoded at px2dp(330) per side and then doubled by the matrix, so it is drawn
            // at twice the encoded size with its top-left corner at (210, 590).
            Bitmap qrCodeBitmap = myFunc.qrEncode(myContext, addr, myFunc.px2dp(myContext, 330), myFunc.px2dp(myContext, 330));
            int p_width = qrCodeBitmap.getWidth();
            int p_height = qrCodeBitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(2, 2);

            Bitmap newbm = Bitmap.createBitmap(qrCodeBitmap, 0, 0, p_width, p_height, matrix, true);
            canvas.drawBitmap(newbm, 210, 590, null);

            Bitmap coinBitmap = BitmapFactory.decodeResource(myContext.getResources(), coin.getIcon());
            int width2 = coinBitmap.getWidth();
            int height2 = coinBitmap.getHeight();
            //设置想要的大小
            int newWidth = 80;
            int newHeight = 80;
            //计算缩放比例
            float scaleWidth = (float) newWidth / width2;
            float scaleHeight = (float) newHeight / height2;
            //取得想要缩放的matrix参数
            Matrix matrix2 = new Matrix();
            matrix2.postScale(scaleWidth, scaleHeight);
            //得到新的图片
            Bitmap mapbmp = Bitmap.createBitmap(coinBitmap, 0, 0, width2, height2, matrix2, true);

            Paint paint3 = new Paint();
            paint3.setTextSize(48);
            paint3.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint3.setTypeface(Typeface.DEFAULT_BOLD);
            paint3.setColor(getResources().getColor(R.color.blackColor));
            paint3.setTextAlign(Paint.Align.LEFT);
            paint3.setAntiAlias(true);

            //x坐标位置
            float x2 = (width - newWidth - 20 - paint3.measureText(coin.getName())) / 2;
            //y坐标位置
            float y2 = (1280);
            canvas.drawBitmap(mapbmp, x2, y2, null);

            // Text x is the icon x plus 100 (icon width plus gap): in the same example (1080 + 100
            // - 200) / 2 = 490.
            x2 = (width + newWidth + 20 - paint3.measureText(coin.getName())) / 2;
            //y坐标位置
            y2 = (1280 + newHeight / 2 + 20);
            canvas.drawText(coin.getName(), x2, y2, paint3);

            TextPaint textPaint2 = new TextPaint();
            textPaint2.setColor(getResources().getColor(R.color.blackColor80));
            textPaint2.setTextSize(40);
            textPaint2.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint2.setAntiAlias(true);
            // Address wraps within 680 px and is drawn from (200, 1388) once the canvas is
            // translated.
            StaticLayout layout2 = new StaticLayout(addr, textPaint2, 680, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
            canvas.translate(200, 1388);
            layout2.draw(canvas);
            canvas.save();

            TextPaint textPaint = new TextPaint();
            textPaint.setColor(getResources().getColor(R.color.whiteColor));
            textPaint.setTextSize(44);
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setAntiAlias(true);
            String toastTxt = coin.getName() + " " + coin.getMark();
            Object[] arr = {toastTxt};
            StaticLayout layout = new StaticLayout(getString(R.string.wallet_receive_tips, arr), textPaint, 860, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
            // Translations add up, so this moves the origin to (110, 1560) for the 860 px wide
            // tips block; these tips join name and mark with a space.
            canvas.translate(-90, 172);
            layout.draw(canvas);
            canvas.save();

            canvas.restore();
            return result;
        }
        return null;
    }
}

/*
 * Hosts a web page inside a fragment and connects it to native screens, user data and media. The
 * arguments supply either a full pageUrl or a pagePath, which is appended to the web base URL. The
 * page loads once, on the first resume, and every later navigation the WebView attempts is sent to
 * a new Scan or BlockChain fragment instead. Page scripts call the JSInterface object, exposed as
 * "android", to push or pop screens, start wallet flows and build share images; results go back by
 * evaluating named JavaScript callbacks such as getTokenCall. Lifecycle hooks call viewWillAppear
 * and viewDidAppear on the page, and an image pick, capture, crop and upload chain runs through
 * onActivityResult request codes that share the imageUri field.
 */
package com.belnera.android.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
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
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.imageloader.ImageLoader;
import com.belnera.android.msg.WebPageActivity;
import com.belnera.android.myui.MyDialog;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.trade.LockHistoryList;
import com.belnera.android.trade.LockRecordDetail;
import com.belnera.android.user.GoogleSetting;
import com.belnera.android.user.VipCenter;
import com.belnera.android.utils.NightModeUtils;
import com.belnera.android.utils.ThemeMode;
import com.belnera.android.utils.UrlUnit;
import com.belnera.android.utils.UserUtils;
import com.belnera.android.wallet.Move;
import com.belnera.android.wallet.Receive;
import com.belnera.android.wallet.Scan;
import com.belnera.android.wallet.Send;
import com.netease.nim.uikit.MmkvUtilKt;
import com.netease.nim.uikit.business.session.attach.TransCoinAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TimeZone;

import mobile30.Mobile30;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only content of this fragment is the WebView; the state fields below are filled from the
 * arguments in onActivityCreated and read by later lifecycle calls and by the bridge methods.
 */
@SuppressLint({"SetJavaScriptEnabled, JavascriptInterface"})
public class WebPage extends MyFragment {

	// Request code for the WebView's file chooser; onActivityResult lets it through even on
	// cancel, so a waiting callback always gets an answer.
	private final static int FILE_CHOOSER_RESULT_CODE = 10000;
	// Callback from the single-URI openFileChooser overloads; it is set when the page asks for a
	// file and cleared once a value is delivered.
	private ValueCallback<Uri> uploadMessage;
	// Callback from onShowFileChooser, which takes an array of URIs; onActivityResult prefers it
	// over uploadMessage when both are set.
	private ValueCallback<Uri[]> uploadMessageAboveL;

	static final String TAG = "WebPage";
	
	// Assigned in onActivityCreated; onResume, onPause and every bridge call dereference it, so
	// they rely on that method having run first.
	private WebView webView = null;
	
	// Navigation title taken from the pageName argument and shown by loadPageTitle.
	private String pageName = "";
	// Relative path appended to the web base URL; it also decides which right-hand button onResume
	// shows.
	private String pagePath = "";
	// Absolute URL that, when non-empty, replaces the base-plus-path URL in loadWebView.
	private String pageUrl = "";
	// Non-empty when the BackActivity argument is given; this switches back handling and push to
	// activity mode.
	private String backActivity = "";

	// Placeholder view, hidden once the page reports 100 percent progress.
	View bgV;

	/** 临时图片地址 */
	private Uri imageUri;

	/** 相册 */
	private static final int IMAGE_REQUEST_CODE = 1;
	/** 相机 */
	private static final int CAMERA_REQUEST_CODE = 2;
	/** 结果 */
	private static final int RESULT_REQUEST_CODE = 3;
	
	// Only inflates the layout; all view wiring waits for onActivityCreated, where findViewById
	// can reach the inflated views.
	@SuppressWarnings({ "unchecked" }) @Override
	public View onCreateView(LayoutInflater inflater, 
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		View mView = inflater.inflate(R.layout.web_page, container, false);

		return mView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Runs while pageName is still empty, because the arguments are read below; onResume calls
		// it again on the first resume, after the fields are set.
		loadPageTitle();
		ImageButton pageLeftBtn = setNavigationBackButton();

		bgV = findViewById(R.id.BgV);

		// Each key is copied only when present, so a missing key leaves the empty-string default
		// that the later equals checks depend on.
		Bundle mArgs = getArguments();
		if (mArgs != null){
			if (mArgs.containsKey("BackActivity")){
				backActivity = mArgs.getString("BackActivity");
			}
			if (mArgs.containsKey("pageName")){
				pageName = mArgs.getString("pageName");
			}
			if (mArgs.containsKey("pagePath")){
				pagePath = mArgs.getString("pagePath");
			}
			if (mArgs.containsKey("pageUrl")){
				pageUrl = mArgs.getString("pageUrl");
			}
		}
		
		// With a BackActivity argument the back button finishes the whole activity; otherwise
		// checkBack blanks the page and closes just this fragment.
		if (!backActivity.equals("")) {
			pageLeftBtn.setOnClickListener(v -> getActivity().finish());
		} else {
			pageLeftBtn.setOnClickListener(v -> checkBack());
		}
		
		webView = findViewById(R.id.WebView);
		// Color 0 is fully transparent, so the WebView shows whatever lies behind it until the
		// page paints.
		webView.setBackgroundColor(0);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings wSet = webView.getSettings();
		wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		wSet.setBuiltInZoomControls(true);
		wSet.setUseWideViewPort(true);
		// The bridge below works only with JavaScript enabled, and DOM storage gives pages
		// localStorage and sessionStorage.
		wSet.setJavaScriptEnabled(true);
		wSet.setSupportZoom(true);
		wSet.setJavaScriptCanOpenWindowsAutomatically(true);
		wSet.setDomStorageEnabled(true);

		// Pins text zoom at 100 percent, so page text keeps its CSS size.
		final int scale = 100;  // 100 意思是不缩放
		wSet.setTextZoom(scale);
		
		JSInterface mJSInterface = new JSInterface();
		// Registers the bridge under the name "android", so page scripts reach methods such as
		// window.android.push(json).
		webView.addJavascriptInterface(mJSInterface, "android");
		webView.setWebViewClient(new WebViewClient() {

			// Returns true for every URL, so the WebView never leaves the loaded page. Links
			// containing the qrScan marker open the scanner, and all other links open a BlockChain
			// fragment with that URL.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				//内置二维码扫描识别方法
				Bundle mBundle = new Bundle();
				if (url.contains("?qrScan&time=")) {
					mBundle.putString("fromPage", "WebPage");
					startFragment(new Scan(), mBundle, 1, true);
				
				} else {
					mBundle.putString("pageUrl", url);
					startFragment(new BlockChain(), mBundle, 1, true);

				}
				
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// Stopping the animation here and again at 100 percent progress covers whichever
				// of the two fires first.
				loadingAnimationView.stopAnimation();
			}
			
			// Starts the loading animation for each load except the qrScan marker URL, which is
			// redirected to the scanner rather than shown.
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				
				//内置二维码扫描识别方法
				if (!url.contains("?qrScan&time=")) {
					//启动加载动画
					loadingAnimationView.startAnimation();
				}
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {

			public void onProgressChanged(WebView view,int newProgress) {
				super.onProgressChanged(view, newProgress);

				// Only the final value of 100 ends loading; bgV is hidden in a post, so the change
				// runs after the current progress callback returns.
				if (newProgress == 100) {
					loadingAnimationView.stopAnimation();
					view.post(() -> {
						bgV.setVisibility(View.GONE);
					});
				}
			}

			// The three openFileChooser overloads carry no override annotation; each one stores
			// the single-URI callback and opens the same image picker.
			public void openFileChooser(ValueCallback<Uri> valueCallback) {
				uploadMessage = valueCallback;
				openImageChooserActivity();
			}

			public void openFileChooser( ValueCallback<Uri> valueCallback, String acceptType ) {
				uploadMessage = valueCallback;
				openImageChooserActivity();
			}

			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture){
				uploadMessage = valueCallback;
				openImageChooserActivity();
			}

			// Returning true tells the WebView that this client will call filePathCallback itself,
			// which onActivityResultAboveL does later.
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){
				uploadMessageAboveL = filePathCallback;
				openImageChooserActivity();
				return true;
			}

		});

		// Tag 0 marks the page as not yet loaded; onResume loads it once and sets the tag to 1, so
		// later resumes keep the current page.
		webView.setTag(0);// 初始化标识为0
	}

	// Limits the system chooser to openable image content; the answer comes back to
	// onActivityResult under FILE_CHOOSER_RESULT_CODE.
	private void openImageChooserActivity() {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
	}

	@SuppressLint("NewApi")
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
		// Ignores other request codes and the case where no array callback is waiting.
		if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null){
			return;
		}
		// Stays null on cancel or when no data arrives, and that null is still delivered, so the
		// page's file input is released.
		Uri[] otherUris = null;
		if (resultCode == Activity.RESULT_OK && intent != null) {
			String dataString = intent.getDataString();
			ClipData clipData = intent.getClipData();
			// Multi-select results arrive as ClipData; each item's URI is copied in order.
			if (clipData != null) {
				otherUris = new Uri[clipData.getItemCount()];
				for (int i = 0; i < clipData.getItemCount(); i++) {
					ClipData.Item item = clipData.getItemAt(i);
					otherUris[i] = item.getUri();
				}
			}
			// When the intent also has a single data string, that one URI replaces the ClipData
			// array.
			if (dataString != null) {
				otherUris = new Uri[]{Uri.parse(dataString)};
			}
		}
		uploadMessageAboveL.onReceiveValue(otherUris);
		// Cleared so that a later chooser result cannot reach an old callback.
		uploadMessageAboveL = null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The tag is 0 only until the first resume; see the end of onActivityCreated.
		if (webView.getTag().toString().equals("0")) {
			//标题
			loadPageTitle();
			//页面刷新加载
			loadWebView();
			//变更标识
			webView.setTag(1);
		}
		
		// Lifecycle events go to the page on every resume, and on the first resume they follow the
		// load call.
		viewWillAppear();
		viewDidAppear();

		//大盘右按钮标题
		if (pagePath.equals("cold_trade") || pagePath.startsWith("cold_trade?")) {
			// Matches the exact path or the path followed by a query, so "cold_trade?id=3" shows
			// the market button but "cold_trades" does not. Tapping any of these buttons calls
			// rightBtnClickCall in the page.
			Button mRightBtn = findViewById(R.id.PageRightBtn);
			mRightBtn.setVisibility(View.VISIBLE);
			mRightBtn.setText(R.string.coin_info);
			mRightBtn.setTextColor(getResources().getColor(R.color.greenColor));
			mRightBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
					AppCompatResources.getDrawable(myContext, R.mipmap.trade_ic_market),
					null,null,null);
			mRightBtn.setOnClickListener(v -> rightBtnClickCall());
		} else if (pagePath.equals("account") || pagePath.startsWith("account?")) {
			Button mRightBtn = findViewById(R.id.PageRightBtn);
			mRightBtn.setVisibility(View.VISIBLE);
			mRightBtn.setText(R.string.trade_account_bill);
			mRightBtn.setTextColor(getResources().getColor(R.color.blueColor));
			mRightBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
					AppCompatResources.getDrawable(myContext, R.mipmap.trade_ic_bill),
					null, null, null);
			mRightBtn.setOnClickListener(v -> rightBtnClickCall());
		} else if (pagePath.startsWith("contact_add?Addr=")) {
			Button mRightBtn = findViewById(R.id.PageRightBtn);
			mRightBtn.setVisibility(View.VISIBLE);
			mRightBtn.setText(getString(R.string.edit));
			mRightBtn.setTextColor(getResources().getColor(R.color.greenColor));
			mRightBtn.setOnClickListener(v -> rightBtnClickCall());
		} else if (pagePath.equals("contact_list") ||
				pagePath.startsWith("contact_list?") ||
				pagePath.equals("select_contact") ||
				pagePath.startsWith("select_contact?")) {
			// The contact list and the contact picker both show a new-address button; a path that
			// matches none of these branches leaves the button as the layout defines it.
			Button mRightBtn = findViewById(R.id.PageRightBtn);
			mRightBtn.setVisibility(View.VISIBLE);
			mRightBtn.setText(getString(R.string.address_new));
			mRightBtn.setTextColor(getResources().getColor(R.color.greenColor));
			mRightBtn.setOnClickListener(v -> rightBtnClickCall());
		}

		// Resumes the WebView that onPause paused.
		webView.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		webView.onPause();
	}
	
	@Override
	public boolean onBackPressed() {
		checkBack();
		return false;
	}
	
	@Override
	public void onFragmentManagerBackStackChanged() {
		super.onFragmentManagerBackStackChanged();
		
		// Acts only when this fragment is the visible one after a back stack change; viewDidAppear
		// then runs 1500 ms later rather than immediately.
		if (isTrueVisible()) {
			myHandler.postDelayed(this::viewDidAppear, 1500);
		}
	}
	
	public void checkBack(){
		// Replaces the content with an empty document, based at the API URL, so the current page
		// is unloaded before the fragment closes.
		webView.loadDataWithBaseURL(new UrlUnit().getApiUrl(), "", null, "UTF-8", null);
		closeFragment();
	}
	
	//标题
	public void loadPageTitle(){
		// Reads pageName at call time, so it shows an empty title when called before the arguments
		// are read.
		setNavigationTitle(pageName);
	}
	
	//页面刷新
	public void loadWebView() {
		// Example: with pagePath "account" the URL is the web base followed by "account"; a
		// non-empty pageUrl is used unchanged instead.
		StringBuilder mStringBuilder = new StringBuilder();
		mStringBuilder.append(new UrlUnit().getWebUrl());
		mStringBuilder.append(pagePath);

		String mUrl = mStringBuilder.toString();
		if (!pageUrl.equals("")) {
			mUrl = pageUrl;
		}

		webView.loadUrl(mUrl);
	}

	public void check(Bitmap mBitmap){

		// Asks for storage write access first; the share sheet opens only when every requested
		// permission is granted, and a denial ends the call with nothing shared.
		PermissionX.init(this)
				.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList, getString(R.string.t_must_permissions), getString(R.string.t_know), getString(R.string.t_cancel)))
				.onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, getString(R.string.t_open_application), getString(R.string.t_know), getString(R.string.t_cancel)))
				.request((allGranted, grantedList, deniedList) -> {
					if (allGranted) {

						// May be null when writing the file failed; the share intent is still sent
						// with that value.
						Uri mUri = bitmap2uri(mBitmap);

						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("image/*");
						shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);
						myContext.startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));

					}
				});


	}
	
	/**
	*Bitmap转Uri
	*/
	public Uri bitmap2uri(Bitmap mBitmap){
		// Uses one fixed file in the external cache; each call replaces the previous image, so
		// only the latest share remains.
		File mFile = new File(myContext.getExternalCacheDir(), "share_image.png");
		try{
			if (mFile.exists()) {
				mFile.delete();
			}
			mFile.createNewFile();
		}catch (IOException e){
			Log.e(TAG, "bitmap2uri: ", e);
		}
		try {
			OutputStream mStream = new FileOutputStream(mFile);
			// PNG is lossless, so the quality argument of 100 does not change the output.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, mStream);
			mStream.close();
			Uri mUri;
			// From Android N, sharing a file with other apps needs a FileProvider content URI,
			// while older versions use a plain file URI. The authority must equal the package name
			// plus ".fileprovider".
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				mUri = FileProvider.getUriForFile(myContext, myContext.getPackageName() + ".fileprovider", mFile);
			} else {
				mUri = Uri.fromFile(mFile);
			}
			return mUri;
		}catch (Exception e){
			Log.e(TAG, "bitmap2uri: ", e);
			return null;
		}
	}
	
	/**
	*保存图片
	*/
	public void downImg(Bitmap mImgBitmap){
		// Null bitmaps, which the builders return when user detail is missing, are skipped.
		if (mImgBitmap != null) {
			//保存
			ImageLoader.saveBmp2Gallery(this, mImgBitmap, "");
		}
	}

	//生成分享用户名片图片
	public Bitmap getShareUserBitmap(String mImgBase64){

		// Returns null when there is no stored user detail; otherwise it draws on a copy sized
		// like the background, so all coordinates below are in background pixels.
		ContentValues mUserInfo = user.detail();
		if (!myFunc.isNullObject(mUserInfo)) {

			//背景图
			Bitmap bgBmp = BitmapFactory.decodeResource(myContext.getResources(), R.mipmap.user_bg_share_user);
			int bgWidth = bgBmp.getWidth();
			int bgHeight = bgBmp.getHeight();
			Bitmap finalBmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
			//创建画布
			Canvas mCanvas = new Canvas(finalBmp);
			//将背景图放入画布中
			mCanvas.drawBitmap(bgBmp, 0, 0, null);

			//用户二维码
			byte[] bytes = Base64.decode(mImgBase64, Base64.DEFAULT);
			// Decodes the image the page supplies; for data that isn't an image, decodeByteArray
			// returns null and the next line throws, which the calling bridge method catches and
			// logs.
			Bitmap mQrCodeBmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			int qrWidth = mQrCodeBmp.getWidth();
			int qrHeight = mQrCodeBmp.getHeight();
			Matrix mMatrix = new Matrix();
			// Doubles the QR size: a 200 by 200 code becomes 400 by 400 and, with its top-left at
			// (240, 540), covers x 240 to 640 and y 540 to 940.
			mMatrix.postScale(2.0f, 2.0f);
			Bitmap adjustedQrCode = Bitmap.createBitmap(mQrCodeBmp, 0, 0, qrWidth, qrHeight, mMatrix, true);
			mCanvas.drawBitmap(adjustedQrCode, 240, 540, null);

			//昵称
			String nickName = mUserInfo.getAsString("Name");
			Paint nickNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
			nickNamePaint.setTextSize(48);
			nickNamePaint.setTypeface(Typeface.DEFAULT);
			nickNamePaint.setColor(getResources().getColor(R.color.titleColor));
			nickNamePaint.setTextAlign(Paint.Align.CENTER);//设置居中
			// With center alignment, x is the middle of the text, so half the background width
			// centers the name; 1210 is its baseline.
			mCanvas.drawText(nickName, (float) (bgWidth / 2), 1210, nickNamePaint);

			//用户ID
			String idText = "ID：" + mUserInfo.getAsString("BoolID");
			Paint idPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
			idPaint.setTextSize(40);
			idPaint.setTypeface(Typeface.DEFAULT);
			idPaint.setColor(getResources().getColor(R.color.subtitleColor));
			idPaint.setTextAlign(Paint.Align.CENTER);//设置居中
			// Centered like the name but 80 pixels lower, at baseline 1290, and 8 points smaller.
			mCanvas.drawText(idText, (float) (bgWidth / 2), 1290, idPaint);

			// 保存画布状态
			mCanvas.save();

			// 恢复画布状态
			mCanvas.restore();
			return finalBmp;
		}
		return null;
	}

	// Returns null when user detail is missing, when the coin is not one of the six symbols, or
	// when the chain is not ETH, BTC or TRX; a missing JSON key throws JSONException instead.
	public Bitmap getReceiveAddrBitmap(JSONObject paramsJson) throws JSONException {
		ContentValues mUserInfo = user.detail();

		if (!myFunc.isNullObject(mUserInfo)) {
			String coinSymbol = paramsJson.getString("CoinName");
			String fullName = paramsJson.getString("FullName");
			String chainType = paramsJson.getString("ChainType");
			String receiveAddr;
			String markText = paramsJson.getString("Mark");
			String imgBase64 = paramsJson.getString("ImgBase64");

			int coinIconId;
			// Coin and chain are chosen separately, so USDT can pair with any of the three chains,
			// and the address follows ChainType, not CoinName.
			switch (coinSymbol) {
				case "TRX":
					coinIconId = R.mipmap.co_trx;
					break;
				case "FTC":
					coinIconId = R.mipmap.co_ftc;
					break;
				case "ETH":
					coinIconId = R.mipmap.co_eth;
					break;
				case "USDT":
					coinIconId = R.mipmap.co_usdt;
					break;
				case "BTC":
					coinIconId = R.mipmap.co_btc;
					break;
				case "AXS":
					coinIconId = R.mipmap.co_axs;
					break;
				default:
					return null; // 如果币种不匹配，返回null
			}

			switch (chainType) {
				case "ETH":
					receiveAddr = mUserInfo.getAsString("ETHAddr");
					break;
				case "BTC":
					receiveAddr = mUserInfo.getAsString("BTCAddr");
					break;
				case "TRX":
					receiveAddr = mUserInfo.getAsString("TRONAddr");
					break;
				default:
					return null; // 如果币链不匹配，返回null
			}

			// 背景图
			Bitmap bgBmp = BitmapFactory.decodeResource(myContext.getResources(), R.mipmap.user_bg_receive);
			int bgWidth = bgBmp.getWidth();
			int bgHeight = bgBmp.getHeight();
			Bitmap finalBmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
			// 创建画布
			Canvas mCanvas = new Canvas(finalBmp);
			// 将背景图放入画布中
			mCanvas.drawBitmap(bgBmp, 0, 0, null);

			// 用户二维码
			byte[] qrCodeBytes = Base64.decode(imgBase64, Base64.DEFAULT);
			Bitmap mQrCodeBmp = BitmapFactory.decodeByteArray(qrCodeBytes, 0, qrCodeBytes.length);
			int qrWidth = mQrCodeBmp.getWidth();
			int qrHeight = mQrCodeBmp.getHeight();
			Matrix mMatrix = new Matrix();
			mMatrix.postScale(2.0f, 2.0f); // 缩放
			Bitmap adjustedQrCode = Bitmap.createBitmap(mQrCodeBmp, 0, 0, qrWidth, qrHeight, mMatrix, true);
			// The receive card places the doubled QR code at (210, 590), a different spot from the
			// user card.
			mCanvas.drawBitmap(adjustedQrCode, 210, 590, null);

			// 币种图标
			Bitmap coinIcon = BitmapFactory.decodeResource(myContext.getResources(), coinIconId);
			int coinIconWidth = coinIcon.getWidth();
			int coinIconHeight = coinIcon.getHeight();
			Matrix coinIconMatrix = new Matrix();
			// Scales each side by 80 divided by that side, so any icon ends up 80 by 80; a 120 by
			// 60 icon gets factors of 0.667 and 1.333.
			coinIconMatrix.postScale(80f / coinIconWidth, 80f / coinIconHeight); // 缩放到80x80
			Bitmap adjustedCoinIcon = Bitmap.createBitmap(coinIcon, 0, 0, coinIconWidth, coinIconHeight, coinIconMatrix, true);


			// 币名
			Paint mPaint = new Paint();
			mPaint.setTextSize(48); // 字体大小
			mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);// 无锯齿
			mPaint.setTypeface(Typeface.DEFAULT_BOLD); // 粗体
			mPaint.setColor(getResources().getColor(R.color.titleColor)); // 采用的颜色
			mPaint.setTextAlign(Paint.Align.LEFT); // 靠左对齐
			mPaint.setAntiAlias(true); // 抗锯齿

			// Centers the icon, the 20-pixel gap and the name as one group: with a width of 1080
			// and a 200-pixel name, the icon starts at (1080-300)/2 = 390.
			float coinIconCenterX = ( bgWidth - 80 - 20 - mPaint.measureText(fullName) ) / 2;// 币种图标的X坐标
			mCanvas.drawBitmap(adjustedCoinIcon, coinIconCenterX, 1280, null);

			// The name starts 100 pixels after the icon: (1080+100-200)/2 = 490, which is 390 plus
			// 80 plus 20.
			float nameCenterX = ( bgWidth + 80 + 20 - mPaint.measureText(fullName) ) / 2;// 币种名称文本的X坐标
			mCanvas.drawText(fullName, nameCenterX, 1340, mPaint);

				//链上地址部分
			TextPaint mTextPaint = new TextPaint();
			mTextPaint.setColor(getResources().getColor(R.color.subtitleColor)); // 字体颜色
			mTextPaint.setTextSize(40); // 字号
			mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);// 无锯齿
			mTextPaint.setAntiAlias(true); // 抗锯齿
			// Wraps the address into lines at most 680 pixels wide.
			StaticLayout mLayout = new StaticLayout(receiveAddr, mTextPaint, 680,//第三个参数就是所要显示的宽度
					Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
			// Translate moves the origin and StaticLayout draws from (0, 0), so the address
			// block's top-left corner sits at (200, 1388).
			mCanvas.translate(200, 1388); // 指定位置
			mLayout.draw(mCanvas);
			//保存
			mCanvas.save();

				//提示的文本
			TextPaint mTextPaint1 = new TextPaint();
			mTextPaint1.setColor(getResources().getColor(R.color.whiteColor)); // 字体颜色
			mTextPaint1.setTextSize(44); // 字号
			mTextPaint1.setFlags(Paint.ANTI_ALIAS_FLAG);// 无锯齿
			mTextPaint1.setAntiAlias(true); // 抗锯齿
			StaticLayout mLayout1 = new StaticLayout(markText, mTextPaint1, 860,//第三个参数就是所要显示的宽度
					Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
			// Translations add up, so the note starts at (200-90, 1388+172) = (110, 1560) and
			// wraps at 860 pixels.
			mCanvas.translate(-90, 172); // 指定位置
			mLayout1.draw(mCanvas);
			//保存
			mCanvas.save();

			// 恢复画布的状态
			mCanvas.restore();
			return finalBmp;
		}
		return null;
	}

	// Methods marked @JavascriptInterface run on a WebView background thread, not the main thread.
	// So every method here that touches views, fragments or evaluateJavascript first posts its
	// work to webView, myHandler or ViewUtils.runOnUiThread.
	private final class JSInterface {
		@JavascriptInterface
		public void pop(String mStr) {
			// Stored even when empty; viewDidAppear, on the screen revealed by the pop, sends the
			// value to that page and then removes it.
			MmkvUtilKt.setPopParams(mStr);//缓存记录
			if (!TextUtils.isEmpty(mStr)) {
				// Pops one entry by default; a missing or unparsable PopIndex keeps that default,
				// while a PopIndex of 3 pops three entries.
				int mPageCount = 1;
				try {
					JSONObject mPageIndex = new JSONObject(mStr);
					if (mPageIndex.has("PopIndex")){
						mPageCount = mPageIndex.getInt("PopIndex");
					}
				} catch (Exception ignored) {
				}
				try{
					FragmentManager mFragmentManager = requireActivity().getSupportFragmentManager();
					for (int i = 0; i < mPageCount; i++) {
						// Each popBackStack call is queued, and the manager removes one entry per
						// call when it runs them.
						mFragmentManager.popBackStack();
					}
				}catch (Exception e){
					Log.e(TAG, "pop: ", e);
				}
			}else{
				// An empty string closes only this fragment instead.
				closeFragment();
			}
		}

		@JavascriptInterface
		public void push(String json) {
			if (!TextUtils.isEmpty(json)) {
				try{
					JSONObject mPushJson = new JSONObject(json);

					// In fragment mode, screens are pushed on this activity's back stack; with
					// BackActivity set, each push starts a new WebPageActivity instead.
					if (backActivity.equals("")){
						if (mPushJson.has("deleteStack")){
							// A deleteStack of 1 pops the current entry first, so the new screen
							// replaces this one rather than stacking on top of it.
							if (mPushJson.getInt("deleteStack") == 1){
								requireActivity().getSupportFragmentManager().popBackStack();
							}
						}
						if (mPushJson.has("page") && mPushJson.getString("page").equals("BlockChain")) {
							Bundle mBundle = new Bundle();
							mBundle.putString("pageName", mPushJson.getString("title"));
							mBundle.putString("pageUrl", mPushJson.getString("path"));
							startFragment(new BlockChain(), mBundle, 1, true);
						}else if ("google_setting".equals(mPushJson.getString("path"))){
							startFragment(new GoogleSetting());
						}else{
							Bundle mBundle = new Bundle();
							mBundle.putString("pagePath", mPushJson.getString("path"));
							mBundle.putString("pageName", mPushJson.getString("title"));
							startFragment(new WebPage(), mBundle, 1, true);
						}
					} else {
						if (mPushJson.has("page") && mPushJson.getString("page").equals("BlockChain")) {
							Bundle mBundle = new Bundle();
							mBundle.putString("pageName", mPushJson.getString("title"));
							mBundle.putString("pageUrl", mPushJson.getString("path"));
							ActivityUtils.startActivity(mBundle, WebPageActivity.class);
						} else {
							Bundle mBundle = new Bundle();
							mBundle.putString("pagePath", mPushJson.getString("path"));
							mBundle.putString("pageName", mPushJson.getString("title"));
							ActivityUtils.startActivity(mBundle, WebPageActivity.class);
						}
					}
				}catch (Exception e){
					Log.e(TAG, "push: ", e);
				}
			}
		}

		//异步>获取Token方法
		@JavascriptInterface
		public void getToken() {
			// Replies asynchronously by calling the page's getTokenCall with the token inside
			// single quotes.
			webView.post(() -> webView.evaluateJavascript("javascript:getTokenCall('"+user.loginToken()+"')", value -> {}));
		}

		//异步>获取用户信息
		@JavascriptInterface
		public void getUserInfo() {
			// Delegates to getUserInfoCall, which the upload and refresh callbacks also use to
			// push fresh data to the page.
			getUserInfoCall();
		}

		//获取用户等级权益
		@JavascriptInterface
		public void getUserLevel() {
			// Sends the level rights as one JSON string inside single quotes.
			webView.post(() -> webView.evaluateJavascript("javascript:getUserLevelCall('"
					+contentValuesToStr(user.levelRights())+"')", value -> {}));
		}
		
		//清除登录状态并退出账号
		@JavascriptInterface
	    public void logout() {
			// Logs out of the NIM auth service, clears the stored user, then lets checkLogin react
			// to the empty state.
			NIMClient.getService(AuthService.class).logout();

			user.clearUserDic();
			
	    	user.checkLogin(fragmentManager);
	    }
		
		//刷新更新用户信息信息
		@JavascriptInterface
		public void loadUserInfo() { refreshUserInfo(); }

		@JavascriptInterface
		public void setRightBtn(String mJsonStr) {
			if (!TextUtils.isEmpty(mJsonStr)) {
				// Runs on the UI thread because it changes the native button. getString throws
				// when "text" is missing, and that is caught and logged; an empty text hides the
				// button and clears its label.
				ViewUtils.runOnUiThread(() -> {
					try {
						JSONObject mJson = new JSONObject(mJsonStr);
						String btnText = mJson.getString("text");
						Button mRightBtn = findViewById(R.id.PageRightBtn);
						if (mJson.has("text") && !mJson.getString("text").equals("")) {
							mRightBtn.setVisibility(View.VISIBLE);
							mRightBtn.setText(btnText);
							mRightBtn.setTextColor(getResources().getColor(R.color.greenColor));
							mRightBtn.setOnClickListener(v -> rightBtnClickCall());
						} else {
							mRightBtn.setVisibility(View.GONE);
							mRightBtn.setText("");
						}
					}catch (Exception e){
						Log.e(TAG, "setRightBtn: ", e);
					}
				});
			}
		}
		
		@JavascriptInterface
		public void updatePhoto() {
			// Posted so that the choice dialog is built on the main thread.
			myHandler.post(() -> uploadImage());
		}

		@JavascriptInterface
		public void downImage(String mJson) {
			if (!TextUtils.isEmpty(mJson)){

				try{
					JSONObject mJsonObj = new JSONObject(mJson);
					if (mJsonObj.has("Type") && mJsonObj.has("ImgBase64")){
						// SharedBoolID builds the user card from the page's QR image, and
						// ReceiveCoin builds the receive card from the whole JSON; any other Type
						// is ignored.
						if (mJsonObj.getString("Type").equals("SharedBoolID")){

							Bitmap mBitmap = getShareUserBitmap(mJsonObj.getString("ImgBase64"));
							// downImg itself skips a null bitmap.
							downImg(mBitmap);

						}else if (mJsonObj.getString("Type").equals("ReceiveCoin")){

							Bitmap mBitmap = getReceiveAddrBitmap(mJsonObj);
							if (mBitmap != null) {
								downImg(mBitmap);
							}

						}
					}
				}catch (Exception e){
					Log.e(TAG, "downImage: ", e);
				}
			}
		}

		@JavascriptInterface
		public void shareImage(String mJson) {
			if (!TextUtils.isEmpty(mJson)) {
				try {
					JSONObject mJsonObj = new JSONObject(mJson);
					if (mJsonObj.has("Type") && mJsonObj.has("ImgBase64")){

						if (mJsonObj.getString("Type").equals("SharedBoolID")){

							Bitmap mBitmap = getShareUserBitmap(mJsonObj.getString("ImgBase64"));
							if (mBitmap != null) {
								// check shows permission dialogs and a chooser, so it is posted to
								// the main thread.
								myHandler.post(() -> check(mBitmap));
							}

						}else if (mJsonObj.getString("Type").equals("ReceiveCoin")){

							Bitmap mBitmap = getReceiveAddrBitmap(mJsonObj);
							if (mBitmap != null) {
								myHandler.post(() -> check(mBitmap));
							}

						}
					}
				}catch (Exception e){
					Log.e(TAG, "shareImage: ", e);
				}
			}
		}
		
		//发送
		@JavascriptInterface
		public void send(String mJson){
			// send, receive and move follow one pattern: an optional non-empty Token becomes the
			// CoinName argument, and the target screen opens even when the JSON is empty or
			// unparsable.
			myHandler.post(() -> {
				Bundle mBundle = new Bundle();
				if (!TextUtils.isEmpty(mJson)) {
					try {
						JSONObject mJsonObj = new JSONObject(mJson);
						if (mJsonObj.has("Token") && mJsonObj.getString("Token").length() > 0){
							mBundle.putString("CoinName", mJsonObj.getString("Token"));
						}
					} catch (Exception e) {
						Log.e(TAG, "send: ", e);
					}
				}
				startFragment(new Send(), mBundle, 1, true);
			});
		}
		//接收
		@JavascriptInterface
		public void receive(String mJson){
			myHandler.post(() -> {
				Bundle mBundle = new Bundle();
				if (!TextUtils.isEmpty(mJson)) {
					try {
						JSONObject mJsonObj = new JSONObject(mJson);
						if (mJsonObj.has("Token") && mJsonObj.getString("Token").length() > 0){
							mBundle.putString("CoinName", mJsonObj.getString("Token"));
						}
					} catch (Exception e) {
						Log.e(TAG, "receive: ", e);
					}
				}
				startFragment(new Receive(), mBundle, 1, true);
			});
		}
		//颗粒归仓
		@JavascriptInterface
		public void move(String mJson){
			myHandler.post(() -> {
				Bundle mBundle = new Bundle();
				if (!TextUtils.isEmpty(mJson)) {
					try {
						JSONObject mJsonObj = new JSONObject(mJson);
						if (mJsonObj.has("Token") && mJsonObj.getString("Token").length() > 0){
							mBundle.putString("CoinName", mJsonObj.getString("Token"));
						}
					} catch (Exception e) {
						Log.e(TAG, "move: ", e);
					}
				}
				startFragment(new Move(), mBundle, 1, true);
			});
		}
		//内置二维码扫描
		@JavascriptInterface
		public void qrScan() {
			// Opens the scanner with the same fromPage value that shouldOverrideUrlLoading passes
			// for qrScan links.
			myHandler.post(() -> {
				Scan mScan = new Scan();
				Bundle mBundle = new Bundle();
				mBundle.putString("fromPage", "WebPage");
				startFragment(mScan, mBundle, 1, true);
			});
		}

		//资产显示开关，默认是开
		@JavascriptInterface
		public void showAssets(String value) { MmkvUtilKt.setShowAssets(!value.equals("false")); }

		//资产显示开关，获取值
		@JavascriptInterface
		public void getShowAssets() {
			// Reports the switch as "1" or "0"; showAssets stores true for every value except the
			// exact string "false".
			webView.post(() -> webView.evaluateJavascript("javascript:getShowAssetsCall('"
					+ (MmkvUtilKt.isShowAssets() ? "1" : "0")+"')", value -> {}));
		}

		//获取版本号
		@JavascriptInterface
		public void getVersion() {
			getVersionCall();
		}
		//打开下载链接
		@JavascriptInterface
		public void downGoogle(String mJson) {
			if (!TextUtils.isEmpty(mJson)) {
				try {
					JSONObject mJsonObj = new JSONObject(mJson);
					// Opens the URL with ACTION_VIEW and lets the system pick a handler; a missing
					// or empty Url does nothing.
					if (mJsonObj.has("Url") && mJsonObj.getString("Url").length() != 0) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						intent.setData(Uri.parse(mJsonObj.getString("Url")));
						myContext.startActivity(intent);
					}
				} catch (Exception e) {
					Log.e(TAG, "downGoogle: ", e);
				}
			}
		}

		//获取当前外币符号
		@JavascriptInterface
		public void getSymbol() {
			// The three currency getters reply through getSymbolCall, getLegalUnitCall and
			// getLegalUnitNameCall, each with its value inside single quotes.
			webView.post(() -> webView.evaluateJavascript("javascript:getSymbolCall('"
					+ user.getSymbol()+"')", value -> {}));
		}
		//获取当前外币ID
		@JavascriptInterface
		public void getLegalUnit() {
			webView.post(() -> webView.evaluateJavascript("javascript:getLegalUnitCall('"
					+ user.getLegalUnit()+"')", value -> {}));
		}
		//获取当前外币名称
		@JavascriptInterface
		public void getLegalUnitName() {
			webView.post(() -> webView.evaluateJavascript("javascript:getLegalUnitNameCall('"
					+ user.getLegalUnitName()+"')", value -> {}));
		}

		//发送转账消息
		@JavascriptInterface
		public void sendTransferMessage(String mJson) {
			if (!TextUtils.isEmpty(mJson)) {
				try {
					JSONObject mJsonObj = new JSONObject(mJson);

					// coinName, amount, unit and txID are required, and a missing one throws, so
					// no result is set; the whole JSON string is stored as the hash.
					TransCoinAttachment transCoinAttachment = new TransCoinAttachment();
					transCoinAttachment.setCoinName(mJsonObj.getString("coinName"));
					transCoinAttachment.setAmount(mJsonObj.getString("amount"));
					transCoinAttachment.setHash(mJson);
					transCoinAttachment.setUnit(mJsonObj.getString("unit"));
					transCoinAttachment.setTxId(mJsonObj.getString("txID"));

					Intent intent = new Intent();
					intent.putExtra("attachment", transCoinAttachment);
					// Hands the attachment back as this activity's result and then finishes it;
					// only a caller that started the activity for a result receives it.
					getActivity().setResult(Activity.RESULT_OK, intent);

					getActivity().finish();
				} catch (Exception e) {
					Log.e(TAG, "sendTransferMessage: ", e);
				}
			}
		}

		//获取公共请求头参数
		@JavascriptInterface
		public void getRequestHeader() {
			// Header values are collected in ContentValues and sent to getRequestHeaderCall as one
			// JSON object string.
			ContentValues headers = new ContentValues();
			// Lang is "ZH" when the app context reports Chinese and "EN" for every other language.
			headers.put("Lang", UserUtils.INSTANCE.isChinese(MyApp.getContext()) ? "ZH" : "EN");
			headers.put("TimeZone", TimeZone.getDefault().getID());
			headers.put("AppVersion", "3.92");
			headers.put("OS", "Android");
			headers.put("OSVersion", DeviceUtils.getSDKVersionName());
			headers.put("Device", DeviceUtils.getModel());
			headers.put("DeviceSN", DeviceUtils.getUniqueDeviceId());
			webView.post(() -> webView.evaluateJavascript("javascript:getRequestHeaderCall('"
					+ myFunc.contentValuesToJSONObject(headers)+"')", value -> {}));
		}

		//获取白天黑夜模式
		@JavascriptInterface
		public void getTheme() {
			webView.post(() -> {
				// Only the always-on night mode counts as dark; every other mode reports "light".
				String theme = NightModeUtils.getInstance(MyApp.getContext()).getThemeMode() == ThemeMode.MODE_ALWAYS_ON
						? "dark" : "light";
				webView.evaluateJavascript("javascript:getThemeCall('"
						+ theme+"')", value -> {});
			});
		}

		//获取是否打开了隐藏小额资产
		@JavascriptInterface
		public void getHideSmallBalances() {
			webView.post(() -> webView.evaluateJavascript("javascript:getHideSmallBalancesCall('"
					+ (MmkvUtilKt.isHideSmallBalances() ? "1" : "0")+"')", value -> {}));
		}
		//设置是否打开了隐藏小额资产
		@JavascriptInterface
		public void setHideSmallBalances(String value) {
			if (!TextUtils.isEmpty(value)) {
				try {
					// Any non-empty value other than "true" turns hiding off.
					MmkvUtilKt.setHideSmallBalances(value.equals("true"));
				} catch (Exception e) {
					Log.e(TAG, "setHideSmallBalances: ", e);
				}
			}
		}


		//签名HttpApi请求
		@JavascriptInterface
		public void signV4(String value) {
			if (!TextUtils.isEmpty(value)) {
				// Parsing, signing and the reply all run in one block posted to the main thread.
				webView.post(() -> {
					try {
						JSONObject mJsonObj = new JSONObject(value);
						// The callback name defaults to signV4Call and can be overridden by a
						// non-empty CallBack field, so a page can route separate signings to
						// separate handlers.
						String mCallBack = "signV4Call";
						if (mJsonObj.has("CallBack") && !mJsonObj.getString("CallBack").equals("")) {
							mCallBack = mJsonObj.getString("CallBack");
						}
						// A missing or empty Token is filled with the current login token before
						// the object is signed.
						if (!mJsonObj.has("Token") || mJsonObj.getString("Token").equals("")) {
							mJsonObj.put("Token", user.loginToken());
						}
						// Signs the full JSON text, including any added Token, with the fixed key
						// argument, and passes the result to the chosen callback.
						String mSignV4 = Mobile30.signV4(String.valueOf(mJsonObj),
								"02db781ee3129c8f587c25823d0c6791d9e3374e61d44a01f0984be0a277f1295f");
						webView.evaluateJavascript("javascript:" + mCallBack + "('" + mSignV4 + "')", value1 -> {});
					} catch (Exception e) {
						Log.e(TAG, "signV4: ", e);
					}
				});
			}
		}

		//进入锁仓下单列表
		@JavascriptInterface
		public void lockRecordHistory(){
			webView.post(() -> startFragment(new LockHistoryList()));
		}
		//进入锁仓下单单记录
		@JavascriptInterface
		public void lockRecordDetail(String mJson){
			webView.post(() -> {
				try {
					JSONObject mJsonObject = new JSONObject(mJson);
					// A record without an ID is ignored silently.
					if (!mJsonObject.has("ID")){
						return;
					}
					Bundle mBundle = new Bundle();
					mBundle.putString("RecordID", mJsonObject.getString("ID"));
					startFragment(new LockRecordDetail(), mBundle);
				} catch (Exception e) {
					Log.e(TAG, "lockRecordDetail: ", e);
				}
			});
		}
		//进入会员中心
		@JavascriptInterface
		public void vipCenter(){
			webView.post(() -> startFragment(new VipCenter()));
		}

		//获取HttpApi的请求路由
		@JavascriptInterface
		public void getApiUrl(){
			webView.post(() -> webView.evaluateJavascript("javascript:getApiUrlCall('"
					+ new UrlUnit().getApiUrl()+"')", value -> {}));
		}

		@JavascriptInterface
		public void vibrate() {
			// Vibrates for 1 millisecond.
			webView.post(() -> VibrateUtils.vibrate(1));
		}

	}

	public void getUserInfoCall() {
		// JSONObject.quote turns the user JSON into a quoted, escaped JavaScript string literal,
		// so quotes inside user fields do not end the argument early.
		webView.post(() -> webView.evaluateJavascript("javascript:getUserInfoCall("
				+JSONObject.quote(contentValuesToStr(user.detail()))+")", value -> {}));
	}


	public void rightBtnClickCall() {
		// Called by every right-button listener set in onResume and setRightBtn; the page decides
		// what the tap does.
		webView.post(() -> webView.evaluateJavascript("javascript:rightBtnClickCall()", value -> {}));
	}

	public void getVersionCall() {
		// Reports a version string written into the code rather than one read from the package.
		webView.post(() -> webView.evaluateJavascript("javascript:getVersionCall('"
				+ "3.92"+"')", value -> {}));
	}

	public void viewWillAppear() {
		webView.post(() -> webView.evaluateJavascript("javascript:viewWillAppear()", value -> {}));
	}

	public void viewDidAppear() {
		// Sends the pop parameters saved by pop and removes them once the script returns, so each
		// stored value is delivered once.
		webView.post(() -> webView.evaluateJavascript("javascript:viewDidAppear('"
				+ MmkvUtilKt.getPopParams()+"')", value -> {
					MmkvUtilKt.removePopParams();
		}));
	}

	public void viewWillDisappear() {
		webView.post(() -> webView.evaluateJavascript("javascript:viewWillDisappear()", value -> {}));
	}

	public void viewDidDisappear() {

		webView.post(() -> webView.evaluateJavascript("javascript:viewDidDisappear()", value -> {}));
	}

	// Converts through myFunc to a JSONObject and then to text, for values passed to page
	// callbacks.
	public String contentValuesToStr(ContentValues values) {
		JSONObject mJson = myFunc.contentValuesToJSONObject(values);
		return mJson.toString();
	}

	/**
	 * 上传图片头像获取
	 */
	public void uploadImage() {
		// Item order matters: index 0 is the album and index 1 is the camera, matching the which
		// checks below.
		String[] items = new String[] { getString(R.string.t_album), getString(R.string.t_photograph)};
		new MyDialog.Builder(myContext).setTitle(getString(R.string.my_upload_avatar)).setItems(items, (dialog, which) -> {
			// When myFunc reports no SD card, a toast is shown and the handler returns before the
			// dismiss call at the end.
			if (!myFunc.hasSdcard()) {
				ToastUtils.showShort(getString(R.string.t_photos_cannot));
				return;
			} else {
				//相册
				if (which == 0) {

					PermissionX.init(this)
							.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
							.onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList, getString(R.string.t_must_permissions), getString(R.string.t_know), getString(R.string.t_cancel)))
							.onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, getString(R.string.t_open_application), getString(R.string.t_know), getString(R.string.t_cancel)))
							.request((allGranted, grantedList, deniedList) -> {
								if (allGranted) {

									// The album path writes to the external storage root and uses
									// a plain file URI. imageUri must be set before the picker
									// opens, because the crop step later writes to it and reads
									// from it.
									File mFile = new File(Environment.getExternalStorageDirectory(), "output_image.jpg");
									try { // 删除旧的文件
										if (mFile.exists()) {
											mFile.delete();
										}// 更换新文件
										mFile.createNewFile();
									} catch (Exception e) {
										Log.e(TAG, "userPhotoClick: ", e);
									}
									imageUri = Uri.fromFile(mFile);
									Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
									pickIntent.setDataAndType(
											MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
									pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
									startActivityForResult(pickIntent, IMAGE_REQUEST_CODE);

								}
							});

				}
				//相机
				if (which == 1) {

					PermissionX.init(this)
							.permissions(Manifest.permission.CAMERA)
							.onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList, getString(R.string.t_must_permissions), getString(R.string.t_know), getString(R.string.t_cancel)))
							.onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, getString(R.string.t_open_application), getString(R.string.t_know), getString(R.string.t_cancel)))
							.request((allGranted, grantedList, deniedList) -> {
								if (allGranted) {

									try {
										// The camera writes into the app's external cache; from
										// Android N the file is shared through a FileProvider URI
										// so that the camera app can write to it.
										File mFile = new File(myContext.getExternalCacheDir(), "output_image.jpg");
										try { // 删除旧的文件
											if (mFile.exists()) {
												mFile.delete();
											}// 更换新文件
											mFile.createNewFile();
										} catch (IOException e) {
											Log.e(TAG, "userPhotoClick: ", e);
										}
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
											imageUri = FileProvider.getUriForFile(myContext, myContext.getPackageName() + ".fileprovider", mFile);
										} else {
											imageUri = Uri.fromFile(mFile);
										}
										Intent mCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
										mCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
										startActivityForResult(mCaptureIntent, CAMERA_REQUEST_CODE);
									} catch (Exception e) {
										Log.e(TAG, "userPhotoClick: ", e);
									}

								}
							});

				}
			}
			// Dismisses right after a choice; the permission request and the picker then run
			// without the dialog.
			dialog.dismiss();
		}).setNegativeButton(getString(R.string.t_cancel), (dialog, which) -> dialog.dismiss()).create().show();
	}

	/**
	 * 处理成功且有数据回调时处理回调资源
	 * @param requestCode  请求码
	 * @param resultCode  返回码
	 * @param data  回调数据
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Cancelled results are dropped, except for the file chooser, whose callback still has to
		// receive null.
		if (resultCode != Activity.RESULT_CANCELED || requestCode == FILE_CHOOSER_RESULT_CODE) {
			try {
				if (requestCode == IMAGE_REQUEST_CODE) {
					// First step of the avatar chain: a picked image is cropped from its own URI
					// (category 1), a captured photo is cropped from imageUri (category 2), and
					// the crop result comes back as RESULT_REQUEST_CODE.
					startPhotoZoom(1, data);
				} else if (requestCode == CAMERA_REQUEST_CODE) {
					startPhotoZoom(2, data);
				} else if (requestCode == RESULT_REQUEST_CODE) {
					// 从Imageuri中得到裁切后并保存好的图片
					if (data != null) {
						try {
							// Reads the cropped image from imageUri, where the crop intent was
							// told to write, rather than from data.
							InputStream imageStream = myContext.getContentResolver().openInputStream(imageUri);
							Bitmap imageBmp = BitmapFactory.decodeStream(imageStream);
							uploadImage(imageBmp);
						} catch (Exception e) {
							Log.e(TAG, "onActivityResult: ", e);
						}
					}
				}else if (requestCode == FILE_CHOOSER_RESULT_CODE) {

					// When no callback is waiting, there is nothing to deliver.
					if (uploadMessage == null && uploadMessageAboveL == null) return;

					// Null on cancel or missing data; otherwise the single picked URI for the
					// older callback.
					Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

					// The array callback takes precedence and is handled by its own ClipData
					// logic.
					if (uploadMessageAboveL != null){
						onActivityResultAboveL(requestCode, resultCode, data);
					} else if (uploadMessage != null) {
						uploadMessage.onReceiveValue(result);
						uploadMessage = null;
					}
				}
			} catch (Exception ignored) {
			}
		}
	}

	/** 裁剪 */
	@SuppressWarnings("deprecation")
	public void startPhotoZoom(int category, Intent data) {
		try {
			// Any failure to start this crop action is swallowed, and the avatar flow ends there.
			Intent intent = new Intent("com.android.camera.action.CROP");
			if(category == 1){
				intent.setDataAndType(data.getData(), "image/*");
			}else if(category == 2){
				intent.setDataAndType(imageUri, "image/*");
			}
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			/*设置裁剪图片的地址*/
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			intent.putExtra("crop", "true");
			// An aspect of 1:1 with 300 by 300 output gives a square avatar; return-data false
			// keeps the image out of the result intent, so it is read from imageUri.
			intent.putExtra("aspectX", 1);// 输出是X方向的比例
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 300);
			intent.putExtra("outputY", 300);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			intent.putExtra("noFaceDetection", true);// 取消人脸识别
			intent.putExtra("return-data", false);
			startActivityForResult(intent, RESULT_REQUEST_CODE);
		} catch (Exception ignored) {
		}
	}
	
	private void uploadImage(Bitmap uploadImage) {
		try{
			// Posts the base64 avatar to accounts/update_photo; the callback name string matches
			// uploadImageCall below.
			ContentValues mPost = new ContentValues();
			mPost.put("ScriptPath", "accounts/update_photo");
			mPost.put("Photo", myFunc.bitmapToBase64(uploadImage));
			apiRequest.post(mPost, "uploadImageCall");
		}catch (Exception ignored){
		}
	}

	public void uploadImageCall(ContentValues pPost, String pResult) {
		// Handles the reply on the main thread. An empty reply shows a network-failure toast; Code
		// 200 with Data stores the user and sends it to the page; 202 clears the user and prompts
		// login; any other code shows Msg.
		myHandler.post(() -> {
			if (!TextUtils.isEmpty(pResult)) {
				try{
					JSONObject mJsonObj = new JSONObject(pResult);
					if (mJsonObj.has("Code")) {
						if (mJsonObj.getInt("Code") == 200) {
							if (mJsonObj.has("Data")) {
								// Reads Data through myFunc here, while refreshUserInfoCall uses
								// getJSONObject directly; a JSONException is swallowed with no
								// message.
								JSONObject mValues = myFunc.getJsonObject(mJsonObj, "Data");
								user.writeUserDic(mValues);
								getUserInfoCall();
							}
						} else if (mJsonObj.getInt("Code") == 202){
							user.clearUserDic();
							user.checkLogin(fragmentManager);
						} else {
							ToastUtils.showShort(mJsonObj.getString("Msg"));
						}
					}
				}catch (JSONException ignored){}
			} else {
				ToastUtils.showShort(R.string.t_network_fail);
			}
		});
	}

	/**
	 * 刷新用户信息
	 */
	private void refreshUserInfo() {
		try{
			// Skipped when nobody is logged in, so the page gets no reply in that case.
			if (user.isLogin()) {
				ContentValues mPost = new ContentValues();
				mPost.put("ScriptPath", "accounts/info");
				// The reply arrives in refreshUserInfoCall, which this string names.
				apiRequest.post(mPost, "refreshUserInfoCall");
			}
		}catch (Exception e){
			Log.e(TAG, "refreshUserInfo: ", e);
		}
	}

	public void refreshUserInfoCall(ContentValues pPost, String pResult) {
		myHandler.post(() -> {
			if (!TextUtils.isEmpty(pResult)) {
				try{
					JSONObject mJsonObj = new JSONObject(pResult);
					if (mJsonObj.has("Code")) {
						if (mJsonObj.getInt("Code") == 200) {
							if (mJsonObj.has("Data")) {
								JSONObject mValues = mJsonObj.getJSONObject("Data");
								// Unlike the upload path, this write also passes the fragment
								// manager.
								user.writeUserDic(mValues, fragmentManager);
								getUserInfoCall();
							}
						} else if (mJsonObj.getInt("Code") == 202){
							user.clearUserDic();
							user.checkLogin(fragmentManager);
						} else {
							ToastUtils.showShort(mJsonObj.getString("Msg"));
						}
					}
				}catch (Exception e){
					Log.e(TAG, "refreshUserInfoCall: ", e);
				}
			} else {
				ToastUtils.showShort(R.string.t_network_fail);
			}
		});
	}

}

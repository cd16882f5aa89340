/*
 * Drives the account home screen: profile header, membership icon, dark-mode switch, currency, and
 * entries to other account screens. drawView paints everything from the locally stored user record
 * and the cached unread work-order count, and draws that record only while logged in. Three server
 * calls feed it. loadData fetches account info, and refreshUserInfoCall stores it and redraws.
 * loadHasNewReplyCount fills the count that drawView turns into a badge. updateLang reports the
 * app language. Every reply handler is posted to myHandler, and code 202 in any reply clears the
 * user record and starts the login check. The fragment listens on EventBus from onActivityCreated
 * until onDestroy.
 */
package com.belnera.android.user;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.databinding.UserIndexBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.nim.event.NavTabEvent;
import com.belnera.android.nim.event.UpdateUserInfo;
import com.belnera.android.utils.NightModeUtils;
import com.belnera.android.utils.ThemeMode;
import com.belnera.android.utils.UrlUnit;
import com.belnera.android.utils.UserUtils;
import com.belnera.android.web.BlockChain;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.MmkvUtilKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UserIndex extends MyFragment implements View.OnClickListener {
    static final String TAG = "UserIndex";
    /**
     * Unread work-order reply count from the last successful request. It stays 0 until that reply
     * arrives, and drawView reads it to show or hide the badge.
     */
    private int workOrderHasNewReplyCount = 0;
    private UserIndexBinding mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = UserIndexBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Broadcast registration is done only on the first start, while the EventBus registration
        // below is checked on every call.
        if (isFirstStart){
            registerBroadcast();
        }
        // EventBus rejects a second registration of the same subscriber, so this check lets the
        // method run each time the view is created.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();


        // The label follows the same language check that updateLang uses, so the screen and the ZH
        // or EN value sent to the server agree.
        if (UserUtils.INSTANCE.isChinese(myContext)) {
            mBind.tvLanguage.setText( "简体中文");
        } else {
            mBind.tvLanguage.setText(  "English");
        }
        updateLang();
        drawView();
        loadHasNewReplyCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserInfo updateUserInfo) {
        drawView();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageLoginEvent(NavTabEvent navTabEvent) {
        // Reloads account info only when the tab event carries index 3; other indexes are ignored.
        if (navTabEvent.getIndex() == 3) {
            loadData();
        }
    }

    @Override
    protected void receiveBroadcastUserLogin(Context context, Intent intent) {
        // After a login broadcast, the screen is redrawn from the new user record and the language
        // is sent for the new account.
        super.receiveBroadcastUserLogin(context, intent);
        drawView();
        updateLang();
    }

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        // When this screen is visible again after a back-stack change, it waits 300 ms, then
        // refetches account info, redraws from the stored record and refetches the unread count.
        if (isTrueVisible()){
            myHandler.postDelayed(() -> {
                loadData();
                drawView();
                loadHasNewReplyCount();
            }, 300);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so the bus stops delivering events to
        // a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    public void initView(){
        // Only pull-down refresh is used. It reloads account info, and refreshUserInfoCall ends
        // the spinner.
        mBind.refreshLayout.setEnableLoadMore(false);
        mBind.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }
    /**
     * The update badge is set first and regardless of login. Everything else is drawn only when
     * logged in, so after logout the views keep whatever was last drawn.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void drawView() {
        ///获取最新版本号
        if (MmkvUtilKt.getNewVersionCode() > 20220332) {
            mBind.vVersionBadge.setVisibility(View.VISIBLE);
        } else {
            mBind.vVersionBadge.setVisibility(View.GONE);
        }
        if (user.isLogin()){
            try {
                ContentValues userDic = user.detail();
                // The image address is the image host prefix plus the stored Photo path. The
                // default portrait stands in while loading, on error and as the fallback.
                Glide.with(MyApp.getContext())
                        .load(new UrlUnit().getImgUrl() + userDic.getAsString("Photo"))
                        .error(R.mipmap.user_ic_portrait)
                        .placeholder(R.mipmap.user_ic_portrait)
                        .fallback(R.mipmap.user_ic_portrait)
                        .into(mBind.ivUserPhoto);
                mBind.CellName.setText(userDic.getAsString("Name"));
                // The level icon appears only on the full version and only for the Official, SVIP
                // and VIP signs; any other sign hides it.
                if (user.isFullVersion()){
                    mBind.imgLevel.setVisibility(View.VISIBLE);
                    String specialSign = user.imSpecialSign();
                    switch (specialSign) {
                        case "Official":
                            mBind.imgLevel.setImageResource(R.mipmap.user_ic_official);
                            break;
                        case "SVIP":
                            mBind.imgLevel.setImageResource(R.mipmap.user_ic_svip);
                            break;
                        case "VIP":
                            mBind.imgLevel.setImageResource(R.mipmap.user_ic_vip);
                            break;
                        default:
                            mBind.imgLevel.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    mBind.imgLevel.setVisibility(View.GONE);
                }
                mBind.UserInfoLay.setOnClickListener(this);
                mBind.CellBoolID.setOnClickListener(this);
                mBind.CellBoolID.setText("ID: " + userDic.getAsString("BoolID"));
                mBind.userLevelTV.setOnClickListener(this);
                if (user.isFullVersion()){
                    mBind.userLevelTV.setVisibility(View.VISIBLE);
                }else{
                    mBind.userLevelTV.setVisibility(View.GONE);
                }
                ///设置暗黑模式开关
                mBind.modeSwitchBtn.setChecked(NightModeUtils.getInstance(MyApp.getContext()).getThemeMode() == ThemeMode.MODE_ALWAYS_ON);
                // The switch starts from the stored theme mode. Turning it on sets always-on and
                // turning it off sets always-off; only these two modes are set from here.
                mBind.modeSwitchBtn.setOnCheckedChangeListener((compoundButton, b) -> {
                    if (b) {
                        NightModeUtils.getInstance(MyApp.getContext()).setThemeMode(ThemeMode.MODE_ALWAYS_ON);
                    } else {
                        NightModeUtils.getInstance(MyApp.getContext()).setThemeMode(ThemeMode.MODE_ALWAYS_OFF);
                    }
                });
                // 法币
                String legalUnitName = user.getLegalUnitName();
                String symbol = user.getSymbol();
                // Shows the currency name followed by its symbol in brackets, so a name of USD
                // with the symbol $ reads USD($).
                mBind.CurrencyTV.setText(legalUnitName + "(" + symbol + ")");
                // 工单
                if (workOrderHasNewReplyCount > 0){
                    mBind.WorkBadgeTV.setVisibility(View.VISIBLE);
                    mBind.WorkBadgeTV.setText("" + workOrderHasNewReplyCount);
                }else{
                    mBind.WorkBadgeTV.setVisibility(View.GONE);
                }
                ///设置点击事件
                mBind.CellOrder1TV.setOnClickListener(this);
                mBind.CellOrder2TV.setOnClickListener(this);
                mBind.CellOrder3TV.setOnClickListener(this);
                mBind.CellOrder4TV.setOnClickListener(this);
                mBind.CurrencyLay.setOnClickListener(this);
                mBind.LanguageLay.setOnClickListener(this);
                mBind.WorkLay.setOnClickListener(this);
                mBind.AboutLay.setOnClickListener(this);
            } catch (Exception e) {
                Log.e(TAG, "drawView: ", e);
            }
        }
    }
    /**
     * Copies the given ID to the clipboard under a fixed label and confirms with a toast.
     */
    private void copyBoolID(String id){
        ClipboardUtils.copyText("Label", id);
        ToastUtils.showShort(R.string.t_copied_success);
    }
    /**
     * Fetches account info only when logged in; the reply goes to refreshUserInfoCall.
     */
    public void loadData(){
        if (!user.isLogin()){
            return;
        }
        ContentValues params = new ContentValues();
        params.put("ScriptPath", "accounts/info");
        apiRequest.post(params, "refreshUserInfoCall");
    }
    public void refreshUserInfoCall(ContentValues params, String string){
        myHandler.post(() -> {
            try {
                // An empty reply is ignored without a message. The record is updated and redrawn
                // only on code 200 with a Data field.
                if (!TextUtils.isEmpty(string)){
                    JSONObject response = new JSONObject(string);
                    if (response.has("Code")){
                        if (response.getInt("Code")==200){
                            if (response.has("Data")){
                                JSONObject jsonData = myFunc.getJsonObject(response, "Data");
                                // The new record is stored before drawView reads it, so the redraw
                                // shows the fresh values.
                                user.writeUserDic(jsonData, fragmentManager);
                                drawView();
                            }
                        }else if(response.getInt("Code")==202){
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        }else{
                            ToastUtils.showShort(response.getString("Msg"));
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "refreshUserInfoCall: ", e);
            } finally {
                // Ends the pull spinner on every path; only JSONException is caught here.
                mBind.refreshLayout.finishRefresh(true);
            }
        });
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each tap opens the matching screen. The help entry opens a web page whose address,
        // Chinese or English, follows the app language. The service entry is pushed under the name
        // work_order.
        switch (v.getId()){
            case R.id.UserInfoLay:
                startFragment(new UserProfile());
                break;
            case R.id.userLevelTV:
                startFragment(new VipCenter());
                break;
            case R.id.CellBoolID:
                // Copies BoolID from the stored record rather than from the label, so the "ID: "
                // prefix is left out.
                copyBoolID(user.detail().getAsString("BoolID"));
                break;
            case R.id.CellOrder1TV: //安全中心
                startFragment(new SafeCenter());
                break;
            case R.id.CellOrder2TV: //地址簿
                startFragment(new AddressList());
                break;
            case R.id.CellOrder3TV: //帮助
                Bundle bundle3 = new Bundle();
                bundle3.putString("pageName", getString(R.string.my_help));
                if (UserUtils.INSTANCE.isChinese(MyApp.getContext())){
                    bundle3.putString("pageUrl", "https://docs-site.example/index.php/help-2/");
                } else {
                    bundle3.putString("pageUrl", "https://docs-site.example/index.php/en/help/");
                }
                startFragment(new BlockChain(), bundle3);
                break;
            case R.id.CellOrder4TV: //分享与邀请好友
                startFragment(new Invitation());
                break;
            case R.id.LanguageLay: //选择语言
                startFragment(new Language());
                break;
            case R.id.CurrencyLay: //法币
                startFragment(new UnitList());
                break;
            case R.id.WorkLay: //客服
                push(getString(R.string.my_service), "work_order");
                break;
            case R.id.AboutLay: //关于应用
                startFragment(new About());
                break;
        }
    }

    /**
     * 获取最新未读工单回复数量
     */
    public void loadHasNewReplyCount() {
        // Asks for the unread work-order reply count only when logged in; loadHasNewReplyCountCall
        // stores the result and redraws.
        try {
            if (user.isLogin()){
                ContentValues params = new ContentValues();
                params.put("ScriptPath", "work_order/has_new_reply_count");
                apiRequest.post(params, "loadHasNewReplyCountCall");
            }
        } catch (Exception e) {
            Log.e(TAG, "loadHasNewReplyCount: ", e);
        }
    }
    public void loadHasNewReplyCountCall(ContentValues params, String string) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(string)){
                try {
                    JSONObject response = new JSONObject(string);
                    if (response.has("Code")){
                        if (response.getInt("Code")==200){
                            JSONObject jsonData = myFunc.getJsonObject(response, "Data");
                            // HasNewReplyCount replaces the cached count before drawView runs, so
                            // the badge reflects this reply.
                            workOrderHasNewReplyCount = jsonData.getInt("HasNewReplyCount");
                            drawView();
                        }else if (response.getInt("Code")==202){
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        }else{
                            ToastUtils.showShort(response.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "run: ", e);
                }
            }
        });
    }

    /**
     * Sends the app language as ZH or EN, only when logged in. updateLangCall stores any returned
     * user data without redrawing.
     */
    public void updateLang(){
        if (user.isLogin()){
            ContentValues params = new ContentValues();
            params.put("ScriptPath", "accounts/update_lang");
            boolean isChinese = UserUtils.INSTANCE.isChinese(MyApp.getContext());
            params.put("Lang", isChinese ? "ZH" : "EN");
            apiRequest.post(params, "updateLangCall");
        }
    }
    public void updateLangCall(ContentValues params, String string) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(string)){
                try {
                    JSONObject response = new JSONObject(string);
                    if (response.has("Code")){
                        if (response.getInt("Code")==200){
                            if (response.has("Data")){
                                JSONObject jsonData = response.getJSONObject("Data");
                                // This one-argument writeUserDic updates only the stored record;
                                // the screen shows the change on the next drawView.
                                user.writeUserDic(jsonData);
                            }
                        }else if (response.getInt("Code")==202){
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        }else{
                            ToastUtils.showShort(response.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "updateLangCall: ", e);
                }
            }
        });
    }
}

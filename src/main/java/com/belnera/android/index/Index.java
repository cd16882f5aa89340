package com.belnera.android.index;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.inc.SoundService;
import com.belnera.android.mode.APIRequest;
import com.belnera.android.mode.DBCache;
import com.belnera.android.mode.UpdateApp;
import com.belnera.android.mode.User;
import com.belnera.android.msg.MessageIndex;
import com.belnera.android.msg.NoticeDetail;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.MyFragmentActivity;
import com.belnera.android.myui.dialog.Notice1Dialog;
import com.belnera.android.myui.dialog.WebDialog;
import com.belnera.android.myview.BottomBarLayout;
import com.belnera.android.myview.FragmentAdapter;
import com.belnera.android.myview.NoScrollViewPager;
import com.belnera.android.nim.ImCache;
import com.belnera.android.nim.event.LoginEvent;
import com.belnera.android.nim.event.NavTabEvent;
import com.belnera.android.nim.event.PagePosEvent;
import com.belnera.android.nim.event.UnNoticeReadEvent;
import com.belnera.android.nim.event.UnReadEvent;
import com.belnera.android.trade.TradeIndex;
import com.belnera.android.user.UserIndex;
import com.belnera.android.wallet.WalletIndex;
import com.netease.nim.uikit.MmkvUtilKt;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Index extends MyFragmentActivity {

    static final String TAG = "Index";

    public APIRequest apiRequest;
    public DBCache dbCache;
    public User user;

    private UpdateApp updateApp;

    private final Runnable autoCheckUpdateRunnable = () -> updateApp.autoCheckUpdate();
    private final Runnable autoRun5Runnable = this::autoRun5Second;
    private final Runnable autoRun10Runnable = this::autoRun10Second;

    private int sysUnread = 0;
    private int msgUnread = 0;
    private int noticeUnread = 0;
    public Class<?>[] mFragmentArray = new Class<?>[]{
            WalletIndex.class,
            TradeIndex.class,
            MessageIndex.class,
            UserIndex.class
    };
    private final List<Fragment> fragments = new ArrayList<>();

    private MyFragment myFragment;
    private long preCheckNoticeTime = 0;
    private long preCheckPriceTime = 0;
    private boolean showLevel2Dialog = false;
    private boolean showLevel3Dialog = false;

    Animation mTranslateInAnimation;
    Animation mTranslateOutAnimation;
    LinearLayout notice1Lay;
    TextView notice1TitleVT;

    Notice1Dialog.Builder dialog1;

    BottomBarLayout bottomLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.index);

        apiRequest = new APIRequest(myContext);
        dbCache = new DBCache(myContext);
        user = new User(myContext);
        updateApp = new UpdateApp(myContext);

        myFragment = new MyFragment();
        myFragment.fragmentManager = fragmentManager;
        myFragment.myContext = this;
        ImCache.setMyFragment(myFragment);
        MyFunction.shaker = (Vibrator)this.getApplication().getSystemService(VIBRATOR_SERVICE);

        if (MmkvUtilKt.isLoginVerifyPayPwd()) {
            user.clearUserDic();
        }

        user.checkLogin(fragmentManager);
        initViewPager();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        notice1Lay = findViewById(R.id.Notice1Lay);
        notice1TitleVT = findViewById(R.id.Notice1TitleVT);

        notice3();

        getPermissionMethod();
    }

    public static Drawable getDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnReadEvent event){
        if (event.getType() == 1) {
            MmkvUtilKt.setSysUnread(event.getUnRead());
            sysUnread = event.getUnRead();
            drawUnread();
            EventBus.getDefault().post(new UnNoticeReadEvent(MmkvUtilKt.getNoticeUnread()));
        } else if (event.getType() == 0) {
            msgUnread = event.getUnRead();
            drawUnread();
        } else if (event.getType() == 2) {
            if (event.getUnRead() == 0) {
                setNoticeUnread(0);
            } else {
                setNoticeUnread(Math.max(0, noticeUnread - 1));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PagePosEvent event){
        bottomLayout.setCurrentItem(event.getPos());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageLoginEvent(LoginEvent event){
        if (user.isFullVersion()) {
            findViewById(R.id.tradeBar).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tradeBar).setVisibility(View.GONE);
        }
    }

    public void setNoticeUnread(Integer unRead){
        noticeUnread = unRead;
        MmkvUtilKt.setNoticeUnread(noticeUnread);
        drawUnread();
        EventBus.getDefault().post(new UnNoticeReadEvent(noticeUnread));
    }

    public int getNoticeUnread() {
        return noticeUnread;
    }

    private void drawUnread() {
        bottomLayout.setUnread(2, sysUnread + msgUnread + noticeUnread);
    }

    @Override
    protected void onResume() {
        super.onResume();

        myHandler.postDelayed(autoCheckUpdateRunnable, 3000);
        myHandler.postDelayed(autoRun5Runnable, 1000);
        myHandler.postDelayed(autoRun10Runnable, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        myHandler.removeCallbacks(autoCheckUpdateRunnable);
        myHandler.removeCallbacks(autoRun5Runnable);
        myHandler.removeCallbacks(autoRun10Runnable);
    }

    @Override
    protected void onDestroy() {

        try {
            Intent playIntent = new Intent(myContext, SoundService.class);
            playIntent.putExtra("Playing", false);
            myContext.stopService(playIntent);
        }catch (Exception e){
            Log.e(TAG, "onDestroy: ", e);
        }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 功 能：初始化ViewPager并加载子项
     */
    private void initViewPager() {
        bottomLayout = findViewById(R.id.bottomLayout);
        fragments.add(new WalletIndex());
        fragments.add(new TradeIndex());
        fragments.add(new MessageIndex());
        fragments.add(new UserIndex());

        FragmentAdapter mAdapetr = new FragmentAdapter(getSupportFragmentManager(),fragments);

        NoScrollViewPager mPager = findViewById(R.id.view_pager);
        mPager.setAdapter(mAdapetr);
        mPager.setOffscreenPageLimit(3);

        if (user.isFullVersion()) {
            findViewById(R.id.tradeBar).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tradeBar).setVisibility(View.GONE);
        }
        bottomLayout.setViewPager(mPager);
        bottomLayout.setOnItemSelectedListener((bottomBarItem, oldPosition, newPosition) -> {
            if (newPosition == 3) {
                EventBus.getDefault().post(new NavTabEvent(newPosition));
            }
        });
    }

    /**
     *申请权限
     */
    private void getPermissionMethod(){

        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList, "该程序必须依赖以下权限", getString(R.string.t_know), getString(R.string.t_cancel)))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, getString(R.string.t_open_application), getString(R.string.t_know), getString(R.string.t_cancel)))
                .request((allGranted, grantedList, deniedList) -> {});

    }

    public void autoRun5Second() {
        if ((System.currentTimeMillis() / 1000) - preCheckPriceTime > 5) {
            loadPriceAll();
        }
        myHandler.postDelayed(autoRun5Runnable, 5000);
    }

    public void autoRun10Second() {
        if ((System.currentTimeMillis() / 1000) - preCheckNoticeTime > 10) {
            checkNotice();
        }
        myHandler.postDelayed(autoRun10Runnable, 10000);
    }

    public void loadPriceAll() {
        try {
            preCheckPriceTime = System.currentTimeMillis() / 1000;
            ContentValues params = new ContentValues();
            params.put("ScriptPath", "price/all");
            apiRequest.post(params, "loadPriceAllCall");
        } catch (Exception e) {
            Log.e(TAG, "loadPriceAll: ", e);
        }
    }

    public void loadPriceAllCall(ContentValues params, String response) {
        myHandler.post(() -> {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject obj = new JSONObject(response);

                if (obj.has("Code") && obj.getInt("Code") == 200) {
                    dbCache.set("PriceAll", obj.getString("Data"));
                }
            } catch (JSONException e) {
                Log.e(TAG, "run: ", e);
            }
        });
    }

    public void checkNotice() {
        try {
            preCheckNoticeTime = System.currentTimeMillis() / 1000;
            ContentValues params = new ContentValues();
            params.put("ScriptPath", "notice/unread_search");
            apiRequest.post(params, "checkNoticeCall");
        } catch (Exception e) {
            Log.e(TAG, "checkNotice: ", e);
        }
    }

    public void checkNoticeCall(ContentValues params, String response) {
        myHandler.post(() -> {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject obj = new JSONObject(response);

                if (obj.has("Code") && obj.getInt("Code") == 200) {


                    setNoticeUnread(obj.getJSONObject("Data").getJSONObject("ResultPage").getInt("TotalCount"));
                    JSONArray Data = obj.getJSONObject("Data").getJSONArray("Results");
                    JSONObject notice = new JSONObject();
                    // 按级别 1→3 取第一条通知
                    for (int level = 1; level <= 3; level++) {
                        for (int i = 0; i < Data.length(); i++) {
                            JSONObject jsonObject = Data.getJSONObject(i);
                            if (jsonObject.getInt("Level") == level) {
                                notice = jsonObject;
                                break;
                            }
                        }
                        if (notice.length() > 0) {
                            break;
                        }
                    }
                    if (notice.length() == 0) {
                        return;
                    }

                    switch (notice.getInt("Level")) {
                        case 1:
                            if (dialog1 == null) {
                                dialog1 = new Notice1Dialog.Builder(myContext)
                                .setTitle(notice.getString("Title"))
                                .setContentText( notice.getString("Content") )
                                .setBtnText(this.getString(R.string.t_quit))
                                .setCancelable(false)
                                .setListener(this::exitApp);
                                dialog1.show();
                            }
                            break;
                        case 2:
                            if (!showLevel2Dialog) {
                                showLevel2Dialog = true;
                                String noticeId = notice.getString("ID");
                                JSONObject finalNotice = notice;
                                new WebDialog.Builder(myContext)
                                        .setTitle(notice.getString("Title"))
                                        .setContentText(notice.getString("Content"))
                                        .setLeftText(this.getString(R.string.t_close))
                                        .setRightText(this.getString(R.string.t_detail))
                                        .setCancelable(false)
                                        .setListener(which -> {
                                            showLevel2Dialog = false;
                                            if (which == WebDialog.CLICK_POS_RIGHT) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("Message", finalNotice.toString() );
                                                myFragment.startFragment(new NoticeDetail() , bundle);
                                            } else {
                                                loadNoticeRead(noticeId);
                                            }
                                        })
                                        .show();
                            }
                            break;
                        case 3:
                            if (!showLevel3Dialog) {
                                String noticeId = notice.getString("ID");
                                JSONObject finalNotice1 = notice;
                                notice1Lay.setOnClickListener(v -> {
                                    notice1Lay.startAnimation(mTranslateOutAnimation);
                                    notice1Lay.setVisibility(4);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("Message", finalNotice1.toString() );
                                    myFragment.startFragment(new NoticeDetail() , bundle);
                                });
                                showLevel3Dialog = true;
                                notice1TitleVT.setText(notice.getString("Title"));
                                notice1Lay.startAnimation(mTranslateInAnimation);
                                notice1Lay.setVisibility(View.VISIBLE);
                                myHandler.postDelayed(() -> {
                                    loadNoticeRead(noticeId);
                                    if (showLevel3Dialog) {
                                        notice1Lay.startAnimation(mTranslateOutAnimation);
                                        notice1Lay.setVisibility(4);
                                    }
                                },5000);
                            }
                            break;
                    }


                }
            } catch (JSONException e) {
            }
        });
    }

    public void exitApp(){
        ActivityManager mActivityManager  = ((ActivityManager)myContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE));  // 获取activity管理者
        for (ActivityManager.AppTask appTask : mActivityManager.getAppTasks()) {
            appTask.finishAndRemoveTask(); // 关闭当前在运行的所有Activity
        }
    }

    public void  notice3() {
        mTranslateInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,-1.5f,Animation.RELATIVE_TO_SELF,0f);
        mTranslateInAnimation.setDuration(1000);

        mTranslateOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,-1.5f);
        mTranslateOutAnimation.setDuration(1000);

        mTranslateOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                notice1Lay.setVisibility(View.INVISIBLE);
                showLevel3Dialog = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void loadNoticeRead(String noticeId) {
        try {
            EventBus.getDefault().post(new UnReadEvent(-1, 2 ));
            ContentValues params = new ContentValues();
            params.put("ScriptPath", "notice/read");
            params.put("NoticeID", noticeId);
            apiRequest.post(params , null );
        }catch (Exception ignored){}
    }

}

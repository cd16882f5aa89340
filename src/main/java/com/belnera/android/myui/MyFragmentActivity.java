/*
 * Base activity that asks for the PIN unlock screen and handles the back key. onCreate records the
 * screen size in dp and shows the PIN screen at once. onStop and onResume share the static
 * isActive flag and stopTime. After the app has been in the background for more than five minutes,
 * the PIN screen is shown again. A back press with no fragment back stack needs a second press
 * within two seconds, which then opens the home screen. With a back stack, the press goes to the
 * top fragment first.
 */
package com.belnera.android.myui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.inc.MyHandler;
import com.belnera.android.mode.User;
import com.belnera.android.myui.dialog.LoadingDialog;
import com.belnera.android.user.PinUnlock;
import com.belnera.android.utils.NightModeUtils;
import com.netease.nim.uikit.MmkvUtilKt;
import com.netease.nim.uikit.PinUnit;

import java.util.List;

/**
 * 我的Activity基类
 */
public class MyFragmentActivity extends AppCompatActivity {
    //region Fields

    static boolean isActive = true;
    private LoadingDialog.Builder loadBuilder;
    public FragmentManager fragmentManager;
    public Context myContext;
    public MyFunction myFunc = new MyFunction();
    public MyHandler myHandler = new MyHandler();
    public boolean isPause = true;
    private long exitTime = 0L;
    /**
     * Set only when onStop finds the app out of the foreground; onResume compares against it.
     */
    private long stopTime = 0L;

    //endregion

    //region Methods

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        myContext = this;
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Static values on MyFunction, so each activity creation overwrites the size for all
        // readers.
        MyFunction.screenWidth = myFunc.px2dp(this, metric.widthPixels);
        MyFunction.screenHeight = myFunc.px2dp(this, metric.heightPixels);
        NightModeUtils.getInstance(MyApp.getContext()).setStatusBarDarkFont(this);
        toPinUnlock();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        try {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The first press, or one more than 2000 ms after the last, shows a tip
                        // and only records the time. For example, presses at t=0 and t=1500 open
                        // the home screen on the second.
                        if ((System.currentTimeMillis() - exitTime) > 2000) {
                            ToastUtils.showShort(R.string.minimize_tips);
                            exitTime = System.currentTimeMillis();
                            return true;
                        } else {
                            final Intent i = new Intent();
                            i.setAction(Intent.ACTION_MAIN);
                            i.addCategory(Intent.CATEGORY_HOME);
                            // Starting the home intent sends the app to the background but does
                            // not finish this activity.
                            startActivity(i);
                            return false;
                        }
                    }
                }
            } else if (fragmentManager.getBackStackEntryCount() > 0) {
                final List<Fragment> fragmentList = fragmentManager.getFragments();
                // Treats the last fragment in the manager's list as the top fragment; if it is not
                // a MyFragment, the cast throws and the catch falls through to default handling.
                final MyFragment myFragment = (MyFragment) fragmentList.get(fragmentList.size() - 1);
                // A true result from the fragment means it did not consume the key, so default
                // handling runs.
                if (myFragment.onKeyDown(keyCode, event)) {
                    return super.onKeyDown(keyCode, event);
                }
                return false;
            }
        } catch (final Exception e) {
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        if (!isActive) {
            isActive = true;
            // 300000 ms is five minutes. Shorter trips to the background resume without asking for
            // the PIN.
            if (System.currentTimeMillis() - stopTime > 300000) {
                toPinUnlock();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Switching between this app's own activities leaves it in the foreground, so isActive
        // stays true.
        if (!isAppOnForeground()) {
            isActive = false;
            stopTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog(final String message) {
        // The builder is made once and then reused. If it is already showing, a new message is not
        // applied.
        if (loadBuilder == null) {
            loadBuilder = new LoadingDialog.Builder(myContext)
                    .setCancelable(true)
                    .setCancelOutside(false);
            loadBuilder.show(message);
        } else if (!loadBuilder.isShowing()) {
            loadBuilder.show(message);
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissDialog() {
        if (loadBuilder != null && loadBuilder.isShowing()) {
            loadBuilder.cancel();
        }
    }

    /**
     * 跳转到Pin码解锁界面
     */
    public void toPinUnlock() {
        if (new User(MyApp.getContext()).isLogin()) {
            if (new PinUnit().isPin()) {
                // The tag check keeps a second PinUnlock from being stacked over one already
                // shown.
                if (fragmentManager.findFragmentByTag("PinUnlock") == null) {
                    // A one-shot skip flag: it cancels exactly one unlock screen and is removed as
                    // it is used.
                    if (MmkvUtilKt.getMmkv().getBoolean("IgnoreThisPinUnlock", false)) {
                        MmkvUtilKt.getMmkv().remove("IgnoreThisPinUnlock");
                    } else {
                        final FragmentTransaction fft = fragmentManager.beginTransaction();
                        // The activity's layout must contain IndexPageFrameLayout. The screen is
                        // not put on the back stack.
                        fft.add(R.id.IndexPageFrameLayout, new PinUnlock(), "PinUnlock");
                        fft.commit();
                    }
                }
            }
        }
    }

    /**
     * 判断APP程序是否在前台
     */
    public boolean isAppOnForeground() {
        final ActivityManager activityManager = (ActivityManager) getSystemService(
                ACTIVITY_SERVICE);
        final String packageName = getApplicationContext().getPackageName();
        final List<ActivityManager.RunningAppProcessInfo> appProcesses
                = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        // True only when a process named after this package is at foreground importance.
        for (final ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    //endregion
}

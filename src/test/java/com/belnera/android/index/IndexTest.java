/*
 * Drives the main screen through its start with and without a signed-in user. It covers the
 * back-key behaviour, the wallet balance, and the trade tab depending on an account right. It also
 * covers the repeated price poll feeding currency conversion, night mode surviving a simulated
 * restart, and the crash screen. Signed-in tests call signIn before startApp, so Index begins with
 * a cached user record and a server account.
 */
package com.belnera.android.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.belnera.android.AppTestBase;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.mode.DBCache;
import com.belnera.android.mode.User;
import com.belnera.android.nim.event.LoginEvent;
import com.belnera.android.wallet.WalletIndex;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import server.StubServer;

/** The start and tabs, the price poll, night mode, the crash screen. */
public class IndexTest extends AppTestBase {

    @Test
    public void startWithoutUserShowsTabsLoginSheetBackHintAndLoading() {
        Index index = startApp();
        waitUntil("login sheet", () -> index.getSupportFragmentManager().findFragmentByTag("UserLogin") != null);
        // texts lists each shown label of the bottom bar, one per line.
        assertEquals("Wallet\nChats\nMe\n", texts(index.findViewById(R.id.bottomLayout)));

        shadowOf(index).clearNextStartedActivities(); // the permission request
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed and only shows the minimize hint, which is read from the
        // message view inside the toast's own layout. No activity starts.
        assertTrue(index.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(index.getString(R.string.minimize_tips), hint.getText().toString());
        assertNull(shadowOf(index).getNextStartedActivity());
        // A second Back starts an intent with the home category.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(index).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        index.showLoadingDialog("wait");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        index.dismissDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startAfterLoginShowsWalletBalancesAndTradeTab() throws Exception {
        JSONObject account = signIn("81000001");
        String id = account.getString("ID");
        // The balance is deposited before the app starts, so the wallet's first load can show it.
        StubServer.deposit(id, "BTC", "1.5");
        Index index = startApp();
        assertEquals(View.VISIBLE, index.findViewById(R.id.tradeBar).getVisibility());
        View wallet = index.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WalletIndex).findFirst().get().getView();
        // The wallet shows the amount with four decimals, so 1.5 appears as 1.5000.
        waitUntil("the BTC balance", () -> texts(wallet).contains("BTC\n1.5000"));
        // an account without the cold-trade right: the trade tab goes
        account.getJSONObject("Level").getJSONObject("LevelRights").put("ColdTrade", 0);
        new User(index).writeUserDic(account);
        // Visibility is asserted right after the post, with no looper idle, so the tab must change
        // while the event is handled.
        EventBus.getDefault().post(new LoginEvent(0));
        assertEquals(View.GONE, index.findViewById(R.id.tradeBar).getVisibility());
    }

    @Test
    public void pricesArePolledIntoTheCacheThatFiatAmountsUse() throws Exception {
        signIn("81000003");
        startApp();
        DBCache cache = new DBCache(RuntimeEnvironment.getApplication());
        waitUntil("prices", () -> cache.get("PriceAll") != null);
        // Deleting the cached prices and waiting for them again shows that the poll repeats and
        // does not run only once.
        cache.del("PriceAll");
        waitUntil("the next poll", () -> cache.get("PriceAll") != null);
        JSONArray prices = new JSONArray(cache.get("PriceAll"));
        String btcInUsd = "";
        // The last entry named BTC supplies the USD rate.
        for (int i = 0; i < prices.length(); i++) {
            btcInUsd = prices.getJSONObject(i).getString("Name").equals("BTC") ? prices.getJSONObject(i).getString("ToUSD") : btcInUsd;
        }
        User user = new User(RuntimeEnvironment.getApplication());
        // compareTo ignores scale, so 2.0 and 2.00 compare equal. Two BTC must convert to exactly
        // twice the cached rate.
        assertEquals(0, new BigDecimal(btcInUsd).multiply(new BigDecimal(2)).compareTo(new BigDecimal(user.coinToLegal("2", "BTC", "USD"))));
        // Converting 2 BTC to CNY and back must give 2 again.
        assertEquals(0, new BigDecimal("2").compareTo(new BigDecimal(user.legalToCoin(user.coinToLegal("2", "BTC", "CNY"), "BTC", "CNY"))));
    }

    @Test
    public void nightModeFromMeTabIsKeptAcrossRestart() throws Exception {
        signIn("81000002");
        startApp().findViewById(R.id.modeSwitchBtn).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Runs what the switch posted before the activities end.
        shadowOf(Looper.getMainLooper()).idle();
        // the app ends; a new process starts with the system's mode until MyApp applies the stored one
        endActivities();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((MyApp) RuntimeEnvironment.getApplication()).onCreate();
        Index index = startApp();
        // The night bits of the new activity's configuration show that the stored mode was applied
        // at start.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, index.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        CompoundButton night = index.findViewById(R.id.modeSwitchBtn);
        assertTrue(night.isChecked());
        // Switching off moves to MODE_NIGHT_NO, not back to following the system.
        night.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /** The crash library ends the process after its work; here the test goes on instead. */
    @Implements(CustomActivityOnCrash.class)
    public static class NoExit {
        /**
         * Has an empty body, so the crash handler's last step leaves the test JVM running.
         */
        @Implementation
        protected static void killCurrentProcess() {
        }
    }

    @Test
    public void crashOpensErrorScreenWhoseButtonRestarts() {
        startApp();
        // The default handler is saved and restored in finally, so later tests do not inherit the
        // crash library's handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // what the library's init provider does when the app starts
        CustomActivityOnCrash.install(RuntimeEnvironment.getApplication());
        try {
            // The handler is called directly on this thread, with the main thread named as the
            // failing one. It records the start of the crash screen on the application.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("crash"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ErrorActivity screen = start(Robolectric.buildActivity(ErrorActivity.class, crash));
        // The restart button must start SplashActivity again and finish the error screen.
        screen.findViewById(R.id.error_restart).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}

/*
 * Tests the app PIN lock end to end with Robolectric activity controllers. setPin opens the PIN
 * type chooser, confirms with the pay password and types the PIN twice on the on-screen keypad,
 * with pin mapping each digit to its key through KEYS. away leaves the app: it empties the process
 * list, stops the activity, advances the system clock and resumes. After that, the lock page is
 * expected above the pages already on the back stack. The test walks through a mismatched setup,
 * an unlock after six minutes, a wrong PIN, a reset to six digits, and a forgotten PIN that logs
 * out every saved account.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.index.SplashActivity;
import com.belnera.android.mode.User;
import com.belnera.android.utils.SwitchAccountUtil;
import com.netease.nim.uikit.PinUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

/** The app PIN: 4 and 6 digits, unlock after 5 minutes away, wrong PIN, reset, forgotten PIN. */
public class PinLockTest extends UserTestBase {

    /**
     * Indexed by digit value, so KEYS[d] is the id of the key for digit d; the order must stay
     * zero to nine.
     */
    static final int[] KEYS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six,
            R.id.seven, R.id.eight, R.id.nine};

    static void pin(Fragment page, String digits) {
        // c - '0' turns a character into its index, so '7' gives 7; a non-digit character would
        // index outside the array and throw.
        for (char c : digits.toCharArray()) view(page, KEYS[c - '0']).performClick();
        waitUntil("PIN", () -> true);
    }

    /** Leaves the app for that long and comes back to it. */
    static void away(ActivityController<Index> app, Duration time) {
        // With the running process list emptied, the app is not listed as a running process while
        // it is stopped.
        shadowOf((ActivityManager) app.get().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        app.pause().stop();
        // The clock advances while the activity is stopped, so the time away equals the given
        // duration; the six minutes used below are more than the five-minute limit.
        ShadowSystemClock.advanceBy(time);
        app.restart().start().resume();
        waitUntil("back", () -> true);
    }

    /** Chooses 4 or 6 digits, confirms with the pay password and enters the PIN twice. */
    static void setPin(Index index, LockScreenSetting lock, int item, String first, String second) {
        click(lock, R.id.rlPwdType);
        ((ViewGroup) inDialogs(R.id.MyDialogContentLinearLayout)).getChildAt(item).performClick();
        typeInDialog(R.id.et_passWord, PAY);
        inDialog(R.id.shadowLayout);
        PinSetting setting = await(index, PinSetting.class);
        pin(setting, first);
        pin(setting, second);
    }

    @Test
    public void setUnlockResetForget() throws Exception {
        member("81000061");
        // The app starts through SplashActivity, and Index is built from the intent the splash
        // starts after 600 ms, which keeps a controller that away can pause and resume.
        SplashActivity splash = start(Robolectric.buildActivity(SplashActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ActivityController<Index> app = Robolectric.buildActivity(Index.class, shadowOf(splash).getNextStartedActivity());
        Index index = start(app);
        click(meTab(index), R.id.CellOrder1TV);
        click(await(index, SafeCenter.class), R.id.rlAppPwd);
        LockScreenSetting lock = await(index, LockScreenSetting.class);

        // 4 digits; the second entry differs once, so it starts over
        setPin(index, lock, 1, "1234", "1243");
        toast("密码输入不一致");
        PinSetting setting = await(index, PinSetting.class);
        pin(setting, "1234");
        pin(setting, "1234");
        gone(index, PinSetting.class);
        assertTrue(new PinUnit().verifyPin("1234"));
        assertEquals(4, new PinUnit().getType());

        away(app, Duration.ofMinutes(6));
        PinUnlock unlock = await(index, PinUnlock.class);
        // a key other than back (pages are on the back stack beneath the lock)
        index.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNotNull(page(index, PinUnlock.class));
        pin(unlock, "0000");
        assertNotNull("a wrong PIN keeps the lock", page(index, PinUnlock.class));
        // The clock is moved on 600 ms after the wrong PIN before the right one is tried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pin(unlock, "1234");
        gone(index, PinUnlock.class);

        // reset (pay password), then 6 digits
        click(lock, R.id.tvReset);
        typeInDialog(R.id.et_passWord, PAY);
        inDialog(R.id.shadowLayout);
        // After the reset, PinUnit must report no PIN before a new one is set.
        waitUntil("lock removed", () -> !new PinUnit().isPin());
        setPin(index, lock, 2, "135790", "135790");
        gone(index, PinSetting.class);
        assertEquals(6, new PinUnit().getType());

        // forgotten: every saved account goes and the login sheet comes
        away(app, Duration.ofMinutes(6));
        unlock = await(index, PinUnlock.class);
        // Forget asks for confirmation, then must log out and leave SwitchAccountUtil with no
        // saved account.
        click(unlock, R.id.btnForget);
        confirm();
        await(index, UserLogin.class);
        assertFalse(new User(RuntimeEnvironment.getApplication()).isLogin());
        assertTrue(new SwitchAccountUtil().getAllAccount().isEmpty());
    }
}



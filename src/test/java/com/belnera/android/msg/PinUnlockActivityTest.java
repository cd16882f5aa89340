/*
 * Tests of the PIN lock on the app's own screens. The first sets a PIN, stops NimMyProfile twice,
 * backdates its stop time with away each time and restarts it. Four minutes away must not lock,
 * six must start PinUnlockActivity exactly once, and only the right digits finish it. The second
 * taps forget on the lock and confirms, then checks the sign-out, the emptied account list and the
 * restart of Index.
 */
package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.belnera.android.R;
import com.belnera.android.base.SimpleActivity;
import com.belnera.android.index.Index;
import com.belnera.android.mode.User;
import com.belnera.android.utils.SwitchAccountUtil;
import com.netease.nim.uikit.PinUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;

/** The Kotlin screens lock after five minutes away; a wrong PIN is cleared, the right one unlocks. */
public class PinUnlockActivityTest extends ImTestBase {

    @Test
    public void lockedAfterFiveMinutesAwayUnlockedByThePin() throws Exception {
        imUser("98000001");
        new PinUnit().setPin(4, "2580");
        ActivityController<NimMyProfile> screen = Robolectric.buildActivity(NimMyProfile.class).setup();
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.emptyList());
        screen.pause().stop();
        // Four minutes, under the five-minute limit. Had this restart locked, next would find this
        // lock first, and the queue check after it would find the second.
        away(screen.get(), 4);
        screen.restart().start().resume();
        screen.pause().stop();
        away(screen.get(), 6);
        screen.restart().start().resume();
        PinUnlockActivity lock = next(screen.get(), PinUnlockActivity.class);
        // next consumed the intents up to the first lock, so an empty queue means no other
        // activity and no second lock was started.
        assertTrue("one lock, after the second absence", shadowOf(screen.get()).getNextStartedActivity() == null);
        // split("") gives the four single digits, each tapped through the key showing it.
        for (String d : "1111".split("")) click(text(lock.getWindow().getDecorView(), d));
        assertFalse("a wrong PIN keeps the lock", lock.isFinishing());
        for (String d : "2580".split("")) click(text(lock.getWindow().getDecorView(), d));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void forgottenPinRemovesTheAccountsForANewLogin() throws Exception {
        imUser("98000002");
        new PinUnit().setPin(4, "2580");
        PinUnlockActivity lock = Robolectric.buildActivity(PinUnlockActivity.class).setup().get();
        click(lock.findViewById(R.id.btnForget));
        confirm();
        assertTrue(lock.isFinishing());
        assertFalse(new User(lock).isLogin());
        assertTrue(new SwitchAccountUtil().getAllAccount().isEmpty());
        Intent start = shadowOf(lock).getNextStartedActivity();
        assertEquals(Index.class.getName(), start.getComponent().getClassName());
        // Index starts anew, and a new Index shows the login sheet
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** Moves the time the screen was left (the app reads the wall clock) that many minutes back. */
    static void away(SimpleActivity screen, int minutes) throws Exception {
        Field stop = SimpleActivity.class.getDeclaredField("stopTime");
        stop.setAccessible(true);
        // minutes * 60000L is worked in long; for 6 the stop time moves 360000 ms back.
        stop.setLong(screen, stop.getLong(screen) - minutes * 60000L);
    }
}

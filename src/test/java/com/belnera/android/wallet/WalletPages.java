/*
 * Gives the wallet tests their setup and their user actions under Robolectric. Accounts are
 * created by posting to the in-process server and are then saved as the app's user. `home()`
 * starts the app and stores `index`, which `page` and `shown` read, so `home()` must run before
 * either of them. Every click, typing step or gesture ends by draining the main looper, so work
 * the app posts is finished before the test checks anything.
 */
package com.belnera.android.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.AppTestBase;
import com.belnera.android.index.Index;
import com.belnera.android.mode.User;
import com.blankj.utilcode.util.EncryptUtils;

import java.math.BigInteger;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** What the wallet tests share: an account with a pay password, and the user's taps on pages. */
abstract class WalletPages extends AppTestBase {
    static final String PWD = "pass1234";
    Index index;

    /** Signs in by phone, sets the pay password and keeps the account; the last one stays signed in. */
    static JSONObject account(String mobile) throws Exception {
        signIn(mobile);
        ContentValues v = new ContentValues();
        v.put("ScriptPath", "accounts/bind_pay_password");
        // The server gets the lower-case hex MD5 of `PWD`, never the plain text. `EncryptUtils`
        // writes upper-case hex, so the result is lowered first.
        v.put("PayPassword", EncryptUtils.encryptMD5ToString(PWD).toLowerCase());
        v.put("Name", "Tester");
        JSONObject u = post(v).getJSONObject("Data");
        // Each call overwrites the stored user dictionary with the server's answer. The app
        // started afterwards therefore sees this account, with its pay password already bound.
        new User(RuntimeEnvironment.getApplication()).writeUserDic(u);
        return u;
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    static BigInteger wallet(JSONObject u, String coin) {
        // Reads the balance straight from the server's store by `BoolID`. A coin with no entry yet
        // reads as zero, not null, so a balance can be compared before any deposit.
        return Store.get().byBoolId(u.optString("BoolID")).wallet.getOrDefault(coin, BigInteger.ZERO);
    }

    WalletIndex home() {
        index = startApp();
        // Returns the first `WalletIndex` among the attached fragments and fails the test if there
        // is none.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletIndex) return (WalletIndex) f;
        }
        throw new AssertionError("no wallet tab");
    }

    /** The page of that class once it is shown. */
    <T extends Fragment> T page(Class<T> c) {
        // Pages are tagged with their class's full name. The wait lasts until the page is resumed
        // and has a view, because `click(f, id)` and `text` call `getView()` and would throw on a
        // page without one.
        waitUntil(c.getSimpleName(), () -> {
            Fragment f = index.getSupportFragmentManager().findFragmentByTag(c.getName());
            return f != null && f.isResumed() && f.getView() != null;
        });
        return c.cast(index.getSupportFragmentManager().findFragmentByTag(c.getName()));
    }

    boolean shown(Class<?> c) {
        // Does not wait, and counts a page that is added but not yet resumed.
        return index.getSupportFragmentManager().findFragmentByTag(c.getName()) != null;
    }

    static void click(View v) {
        v.performClick();
        // Runs the tasks queued on the main looper, so whatever the click listener posted has
        // happened when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Fragment f, int id) {
        click(f.getView().findViewById(id));
    }

    /** The user taps the field and types; the next tap elsewhere takes the focus away. */
    static void type(View v, String text) {
        // Focus comes first so that focus listeners see the field gain focus before its text
        // watchers fire on `setText`.
        v.requestFocus();
        ((TextView) v).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Fragment f, int id, String text) {
        type(f.getView().findViewById(id), text);
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Taps row i of a list of rows drawn by a RecyclerView. */
    static void tapRow(Fragment f, int listId, int i) {
        RecyclerView list = f.getView().findViewById(listId);
        // A RecyclerView has holders only for rows that are laid out, so an off-screen row gives a
        // null holder until it is scrolled into view.
        list.scrollToPosition(i);
        waitUntil("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        click(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /** A view of the showing dialog that has it. */
    static View dialogView(int id) {
        waitUntil("dialog view", () -> findInDialogs(id) != null);
        return findInDialogs(id);
    }

    private static View findInDialogs(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks from the last dialog shown back to the first, so the newest dialog wins when
        // several share a view id. Dialogs that were dismissed are skipped.
        for (int i = all.size() - 1; i >= 0; i--) {
            View v = all.get(i).isShowing() ? all.get(i).findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** Pulls the view down by a finger. */
    static void pull(View v) {
        long t = System.currentTimeMillis();
        // All events share down time `t`. The finger goes down at y 10, moves to 200 and then 600,
        // and lifts at 600 over 150 ms: a 590-pixel drag downwards.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 600, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

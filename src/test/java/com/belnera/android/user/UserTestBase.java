/*
 * Shared steps for user-page tests, built on the helpers of AppTestBase. They find the topmost
 * live page or dialog, wait for pages to appear or close, and drive views with clicks, text, long
 * presses and key events. Every lookup waits through waitUntil, with a label naming what is
 * awaited. Two setup helpers prepare accounts through the stub server: account creates one that
 * the app does not keep, while member creates one and writes it as the app's user. totp and code
 * supply the second factors that login screens ask for.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.AppTestBase;
import com.blankj.utilcode.util.ActivityUtils;
import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.mode.User;
import com.belnera.android.myui.dialog.CommonDialog;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

import com.google.common.io.BaseEncoding;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Steps the user's screens take: pages on top, taps, typing, toasts; and a member with a pay password. */
public abstract class UserTestBase extends AppTestBase {

    /**
     * The plain pay password. The server only ever receives its md5 from MyFunction, both in
     * account and in member.
     */
    static final String PAY = "Abc12345";

    /** The topmost added page of that class, or null. */
    static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        // getFragments lists pages in the order they were added, so walking backwards finds the
        // newest first. A page still being built, or already detached, has no view and is skipped.
        List<Fragment> list = a.getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (type.isInstance(list.get(i)) && list.get(i).isAdded() && list.get(i).getView() != null) {
                return type.cast(list.get(i));
            }
        }
        return null;
    }

    static <T extends Fragment> T await(FragmentActivity a, Class<T> type) {
        // Looks the page up again after the wait rather than keeping the instance the condition
        // found.
        waitUntil(type.getSimpleName(), () -> page(a, type) != null);
        return page(a, type);
    }

    static void gone(FragmentActivity a, Class<? extends Fragment> type) {
        // Waits until no page of the class with a view remains, whichever instance it was that
        // closed.
        waitUntil(type.getSimpleName() + " closed", () -> page(a, type) == null);
    }

    static <V extends View> V view(Fragment f, int id) {
        // Because the generic cast is unchecked, a wrong view type fails only where the result is
        // assigned.
        V v = f.requireView().findViewById(id);
        // The message names the page class and the resource entry name of id; for example, a
        // missing list in SwitchAccount reports SwitchAccount and list.
        assertNotNull(f.getClass().getSimpleName() + " view " + f.getResources().getResourceEntryName(id), v);
        return v;
    }

    static void click(Fragment f, int id) {
        view(f, id).performClick();
        // The condition holds at its first check, so this only hands control to waitUntil once
        // after the click.
        waitUntil("tap", () -> true);
    }

    static void type(Fragment f, int id, String text) {
        TextView v = view(f, id);
        // Sets the text directly, without key events; text watchers on the field still run.
        v.setText(text);
    }

    /** Waits for a toast of that text (res id). */
    static void toast(int res) {
        String text = RuntimeEnvironment.getApplication().getString(res);
        // Compares the whole toast text exactly with toastText, so a toast with extra words does
        // not match.
        waitUntil("toast " + text, () -> text.equals(toastText()));
    }

    /** Long press on the row at that adapter position. */
    static void pressRow(RecyclerView list, int position) {
        // A holder exists only once the row is bound and laid out, so this waits for the adapter
        // first.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Row edges are relative to the RecyclerView, which is the space dispatchTouchEvent on it
        // expects, so x and y are the row's centre. For example, a row at top 120 with height 60
        // gives y 150.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the paused main looper 800 ms with the finger still down. The test relies on
        // this being longer than the long-press timeout, so the long press fires before the
        // release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The up event reuses the down time t, so both events belong to one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        waitUntil("press", () -> true);
    }

    /** The Me tab, through the bottom bar. */
    static UserIndex meTab(Index index) {
        ((ViewGroup) index.findViewById(R.id.bottomLayout)).getChildAt(3).performClick();
        // The bottom bar's child at index 3 must be the Me tab for this wait to end.
        return await(index, UserIndex.class);
    }

    /** The shown views of that type under root, in layout order. */
    static <T extends View> List<T> shown(View root, Class<T> type) {
        // Walks in pre-order: the root before its children, and children in index order, which is
        // the layout order callers rely on.
        List<T> out = new java.util.ArrayList<>();
        // isShown also needs every ancestor to be visible, so views inside a hidden group are left
        // out even though the walk still visits them.
        if (type.isInstance(root) && root.isShown()) out.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(shown(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** Taps the shown text view with exactly that text. */
    static void tapText(View root, String text) {
        // contentEquals compares characters only, so styled text still matches. The match must be
        // the whole text, not a part of it.
        waitUntil(text, () -> shown(root, TextView.class).stream().anyMatch(v -> text.contentEquals(v.getText())));
        // When several views carry the text, the first match in layout order is tapped.
        shown(root, TextView.class).stream().filter(v -> text.contentEquals(v.getText())).findFirst().get().performClick();
        waitUntil("tap", () -> true);
    }

    /** The back key, as the device sends it. */
    static void back(FragmentActivity a) {
        // Sends key down and then key up, the pair the activity's key handling needs to count one
        // back press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitUntil("back", () -> true);
    }

    /** The page added under that class name, with or without a view. */
    static Fragment pushed(FragmentActivity a, Class<?> type) {
        // Relies on pages being added with their full class name as the tag. Unlike page, this
        // also finds a page that has no view yet.
        waitUntil(type.getSimpleName(), () -> a.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return a.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** The running Index (a language change builds a new one). */
    static Index top() {
        // Looks again after the wait, because the running Index can be replaced between checks.
        waitUntil("activity", () -> running() != null);
        return running();
    }

    private static Index running() {
        // Returns the first tracked Index that is neither finishing nor destroyed, which skips an
        // old one being torn down during a rebuild.
        for (android.app.Activity a : ActivityUtils.getActivityList()) {
            if (a instanceof Index && !a.isFinishing() && !a.isDestroyed()) return (Index) a;
        }
        return null;
    }

    /** That view in the topmost showing dialog that has it. */
    static View inDialogs(int id) {
        // The label carries the view's resource entry name, so a wait for a dialog view says which
        // view it is.
        waitUntil("dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> dialogView(id) != null);
        return dialogView(id);
    }

    private static View dialogView(int id) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Checks the newest dialog first. A dialog that was shown but has since been dismissed is
        // skipped by isShowing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            // The view itself must also be shown, so a hidden view in the top dialog lets the
            // search go on to older dialogs.
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** Taps a view of a dialog. */
    static void inDialog(int id) {
        inDialogs(id).performClick();
        waitUntil("tap", () -> true);
    }

    /** Confirms the question the page asks (CommonDialog: the right button). */
    static void confirm() {
        // Only the topmost showing CommonDialog is answered, so an older question behind it is
        // never confirmed.
        waitUntil("question", () -> question() != null);
        question().findViewById(R.id.tv_right).performClick();
        waitUntil("tap", () -> true);
    }

    private static android.app.Dialog question() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof CommonDialog && shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** Types into a field of a dialog. */
    static void typeInDialog(int id, String text) {
        ((TextView) inDialogs(id)).setText(text);
    }

    /** The current code of an authenticator app holding that secret. */
    static String totp(String secret) {
        try {
            // Computes a standard time-based one-time password: HMAC-SHA1 over a count of
            // 30-second steps, giving six decimal digits.
            Mac mac = Mac.getInstance("HmacSHA1");
            // Base32 decoding here needs upper-case letters, so a secret given in lower case is
            // upper-cased first.
            mac.init(new SecretKeySpec(BaseEncoding.base32().decode(secret.toUpperCase()), "HmacSHA1"));
            // The step count is written as 8 big-endian bytes, ByteBuffer's default order; for
            // example, 60000 ms gives step 2.
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30000).array());
            // Dynamic truncation: the low four bits of the last byte of the 20-byte digest pick a
            // 4-byte window. The sign bit is then cleared, and the remainder modulo a million is
            // zero-padded, so 42 becomes 000042.
            return String.format("%06d", (ByteBuffer.wrap(h, h[19] & 15, 4).getInt() & 0x7fffffff) % 1000000);
        } catch (Exception e) {
            // Any crypto or decoding failure becomes an AssertionError, so callers need no checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Waits for a code to be sent to that target and returns it. */
    static String code(String target) {
        // Polls the stub server until it records a code for the target, then reads that code again
        // after the wait.
        waitUntil("code for " + target, () -> StubServer.lastCode(target) != null);
        return StubServer.lastCode(target);
    }

    /** The stored account, as the app reads it. */
    static ContentValues me() {
        // A new User is made on each call, so the result reflects whatever was last written.
        return new User(RuntimeEnvironment.getApplication()).detail();
    }

    /** A server account with the pay password PAY (not kept by the app); returns its token. */
    static String account(String mobileOrEmail) {
        // An @ marks an email address; anything else is treated as a mobile number with country
        // code 65.
        boolean mail = mobileOrEmail.contains("@");
        ContentValues send = new ContentValues();
        send.put("ScriptPath", mail ? "email/send" : "sms/send");
        ContentValues in = new ContentValues();
        in.put("ScriptPath", "accounts/login");
        in.put("Token", "");
        in.put("LoginType", mail ? "2" : "1");
        // Both requests carry the same identity fields: either the email, or the country code and
        // the number.
        for (ContentValues v : new ContentValues[]{send, in}) {
            if (mail) {
                v.put("Email", mobileOrEmail);
            } else {
                v.put("CountryCode", "65");
                v.put("Mobile", mobileOrEmail);
            }
        }
        // Must run before the login code is read, since lastCode returns the code that this send
        // produced.
        post(send);
        in.put(mail ? "EmailCode" : "SMSCode", StubServer.lastCode(mobileOrEmail));
        try {
            // The session token from the login answer authorises the pay-password binding. Nothing
            // is written to the app's User, so the app's signed-in account is unchanged.
            String token = post(in).getJSONObject("Data").getString("Token");
            ContentValues pay = new ContentValues();
            pay.put("ScriptPath", "accounts/bind_pay_password");
            pay.put("Token", token);
            // The name is built from the first four characters, whereas member uses the last four.
            pay.put("Name", "Member" + mobileOrEmail.substring(0, 4));
            pay.put("PayPassword", new MyFunction().md5(PAY));
            post(pay);
            return token;
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** A signed-in member with the pay password PAY, kept as the app keeps it. */
    static JSONObject member(String mobile) throws Exception {
        // signIn leaves the app signed in as this number. The binding request below puts no Token
        // of its own.
        signIn(mobile);
        ContentValues bind = new ContentValues();
        bind.put("ScriptPath", "accounts/bind_pay_password");
        bind.put("Name", "Member" + mobile.substring(mobile.length() - 4));
        bind.put("PayPassword", new MyFunction().md5(PAY));
        bind.put("PayPasswordHint", "hint");
        bind.put("RecBoolID", "");
        // Data in the binding answer is the user record, including the ID that tests read.
        JSONObject data = post(bind).getJSONObject("Data");
        // Storing the record is what makes the app start as this member.
        new User(RuntimeEnvironment.getApplication()).writeUserDic(data);
        return data;
    }
}

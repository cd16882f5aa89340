package com.belnera.android.msg;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnera.android.AppTestBase;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.mode.APIRequest;
import com.belnera.android.mode.DBCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** Two IM accounts in turn on one app: each sign-in restarts the app, whose MyApp logs the stored account in to IM. */
public abstract class ImTestBase extends AppTestBase {

    @Before
    public void freshStore() throws Exception {
        java.lang.reflect.Field pool = APIRequest.class.getDeclaredField("EXECUTOR");
        pool.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) pool.get(null);
        waitUntil("earlier requests", () -> requests.getActiveCount() == 0);
        MyFunction.userDic.clear();
        new DBCache(RuntimeEnvironment.getApplication()).del("GLOBAL_USER_LOGIN_INFO");
    }

    /** Signs in (a new account for a new number), restarts the app and waits for its IM login; returns the IM account. */
    static String imUser(String mobile) throws Exception {
        JSONObject d = signIn(mobile);
        RuntimeEnvironment.getApplication().onCreate();
        String acc = d.getString("IMAccID");
        waitUntil("IM login of " + acc, () -> NIMClient.getStatus() == StatusCode.LOGINED && acc.equals(NimUIKit.getAccount()));
        return acc;
    }

    /** The activity the given one started last, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", i);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The topmost added fragment of that class, waited for. */
    static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        List<T> found = new ArrayList<>();
        waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found.add(0, type.cast(f));
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    static void click(View v) {
        v.performClick();
        waitUntil("tap", () -> true);
    }

    /** The first view under root showing exactly that text, or null. */
    static TextView text(View root, String s) {
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void waitText(Activity a, String s) {
        waitUntil("text " + s, () -> text(a.getWindow().getDecorView(), s) != null);
    }

    static <V> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Types into the chat's input and taps send. */
    static void say(Activity chat, String s) {
        View root = chat.getWindow().getDecorView();
        find(root, EditText.class).setText(s);
        click(text(root, chat.getString(R.string.im_send)));
        waitText(chat, s);
    }

    /** Long-presses the bubble showing that text and picks the menu item. */
    static void menu(Activity a, String s, String item) {
        waitText(a, s);
        View v = text(a.getWindow().getDecorView(), s);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        waitUntil("menu", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        waitUntil("pick", () -> true);
    }

    /** A finger tap on the row at that position. */
    static void tapRow(RecyclerView list, int position) {
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil("tap", () -> true);
    }
}

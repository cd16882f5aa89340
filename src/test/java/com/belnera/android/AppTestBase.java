/*
 * Runs the app against the server replacement and resets the app's static state between tests as
 * if each test were a new process. Before each test, leftover queued work from the previous test
 * is run, and then the database and user cache are reopened or cleared. After each test, pending
 * requests are drained and every activity the test started is torn down. The static helpers drive
 * the main looper while waiting for the app's two request executors. They also read screen text
 * and toasts, tap list rows, post requests through APIRequest and sign in by phone.
 */
package com.belnera.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.inc.DB;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.index.Index;
import com.belnera.android.index.SplashActivity;
import com.belnera.android.mode.APIRequest;
import com.belnera.android.mode.User;
import com.belnera.android.utils.SwitchAccountUtil;
import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.impl.NimImpl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the app as its host would: MyApp, then the launcher activity, against the server
 * replacement in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Holds the controllers of every activity started through start, in start order. endActivities
     * tears them down and empties the list, so the list only ever spans one test.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Runs once per test class, before any of its tests, so the app's requests have a server to
     * reach.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * What an earlier test left queued (delayed steps, replies) runs first, into that test's data;
     * then, as in a new process: no user record cached, the app database of this test's app.
     */
    @Before
    public void afterEarlierReplies() throws Exception {
        // Two rounds are run because replies handled in the first may queue further delayed steps
        // or requests; the second round lets those finish before the data is reset.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            requestsAnswered();
        }
        freshProcess();
    }

    /** Waits until the app's requests and IM calls have answered and their replies have run. */
    public static void requestsAnswered() throws Exception {
        // The IM SDK's private executor is read by reflection. Submitting an empty task and
        // blocking on get returns only once that task has run there.
        Field net = NimImpl.class.getDeclaredField("net");
        net.setAccessible(true);
        ((ExecutorService) net.get(NimImpl.I)).submit(() -> { }).get();
        // Callbacks that those tasks posted to the main thread run here.
        shadowOf(Looper.getMainLooper()).idle();
        Field pool = APIRequest.class.getDeclaredField("EXECUTOR");
        pool.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) pool.get(null);
        // waitUntil idles the main looper between checks, so replies posted by the request threads
        // are delivered while the pool drains. The condition needs both no active task and an
        // empty queue, because a queued task does not yet count as active.
        waitUntil("requests", () -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
    }

    public static void freshProcess() throws Exception {
        Field db = DB.class.getDeclaredField("instance");
        db.setAccessible(true);
        // at once, so that a thread of an earlier test can't open that test's database meanwhile
        synchronized (DB.class) {
            db.set(null, null);
            // Because the field was just cleared, getDB builds a new instance for the current
            // test's application.
            DB.getDB(RuntimeEnvironment.getApplication());
        }
        // Drops the cached user record, so the app starts as if no one were signed in until signIn
        // writes one.
        MyFunction.userDic.clear();
        // what the utility library's provider does at a process start (it kept the first test's app)
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper (and the clock) until the condition holds, for 60 s at most. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is measured in wall-clock time, while idleFor advances only the looper's
        // own clock. Each round moves the looper 50 ms and sleeps 20 ms of real time, so
        // background threads get time to progress.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs whatever the last step posted, even when the condition already held on
        // entry. waitUntil with an always-true condition is therefore a single idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** SplashActivity, then the activity it starts (Index). */
    public static Index startApp() {
        SplashActivity splash = start(Robolectric.buildActivity(SplashActivity.class));
        // 600 ms of looper time lets any delayed step of the splash screen fire. The intent it
        // starts is only recorded, so Index is built from that intent here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash starts the next activity", next);
        Index index = start(Robolectric.buildActivity(Index.class, next));
        // the user allows what Index asks for at its start (an open request blocks later ones)
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(index).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(index).grantPermissions(asked.requestedPermissions);
            // The result array is all zeros, which equals PackageManager.PERMISSION_GRANTED, and
            // has one entry per requested permission.
            index.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        return index;
    }

    /** Sets up an activity, to be destroyed when the test ends. */
    public static <T extends Activity> T start(ActivityController<T> controller) {
        // The controller is recorded first, and setup then drives the activity through create,
        // start, resume and visible.
        started.add(controller);
        return controller.setup().get();
    }

    /**
     * Ends the activities of the test, and its process as far as the app's statics go: the next
     * start (MyApp, then its activities) opens its own app database, as a new process would.
     */
    @After
    public void endActivities() throws Exception {
        // Outstanding requests and their replies finish while the activities still exist.
        requestsAnswered();
        for (ActivityController<?> c : started) {
            // Activities the test already destroyed are skipped; the rest go through pause, stop
            // and destroy.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        started.clear();
        Field db = DB.class.getDeclaredField("instance");
        db.setAccessible(true);
        // The database field is cleared but not reopened; the next test's freshProcess opens a new
        // one for its own application.
        db.set(null, null);
        MyFunction.userDic.clear();
    }

    /** The texts shown in view and the views under it, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // isShown also requires every ancestor to be visible. Buttons are TextViews, so they count
        // too, and empty texts are left out.
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Children are visited depth-first in child order. The bottom bar, for example, yields
        // "Wallet\nChats\nMe\n".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Waits for a toast of that text. */
    public static void toast(String text) {
        waitUntil("toast " + text, () -> text.equals(toastText()));
    }

    /** The text of the latest toast (the app's toasts draw their own text view). */
    public static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        // A toast made from plain text reports it here. An empty or null result means the app
        // supplied its own view, which is searched instead.
        if (s != null && !s.isEmpty()) return s;
        return firstText(t.getView());
    }

    private static String firstText(View v) {
        // Returns the first TextView's text found depth-first, even when that text is empty;
        // returns null only when the tree has no TextView.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    /** A finger tap on the row at that adapter position. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The view holder exists only once the row has been laid out after the scroll.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row's bounds are relative to the list, which matches the coordinates the list's
        // dispatchTouchEvent takes. The tap lands at the row's centre.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share one down time and are 50 ms apart with no move between them, so they
        // read as a tap and not as a long press or a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The condition is always true; this only idles the looper once, so the click posted by
        // the up event runs.
        waitUntil("tap", () -> true);
    }

    /** Posts through the app's APIRequest and waits for the reply body. */
    public static JSONObject post(ContentValues values) {
        AtomicReference<String> reply = new AtomicReference<>();
        // APIRequest receives the method name "call" as a string. This object's public
        // call(ContentValues, String) then receives the reply body and stores it.
        Object target = new Object() {
            @SuppressWarnings("unused")
            public void call(ContentValues sent, String body) {
                reply.set(body);
            }
        };
        new APIRequest(RuntimeEnvironment.getApplication(), target).post(values, "call");
        // The wait is labelled with the ScriptPath, so a timeout names the request that did not
        // answer.
        waitUntil(values.getAsString("ScriptPath"), () -> reply.get() != null);
        try {
            return new JSONObject(reply.get());
        } catch (Exception e) {
            // A body that is not JSON fails with both the path and the raw body in the message.
            throw new AssertionError("reply of " + values.getAsString("ScriptPath") + ": " + reply.get(), e);
        }
    }

    /**
     * Logs in by phone with the code the server sends, and keeps the account as VerifyCode's
     * loginCall does. Returns the user record.
     */
    public static JSONObject signIn(String mobile) throws Exception {
        ContentValues send = new ContentValues();
        // Asks the server to send a code first, so lastCode below has one for this number.
        send.put("ScriptPath", "sms/send");
        send.put("LoginType", "1");
        send.put("CountryCode", "65");
        send.put("Mobile", mobile);
        post(send);
        ContentValues login = new ContentValues();
        login.put("ScriptPath", "accounts/login");
        login.put("LoginType", "1");
        login.put("CountryCode", "65");
        login.put("Mobile", mobile);
        login.put("SMSCode", StubServer.lastCode(mobile));
        login.put("Token", "");
        JSONObject data = post(login).getJSONObject("Data");
        // The reply's Data is written as the cached user record and is also added as a saved
        // account.
        new User(RuntimeEnvironment.getApplication()).writeUserDic(data);
        new SwitchAccountUtil().addAccount(new MyFunction().jsonObjectToContentValues(data));
        return data;
    }
}

/*
 * Helpers every IM test builds on: switching the signed-in account, catching the activities and
 * fragments the app opens, finding views by class or shown text, tapping, typing and reading the
 * SDK's message store. imSignIn must run before startApp for the account wanted. It logs IM out,
 * signs in, re-runs the application's onCreate so the app's own startup logs that account in, and
 * waits until the SDK is LOGINED as it. Nearly every helper polls through waitUntil rather than
 * checking once, since SDK callbacks and screen loads land later.
 */
package com.belnera.android.msg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnera.android.AppTestBase;
import com.belnera.android.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Two IM accounts in turn on one app: each sign-in restarts the app, whose MyApp logs the stored account in to IM. */
public abstract class ImTestBase extends AppTestBase {

    /** Logs the IM account before out, signs in (a new account for a new number), restarts the app and waits for its IM login; returns the IM account. */
    static String imUser(String mobile) throws Exception {
        return imSignIn(mobile).getString("IMAccID");
    }

    /** imUser, returning the whole account record. */
    static JSONObject imSignIn(String mobile) throws Exception {
        // Logging out first makes the wait below see the login made by the restart, even when the
        // same number signs in twice in a row, instead of the session already open.
        NIMClient.getService(AuthService.class).logout();
        JSONObject d = signIn(mobile);
        // Calling onCreate again on the one Application object is what restarts the app here.
        RuntimeEnvironment.getApplication().onCreate();
        String acc = d.getString("IMAccID");
        // Requires both the SDK status and the UIKit account, so a login of any other account does
        // not end the wait.
        waitUntil("IM login of " + acc, () -> NIMClient.getStatus() == StatusCode.LOGINED && acc.equals(NimUIKit.getAccount()));
        return d;
    }

    /** Two accounts made friends by the request and the acceptance (the SDK calls those screens make); the first is logged in after. */
    static String[] friends(String mobile, String otherMobile) throws Exception {
        String a = imUser(mobile), b = imUser(otherMobile);
        // b, signed in last, sends the request to a; a must then be signed in to accept it, and a
        // stays signed in for the caller.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(a, VerifyType.VERIFY_REQUEST, "hi"));
        imUser(mobile);
        NIMClient.getService(FriendService.class).ackAddFriendRequest(b, true);
        waitUntil("friends", () -> NIMClient.getService(FriendService.class).isMyFriend(b));
        return new String[]{a, b};
    }

    /** The chat list's "more" menu item of that id. */
    static void more(MessageIndex list, int item) {
        click(list.requireView().findViewById(R.id.iv_more));
        // The menu opens as a popup window, found through the application's shadow as the latest
        // one shown.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    /** Taps the right-hand (confirm) button of the CommonDialog on top. */
    static void confirm() {
        waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
    }

    /** The activity of that class the app started (others started meanwhile are passed over), created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            // Drains the activity's queue of started intents, dropping those for other classes.
            // The loop stops at the first match, so intents queued after it stay for the next
            // call.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        // The activity is built by Robolectric from the intent, not launched by the app, and
        // setup() runs it through create, start and resume; any result it sets must be handed back
        // by the test.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** That activity, opened with one string extra. */
    static <T extends Activity> T next(Activity from, Class<T> type, String key, String value) {
        return Robolectric.buildActivity(type, new Intent(from, type).putExtra(key, value)).setup().get();
    }

    /** The topmost added fragment of that class, waited for. */
    static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        List<T> found = new ArrayList<>();
        waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Each match goes to the front, so after the loop the first element is the last
                // match in the manager's order; fragments without a view yet are passed over.
                if (type.isInstance(f) && f.getView() != null) found.add(0, type.cast(f));
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Taps the view, or the nearest clickable parent. */
    static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        // The walk stops at the first clickable view from v upward, so a label inside a row or
        // button taps that row or button.
        v.performClick();
        waitUntil("tap", () -> true);
    }

    /** The first view under root showing exactly that text, or null. */
    static TextView text(View root, String s) {
        // Matches the whole text exactly, and only on a view that isShown, which also needs every
        // ancestor visible. The search is depth-first in child order, so the first match in that
        // order wins.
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

    /** Types into the chat's input and taps send (in a 1:1 chat once the peer's key is there). */
    static void say(Activity chat, String s) {
        // In a 1:1 chat the send waits for the peer's key, read through peerKey; other activities,
        // such as the team chat, skip that wait.
        if (chat instanceof EncryMessageActivity) waitUntil("peer's key", () -> peerKey((EncryMessageActivity) chat) != null);
        View root = chat.getWindow().getDecorView();
        // Types into the first EditText of the window and taps the view labelled with the send
        // string, then waits for the text to show.
        find(root, EditText.class).setText(s);
        click(text(root, chat.getString(R.string.im_send)));
        waitText(chat, s);
    }

    /** The key the 1:1 chat encrypts texts with, handed on when its fetch of the peer's record answers. */
    static String peerKey(EncryMessageActivity chat) {
        try {
            java.lang.reflect.Field key = com.netease.nim.uikit.business.session.fragment.MessageFragment.class.getDeclaredField("publicKey");
            key.setAccessible(true);
            // Reads the private publicKey field from the activity's first fragment, which must be
            // the chat's MessageFragment; the field stays null until the fetch answers.
            return (String) key.get(chat.getSupportFragmentManager().getFragments().get(0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Long-presses the bubble showing that text and picks the menu item. */
    static void menu(Activity a, String s, String item) {
        waitText(a, s);
        View v = text(a.getWindow().getDecorView(), s);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        menuItem(item);
    }

    /** Picks the item of the list dialog on top. */
    static void menuItem(String item) {
        waitUntil("menu", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Every position whose item equals the text is clicked, with no view and the position
            // as id; an item not in the list clicks nothing.
            if (item.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        waitUntil("pick", () -> true);
    }

    /** The session's messages as the SDK holds them. */
    static List<IMMessage> history(String session) {
        return history(session, SessionTypeEnum.P2P);
    }

    static List<IMMessage> history(String session, SessionTypeEnum type) {
        List<IMMessage> l = new ArrayList<>();
        boolean[] done = new boolean[1];
        // Asks for at most 100 messages of the session. The callback fills the list and sets the
        // flag that the wait polls; the arrays let the lambdas change them.
        NIMClient.getService(MsgService.class).queryMessageList(session, type, 0, 100).setCallback(NimUIKitImpl.callback((ok, r, c) -> {
            l.addAll(r);
            done[0] = true;
        }));
        waitUntil("history", () -> done[0]);
        return l;
    }

    /** Taps the row of the list that shows that text. */
    static void tapListRow(ListView list, String s) {
        waitUntil("row " + s, () -> text(list, s) != null);
        View row = text(list, s);
        while (row.getParent() != list) row = (View) row.getParent();
        // The walk stops at the list's direct child, the row, whose position and id the item click
        // needs.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        waitUntil("tap", () -> true);
    }
}

/*
 * Robolectric tests that play two or three IM accounts in turn on one app. The earlier sign-ins
 * send texts, an encrypted attachment or friend requests; then the receiver signs in again with
 * imUser, and startApp opens a fresh Index whose screens are checked. Nothing passes between the
 * phases but the IM service and the stored account, so the order of the imUser calls decides who
 * sends and who reads. The tests check decryption, the unread badges, and that handled requests
 * keep their state after a restart; shown and requestButton read and search the request rows.
 */
package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.mode.User;
import com.belnera.android.myview.BottomBarItem;
import com.belnera.android.myview.BottomBarLayout;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.attach.EncryTextAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import mobile30.Mobile30;

import java.util.ArrayList;
import java.util.List;

/** The rules the chat jobs rest on: decryption by the right key only, unread counting, the states of friend requests. */
public class ImRulesTest extends ImTestBase {

    @Test
    public void onlyTheReceiversKeyDecrypts() throws Exception {
        // imUser signs each number in and leaves the last one signed in, so b is the sender while
        // the chat with a is open.
        String a = imUser("90100001");
        String b = imUser("90100002");
        Index index = startApp();
        NimUIKit.startP2PSession(index, a);
        EncryMessageActivity chat = next(index, EncryMessageActivity.class);
        say(chat, "for your eyes");
        // A second message to a, whose text is encrypted with the public key User holds for the
        // current sign-in, which is b, so it is not made for a's key.
        EncryTextAttachment foreign = new EncryTextAttachment();
        foreign.setTagetEncryText(Mobile30.eccEncrypt("not for you", new User(chat).getIMPubKey()));
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage(a, SessionTypeEnum.P2P, "", foreign, new CustomMessageConfig()), false);

        // Back as a: both messages now arrive at the reader.
        imUser("90100001");
        index = startApp();
        NimUIKit.startP2PSession(index, b);
        EncryMessageActivity read = next(index, EncryMessageActivity.class);
        waitText(read, "for your eyes");
        // The foreign message shows the decrypt-failure string instead, and its plaintext appears
        // nowhere in the window.
        waitText(read, read.getString(R.string.im_decypt_fail));
        assertNull(text(read.getWindow().getDecorView(), "not for you"));
    }

    @Test
    public void incomingMessagesAndRequestsAreCountedOwnAndTipsAreNot() throws Exception {
        String a = imUser("90200001");
        imUser("90200002");
        Index index = startApp();
        NimUIKit.startP2PSession(index, a);
        EncryMessageActivity chat = next(index, EncryMessageActivity.class);
        say(chat, "1");
        say(chat, "2");
        say(chat, "3");
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(a, VerifyType.VERIFY_REQUEST, "hi"));

        imUser("90200001");
        Index mine = startApp();
        MessageIndex list = page(mine, MessageIndex.class);
        ListView recents = find(list.requireView().findViewById(R.id.fl_recent), ListView.class);
        TextView sys = list.requireView().findViewById(R.id.tvSysUnRead);
        BottomBarItem tab = (BottomBarItem) ((BottomBarLayout) mine.findViewById(R.id.bottomLayout)).getChildAt(2);
        // The recent list's second child must show 3 and the request badge 1, and the tab badge
        // must be their sum plus the notices; with no notices that is 3 chats plus 1 request, or
        // 4.
        waitUntil("three unread and one request", () -> recents.getChildCount() > 1 && text(recents.getChildAt(1), "3") != null
                && "1".equals(sys.getText().toString()) && tab.getUnread() == 3 + 1 + mine.getNoticeUnread());

        click(list.requireView().findViewById(R.id.iv_contacts));
        click(text(page(mine, ContactsList.class).requireView(), mine.getString(R.string.im_menu_chat)));
        page(mine, ImSystemMessage.class);
        // Opening the request page clears its badge, and the tab drops by that one request to 3
        // plus the notices.
        waitUntil("requests read", () -> sys.getVisibility() == View.GONE && tab.getUnread() == 3 + mine.getNoticeUnread());
    }

    @Test
    public void requestsAreAcceptedOrDeclinedOnceAndStaySo() throws Exception {
        String a = imUser("90300001");
        String b = imUser("90300002");
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(a, VerifyType.VERIFY_REQUEST, "from b"));
        String c = imUser("90300003");
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(a, VerifyType.VERIFY_REQUEST, "from c"));

        imUser("90300001");
        Index index = startApp();
        click(page(index, MessageIndex.class).requireView().findViewById(R.id.iv_contacts));
        ContactsList contacts = page(index, ContactsList.class);
        click(text(contacts.requireView(), index.getString(R.string.im_menu_chat)));
        ImSystemMessage requests = page(index, ImSystemMessage.class);
        waitText(index, "from c");
        View fromC = text(requests.requireView(), "from c");
        while (!fromC.isLongClickable()) fromC = (View) fromC.getParent();
        fromC.performLongClick();
        ImFriendVerify verify = page(index, ImFriendVerify.class);
        assertEquals("from c", ((TextView) verify.requireView().findViewById(R.id.tvMark)).getText().toString());
        verify.closeFragment();
        waitUntil("back to the requests", () -> text(requests.requireView(), "from c") != null);
        click(requestButton(requests, "from c", R.string.im_verify_reject));
        click(requestButton(requests, "from b", R.string.im_verify_agree));
        waitUntil("handled", () -> NIMClient.getService(FriendService.class).isMyFriend(b));

        imUser("90300001");
        Index again = startApp();
        click(page(again, MessageIndex.class).requireView().findViewById(R.id.iv_contacts));
        click(text(page(again, ContactsList.class).requireView(), again.getString(R.string.im_menu_chat)));
        ImSystemMessage reloaded = page(again, ImSystemMessage.class);
        ListView rows = find(reloaded.requireView(), ListView.class);
        // Two rows after the restart: one per requester, and no row added by handling them.
        waitUntil("states kept", () -> rows.getCount() == 2);
        List<String> shown = new ArrayList<>();
        // getView with no convert view builds every row anew, so rows scrolled out of sight are
        // read as well.
        for (int i = 0; i < 2; i++) shown(rows.getAdapter().getView(i, null, rows), shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("from c", again.getString(R.string.im_verify_declined), "from b", again.getString(R.string.im_verify_passed))));
        // shown skips views that are not VISIBLE, so the agree button counts only if a handled row
        // still displays it.
        assertFalse(shown.contains(again.getString(R.string.im_verify_agree)));
        assertEquals(false, NIMClient.getService(FriendService.class).isMyFriend(c));
        String tip = again.getString(R.string.im_friend_add_finish);
        // Accepting b leaves the friend-added tip in b's session; declining c leaves none.
        assertTrue(history(b).stream().anyMatch(m -> tip.equals(m.getContent())));
        assertTrue(history(c).stream().noneMatch(m -> tip.equals(m.getContent())));
    }

    /** The texts a row shows. */
    static void shown(View v, List<String> out) {
        // Stops at any view that is INVISIBLE or GONE, its children included, so only the texts
        // the row displays are collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
    }

    /** The button of that text in the request row showing the note. */
    static View requestButton(ImSystemMessage list, String note, int button) {
        ListView rows = find(list.requireView(), ListView.class);
        int[] at = {0};
        waitUntil("request " + note, () -> {
            if (text(list.requireView(), note) != null) return true;
            // Each poll selects the next position to scroll the list, wrapping at the row count:
            // with 2 rows it selects 0, 1, 0 and so on. Math.max keeps the modulus at 1 while the
            // list is still empty.
            rows.setSelection(at[0]++ % Math.max(1, rows.getCount()));
            return false;
        });
        View row = text(list.requireView(), note);
        while (text(row, RuntimeEnvironment.getApplication().getString(button)) == null) row = (View) row.getParent();
        return text(row, RuntimeEnvironment.getApplication().getString(button));
    }
}

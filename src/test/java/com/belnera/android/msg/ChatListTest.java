/*
 * Checks the chat list across two accounts in turn. One account sends two messages; the other then
 * starts the app and waits for the row badge and the bottom-bar total to settle. It also waits for
 * the connection banner to hide, then opens the chat and waits for both counts to drop. The second
 * test opens the "more" menu's QR item and compares the shown BoolID with the sign-in record.
 */
package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.myview.BottomBarItem;
import com.belnera.android.myview.BottomBarLayout;
import com.belnera.android.user.UserQRCode;
import com.netease.nim.uikit.api.NimUIKit;

import org.json.JSONObject;
import org.junit.Test;

/** The chat list with its unread badges, the bottom-bar total, the connection banner and the "more" menu's my-QR item. */
public class ChatListTest extends ImTestBase {

    @Test
    public void unreadSessionsAreCountedAndOpenTheChat() throws Exception {
        String a = imUser("93000001");
        String b = imUser("93000002");
        Index index = startApp();
        NimUIKit.startP2PSession(index, a);
        EncryMessageActivity chat = next(index, EncryMessageActivity.class);
        say(chat, "one");
        say(chat, "two");

        // Back as the first account, the receiver: its session with the sender should show two
        // unread messages.
        imUser("93000001");
        Index mine = startApp();
        MessageIndex list = page(mine, MessageIndex.class);
        ListView recents = find(list.requireView().findViewById(R.id.fl_recent), ListView.class);
        // Row 1 is that session; text returns null while no view in the row shows "2", so the wait
        // ends once the badge is drawn.
        waitUntil("unread badge of the session", () -> recents.getChildCount() > 1 && text(recents.getChildAt(1), "2") != null);
        BottomBarItem tab = (BottomBarItem) ((BottomBarLayout) mine.findViewById(R.id.bottomLayout)).getChildAt(2);
        // The tab's total is the two chat messages plus Index's notice unread count, so the test
        // doesn't depend on how many notices exist.
        waitUntil("bottom-bar total", () -> tab.getUnread() == 2 + mine.getNoticeUnread());

        TextView banner = list.requireView().findViewById(R.id.tv_tip);
        assertEquals(View.GONE, banner.getVisibility());
        // Tapping the hidden banner shows the logging-in text, and the banner must hide again once
        // login completes.
        banner.performClick();
        assertEquals(mine.getString(R.string.im_status_logining), banner.getText().toString());
        waitUntil("banner hidden on login", () -> banner.getVisibility() == View.GONE);

        recents.performItemClick(recents.getChildAt(1), 1, 1);
        EncryMessageActivity opened = next(mine, EncryMessageActivity.class);
        // The opened chat is with the sender, account b.
        assertEquals(b, opened.getIntent().getStringExtra("account"));
        waitText(opened, "two");
        // Reading the chat clears the row's badge and leaves only the notice count on the tab.
        waitUntil("read", () -> text(recents.getChildAt(1), "2") == null && tab.getUnread() == mine.getNoticeUnread());
    }

    @Test
    public void moreMenuOpensMyQrCard() throws Exception {
        JSONObject me = imSignIn("93100001");
        Index index = startApp();
        more(page(index, MessageIndex.class), R.id.tvWallet);
        UserQRCode card = page(index, UserQRCode.class);
        // The card must show the same BoolID the sign-in record returned.
        assertEquals(me.getString("BoolID"), ((TextView) card.requireView().findViewById(R.id.tvBoolID)).getText().toString());
    }
}

/*
 * Checks how the main screen turns unread notices into the chat tab's badge and into three kinds
 * of display, and how the notice list and detail pages mark notices read. The first two tests sign
 * in so the server replacement answers the polls. The third feeds made-up replies straight to
 * checkNoticeCall and posts UnReadEvents to test the badge sums. chatsTab and page are the shared
 * lookups: the chat item of the bottom bar, and a page found by its class-name tag once it is
 * added.
 */
package com.belnera.android.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnera.android.AppTestBase;
import com.belnera.android.R;
import com.belnera.android.msg.MessageIndex;
import com.belnera.android.msg.NoticeDetail;
import com.belnera.android.msg.NoticeList;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.Notice1Dialog;
import com.belnera.android.myui.dialog.WebDialog;
import com.belnera.android.myview.BottomBarItem;
import com.belnera.android.nim.event.UnReadEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The unread poll, its badge and the three notice levels; the notice list and detail. */
public class NoticeTest extends AppTestBase {

    static BottomBarItem chatsTab(Index index) {
        // The chat tab is the third child of the bottom bar, so reordering that layout changes
        // which item this returns.
        return (BottomBarItem) ((ViewGroup) index.findViewById(R.id.bottomLayout)).getChildAt(2);
    }

    static <T> T page(Index index, Class<T> type) {
        // Pages are added with their class name as tag; waitUntil keeps the looper running until
        // the transaction commits.
        waitUntil(type.getSimpleName(), () -> index.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return type.cast(index.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    @Test
    public void pollShowsBadgeLevel2DialogThenLevel3Banner() throws Exception {
        signIn("81000101");
        Index index = startApp();
        // The poll after start brings a level-2 notice, which is shown as a web dialog.
        waitUntil("the level-2 notice", () -> ShadowDialog.getLatestDialog() instanceof WebDialog);
        BottomBarItem chats = chatsTab(index);
        // Both unread notices are counted on the chat tab before any is read.
        assertEquals(2, chats.getUnread());
        WebDialog dialog = (WebDialog) ShadowDialog.getLatestDialog();
        assertEquals("Network fee update", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        WebView content = dialog.findViewById(R.id.tv_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("TRON transfers"));
        dialog.findViewById(R.id.tv_left).performClick(); // Close
        // Closing the dialog takes that notice off the count.
        assertEquals(1, chats.getUnread());

        index.checkNotice(); // the next poll: the level-2 notice is read on the server
        View banner = index.findViewById(R.id.Notice1Lay);
        waitUntil("the level-3 banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals("New lock projects are open", ((TextView) index.findViewById(R.id.Notice1TitleVT)).getText().toString());
        assertEquals(1, chats.getUnread());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After 5 s of looper time the banner hides itself and the count reaches 0.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(0, chats.getUnread());
        index.checkNotice();
        // A further poll must keep the count at 0.
        waitUntil("nothing unread", () -> chats.getUnread() == 0);
    }

    @Test
    public void listOpensDetailThatMarksOneReadAndReadsAll() throws Exception {
        signIn("81000102");
        Index index = startApp();
        BottomBarItem chats = chatsTab(index);
        // The level-2 dialog from the poll is dismissed without reading the notice, so the count
        // stays at 2.
        waitUntil("the unread count", () -> chats.getUnread() == 2);
        ShadowDialog.getLatestDialog().dismiss();
        // the chat tab's notice row
        ((MyFragment) index.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageIndex).findFirst().get()).startFragment(new NoticeList());
        NoticeList list = page(index, NoticeList.class);
        ListView rows = list.findViewById(R.id.ListView);
        // The list holds three notices, with the level-3 one first.
        waitUntil("the notices", () -> rows.getAdapter().getCount() == 3);
        assertEquals("New lock projects are open", ((ContentValues) rows.getAdapter().getItem(0)).getAsString("Title"));

        shadowOf(rows).performItemClick(1); // the level-2 notice, unread
        NoticeDetail detail = page(index, NoticeDetail.class);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.WebView)).getLastLoadDataWithBaseURL().data.contains("TRON transfers"));
        // Opening an unread notice takes one off the count at once.
        assertEquals(1, chats.getUnread());
        requestsAnswered(); // notice/read has reached the server
        detail.closeFragment();
        // The row shows the notice as read after returning from the detail page.
        waitUntil("read on return", () -> ((ContentValues) rows.getAdapter().getItem(1)).getAsInteger("IsRead") == 1);
        list.refreshMessage(); // pull to refresh: now read, opening it again changes nothing
        waitUntil("read", () -> ((ContentValues) rows.getAdapter().getItem(1)).getAsInteger("IsRead") == 1);
        shadowOf(rows).performItemClick(1);
        page(index, NoticeDetail.class);
        // Reopening an already-read notice leaves the count at 1.
        assertEquals(1, chats.getUnread());
        index.getSupportFragmentManager().popBackStack();

        list.findViewById(R.id.PageRightImgBtn).performClick(); // read all, confirmed
        // tv_right confirms the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Both the badge and the first row must show everything read.
        waitUntil("all read", () -> chats.getUnread() == 0
                && ((ContentValues) rows.getAdapter().getItem(0)).getAsInteger("IsRead") == 1);
    }

    @Test
    public void levelsAndUnreadArithmetic() {
        Index index = startApp();
        // These are made-up notices passed straight to checkNoticeCall without the server; every
        // reply below states a TotalCount of 3.
        String n1 = "{\"ID\":7,\"Level\":1,\"Title\":\"Stop\",\"Content\":\"<p>x</p>\",\"Status\":1}";
        String n2 = "{\"ID\":8,\"Level\":2,\"Title\":\"Two\",\"Content\":\"<p>y</p>\",\"Status\":1}";
        String n3 = "{\"ID\":9,\"Level\":3,\"Title\":\"Three\",\"Content\":\"<p>z</p>\",\"Status\":1}";
        index.checkNoticeCall(new ContentValues(), reply(3, n3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Three", ((TextView) index.findViewById(R.id.Notice1TitleVT)).getText().toString());
        index.checkNoticeCall(new ContentValues(), reply(3, n3 + "," + n2));
        shadowOf(Looper.getMainLooper()).idle();
        // Adding a level-2 notice brings up the web dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WebDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick(); // Detail
        // The Detail button opens NoticeDetail with the notice's JSON as its Message argument.
        assertTrue(page(index, NoticeDetail.class).requireArguments().getString("Message").contains("\"Title\":\"Two\""));
        index.checkNoticeCall(new ContentValues(), reply(3, n3 + "," + n2 + "," + n1));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog level1 = shadowOf(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof Notice1Dialog);
        // Adding a level-1 notice brings up a Notice1Dialog that cannot be cancelled by Back or an
        // outside tap.
        assertFalse(level1.isCancelable());

        // the badge: system + chat + notices; a read notice takes one off, never below 0
        EventBus.getDefault().post(new UnReadEvent(4, 1));
        EventBus.getDefault().post(new UnReadEvent(2, 0));
        // 9 is 4 + 2 plus the 3 that the replies above counted.
        assertEquals(9, chatsTab(index).getUnread());
        for (int i = 0; i < 4; i++) {
            EventBus.getDefault().post(new UnReadEvent(-1, 2));
        }
        // The four events of −1 can take off only those 3, stopping at 0, so 9 − 3 = 6.
        assertEquals(6, chatsTab(index).getUnread());
        index.setNoticeUnread(5);
        EventBus.getDefault().post(new UnReadEvent(0, 2));
        // After setNoticeUnread(5) and an event of 0, the badge still reads 6.
        assertEquals(6, chatsTab(index).getUnread());
    }

    private static String reply(int total, String notices) {
        // Wraps the notices in the reply shape checkNoticeCall reads: Code 200, the total under
        // Data.ResultPage.TotalCount, and the notices under Data.Results.
        return "{\"Code\":200,\"Msg\":\"\",\"Data\":{\"ResultPage\":{\"TotalCount\":" + total + "},\"Results\":[" + notices + "]}}";
    }
}

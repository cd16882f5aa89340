/*
 * Drives the account switcher from end to end. Two server accounts are prepared and the app starts
 * signed in as the first. The second is added through login and a code, the test switches back,
 * and it then removes the second by long press. Row positions carry the meaning throughout: the
 * current account sits at row 0, so row 1 is the Add row while one account is stored and the other
 * account once two are. The final checks read the stored account list and the stored user
 * directly, not the screen.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.utils.SwitchAccountUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StubServer;

/** Add a second account, switch between the two, remove one. */
public class SwitchAccountTest extends UserTestBase {

    /**
     * Reaches the switcher as a user does: the Me tab, the profile header, then the profile's
     * right header button. Each await waits until that page is added with a view.
     */
    static SwitchAccount open(Index index) {
        UserIndex me = meTab(index);
        click(me, R.id.UserInfoLay);
        UserProfile profile = await(index, UserProfile.class);
        click(profile, R.id.PageRightBtn);
        return await(index, SwitchAccount.class);
    }

    @Test
    public void addSwitchRemove() throws Exception {
        // member signs the first number in and stores it as the app's user. account only creates
        // the second number on the server, so the app starts as the first.
        int first = member("81000021").getInt("ID");
        account("81000022");
        Index index = startApp();
        SwitchAccount sw = open(index);
        RecyclerView list = view(sw, R.id.list);
        assertEquals("the account and the Add row", 2, list.getAdapter().getItemCount());
        pressRow(list, 0);
        assertFalse("the current account is not offered for removal",
                ShadowDialog.getLatestDialog() instanceof CommonDialog);

        tapRow(list, 1);
        UserLogin login = await(index, UserLogin.class);
        type(login, R.id.etMobile, "81000022");
        click(login, R.id.btnLogin);
        VerifyCode verify = await(index, VerifyCode.class);
        type(verify, R.id.CodeET, StubServer.lastCode("6581000022"));
        // No button is tapped after the code: the test expects a complete code alone to finish
        // verification and close the page.
        gone(index, VerifyCode.class);
        // list belongs to the switcher opened earlier, so this also checks that the page refreshes
        // its rows when the login flow returns to it.
        waitUntil("two accounts listed", () -> list.getAdapter().getItemCount() == 3);
        int second = me().getAsInteger("ID");
        assertEquals("81000022", me().getAsString("Mobile"));

        tapRow(list, 1);
        toast(R.string.my_switch_account_success);
        waitUntil("switched", () -> me().getAsInteger("ID") == first);
        assertEquals("81000021", me().getAsString("Mobile"));

        // the stored account's language is applied again (the pages may be built anew); the
        // list is read again on opening
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of main-looper time passes first so a rebuild can finish. top then returns
        // the Index that is running now, which may no longer be index, and every later lookup goes
        // through it.
        Index now = top();
        click(await(now, SwitchAccount.class), R.id.PageLeftBtn);
        gone(now, SwitchAccount.class);
        click(await(now, UserProfile.class), R.id.PageRightBtn);
        sw = await(now, SwitchAccount.class);
        RecyclerView again = view(sw, R.id.list);
        pressRow(again, 1);
        confirm();
        // A count of 2 means the remaining account plus the Add row.
        waitUntil("removed", () -> again.getAdapter().getItemCount() == 2);
        assertEquals(1, new SwitchAccountUtil().getAllAccount().size());
        assertEquals(first, (int) new SwitchAccountUtil().getAllAccount().get(0).getAsInteger("ID"));
        assertEquals(first, (int) me().getAsInteger("ID"));
    }
}



/*
 * Exercises the VIP centre, reached from the Me tab, for two members whose levels depend on how
 * much USDT they hold. One test types a custom ID on the page's number keyboard, checks the length
 * rule, and copies a redeem code. The other test picks an offered ID and redeems a code for a
 * temporary level. Results are checked on screen and also on the stub server's account record,
 * which is read under the store's lock.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.blankj.utilcode.util.ClipboardUtils;

import org.json.JSONObject;
import org.junit.Test;

import server.Store;
import server.StubServer;

/** The VIP centre: level, points, sign, custom ID (typed or picked), redeem codes. */
public class VipCentreTest extends UserTestBase {

    /**
     * Reads under the store's monitor, so the read does not interleave with other code that locks
     * the same store.
     */
    static Store.Account server(int id) {
        synchronized (Store.get()) {
            return Store.get().byId(id);
        }
    }

    /** A member holding that much USDT (points come from assets), in the VIP centre. */
    static VipCenter centre(String mobile, String usdt, Index[] app) throws Exception {
        // member signs the number in and returns the stored record; the deposit is credited to
        // that record's ID.
        JSONObject m = member(mobile);
        StubServer.deposit(m.getString("ID"), "USDT", usdt);
        // The app starts after the deposit. The Index is handed back through app because the
        // method already returns the page.
        app[0] = startApp();
        click(meTab(app[0]), R.id.userLevelTV);
        return await(app[0], VipCenter.class);
    }

    static void keys(SettingBool page, String text) {
        for (char c : text.toCharArray()) {
            // Each character names a keyboard button id; for example, 7 looks up
            // mynumkeyboard_view_btn7. Only characters that have such a button work, since an
            // unknown name gives id 0 and no view.
            int key = page.getResources().getIdentifier("mynumkeyboard_view_btn" + c, "id", page.requireContext().getPackageName());
            page.myNumKeyboard.findViewById(key).performClick();
        }
    }

    @Test
    public void svipSignTypedIdAndCodes() throws Exception {
        Index[] app = new Index[1];
        VipCenter vip = centre("81000101", "400000", app);
        Index index = app[0];
        int id = me().getAsInteger("ID");
        TextView points = view(vip, R.id.pointsTV);
        // The points value follows from the 400000 USDT deposited in centre.
        waitUntil("points", () -> "12000".equals(points.getText().toString()));

        click(vip, R.id.rlSwitch);
        // Waits on the server record rather than on the screen.
        waitUntil("sign hidden", () -> server(id).signStatus == 2);

        // an ID typed on the app's keyboard: 7 characters are refused, 8 free ones taken
        click(vip, R.id.CellOrder4TV);
        SettingBool typed = await(index, SettingBool.class);
        click(typed, R.id.editText);
        keys(typed, "7654321");
        // btn93 submits the entry, as the error toast that follows shows; seven digits are
        // rejected.
        typed.myNumKeyboard.findViewById(R.id.mynumkeyboard_view_btn93).performClick();
        toast(R.string.vip_id_setting_error);
        keys(typed, "0");
        typed.myNumKeyboard.findViewById(R.id.mynumkeyboard_view_btn93).performClick();
        // After the eighth digit, the page asks for confirmation before saving the ID.
        confirm();
        gone(index, SettingBool.class);
        assertEquals("76543210", server(id).boolId);

        // the member's redeem codes: listed, one copied
        click(vip, R.id.CellOrder5TV);
        UserCodeList codes = await(index, UserCodeList.class);
        ContentValues mine = new ContentValues();
        mine.put("ScriptPath", "accounts_exchange_code/search");
        // The first code in the server's answer is what the first copy button must put on the
        // clipboard, so this relies on the list keeping the server's order.
        String first = post(mine).getJSONObject("Data").getJSONArray("Results").getJSONObject(0).getString("Code");
        // tapText picks the first copy label in layout order.
        tapText(codes.requireView(), codes.getString(R.string.t_copy));
        toast(R.string.t_copied_success);
        assertEquals(first, ClipboardUtils.getText().toString());
    }

    @Test
    public void vipPicksIdAndRedeemsCode() throws Exception {
        Index[] app = new Index[1];
        VipCenter vip = centre("81000102", "40000", app);
        Index index = app[0];
        int id = me().getAsInteger("ID");
        waitUntil("VIP", () -> "1200".equals(((TextView) view(vip, R.id.pointsTV)).getText().toString()));

        click(vip, R.id.CellOrder4TV);
        CheckBool pick = await(index, CheckBool.class);
        RecyclerView offered = view(pick, R.id.recyclerView);
        // Nine IDs are offered. The choice at position 4 is read from its holder's text view
        // before that view is tapped.
        waitUntil("offered IDs", () -> offered.getAdapter().getItemCount() == 9);
        waitUntil("row", () -> offered.findViewHolderForAdapterPosition(4) != null);
        TextView choice = (TextView) ((CheckBoolHolder) offered.findViewHolderForAdapterPosition(4)).textView;
        String chosen = choice.getText().toString();
        choice.performClick();
        confirm();
        gone(index, CheckBool.class);
        assertEquals(chosen, server(id).boolId);

        click(vip, R.id.PageRightBtn);
        UseCode use = await(index, UseCode.class);
        type(use, R.id.etCode, "NOPE1234");
        click(use, R.id.btnNext);
        // A bad code shows a toast and keeps the page open, so the same field is typed again.
        toast("Invalid or used code");
        type(use, R.id.etCode, "svip7days");
        click(use, R.id.btnNext);
        confirm();
        gone(index, UseCode.class);
        waitUntil("temporary SVIP", () -> "TempSVIP".equals(new com.belnera.android.mode.User(org.robolectric.RuntimeEnvironment.getApplication()).levelSign()));
        // kindTo is in epoch seconds. Requiring more than six days ahead (6 × 86400 s) leaves room
        // for the time that passed since the redeem.
        assertTrue(server(id).kindTo > System.currentTimeMillis() / 1000 + 6 * 86400);
    }
}


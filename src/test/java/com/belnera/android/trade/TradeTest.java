/*
 * Drives the trade tab through the started app against the stub server. Each test signs in a fresh
 * member and seeds money or subscriptions with server calls before startApp, so the first screens
 * already load that state. The shared fields tie the helpers together: toCold reads the member's
 * ID from me, and find, page, view and text reach fragments through index's fragment manager, so
 * startApp must run before any of them. page waits for a fragment to be added and to have a view,
 * because every screen loads asynchronously. Chart checks read the LineChartView's private items,
 * min and max by reflection.
 */
package com.belnera.android.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.AppTestBase;
import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.mode.DBCache;
import com.belnera.android.mode.User;
import com.belnera.android.myui.LineChartView;
import com.belnera.android.user.UserIndex;
import com.belnera.android.user.VipCenter;
import com.belnera.android.utils.CoinUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.MmkvUtilKt;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.StubServer;

/** The trade tab's jobs, from the app's start against the server replacement, and their rules. */
public class TradeTest extends AppTestBase {
    /**
     * The signed-in member's JSON from signIn; toCold reads its ID, and the favourite-pair test
     * keys the stored selection by it.
     */
    JSONObject me;
    /**
     * The started activity. find and page search its fragment manager, so every helper that
     * locates a page needs startApp to have set it.
     */
    Index index;

    // ---- jobs ----

    @Test
    public void tradeHomeShowsColdTotalPairsChartAndProjects() throws Exception {
        me = signIn("6592000001");
        // Moved to cold before startApp so the first load already counts it.
        toCold("USDT", "500");
        // The legal unit is changed on the server, then the returned user data is stored locally
        // so the app starts showing totals in CNY with the ¥ sign.
        ContentValues v = values("accounts/update_legal_unit", "LegalUnit", "CNY");
        new User(RuntimeEnvironment.getApplication()).writeUserDic(post(v).getJSONObject("Data"));
        index = startApp();
        assertEquals(View.VISIBLE, index.findViewById(R.id.tradeBar).getVisibility());
        TradeIndex t = page(TradeIndex.class);
        // 500 USDT shows as 3,600.00, a rate of 7.2 per USDT that the refreshed total below also
        // follows.
        waitUntil("cold total in CNY", () -> text(t, R.id.tvColdBalance).equals("3,600.00"));
        assertEquals("¥", text(t, R.id.tvUnit));
        waitUntil("pairs", () -> text(t, R.id.tvItem6Name).length() > 0);
        // Six slots in the order the stub's market list gives them; the last two repeat pairs from
        // the first three.
        assertEquals("BTC / USDT ETH / USDT TRX / USDT AXS / USDT ETH / USDT BTC / USDT", text(t, R.id.tvItem1Name) + " "
                + text(t, R.id.tvItem2Name) + " " + text(t, R.id.tvItem3Name) + " " + text(t, R.id.tvItem4Name) + " "
                + text(t, R.id.tvItem5Name) + " " + text(t, R.id.tvItem6Name));
        waitUntil("subscribable projects", () -> ((RecyclerView) view(t, R.id.rvLock)).getAdapter().getItemCount() == 3);
        waitUntil("chart from today's snapshot", () -> chart(t).size() == 1 && chart(t).get(0).y == 1000);
        // A first click masks the total as six stars and a second restores the exact figure.
        view(t, R.id.HideAmountImgBtn).performClick();
        assertEquals("******", text(t, R.id.tvColdBalance));
        view(t, R.id.HideAmountImgBtn).performClick();
        assertEquals("3,600.00", text(t, R.id.tvColdBalance));
        // The server balance changes without the screen knowing; only the pull reloads it, giving
        // 600 × 7.2 = 4,320.00.
        toCold("USDT", "100");
        pull(view(t, R.id.srlList));
        waitUntil("refreshed total", () -> text(t, R.id.tvColdBalance).equals("4,320.00"));
    }

    @Test
    public void tradeTabHiddenWithoutFullVersionRight() throws Exception {
        // The right is switched off on the server before the user info is fetched and stored, so
        // the app starts without it and hides the trade bar.
        StubServer.fullVersion(signIn("6592000002").getString("ID"), false);
        new User(RuntimeEnvironment.getApplication()).onlyWriteUserDic(post(values("accounts/info")).getJSONObject("Data"));
        index = startApp();
        assertEquals(View.GONE, index.findViewById(R.id.tradeBar).getVisibility());
    }

    @Test
    public void chooseUpToThreeFavouritePairs() throws Exception {
        me = signIn("6592000003");
        index = startApp();
        TradeIndex t = page(TradeIndex.class);
        // TRX in the third slot means the default three pairs are showing.
        waitUntil("pairs", () -> text(t, R.id.tvItem3Name).equals("TRX / USDT"));
        view(t, R.id.btnEdit).performClick();
        SelectFollowCoin s = page(SelectFollowCoin.class);
        RecyclerView rv = (RecyclerView) view(s, R.id.recyclerview);
        // Row 3 must be bound before box can reach its checkbox.
        waitUntil("pair rows", () -> rv.findViewHolderForAdapterPosition(3) != null);
        CheckBox axs = box(rv, 3);
        // Three pairs are already ticked, so the fourth bounces back unticked and the tips toast
        // shows.
        axs.performClick();
        assertFalse("a fourth pair is refused", axs.isChecked());
        assertEquals(s.getString(R.string.trade_favorite_tips), toast());
        // Unticking row 1 frees a slot; clicking the row itself, not its box, then ticks AXS.
        box(rv, 1).performClick();
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(axs.isChecked());
        // Confirming returns to the trade page, where the unticked pair is gone and AXS fills the
        // third slot.
        view(s, R.id.PageRightBtn).performClick();
        waitUntil("chosen pairs", () -> text(t, R.id.tvItem3Name).equals("AXS / USDT"));
        assertEquals("BTC / USDT", text(t, R.id.tvItem1Name));
        assertEquals("TRX / USDT", text(t, R.id.tvItem2Name));
    }

    @Test
    public void subscribeMovesColdBalanceIntoLockRecord() throws Exception {
        me = signIn("6592000004");
        toCold("BTC", "0.5");
        index = startApp();
        // The project list is reached through Me, the VIP center and the OK of the dialog it
        // shows.
        view(page(UserIndex.class), R.id.userLevelTV).performClick();
        view(page(VipCenter.class), R.id.CellOrder2TV).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        LockProjectList l = page(LockProjectList.class);
        ListView lv = (ListView) view(l, R.id.ListView);
        // Rows are found by title, not by position.
        waitUntil("projects", () -> row(lv, "Title", "BTC 7-day renewable") >= 0);
        int at = row(lv, "Title", "BTC 7-day renewable");
        // The click passes a row view built fresh from the adapter.
        lv.performItemClick(lv.getAdapter().getView(at, null, lv), at, 0);
        LockProject p = page(LockProject.class);
        waitUntil("cold balance", () -> text(p, R.id.BalanceTV).contains("0.5"));
        // Submit stays disabled until the agreement box is ticked.
        assertFalse("agreement not ticked", view(p, R.id.SubmitBtn).isEnabled());
        ((CheckBox) view(p, R.id.cbRead)).setChecked(true);
        ((EditText) view(p, R.id.NumberET)).setText("0.0005");
        // 0.0005 is below the project's minimum, and the toast names that minimum.
        view(p, R.id.SubmitBtn).performClick();
        assertTrue("under the minimum", toast().contains("0.001"));
        // Max fills the whole cold balance, and this renewable project shows an income estimate.
        view(p, R.id.MaxTV).performClick();
        assertEquals("0.5", ((EditText) view(p, R.id.NumberET)).getText().toString());
        assertEquals(View.VISIBLE, view(p, R.id.IncomeTV).getVisibility());
        ((EditText) view(p, R.id.NumberET)).setText("0.6");
        // 0.6 is more than the 0.5 held, yet it still passes to confirmation; the server does the
        // refusing.
        view(p, R.id.SubmitBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitUntil("refused by the server", () -> "Insufficient balance".equals(toast()));
        ((EditText) view(p, R.id.NumberET)).setText("0.2");
        ((SwitchButton) view(p, R.id.renewalSwitchBtn)).setChecked(true);
        // 0.2 with renewal on, confirmed in the dialog.
        view(p, R.id.SubmitBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        LockRecordDetail d = page(LockRecordDetail.class);
        waitUntil("record", () -> text(d, R.id.AmountTV).equals("0.2"));
        // After a successful subscription the project page leaves the stack and the record detail
        // takes its place.
        assertEquals("LockProject leaves the stack", null, find(LockProject.class));
        // 0.5 − 0.2 leaves 0.3 BTC, which is 30000000 in minimum units with 8 decimals.
        assertEquals("30000000", cold("BTC"));
        SwitchButton renewal = (SwitchButton) view(d, R.id.renewalSwitchBtn);
        assertTrue(renewal.isChecked());
        // Turning renewal off in the detail is saved at once, so the server record is polled until
        // RenewalType reads 0.
        renewal.setChecked(false);
        waitUntil("renewal off", () -> detail(d.recordID).optInt("RenewalType") == 0);
    }

    @Test
    public void lockRecordsTotalsAndEarlyUnlock() throws Exception {
        me = signIn("6592000005");
        toCold("TRX", "1000");
        // Two subscriptions on project 3 are made directly on the server before the app starts.
        post(values("cold_lock/project_sub", "ProjectID", "3", "LockAmount", "100000000"));
        post(values("cold_lock/project_sub", "ProjectID", "3", "LockAmount", "200000000"));
        index = startApp();
        TradeIndex t = page(TradeIndex.class);
        // The total includes the TRX that is now locked, not only the free balance.
        waitUntil("cold total with the locked TRX", () -> text(t, R.id.tvColdBalance).equals("124.10"));
        view(t, R.id.tvLockList).performClick();
        LockRecordList l = page(LockRecordList.class);
        ListView lv = (ListView) view(l, R.id.ListView);
        // Waits for both the record rows and the locking-sum figure, which load separately.
        waitUntil("records and totals", () -> row(lv, "LockAmount", "100000000") >= 0 && text(l, R.id.SumLockingAmountTV).equals("37.23"));
        view(l, R.id.HideAmountImgBtn).performClick();
        assertEquals("******", text(l, R.id.SumLockingAmountTV));
        view(l, R.id.HideAmountImgBtn).performClick();
        // Opens the larger of the two records.
        int at = row(lv, "LockAmount", "200000000");
        lv.performItemClick(lv.getAdapter().getView(at, null, lv), at, 0);
        LockRecordDetail d = page(LockRecordDetail.class);
        // The unlock button is enabled only once the detail has loaded.
        waitUntil("unlock button", () -> view(d, R.id.SubmitBtn).isEnabled());
        view(d, R.id.SubmitBtn).performClick();
        // the confirmation, not a notice's web dialog the poll may have shown meanwhile
        Dialog confirm = ShadowDialog.getShownDialogs().stream()
                .filter(x -> x.isShowing() && x.findViewById(R.id.tv_content) instanceof TextView).reduce((x, y) -> y).get();
        // The expected release is local midnight two days ahead, in epoch seconds; Date takes
        // milliseconds, hence the × 1000 before formatting as the dialog does.
        long release = LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(release * 1000));
        assertTrue(((TextView) confirm.findViewById(R.id.tv_content)).getText().toString().contains(time));
        confirm.findViewById(R.id.tv_right).performClick();
        waitUntil("unlocking", () -> view(d, R.id.UnLockTimeLay).getVisibility() == View.VISIBLE);
        // The server stores the same epoch second the dialog announced.
        assertEquals(release, detail(d.recordID).optLong("UnLockTime"));
        // A back press, key down then up, returns from the detail to the list.
        index.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        index.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The list reloads on return, and Status 3 marks the record as unlocking.
        waitUntil("list shows the unlocking record", () -> {
            int r = row(lv, "LockAmount", "200000000");
            return r >= 0 && ((ContentValues) lv.getAdapter().getItem(r)).getAsInteger("Status") == 3;
        });
        view(l, R.id.PageRightImgBtn).performClick();
        LockHistoryList h = page(LockHistoryList.class);
        // A non-null pageArr means the first history page has arrived, even if it holds no rows.
        waitUntil("history loaded", () -> ((LockHistoryListAdapter) ((ListView) view(h, R.id.ListView)).getAdapter()).pageArr != null);
    }

    @Test
    public void fixedTermRecordShowsDaysUntilItsLockStarts() throws Exception {
        me = signIn("6592000017");
        toCold("BTC", "0.5");
        // A fixed-term subscription on project 2; its record waits in Status 1 until the lock
        // starts the next day.
        post(values("cold_lock/project_sub", "ProjectID", "2", "LockAmount", "100000"));
        index = startApp();
        view(page(TradeIndex.class), R.id.tvLockList).performClick();
        ListView lv = (ListView) view(page(LockRecordList.class), R.id.ListView);
        waitUntil("the record, starting tomorrow", () -> row(lv, "Status", "1") >= 0);
        // The one-day days-left label, matched with the newline that follows it in the row's text.
        String mark = index.getString(R.string.lock_start_dayLeft, 1);
        waitUntil(mark, () -> texts(lv).contains(mark + "\n"));
    }

    // ---- rules ----

    @Test
    public void profitEstimateOnlyForFixedAndRenewableTerms() throws Exception {
        me = signIn("6592000006");
        index = startApp();
        TradeIndex t = page(TradeIndex.class);
        RecyclerView rv = (RecyclerView) view(t, R.id.rvLock);
        waitUntil("projects", () -> rv.findViewHolderForAdapterPosition(2) != null);
        // Positions 0 and 2 of the project strip are the USDT and TRX projects.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        LockProject usdt = page(LockProject.class);
        waitUntil("USDT project", () -> text(usdt, R.id.Title).startsWith("USDT"));
        ((EditText) view(usdt, R.id.NumberET)).setText("1000");
        // 1000 x (8.5% x 30 / 365 = 0.6986%)
        assertEquals(usdt.getString(R.string.lock_project_unlock_profit, "6.986", "USDT"), text(usdt, R.id.IncomeTV));
        // Closing first and then checking for a different instance keeps the closing USDT page
        // from being read as the TRX one.
        usdt.closeFragment();
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitUntil("TRX project", () -> find(LockProject.class) != usdt && text(find(LockProject.class), R.id.Title).startsWith("TRX"));
        LockProject trx = find(LockProject.class);
        ((EditText) view(trx, R.id.NumberET)).setText("1000");
        // A flexible lock has no term, so no estimate is shown for any amount.
        assertEquals("no estimate for a flexible lock", View.GONE, view(trx, R.id.IncomeTV).getVisibility());
    }

    @Test
    public void chartScalesToFirstPointAndGroupsTheYear() throws Exception {
        me = signIn("6592000007");
        index = startApp();
        TradeIndex t = page(TradeIndex.class);
        // Balances and cached prices must be in, and pending replies settled, before replies are
        // fed directly.
        waitUntil("cold balances and prices", () -> t.coldAssetsArr != null && new DBCache(index).get("PriceAll") != null);
        requestsAnswered();
        // USDT min units, newest first; the change is the newest less the oldest
        t.loadSnapshotDataCall(values("", "PageSize", "7"), snapshots("1200000000", "1100000000", "1000000000", "500000000"));
        // Runs the UI work the call posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Four empty days pad the seven, then the three snapshots oldest first and the current
        // total last; the trailing pair is the axis min and max.
        assertEquals("[0, 0, 0, 0, 1000, 2000, 2200, 2400] 900-2400", ys(t));
        // the change shows when the figures are drawn again, here by hide and show
        view(t, R.id.HideAmountImgBtn).performClick();
        // One click flips the figures; if that left them hidden, a second shows them again, so
        // either way they are redrawn.
        if (!MmkvUtilKt.isShowAssets()) view(t, R.id.HideAmountImgBtn).performClick();
        // The change is the newest snapshot less the oldest, 1100 − 500 = 600 USDT, and 600 / 500
        // gives 120.00 %.
        assertEquals("120.00 % + $ 600.00", text(t, R.id.tvScale) + " " + text(t, R.id.tvAmount));
        // A zero current total with no snapshots leaves a single point.
        t.loadSnapshotDataCall(values("", "PageSize", "7"), snapshots("0"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0] 10-10", ys(t));
        String[] year = new String[12];
        // Newest first, so the ten 300s are the newer days and the two 100s the oldest.
        for (int i = 0; i < 12; i++) year[i] = i < 10 ? "300" : "100";
        t.loadSnapshotDataCall(values("", "PageSize", "365"), snapshots("300", year));
        shadowOf(Looper.getMainLooper()).idle();
        // ten days a point (100, then 300), 29 empty points before them, the current total last
        assertEquals(32, chart(t).size());
        assertEquals("1000 3000 3000", chart(t).get(29).y + " " + chart(t).get(30).y + " " + chart(t).get(31).y);
    }

    @Test
    public void favouritePairsDropUnlistedAndFillToThree() throws Exception {
        me = signIn("6592000008");
        index = startApp();
        TradeIndex t = page(TradeIndex.class);
        waitUntil("pairs", () -> text(t, R.id.tvItem3Name).length() > 0);
        requestsAnswered();
        // Stored selection with AXS and a pair the market does not list.
        MmkvUtilKt.setSelectMarket(me.getInt("ID"), "[\"AXS-USDT\",\"DOGE-USDT\"]");
        // initMarket drops DOGE and fills the gaps from the default order, skipping AXS, which it
        // already holds.
        t.initMarket();
        assertEquals("BTC / USDT ETH / USDT AXS / USDT", text(t, R.id.tvItem1Name) + " " + text(t, R.id.tvItem2Name) + " " + text(t, R.id.tvItem3Name));
        // The cleaned selection is written back with the kept pair first, though the slots show it
        // third.
        assertEquals("[\"AXS-USDT\",\"BTC-USDT\",\"ETH-USDT\"]", MmkvUtilKt.getSelectMarket(me.getInt("ID")));
    }

    // ---- helpers ----

    static ContentValues values(String path, String... kv) {
        ContentValues v = new ContentValues();
        // An empty path leaves ScriptPath out, for values handed straight to loadSnapshotDataCall.
        if (!path.isEmpty()) v.put("ScriptPath", path);
        // Arguments pair up as key then value; an odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) v.put(kv[i], kv[i + 1]);
        return v;
    }

    /** Credits the wallet and moves the amount into the cold account, as Move does. */
    void toCold(String coin, String amount) throws Exception {
        // The deposit credits the stub wallet, then a transfer moves it from account type 1 to 2.
        StubServer.deposit(me.getString("ID"), coin, amount);
        // The amount goes in minimum units: 0.5 BTC with 8 decimals becomes 50000000.
        post(values("assets_transfer/create", "FromAccountType", "1", "ToAccountType", "2", "CoinName", coin,
                "AmountMin", new BigDecimal(amount).movePointRight(CoinUtil.getDecimals(coin, false)).toPlainString()));
    }

    static String cold(String coin) throws Exception {
        // The balance comes back as a minimum-unit string, as in 30000000 for 0.3 BTC.
        return post(values("cold_assets/all_balance")).getJSONObject("Data").getJSONObject(coin).getString("Balance");
    }

    static JSONObject detail(String recordId) {
        return post(values("cold_lock/record_detail", "RecordID", recordId)).optJSONObject("Data").optJSONObject("RowRecord");
    }

    static String snapshots(String current, String... newestFirst) {
        // A Code 200 reply holding Data.Current.SumToUSDT and a Results list kept in the given
        // order; values are inserted as they are, unescaped.
        StringBuilder b = new StringBuilder("{\"Code\":200,\"Data\":{\"Current\":{\"SumToUSDT\":\"" + current + "\"},\"Results\":[");
        for (int i = 0; i < newestFirst.length; i++) b.append(i > 0 ? "," : "").append("{\"SumToUSDT\":\"").append(newestFirst[i]).append("\"}");
        return b.append("]}}").toString();
    }

    <T> T find(Class<T> c) {
        T found = null;
        // The loop keeps the last match, so the newest instance wins, and fragments that are no
        // longer added are skipped.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) if (c.isInstance(f) && f.isAdded()) found = c.cast(f);
        return found;
    }

    <T> T page(Class<T> c) {
        // Waits until the fragment is added and its view exists, since views are created after the
        // transaction runs.
        waitUntil(c.getSimpleName(), () -> find(c) != null && ((Fragment) find(c)).getView() != null);
        return find(c);
    }

    static View view(Object page, int id) {
        return ((Fragment) page).requireView().findViewById(id);
    }

    static String text(Object page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    static CheckBox box(RecyclerView rv, int position) {
        // The holder must be bound at that position, or the cast and field read fail.
        return ((SelectFollowCoinAdapter.ItemViewHolder) rv.findViewHolderForAdapterPosition(position)).checkBox;
    }

    /** Position of the first list row whose field has the value, or -1. */
    static int row(ListView lv, String field, String value) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            // Null items are rows that hold no record and are skipped.
            if (item != null && value.equals(((ContentValues) item).getAsString(field))) return i;
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    static List<LineChartView.ItemBean> chart(TradeIndex t) {
        return (List<LineChartView.ItemBean>) field(view(t, R.id.LineChart), "items");
    }

    static String ys(TradeIndex t) {
        StringBuilder b = new StringBuilder("[");
        // A length over 1 means an item is already written, so a separator goes first.
        for (LineChartView.ItemBean i : chart(t)) b.append(b.length() > 1 ? ", " : "").append(i.y);
        // Appends the axis min and max after the points, as in "[0] 10-10".
        return b + "] " + field(view(t, R.id.LineChart), "min") + "-" + field(view(t, R.id.LineChart), "max");
    }

    static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** Drags the view down and lets go, as pull-to-refresh. */
    static void pull(View v) {
        // All four events share one down time, with x fixed at 10.
        long t = SystemClock.uptimeMillis();
        // Down at y 10, small then long moves down, and release at 900.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}})
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
    }

    static String toast() {
        // Waits for any toast, then returns its text through toastText.
        waitUntil("toast", () -> ShadowToast.getLatestToast() != null);
        return toastText();
    }
}

/*
 * Runs each wallet task from the home page against the stub server. The tasks are: the total in a
 * chosen currency, a coin's history paged by tab, transaction detail, sending to an account ID or
 * to an address in dollars, receiving with a QR poster, moving to the cold account and back, and
 * scanning pictures from the gallery. Accounts and balances are set up with server calls and
 * deposits, and the pages are driven through WalletPages helpers. Results are checked both on
 * screen and in the server's balances in smallest units. In tests with two accounts, the receiver
 * is created first and the sender second.
 */
package com.belnera.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.msg.AddFriend;
import com.belnera.android.web.BlockChain;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;
import server.StubServer;

/** Each wallet job from the app's start, against the server replacement. */
public class WalletJobsTest extends WalletPages {
    /**
     * A fixed BTC destination for the send in history; no test account is given this address.
     */
    static final String OUTSIDE_BTC = "1Outside0Address0For0Tests0000000";

    /**
     * Converts a decimal coin amount to its smallest unit; for example, min("10", 6) moves the
     * point six places to get 10000000. Any digits beyond decimals are dropped.
     */
    static BigInteger min(String coinAmount, int decimals) {
        return new java.math.BigDecimal(coinAmount).movePointRight(decimals).toBigInteger();
    }

    @Test
    public void homeShowsCoinsAndTotalInTheChosenCurrency() throws Exception {
        JSONObject a = account("83000001");
        ContentValues eur = new ContentValues();
        eur.put("ScriptPath", "accounts/update_legal_unit");
        eur.put("LegalUnit", "EUR");
        // The server's answer is written back as the app's user, so the app shows amounts in EUR.
        new com.belnera.android.mode.User(RuntimeEnvironment.getApplication()).writeUserDic(post(eur).getJSONObject("Data"));
        StubServer.deposit(a.getString("TRONAddr"), "USDT", "100");
        StubServer.deposit(a.getString("BTCAddr"), "BTC", "0.5");
        WalletIndex home = home();
        RecyclerView rows = home.getView().findViewById(R.id.recyclerView);
        // 100 USDT and 0.5 BTC at 0.92 EUR a dollar
        waitUntil("total", () -> text(home, R.id.tvAllAmount).equals("30,594.60"));
        // Five coins are listed before filtering. The USDT row is worth 92 euros and BTC
        // 30,502.60, which together make the total.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(texts(rows), texts(rows).contains("BTC\n") && texts(rows).contains("≈€ 30,502.60\n"));
        click(home, R.id.cbSmallAssets);
        // Hiding small assets leaves two rows, matching the two funded coins.
        assertEquals(2, rows.getAdapter().getItemCount());
        click(home, R.id.HideAmountImgBtn);
        assertEquals("******", text(home, R.id.tvAllAmount));
        // The second tap shows the amounts again before the refresh check.
        click(home, R.id.HideAmountImgBtn);
        StubServer.deposit(a.getString("ETHAddr"), "ETH", "1");
        // pull drives the swipe-refresh layout. The small-assets filter is still on, so the new
        // ETH balance adds a third row.
        pull(home.getView().findViewById(R.id.refreshLayout));
        waitUntil("refreshed", () -> rows.getAdapter().getItemCount() == 3);
        // The rise from 30,594.60 prices 1 ETH at 3,037.84 euros.
        assertEquals("33,632.44", text(home, R.id.tvAllAmount));
    }

    /** One BTC send to an outside address and one move to the cold account, done on the server. */
    static void history(JSONObject a, int deposits) {
        // Each deposit is 0.01 BTC. Both server calls must return Code 200, so a failure stops the
        // test before any page opens.
        for (int i = 0; i < deposits; i++) StubServer.deposit(a.optString("BTCAddr"), "BTC", "0.01");
        ContentValues send = new ContentValues();
        send.put("ScriptPath", "wallet_trans/create");
        send.put("CoinName", "BTC");
        send.put("ToAddrOrBoolID", OUTSIDE_BTC);
        // 100000 in the smallest BTC unit (8 decimals) is 0.001 BTC.
        send.put("AmountMin", "100000");
        send.put("FeeLevel", "Normal");
        // The pay password is sent as the lower-case MD5 hex of PWD.
        send.put("PayPassword", EncryptUtils.encryptMD5ToString(PWD).toLowerCase());
        assertEquals(200, post(send).optInt("Code"));
        ContentValues move = new ContentValues();
        move.put("ScriptPath", "assets_transfer/create");
        // Account type 1 to type 2 is the move into the cold account.
        move.put("FromAccountType", 1);
        move.put("ToAccountType", 2);
        move.put("CoinName", "BTC");
        move.put("AmountMin", "100000");
        assertEquals(200, post(move).optInt("Code"));
    }

    WalletList openBtc() {
        WalletIndex home = home();
        // Row 1 of the home list is BTC.
        tapRow(home, R.id.recyclerView, 1);
        return page(WalletList.class);
    }

    /** The list of tab i of a WalletList, once it has rows. */
    static ListView tab(WalletList page, int i) {
        ListView[] found = new ListView[1];
        // The array carries the found list out of the lambda. The wait also needs the adapter's
        // first load to be done, so that counts read afterwards are real.
        waitUntil("tab " + i, () -> (found[0] = find(page.getView(), i)) != null
                && !((WalletListAdapter) found[0].getAdapter()).isFirstLoad());
        return found[0];
    }

    /**
     * A depth-first search for the ListView whose WalletListAdapter has this tag; tabs are told
     * apart by tag, not by their place in the view tree.
     */
    private static ListView find(View v, int tag) {
        if (v instanceof ListView && ((ListView) v).getAdapter() instanceof WalletListAdapter
                && ((WalletListAdapter) ((ListView) v).getAdapter()).tag == tag) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = find(((ViewGroup) v).getChildAt(i), tag);
            if (l != null) return l;
        }
        return null;
    }

    static int rows(ListView l) {
        // Counts loaded records, not rows on screen.
        return ((WalletListAdapter) l.getAdapter()).recordList.size();
    }

    static void clickTab(WalletList page, String title) {
        View column = page.getView().findViewById(R.id.ButtonColumnHorizontal);
        ArrayList<View> hits = new ArrayList<>();
        // findViewsWithText matches any text view whose text contains the title, ignoring case, so
        // the first hit is taken.
        column.findViewsWithText(hits, title, View.FIND_VIEWS_WITH_TEXT);
        click(hits.get(0));
    }

    @Test
    public void oneCoinPagesItsHistoryByTab() throws Exception {
        JSONObject a = account("83000002");
        history(a, 11);
        WalletList page = openBtc();
        // 0.11 in, 0.001 sent with a 0.0002 fee, 0.001 moved
        waitUntil("balance", () -> text(page, R.id.tvBalance).equals("0.1078"));
        ListView all = tab(page, 0);
        // History arrives ten records at a time. 11 deposits, a send and a move make 13 in all.
        waitUntil("first page", () -> rows(all) == 10);
        // Scrolling to row 9, the last one loaded, brings in the remaining three records.
        all.setSelection(9);
        waitUntil("second page", () -> rows(all) == 13);
        clickTab(page, str(R.string.wallet_send));
        assertEquals(1, rows(tab(page, 1)));
        clickTab(page, str(R.string.wallet_receive));
        // The receive tab holds ten records after its first load, even though eleven deposits
        // exist.
        waitUntil("received", () -> rows(tab(page, 2)) == 10);
        clickTab(page, str(R.string.wallet_move_transfer));
        assertEquals(1, rows(tab(page, 3)));
    }

    @Test
    public void detailOfAnErc20SendCopiesAndLinksTheExplorer() throws Exception {
        JSONObject a = account("83000003");
        StubServer.deposit(a.getString("ETHAddr"), "USDT", "10");
        StubServer.deposit(a.getString("ETHAddr"), "ETH", "0.01");
        ContentValues send = new ContentValues();
        send.put("ScriptPath", "wallet_trans/create");
        send.put("CoinName", "USDT");
        send.put("ToAddrOrBoolID", "0x00000000000000000000000000000000000000aa");
        // 5000000 at USDT's 6 decimals is 5 USDT; the 0.01 ETH deposited pays the fee.
        send.put("AmountMin", "5000000");
        send.put("FeeLevel", "Normal");
        send.put("PayPassword", EncryptUtils.encryptMD5ToString(PWD).toLowerCase());
        assertEquals(200, post(send).optInt("Code"));
        // Row 2 of the home list is the ETH page.
        tapRow(home(), R.id.recyclerView, 2);
        // on the ETH page the USDT send shows as its fee, paid in ETH
        ListView all = tab(page(WalletList.class), 0);
        waitUntil("rows", () -> rows(all) == 2);
        View row = all.getAdapter().getView(0, null, all);
        assertEquals("- 0.002 ETH", ((TextView) row.findViewById(R.id.tvAmount)).getText().toString());
        all.performItemClick(row, 0, 0);
        WalletDetail detail = page(WalletDetail.class);
        // The detail shows the USDT amount itself, whereas the list row showed only the fee.
        waitUntil("detail", () -> text(detail, R.id.tvAmount).equals("- 5"));
        assertEquals("0.002 ETH", text(detail, R.id.tvFee));
        String txId = ((WalletListAdapter) all.getAdapter()).getItem(0).getAsString("TxID");
        click(detail, R.id.tvTxId);
        // Tapping the transaction ID must put exactly that ID on the clipboard.
        ClipboardManager cm = (ClipboardManager) index.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(txId, cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail, R.id.tvMark);
        // The explorer page receives, as its pageUrl argument, an address ending in the TxID.
        assertEquals("https://www.blockchain.com/eth/tx/" + txId, page(BlockChain.class).getArguments().getString("pageUrl"));
    }

    @Test
    public void sendToAnAccountIdShowsTheRecipientAndMovesTheBalance() throws Exception {
        JSONObject b = account("83000005");
        JSONObject a = account("83000004");
        StubServer.deposit(a.getString("TRONAddr"), "USDT", "100");
        click(home(), R.id.SendLay);
        Send send = page(Send.class);
        waitUntil("balance", () -> text(send, R.id.tvBalance).equals("100"));
        type(send, R.id.etAddress, b.getString("BoolID"));
        // Sending with no amount is refused with a hint toast.
        click(send, R.id.Button);
        toast(str(R.string.wallet_send_quantity_hint));
        // An account ID means an in-app transfer, so the fee is 0 USDT.
        waitUntil("fee", () -> text(send, R.id.tvFee).equals("0 USDT"));
        type(send, R.id.etAmount, "10");
        click(send, R.id.Button);
        // For an account ID, a recipient card shows the receiver's name before the pay password is
        // asked for.
        assertEquals(b.getString("Name"), ((TextView) dialogView(R.id.tv_name)).getText().toString());
        click(dialogView(R.id.tv_right));
        type(dialogView(R.id.et_passWord), PWD);
        click(dialogView(R.id.shadowLayout));
        page(WalletDetail.class);
        // Balances are in 6-decimal units: 10 USDT arrive and 90 remain, with nothing taken as a
        // fee.
        assertEquals(min("10", 6), wallet(b, "USDT"));
        assertEquals(min("90", 6), wallet(a, "USDT"));
    }

    @Test
    public void sendAFiatAmountToAnAddressAsksForTheCodes() throws Exception {
        JSONObject b = account("83000007");
        JSONObject a = account("83000006");
        StubServer.deposit(a.getString("TRONAddr"), "TRX", "20000");
        click(home(), R.id.SendLay);
        waitUntil("prices", () -> new com.belnera.android.mode.DBCache(index).get("PriceAll") != null);
        Send send = page(Send.class);
        click(send, R.id.CoinLay);
        // Row 4 of the coin picker is TRX.
        tapRow(page(SelectCoin.class), R.id.recycleView, 4);
        // The balance is shown grouped, as 20,000.
        waitUntil("TRX", () -> text(send, R.id.tvBalance).equals("20,000"));
        type(send, R.id.etAddress, b.getString("TRONAddr") + " "); // pasted with a space
        click(send, R.id.ibChange);
        // With fiat entry on, the TRON fee is 1 TRX.
        waitUntil("fee", () -> text(send, R.id.tvFee).equals("1 TRX"));
        // 2000 means dollars here, because the entry mode was switched.
        type(send, R.id.etAmount, "2000");
        click(send, R.id.Button);
        type(dialogView(R.id.et_passWord), PWD);
        click(dialogView(R.id.shadowLayout));
        // A send to an address also asks for an SMS code after the pay password.
        click(dialogView(R.id.btnSendSms));
        waitUntil("code", () -> StubServer.lastCode("83000006") != null);
        type(dialogView(R.id.et_smc_code), StubServer.lastCode("83000006"));
        click(dialogView(R.id.shadowLayout));
        page(WalletDetail.class);
        // 2000 dollars of TRX at 0.1241 arrive; the sender also paid 1 TRX
        java.math.BigDecimal dollars = new java.math.BigDecimal(wallet(b, "TRX")).movePointLeft(6).multiply(new java.math.BigDecimal("0.1241"));
        // The received TRX, cut to 6 decimals, is worth at most 2000 dollars. The lower bound of
        // 1999.99 leaves room for that cut.
        assertTrue(dollars.toString(), dollars.compareTo(new java.math.BigDecimal("1999.99")) > 0 && dollars.compareTo(new java.math.BigDecimal("2000")) <= 0);
        // The sender started with 20000 TRX and paid a 1 TRX fee, so what remains is 19999 less
        // what b received.
        assertEquals(min("19999", 6).subtract(wallet(b, "TRX")), wallet(a, "TRX"));
    }

    static String decode(Bitmap bmp) throws Exception {
        // getPixels gives ARGB ints row by row, which is the layout RGBLuminanceSource reads;
        // decode throws when no code is found.
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
    }

    @Test
    public void receiveShowsTheCheckedAddressAndSavesAndSharesThePoster() throws Exception {
        JSONObject a = account("83000008");
        click(home(), R.id.ReceiveLay);
        Receive receive = page(Receive.class);
        // The default coin shows the TRON address.
        assertEquals(a.getString("TRONAddr"), text(receive, R.id.CopyTV));
        click(receive, R.id.CoinLay);
        tapRow(page(SelectCoin.class), R.id.recycleView, 2);
        assertEquals(a.getString("BTCAddr"), text(receive, R.id.CopyTV));
        ImageView qr = receive.getView().findViewById(R.id.QRCode);
        // The QR image must encode the same BTC address as the text.
        assertEquals(a.getString("BTCAddr"), decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        click(receive, R.id.SaveBtn);
        toast(str(R.string.core_image_saved));
        // Clears earlier activity starts, so the next started activity is the share chooser.
        shadowOf(index).clearNextStartedActivities();
        click(receive, R.id.ShareBtn);
        waitUntil("share", () -> shadowOf(index).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(index).getNextStartedActivity();
        // The chooser wraps the share intent, which must carry the poster as its stream.
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        // an address that does not belong to the account is not shown
        a.put("BTCAddr", a.getString("ETHAddr"));
        // Writing the altered record leaves the app holding a BTC address that is really the ETH
        // one.
        new com.belnera.android.mode.User(RuntimeEnvironment.getApplication()).writeUserDic(a);
        click(receive, R.id.CoinLay);
        tapRow(page(SelectCoin.class), R.id.recycleView, 2);
        toast(str(R.string.wallet_receive_address_invalid));
        // The page closes after the toast.
        waitUntil("closed", () -> !shown(Receive.class));
    }

    @Test
    public void moveGoesToTheColdAccountAndBack() throws Exception {
        JSONObject a = account("83000009");
        StubServer.deposit(a.getString("TRONAddr"), "USDT", "100");
        click(home(), R.id.TransformImgBtn);
        Move move = page(Move.class);
        // The tip reflects the 100 USDT in the wallet.
        waitUntil("balance", () -> text(move, R.id.tvTip).equals(str(R.string.wallet_move_tip, "100", "USDT")));
        click(move, R.id.Button);
        // A move with no amount is refused with a toast.
        toast(str(R.string.wallet_move_quantity_tips));
        type(move, R.id.etAmount, "30");
        click(move, R.id.Button);
        // 30 of the 100 move, so the wallet keeps 70 in 6-decimal units.
        waitUntil("moved", () -> min("70", 6).equals(wallet(a, "USDT")));
        // Reverses the direction to move from the cold account, whose 30 then shows in the tip.
        click(move, R.id.ExchangeIB);
        waitUntil("cold", () -> text(move, R.id.tvTip).contains("30"));
        click(move, R.id.tvAll);
        click(move, R.id.Button);
        waitUntil("back", () -> text(move, R.id.tvTip).equals(str(R.string.wallet_move_tip, "0", "USDT")));
        assertEquals(min("100", 6), wallet(a, "USDT"));
        // The cold account ends empty once the whole amount has come back.
        assertEquals(BigInteger.ZERO, Store.get().byBoolId(a.getString("BoolID")).cold.get("USDT"));
    }

    /** Picks a picture of the QR code of text (blank when null) from the gallery of the Scan page. */
    void pickPicture(Scan scan, String text) throws Exception {
        // A 240 × 240 picture with black QR modules and white elsewhere. A null text gives an
        // all-white picture that holds no code.
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++) img.setRGB(x, y, m != null && m.get(x, y) ? 0 : 0xffffff);
        // nanoTime keeps each picture's file name distinct within a test.
        File f = new File(index.getCacheDir(), "qr" + System.nanoTime() + ".png");
        ImageIO.write(img, "png", f);
        click(scan.getView().findViewById(R.id.PageRightBtn));
        // The right header button starts a picker for a result. The test answers it with the
        // file's Uri, as if the picture had been chosen from the gallery.
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(f)));
        // Idling the main looper lets the page handle the result before the caller checks
        // anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void scanReadsGalleryPicturesOnAMachineWithoutCamera() throws Exception {
        JSONObject b = account("83000011");
        account("83000010");
        WalletIndex home = home();
        click(home, R.id.ibScan);
        pickPicture(page(Scan.class), null);
        // A picture without a code is reported as unsupported.
        toast(str(R.string.scan_qrcode_unsupport));
        pickPicture(page(Scan.class), b.getString("ETHAddr"));
        Send send = page(Send.class);
        // An ETH address read from a picture opens Send with ETH chosen and the address filled in.
        assertEquals(b.getString("ETHAddr"), text(send, R.id.etAddress));
        assertEquals("ETH", text(send, R.id.CoinTV));
        assertFalse(shown(Scan.class));
        index.onBackPressed();
        click(home, R.id.ibScan);
        String[] opened = new String[1];
        // Registered before the picture is picked, so AddFriend's creation is seen; false leaves
        // child fragment managers out.
        index.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                if (f instanceof AddFriend) opened[0] = f.getArguments().getString("BoolID");
            }
        }, false);
        // A user link carrying the receiver's ID opens AddFriend with that ID as its argument.
        pickPicture(page(Scan.class), "blw://user?id=" + b.getString("BoolID"));
        assertEquals(b.getString("BoolID"), opened[0]);
        // AddFriend looks the ID up at once; its answer closes it or shows a toast
        waitUntil("lookup", () -> !shown(AddFriend.class) || !str(R.string.scan_qrcode_unsupport).equals(toastText()));
    }

    @Test
    public void sendPicksCoinAndSavedAddress() throws Exception {
        JSONObject b = account("83000013");
        JSONObject a = account("83000012");
        ContentValues c = new ContentValues();
        c.put("ScriptPath", "contact/create");
        c.put("ChainType", "ETH");
        c.put("Name", "Bob");
        c.put("Addr", b.getString("ETHAddr"));
        // The contact is saved on the server before Send opens.
        assertEquals(200, post(c).optInt("Code"));
        click(home(), R.id.SendLay);
        Send send = page(Send.class);
        click(send, R.id.CoinLay);
        tapRow(page(SelectCoin.class), R.id.recycleView, 1);
        assertEquals("USDT", text(send, R.id.CoinTV));
        click(send, R.id.ivContact);
        SelectContact contacts = page(SelectContact.class);
        ListView list = contacts.getView().findViewById(R.id.ListView);
        // Waits until the adapter holds a loaded item, not just until the count is right.
        waitUntil("contacts", () -> list.getAdapter().getCount() == 1 && ((SelectContactAdapter) list.getAdapter()).getItem(0) != null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitUntil("picked", () -> !shown(SelectContact.class));
        // Picking the contact fills in the address and closes the picker.
        assertEquals(b.getString("ETHAddr"), text(send, R.id.etAddress));
        // With USDT on Ethereum and an ETH address, the normal fee is paid in ETH.
        waitUntil("ERC20 fee", () -> text(send, R.id.tvFeeNormal).equals("0.002 ETH"));
    }
}

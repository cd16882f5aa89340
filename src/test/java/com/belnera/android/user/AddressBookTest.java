/*
 * Exercises the address book on the Me tab: paging by chain column, adding with a chosen network,
 * then viewing, editing and deleting a contact. Helpers find the list of the column in view by
 * walking up from each shown ListView to the ancestor tagged with an Integer column number and
 * comparing it with PageScrollView.nowPage. records counts only non-null adapter items, since
 * paging and empty rows hold none. saved reads the server's contacts directly, so each step can be
 * checked against both the screen and the stored data.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.myview.PageScrollView;
import com.belnera.android.wallet.CoinClass;
import com.belnera.android.wallet.SelectCoin;
import com.belnera.android.wallet.SelectCoinAdapter;

import org.junit.Test;

import java.util.List;


/** The address book: by chain with paging, add, detail, edit, delete. */
public class AddressBookTest extends UserTestBase {

    /**
     * A fixed BTC-format address used as the added contact's address.
     */
    static final String BTC = "1BoatSLRHtKNngkdXEeobR76b53LETtpyT";

    /** The list of the column in view (its pull-refresh holder is tagged with the column). */
    static ListView list(AddressList page) {
        PageScrollView pages = view(page, R.id.PageScrollView);
        // Column lists appear only as their page is built, hence the wait.
        waitUntil("list", () -> column(page, pages.nowPage) != null);
        return column(page, pages.nowPage);
    }

    /** The contacts a list shows (its other rows hold no record). */
    static int records(ListView l) {
        int n = 0;
        // Rows with null items are placeholders, not contacts.
        for (int i = 0; i < l.getAdapter().getCount(); i++) if (l.getAdapter().getItem(i) != null) n++;
        return n;
    }

    static ListView column(AddressList page, int no) {
        for (ListView l : shown(page.requireView(), ListView.class)) {
            View v = l;
            while (v != null && !(v.getTag() instanceof Integer)) v = (View) v.getParent();
            // The first ancestor carrying an Integer tag names the column; a list with no tagged
            // ancestor never matches.
            if (v != null && (Integer) v.getTag() == no) return l;
        }
        return null;
    }

    /** The contacts the server keeps for the signed-in member. */
    static org.json.JSONArray saved() throws Exception {
        ContentValues v = new ContentValues();
        v.put("ScriptPath", "contact/search");
        // 100 per page covers every contact the test creates, at most 12.
        v.put("PageSize", 100);
        return post(v).getJSONObject("Data").getJSONArray("Results");
    }

    @Test
    public void listAddEditDelete() throws Exception {
        member("81000081");
        // Eleven ETH contacts, one more than a page of ten, with addresses 0x plus 40 zero-padded
        // digits.
        for (int i = 0; i < 11; i++) {
            ContentValues c = new ContentValues();
            c.put("ScriptPath", "contact/create");
            c.put("ChainType", "ETH");
            c.put("Name", "Eth " + i);
            c.put("Addr", String.format("0x%040d", i));
            c.put("Mark", "");
            post(c);
        }
        Index index = startApp();
        click(meTab(index), R.id.CellOrder2TV);
        AddressList book = await(index, AddressList.class);
        ListView all = list(book);
        waitUntil("first page", () -> records(all) == 10);
        // Selecting the last row reaches the end of the list and loads the second page.
        all.setSelection(all.getAdapter().getCount() - 1);
        waitUntil("second page", () -> records(all) == 11);
        tapText(book.requireView(), "BTC");
        // The BTC column is a different list, holding one row and no contact.
        waitUntil("no BTC contact", () -> list(book) != all && list(book).getAdapter().getCount() == 1 && records(list(book)) == 0);
        tapText(book.requireView(), "ETH");
        waitUntil("ETH, first page", () -> records(list(book)) == 10);
        // Scrolling to row 10 loads the second ETH page.
        list(book).setSelection(10);
        waitUntil("ETH, second page", () -> records(list(book)) == 11);

        // add: a name is needed; the network is chosen
        click(book, R.id.PageRightBtn);
        Address add = await(index, Address.class);
        type(add, R.id.etAddress, BTC);
        // Submitting without a name is refused with the t201 toast.
        click(add, R.id.tv_next);
        toast(R.string.t201);
        type(add, R.id.etName, "Bob");
        click(add, R.id.llSelectChainType);
        SelectCoin coins = await(index, SelectCoin.class);
        RecyclerView rows = view(coins, R.id.recycleView);
        waitUntil("coins", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        List<CoinClass> offered = ((SelectCoinAdapter) rows.getAdapter()).getList();
        int btc = 0;
        while (!"BTC".equals(offered.get(btc).getChainType())) btc++;
        // Picks the row whose chain type is BTC, wherever it sits in the offered list.
        tapRow(rows, btc);
        gone(index, SelectCoin.class);
        click(add, R.id.tv_next);
        toast(R.string.t_add_success);
        gone(index, Address.class);
        // 11 seeded plus the new one.
        assertEquals(12, saved().length());

        // detail, edit, delete
        tapText(book.requireView(), book.getString(R.string.all));
        // The All column now lists all 12, the new contact among them.
        ListView now = list(book);
        waitUntil("Bob listed", () -> records(now) == 12);
        int bob = 0;
        while (!"Bob".equals(((ContentValues) now.getAdapter().getItem(bob)).getAsString("Name"))) bob++;
        // A null view is enough for the item click to open the detail.
        now.performItemClick(null, bob, 0);
        AddressDetail detail = await(index, AddressDetail.class);
        assertEquals(BTC, ((TextView) view(detail, R.id.etAddress)).getText().toString());
        click(detail, R.id.PageRightBtn);
        Address edit = await(index, Address.class);
        type(edit, R.id.etName, "Bobby");
        click(edit, R.id.tv_next);
        toast(R.string.t_change_success);
        gone(index, Address.class);
        // The detail shows the new name without being reopened.
        assertEquals("Bobby", ((TextView) view(detail, R.id.etName)).getText().toString());
        assertTrue(saved().toString().contains("\"Bobby\""));
        // a second edit opens with the first edit's name
        click(detail, R.id.PageRightBtn);
        Address again = await(index, Address.class);
        assertEquals("Bobby", ((TextView) view(again, R.id.etName)).getText().toString());
        // Leaving with back discards the form unsaved.
        back(index);
        gone(index, Address.class);
        click(detail, R.id.tv_delete);
        confirm();
        gone(index, AddressDetail.class);
        // One deleted leaves 11 on the server, and the list reloads to match.
        assertEquals(11, saved().length());
        waitUntil("list refreshed", () -> records(list(book)) == 11);
    }
}



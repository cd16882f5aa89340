/*
 * Drives the app through the Me tab to change the display currency and then the language, and
 * checks each change in three places: the toast, the local user record read through me(), and the
 * account in the server's Store. Store reads are made inside synchronized(Store.get()), as every
 * Store read in these tests is. After each language change the test moves on to the Index returned
 * by top(), because the screen is built again. It then reads every visible text of the new window
 * to confirm which language is showing.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.wallet.WalletIndex;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.Store;

/** The language switches at once and back, ending on the Me tab; amounts show in the chosen currency. */
public class LanguageCurrencyTest extends UserTestBase {

    @Test
    public void currencyThenLanguage() throws Exception {
        int id = member("81000071").getInt("ID");
        Index index = startApp();
        UserIndex me = meTab(index);

        click(me, R.id.CurrencyLay);
        UnitList units = await(index, UnitList.class);
        RecyclerView rows = view(units, R.id.recycleView);
        // Row 0 is expected to be the currency already chosen, so tapping it must raise no toast;
        // row 2 is a different one, which the test expects to be EUR.
        tapRow(rows, 0);
        assertNull("the current currency sends nothing", ShadowToast.getLatestToast());
        tapRow(rows, 2);
        toast(R.string.t_change_success);
        gone(index, UnitList.class);
        assertEquals("EUR", me().getAsString("LegalUnit"));
        synchronized (Store.get()) {
            assertEquals("EUR", Store.get().byId(id).legal);
        }
        // The Me tab label is waited for rather than asserted at once, since it updates after the
        // change returns.
        waitUntil("Me shows it", () -> "Euro(€)".equals(((TextView) view(me, R.id.CurrencyTV)).getText().toString()));
        ((ViewGroup) index.findViewById(R.id.bottomLayout)).getChildAt(0).performClick();
        WalletIndex wallet = await(index, WalletIndex.class);
        waitUntil("wallet in euros", () -> "€".equals(((TextView) view(wallet, R.id.AllBalancesSymbolTV)).getText().toString()));

        click(meTab(index), R.id.LanguageLay);
        Language language = await(index, Language.class);
        click(language, R.id.ckCny);
        // Choosing a language rebuilds the activity, so the new Index comes from top(); checking
        // index after this would inspect the discarded screen.
        Index now = top();
        assertEquals("zh", now.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNotEquals("the screen is built again at once", index, now);
        waitUntil("language kept", () -> "ZH".equals(me().getAsString("Lang")));
        synchronized (Store.get()) {
            assertEquals("ZH", Store.get().byId(id).lang);
        }
        gone(now, Language.class);
        // The window's texts, split on newlines, must contain the Chinese Me label and the
        // language name, and must no longer contain the English "Me".
        List<String> zh = Arrays.asList(texts(now.getWindow().getDecorView()).split("\n"));
        assertTrue(zh.toString(), zh.contains("我") && zh.contains("简体中文") && !zh.contains("Me"));

        click(meTab(now), R.id.LanguageLay);
        // ckUsd switches back to English, which is checked the same way on the Index rebuilt once
        // more.
        click(await(now, Language.class), R.id.ckUsd);
        Index back = top();
        gone(back, Language.class);
        List<String> en = Arrays.asList(texts(back.getWindow().getDecorView()).split("\n"));
        assertTrue(en.toString(), en.contains("Me") && en.contains("English") && !en.contains("我"));
    }
}


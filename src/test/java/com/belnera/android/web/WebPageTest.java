/*
 * Tests the app's web pages under Robolectric. `WebPage` loads a site path under the base URL from
 * `UrlUnit`, and `BlockChain` loads an outside URL unchanged. The helpers find the page on top of
 * the fragment stack or inside a `WebPageActivity`, and call the page's Java bridge by reflection
 * as its script would. Each reply is read back from the `ShadowWebView` as the last URL loaded or
 * the last script evaluated. The first test covers the bridge calls, the file chooser, push, pop
 * and logout; the second covers outside links opened from a tab page and from an activity-hosted
 * page.
 */
package com.belnera.android.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnera.android.AppTestBase;
import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.msg.WebPageActivity;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.UrlUnit;
import com.belnera.android.wallet.WalletIndex;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

/** Site pages under UrlUnit's web URL with their JavaScript bridge; outside pages in BlockChain. */
public class WebPageTest extends AppTestBase {

    /** The page on top, once it is there. */
    static <T extends MyFragment> T top(Index index, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> {
            // The manager's list keeps fragments in the order they were added, so its last element
            // is the page on top.
            var list = index.getSupportFragmentManager().getFragments();
            return type.isInstance(list.get(list.size() - 1)) && list.get(list.size() - 1).isResumed();
        });
        var list = index.getSupportFragmentManager().getFragments();
        return type.cast(list.get(list.size() - 1));
    }

    /** Calls the bridge as the page's script would: window.android.name(args). */
    static void js(MyFragment page, String name, String... args) throws Exception {
        Object bridge = shadowOf((WebView) page.findViewById(R.id.WebView)).getJavascriptInterface("android");
        // Bridge methods take either nothing or one `String`, so the parameter types are picked
        // from the argument count alone; more than one argument is not supported.
        Method m = bridge.getClass().getMethod(name, args.length == 0 ? new Class<?>[0] : new Class<?>[]{String.class});
        // `getMethod` finds public methods, but calling one through a class that is not public
        // from this package still needs access turned on.
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        waitUntil(name, () -> true);
    }

    static MyFragment walletTab(Index index) {
        // `get()` throws `NoSuchElementException` when no wallet tab is attached.
        return (MyFragment) index.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WalletIndex).findFirst().get();
    }

    /** The page a WebPageActivity hosts. */
    static WebPage hosted(WebPageActivity host) {
        // An activity-hosted page sits in the `fl_recent` container.
        waitUntil("page", () -> host.getSupportFragmentManager().findFragmentById(R.id.fl_recent) != null);
        return (WebPage) host.getSupportFragmentManager().findFragmentById(R.id.fl_recent);
    }

    static ShadowWebView web(MyFragment page) {
        return shadowOf((WebView) page.findViewById(R.id.WebView));
    }

    @Test
    public void sitePageAnswersItsBridge() throws Exception {
        JSONObject me = signIn("81000301");
        Index index = startApp();
        walletTab(index).push("Trade account", "account");
        WebPage page = top(index, WebPage.class);
        // The page URL is the web base URL with the pushed path appended, for example base +
        // "account".
        assertEquals(new UrlUnit().getWebUrl() + "account", web(page).getLastLoadedUrl());
        assertEquals("Trade account", ((TextView) page.findViewById(R.id.PageTitle)).getText().toString());

        js(page, "getToken");
        // The bridge replies by evaluating `getTokenCall` with the token in single quotes.
        assertEquals("javascript:getTokenCall('" + me.getString("Token") + "')", web(page).getLastEvaluatedJavascript());
        ContentValues rename = new ContentValues();
        rename.put("ScriptPath", "accounts/update_name");
        rename.put("Name", "O'Brien");
        // The name changes on the server after the page is open, so the `Name` check below passes
        // only if `loadUserInfo` fetches the user from the server.
        post(rename);
        js(page, "loadUserInfo");
        // `loadUserInfo` replies after its server request completes, so the test waits for the
        // reply script.
        waitUntil("the user from the server", () -> web(page).getLastEvaluatedJavascript().startsWith("javascript:getUserInfoCall("));
        assertTrue(web(page).getLastEvaluatedJavascript().contains(me.getString("BoolID")));
        // the script gets one string literal that holds the user's JSON, the apostrophe included
        String call = web(page).getLastEvaluatedJavascript();
        // Strips "javascript:getUserInfoCall(" and the closing ")" and parses what remains as one
        // JSON value. That value must be a string, which in turn holds the user's JSON.
        Object arg = new JSONTokener(call.substring("javascript:getUserInfoCall(".length(), call.length() - 1)).nextValue();
        assertEquals("O'Brien", new JSONObject((String) arg).getString("Name"));
        // an upload field's chooser, cancelled: the page's callback is answered
        AtomicBoolean answered = new AtomicBoolean();
        // The callback records whether it got null. A null third argument means no chooser
        // parameters are passed.
        web(page).getWebChromeClient().onShowFileChooser(page.findViewById(R.id.WebView), uris -> answered.set(uris == null), null);
        // The chooser was started for a result. Returning `RESULT_CANCELED` with no data must
        // still answer the page's callback, with null.
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitUntil("the chooser's answer", answered::get);
        js(page, "getApiUrl");
        assertEquals("javascript:getApiUrlCall('" + new UrlUnit().getApiUrl() + "')", web(page).getLastEvaluatedJavascript());

        // A push with only a path and a title opens another `WebPage` on top, at base + "market".
        js(page, "push", "{\"path\":\"market\",\"title\":\"Market\"}");
        WebPage market = top(index, WebPage.class);
        assertEquals(new UrlUnit().getWebUrl() + "market", web(market).getLastLoadedUrl());
        js(market, "pop", "{\"PopIndex\":1}");
        // `PopIndex` 1 removes one page. `assertSame` proves the first page comes back as the same
        // instance rather than being rebuilt.
        assertSame(page, top(index, WebPage.class));

        js(page, "logout");
        // Logout shows the sheet tagged "UserLogin" and removes the web page from the manager.
        waitUntil("the login sheet", () -> index.getSupportFragmentManager().findFragmentByTag("UserLogin") != null);
        assertFalse(page.isAdded());
    }

    @Test
    public void outsideLinksOpenInBlockChainWithThePageTitle() throws Exception {
        signIn("81000302");
        Index index = startApp();
        walletTab(index).push("Help", "work_order");
        WebPage page = top(index, WebPage.class);
        // With "page" set to "BlockChain", the path is a full URL, loaded without the site base in
        // front of it.
        js(page, "push", "{\"page\":\"BlockChain\",\"path\":\"https://www.blockchain.com/btc/tx/ab12\",\"title\":\"Explorer\"}");
        BlockChain chain = top(index, BlockChain.class);
        assertEquals("https://www.blockchain.com/btc/tx/ab12", web(chain).getLastLoadedUrl());
        assertEquals("Explorer", ((TextView) chain.findViewById(R.id.PageTitle)).getText().toString());

        WebView view = chain.findViewById(R.id.WebView);
        // Returning true means the `BlockChain` handles the link itself and pushes a new
        // `BlockChain`; the link asked for "http" and the new page loads it as "https".
        assertTrue(web(chain).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.blockchain.com/btc/address/cd34"));
        BlockChain next = top(index, BlockChain.class);
        assertNotSame(chain, next);
        assertEquals("https://www.blockchain.com/btc/address/cd34", web(next).getLastLoadedUrl());
        next.onBackPressed();
        assertSame(chain, top(index, BlockChain.class));

        // a page in a chat's WebPageActivity opens the outside page in a new one
        WebPageActivity host = start(Robolectric.buildActivity(WebPageActivity.class,
                new Intent(index, WebPageActivity.class).putExtra("pagePath", "kline").putExtra("pageName", "Kline")));
        // A page inside a `WebPageActivity` has no tab stack, so pushing `BlockChain` starts
        // another `WebPageActivity`. Its intent is started here, and the URL, including the "#/"
        // part, loads unchanged.
        js(hosted(host), "push", "{\"page\":\"BlockChain\",\"path\":\"https://tronscan.org/#/transaction/ef56\",\"title\":\"Explorer\"}");
        WebPageActivity outside = start(Robolectric.buildActivity(WebPageActivity.class, shadowOf(host).getNextStartedActivity()));
        assertEquals("https://tronscan.org/#/transaction/ef56", web(hosted(outside)).getLastLoadedUrl());
    }
}

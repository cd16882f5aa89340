/*
 * Binds and unbinds each second factor from the security centre of one member, and checks every
 * result both in the local user record and in the server's Store account read through server. Each
 * factor needs a chain of codes entered in the page and in dialogs. Sent codes are read with code,
 * and Google codes are computed with totp from the secret the app shows. The Google setting page
 * is reached as the web page reaches it, by calling the WebView's "android" JavaScript interface
 * through reflection with a push message. The second test checks that the shown secret survives a
 * recreate of the activity.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import android.widget.CompoundButton;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.web.BlockChain;
import com.belnera.android.web.WebPage;

import com.blankj.utilcode.util.ClipboardUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import server.Store;

/** The security centre: e-mail, mobile, Google authentication, pay password at login. */
public class SecurityCentreTest extends UserTestBase {

    static String level(SafeCenter safe) {
        return ((TextView) view(safe, R.id.tv_level)).getText().toString();
    }

    static Store.Account server(int id) {
        // The lookup holds the Store's monitor; the fields of the returned account are read after
        // it is released.
        synchronized (Store.get()) {
            return Store.get().byId(id);
        }
    }

    @Test
    public void bindAndUnbindEverySecondFactor() throws Exception {
        int id = member("81000041").getInt("ID");
        Index index = startApp();
        click(meTab(index), R.id.CellOrder1TV);
        SafeCenter safe = await(index, SafeCenter.class);
        // The level starts at medium, and binding the e-mail below raises it to high.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.safe_medium), level(safe));

        // e-mail: a malformed address is refused, then code, pay password, SMS code
        click(safe, R.id.rlEmail);
        BindEmailCheck check = await(index, BindEmailCheck.class);
        // An address with no @ is refused with toast t208, and the page stays open.
        type(check, R.id.etEmail, "sec.example.com");
        click(check, R.id.btnNext);
        toast(R.string.t208);
        type(check, R.id.etEmail, "sec@example.com");
        click(check, R.id.btnNext);
        BindEmail email = await(index, BindEmail.class);
        type(email, R.id.etCode, code("sec@example.com"));
        click(email, R.id.btnNext);
        // The e-mail bind asks in turn for the pay password and then for an SMS code sent from the
        // dialog's own button, each one confirmed through shadowLayout.
        typeInDialog(R.id.et_passWord, PAY);
        inDialog(R.id.shadowLayout);
        inDialog(R.id.btnSend);
        typeInDialog(R.id.etPassWord, code("6581000041"));
        inDialog(R.id.shadowLayout);
        gone(index, BindEmail.class);
        waitUntil("e-mail bound", () -> me().getAsBoolean("IsBindEmail"));
        assertEquals("sec@example.com", server(id).email);
        safe = await(index, SafeCenter.class);
        // safe is reassigned later, so the lambda captures this final copy instead.
        SafeCenter s1 = safe;
        waitUntil("high level", () -> RuntimeEnvironment.getApplication().getString(R.string.safe_high).equals(level(s1)));

        // Google: the page's link opens the setting; the secret is made here, its code computed
        click(safe, R.id.rlGoogle);
        WebPage web = await(index, WebPage.class);
        // The interface registered as "android" is taken from the WebView shadow, and its push
        // method is called through reflection with the JSON the page would send; setAccessible
        // lets the call through if the class is not public.
        Object bridge = shadowOf((android.webkit.WebView) view(web, R.id.WebView)).getJavascriptInterface("android");
        Method push = bridge.getClass().getMethod("push", String.class);
        push.setAccessible(true);
        push.invoke(bridge, "{\"path\":\"google_setting\",\"title\":\"\"}");
        GoogleSetting setting = await(index, GoogleSetting.class);
        click(setting, R.id.tvHelp);
        // Help opens BlockChain with an https pageUrl, and back must close it before the secret is
        // read.
        assertTrue(pushed(index, BlockChain.class).requireArguments().getString("pageUrl").startsWith("https://"));
        back(index);
        waitUntil("help closed", () -> index.getSupportFragmentManager().findFragmentByTag(BlockChain.class.getName()) == null);
        // The secret is read from the screen so that totp computes the same code the server
        // checks.
        String secret = ((TextView) view(setting, R.id.tvGoogleCode)).getText().toString();
        click(setting, R.id.btnNext);
        GoogleBind bind = await(index, GoogleBind.class);
        type(bind, R.id.etGoogle, totp(secret));
        click(bind, R.id.btnNext);
        // After the Google code, an SMS code confirms the bind.
        inDialog(R.id.btnSendSms);
        typeInDialog(R.id.et_smc_code, code("6581000041"));
        inDialog(R.id.shadowLayout);
        waitUntil("Google bound", () -> me().getAsBoolean("IsBindGoogleAuth"));
        assertEquals(secret, server(id).google);
        gone(index, GoogleBind.class);
        safe = await(index, SafeCenter.class);

        // unbind the mobile: e-mail code, then SMS and Google codes
        click(safe, R.id.rlMobile);
        MobileManager manager = await(index, MobileManager.class);
        click(manager, R.id.rl_unbind_mobile);
        confirm();
        UnbindMobile unbind = await(index, UnbindMobile.class);
        type(unbind, R.id.etCode, code("sec@example.com"));
        inDialog(R.id.btnSendSms);
        typeInDialog(R.id.et_smc_code, code("6581000041"));
        // The Google code reaches the dialog through the clipboard and its paste button.
        ClipboardUtils.copyText(totp(secret));
        inDialog(R.id.tvPaste);
        inDialog(R.id.shadowLayout);
        waitUntil("mobile unbound", () -> !me().getAsBoolean("IsBindMobile"));
        // The server keeps an unbound mobile as an empty string.
        assertEquals("", server(id).mobile);
        gone(index, UnbindMobile.class);
        safe = await(index, SafeCenter.class);

        // bind it again: SMS code, pay password, e-mail code
        click(safe, R.id.rlMobile);
        BindMobileCheck mobile = await(index, BindMobileCheck.class);
        // A different number is bound, so the SMS code looked up under 6581000042 shows that the
        // new number was used.
        type(mobile, R.id.etMobile, "81000042");
        click(mobile, R.id.btnNext);
        BindMobile bindMobile = await(index, BindMobile.class);
        type(bindMobile, R.id.etCode, code("6581000042"));
        click(bindMobile, R.id.btnNext);
        typeInDialog(R.id.et_passWord, PAY);
        inDialog(R.id.shadowLayout);
        inDialog(R.id.btnSend);
        typeInDialog(R.id.etPassWord, code("sec@example.com"));
        inDialog(R.id.shadowLayout);
        waitUntil("mobile bound", () -> me().getAsBoolean("IsBindMobile"));
        assertEquals("81000042", server(id).mobile);
        gone(index, BindMobile.class);
        safe = await(index, SafeCenter.class);

        // unbind Google with its code
        click(safe, R.id.rlGoogle);
        // Unbinding Google needs only its current code, in a single dialog.
        typeInDialog(R.id.etPassWord, totp(secret));
        inDialog(R.id.shadowLayout);
        waitUntil("Google unbound", () -> !me().getAsBoolean("IsBindGoogleAuth"));
        assertEquals("", server(id).google);

        // ask for the pay password at login
        CompoundButton ask = view(safe, R.id.modeSwitchBtn);
        assertFalse(ask.isChecked());
        ask.performClick();
        waitUntil("asked at login", () -> me().getAsInteger("LoginCheckPayPassword") == 1);
        assertEquals(1, server(id).loginCheck);
        // and off again on the same page
        ask.performClick();
        waitUntil("not asked at login", () -> me().getAsInteger("LoginCheckPayPassword") == 0);
        assertEquals(0, server(id).loginCheck);
    }

    @Test
    public void theGoogleSecretStaysWhenThePageIsRebuilt() throws Exception {
        member("81000045");
        Index index = startApp();
        click(meTab(index), R.id.CellOrder1TV);
        click(await(index, SafeCenter.class), R.id.rlGoogle);
        WebPage web = await(index, WebPage.class);
        Object bridge = shadowOf((android.webkit.WebView) view(web, R.id.WebView)).getJavascriptInterface("android");
        Method push = bridge.getClass().getMethod("push", String.class);
        push.setAccessible(true);
        push.invoke(bridge, "{\"path\":\"google_setting\",\"title\":\"\"}");
        String secret = ((TextView) view(await(index, GoogleSetting.class), R.id.tvGoogleCode)).getText().toString();
        // recreate rebuilds the activity; the new Index from top() must show the same secret, so
        // the secret is not generated again.
        index.recreate(); // what a rotation does
        Index rebuilt = top();
        assertEquals(secret, ((TextView) view(await(rebuilt, GoogleSetting.class), R.id.tvGoogleCode)).getText().toString());
    }
}





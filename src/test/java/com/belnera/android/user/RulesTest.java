/*
 * Tests the rules that several pages rely on, rather than whole flows. keep posts a request and
 * writes the returned Data into the local User, and values builds ContentValues from alternating
 * keys and values. Together they let server state be set directly before or between app screens.
 * The cases cover the pay password strength rule, the resend countdown held in CountDownTimer's
 * static fields, the safety level shown for each mix of bound factors, and who may use which
 * redeem code.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.widget.Button;
import android.widget.TextView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.mode.CountDownTimer;
import com.belnera.android.mode.User;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The rules the jobs rest on: pay password strength, the resend countdown, safety level, redeem-code levels. */
public class RulesTest extends UserTestBase {

    static String text(androidx.fragment.app.Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    /** Posts and keeps the returned account, as the pages do. */
    static void keep(ContentValues v) throws Exception {
        new User(RuntimeEnvironment.getApplication()).writeUserDic(post(v).getJSONObject("Data"));
    }

    static ContentValues values(String... kv) {
        ContentValues v = new ContentValues();
        // Pairs are read two at a time, so values("A","1","B","2") puts A=1 and B=2; an odd count
        // throws on the last key, since kv[i + 1] is past the end.
        for (int i = 0; i < kv.length; i += 2) v.put(kv[i], kv[i + 1]);
        return v;
    }

    @Test
    public void payPasswordNeedsLowerUpperDigitAndEight() throws Exception {
        signIn("81000121");
        Index index = startApp();
        BindPayPassword bind = await(index, BindPayPassword.class);
        type(bind, R.id.NameET, "Rita");
        // Each weak password breaks one rule: no capital, no lower case, no digit, or only seven
        // characters; each must show the same toast.
        for (String weak : new String[]{"abcdefg1", "ABCDEFG1", "Abcdefgh", "Abcdef1"}) {
            // The toast shadow is cleared each round, so the toast found belongs to this attempt.
            ShadowToast.reset();
            type(bind, R.id.PayPwdET, weak);
            type(bind, R.id.ConfirmPayPwdET, weak);
            click(bind, R.id.SubmitButton);
            toast(R.string.my_pay_password_simple);
        }
        // None of the weak attempts may bind a password; the first one with lower case, upper
        // case, a digit and eight characters does.
        assertFalse(new User(RuntimeEnvironment.getApplication()).isBindPayPwd());
        type(bind, R.id.PayPwdET, "Abcdefg1");
        type(bind, R.id.ConfirmPayPwdET, "Abcdefg1");
        click(bind, R.id.SubmitButton);
        gone(index, BindPayPassword.class);
        assertTrue(new User(RuntimeEnvironment.getApplication()).isBindPayPwd());
    }

    @Test
    public void resendCountdownReturnsToSixtySeconds() {
        Index index = startApp();
        UserLogin login = await(index, UserLogin.class);
        type(login, R.id.etMobile, "81000122");
        // a code went out 20 s ago: the screen resumes the remaining 40 s (less the time it takes here)
        CountDownTimer.FLAG_FIRST_IN = false;
        CountDownTimer.curMillis = System.currentTimeMillis() - 20000;
        click(login, R.id.btnLogin);
        VerifyCode verify = await(index, VerifyCode.class);
        Button resend = view(verify, R.id.GetCodeBtn);
        waitUntil("40 s left", () -> resend.getText().toString().matches(".*\\((3\\d|40)s\\)"));
        // Advancing 41 s, one more than the 40 left, must end the countdown, leaving the button
        // enabled and showing the resend text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertTrue(resend.isEnabled());
        assertEquals(verify.getString(R.string.login_resend), resend.getText().toString());
        // the server's OK to a resend: the next wait is a full minute again
        verify.sendCall(new ContentValues(), "{\"Code\":200}");
        waitUntil("a minute", () -> resend.getText().toString().matches(".*\\((59|60)s\\)"));
    }

    @Test
    public void safetyIsHighWithEmailAndMobileOrGoogle() throws Exception {
        member("81000123");
        String secret = "JBFHX9CSUMMI2IFV";
        Index index = startApp();
        UserIndex me = meTab(index);
        click(me, R.id.CellOrder1TV);
        // Both labels are read from resources, so the assertions hold in any app language.
        String medium = index.getString(R.string.safe_medium), high = index.getString(R.string.safe_high);
        SafeCenter safe = await(index, SafeCenter.class);
        assertEquals("mobile only", medium, text(safe, R.id.tv_level));
        click(safe, R.id.PageLeftBtn);

        post(values("ScriptPath", "sms/send", "CountryCode", "65", "Mobile", "81000123"));
        // Google is bound by posting the secret with a TOTP code computed from it, together with
        // the SMS code just sent; without an e-mail the level must stay medium.
        keep(values("ScriptPath", "accounts/bind_google_auth", "GoogleAuthSecret", secret, "GoogleAuthCode", totp(secret),
                "SMSCode", code("6581000123"), "EmailCode", ""));
        click(me, R.id.CellOrder1TV);
        SafeCenter again = await(index, SafeCenter.class);
        assertEquals("mobile and Google, no e-mail", medium, text(again, R.id.tv_level));
        click(again, R.id.PageLeftBtn);

        post(values("ScriptPath", "email/send", "Email", "safe@example.com"));
        // With Google bound, the e-mail bind and the mobile unbind are authorised by e-mail and
        // Google codes with no SMS code; e-mail plus Google then gives high.
        keep(values("ScriptPath", "accounts/bind_email", "Email", "safe@example.com", "EmailCode", code("safe@example.com"),
                "SMSCode", "", "GoogleAuthCode", totp(secret)));
        post(values("ScriptPath", "email/send", "Email", "safe@example.com"));
        keep(values("ScriptPath", "accounts/un_bind_mobile", "EmailCode", code("safe@example.com"), "SMSCode", "",
                "GoogleAuthCode", totp(secret)));
        click(me, R.id.CellOrder1TV);
        assertEquals("e-mail and Google", high, text(await(index, SafeCenter.class), R.id.tv_level));
    }

    @Test
    public void redeemCodesByLevel() throws Exception {
        // an SVIP's own VIP codes
        String svip = account("81000124");
        int svipId;
        synchronized (Store.get()) {
            svipId = Store.get().byToken(svip).id;
        }
        // A 400000 USDT deposit is expected to make this account an SVIP, whose code search
        // returns at least two codes: the first is used as a VIP code and the second as another.
        StubServer.deposit(String.valueOf(svipId), "USDT", "400000");
        ContentValues search = values("ScriptPath", "accounts_exchange_code/search", "Token", svip);
        JSONObject list = post(search).getJSONObject("Data");
        String vipCode = list.getJSONArray("Results").getJSONObject(0).getString("Code");
        String otherCode = list.getJSONArray("Results").getJSONObject(1).getString("Code");

        // a VIP may not take a VIP code
        StubServer.deposit(member("81000125").getString("ID"), "USDT", "40000");
        Index index = startApp();
        click(meTab(index), R.id.userLevelTV);
        click(await(index, VipCenter.class), R.id.PageRightBtn);
        UseCode use = await(index, UseCode.class);
        type(use, R.id.etCode, vipCode);
        click(use, R.id.btnNext);
        toast(index.getString(R.string.vip_redeem_code_user_err2, "VIP"));
        // Activities are ended so that the next member starts the app afresh.
        endActivities();

        // someone on a temporary level may not redeem again
        member("81000126");
        // The second code is exchanged directly and its AccountInfo is stored, which makes the
        // member TempVIP; the VIP centre's redeem button must then be refused at once with the
        // temporary-level error.
        new User(RuntimeEnvironment.getApplication()).writeUserDic(post(values("ScriptPath", "accounts_exchange_code/exchange",
                "ExchangeCode", otherCode)).getJSONObject("Data").getJSONObject("AccountInfo"));
        assertEquals("TempVIP", new User(RuntimeEnvironment.getApplication()).levelSign());
        index = startApp();
        click(meTab(index), R.id.userLevelTV);
        click(await(index, VipCenter.class), R.id.PageRightBtn);
        toast(R.string.vip_redeem_code_user_err);
    }
}

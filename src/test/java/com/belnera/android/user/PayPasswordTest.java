/*
 * Runs the pay password pages reached from the security centre: modify, reset and hint. The reset
 * needs a bound e-mail, so the test first binds one by posting straight to the server and writing
 * the returned account into the local User, as the pages would. The modify and reset results are
 * then verified outside the UI by check, which asks the server whether a given password is the
 * current one. The test expects code 200 for a match.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.index.Index;
import com.belnera.android.mode.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The pay password: modify, reset through the e-mail and the second factor, hint. */
public class PayPasswordTest extends UserTestBase {

    /** The server's answer to a pay password check, as a code. */
    static int check(String password) throws Exception {
        // The password is hashed with MyFunction.md5 before posting, so the server compares
        // hashes; the answer is read from the top-level Code, not from Data.
        ContentValues v = new ContentValues();
        v.put("ScriptPath", "accounts/verify_pay_password");
        v.put("PayPassword", new MyFunction().md5(password));
        return post(v).getInt("Code");
    }

    @Test
    public void modifyResetHint() throws Exception {
        member("81000051");
        // an e-mail bound beforehand (the reset needs it)
        ContentValues send = new ContentValues();
        send.put("ScriptPath", "email/send");
        send.put("Email", "pay@example.com");
        post(send);
        // The bind script also wants an SMS code, so one is requested for the member's number;
        // code("6581000051") reads it back keyed by country code followed by mobile.
        ContentValues sms = new ContentValues();
        sms.put("ScriptPath", "sms/send");
        sms.put("CountryCode", "65");
        sms.put("Mobile", "81000051");
        post(sms);
        ContentValues bind = new ContentValues();
        bind.put("ScriptPath", "accounts/bind_email");
        bind.put("Email", "pay@example.com");
        bind.put("EmailCode", code("pay@example.com"));
        bind.put("SMSCode", code("6581000051"));
        // The Google code is sent empty, because this member has no Google authentication bound.
        bind.put("GoogleAuthCode", "");
        // The returned account is stored locally, so the app starts already knowing the e-mail is
        // bound.
        new User(RuntimeEnvironment.getApplication()).writeUserDic(post(bind).getJSONObject("Data"));

        Index index = startApp();
        click(meTab(index), R.id.CellOrder1TV);
        click(await(index, SafeCenter.class), R.id.rlPayPwd);
        PayPwd pay = await(index, PayPwd.class);

        // modify: the current one (a wrong one first), then the new one twice
        click(pay, R.id.rl_md_pay);
        PayPwdModifyCheck old = await(index, PayPwdModifyCheck.class);
        type(old, R.id.etPayPwd, "Wrong1234");
        click(old, R.id.btnNext);
        toast("Pay password incorrect");
        type(old, R.id.etPayPwd, PAY);
        click(old, R.id.btnNext);
        PayPwdModify modify = await(index, PayPwdModify.class);
        gone(index, PayPwdModifyCheck.class);
        type(modify, R.id.etPayPwd, "Xyz98765");
        type(modify, R.id.etConfirmPayPwd, "Xyz98765");
        click(modify, R.id.SubmitButton);
        toast(R.string.t_change_success);
        gone(index, PayPwdModify.class);
        // The new password is confirmed on the server, not only by the toast.
        assertEquals(200, check("Xyz98765"));

        // reset: the e-mail code, then the SMS code; then a new one is set
        click(pay, R.id.rl_reset_pay);
        // Reset first asks for a confirmation. The e-mail code then goes into the page and the SMS
        // code into a dialog, after which BindPayPassword opens so that a fresh password is set,
        // here PAY again.
        confirm();
        ClearPayPwd clear = await(index, ClearPayPwd.class);
        type(clear, R.id.etCode, code("pay@example.com"));
        inDialog(R.id.btnSend);
        typeInDialog(R.id.etPassWord, code("6581000051"));
        inDialog(R.id.shadowLayout);
        gone(index, ClearPayPwd.class);
        BindPayPassword again = await(index, BindPayPassword.class);
        type(again, R.id.PayPwdET, PAY);
        type(again, R.id.ConfirmPayPwdET, PAY);
        click(again, R.id.SubmitButton);
        gone(index, BindPayPassword.class);
        assertEquals(200, check(PAY));

        // hint
        click(pay, R.id.rl_pwd_tip);
        PayPwdHint hint = await(index, PayPwdHint.class);
        type(hint, R.id.etPwdHint, "my cat");
        click(hint, R.id.btnNext);
        gone(index, PayPwdHint.class);
        // The hint is read back from the local user record.
        assertEquals("my cat", me().getAsString("PayPasswordHint"));
    }
}


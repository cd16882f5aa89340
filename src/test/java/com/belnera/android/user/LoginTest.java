/*
 * Checks two login paths end to end against StubServer. The phone test first hits the guard for an
 * empty number, then picks +86 from the country list. It types a wrong code and then the real one
 * from StubServer.lastCode, and finishes the pay password setup that a first login requires,
 * checking the stored User detail after each step. The e-mail test first flags the account by a
 * direct post so that the server asks for the pay password at login. It then logs in and checks
 * that the MMKV flag isLoginVerifyPayPwd stays set until the right password is given.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.mode.User;
import com.netease.nim.uikit.MmkvUtilKt;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Log in with the code the server sends; the pay password set at first login and asked at login. */
public class LoginTest extends UserTestBase {

    @Test
    public void phoneLoginCreatesAccountAndSetsPayPassword() {
        Index index = startApp();
        UserLogin login = await(index, UserLogin.class);
        click(login, R.id.btnLogin);
        toast(R.string.login_phone_hint);
        // With no number entered, the login button only shows a hint toast, and VerifyCode is
        // never pushed.
        assertNull("no number, no code", page(index, VerifyCode.class));

        click(login, R.id.rlCountry);
        CountryList countries = await(index, CountryList.class);
        RecyclerView rows = view(countries, R.id.rvList);
        // The rows are searched for code "86" instead of tapping a fixed position, so the test
        // does not depend on the list's order; if no row matched, get would throw past the end.
        int cn = 0;
        while (!"86".equals(((CountryListAdapter) rows.getAdapter()).getList().get(cn).getCode())) cn++;
        tapRow(rows, cn);
        gone(index, CountryList.class);
        assertEquals("+86", ((android.widget.TextView) view(login, R.id.tvCode)).getText().toString());

        type(login, R.id.etMobile, "13800000001");
        click(login, R.id.btnLogin);
        VerifyCode verify = await(index, VerifyCode.class);
        String code = StubServer.lastCode("+8613800000001");
        // Picks a code that is sure to differ from the one sent: if the server sent "000000",
        // "111111" is typed, otherwise "000000".
        type(verify, R.id.CodeET, code.equals("000000") ? "111111" : "000000");
        toast("Verification code incorrect or expired");
        // Typing the right code finishes login with no button press, after which both the login
        // page and the code page must be gone.
        type(verify, R.id.CodeET, code);
        gone(index, UserLogin.class);
        gone(index, VerifyCode.class);
        User user = new User(RuntimeEnvironment.getApplication());
        assertEquals("13800000001", user.detail().getAsString("Mobile"));
        assertEquals("86", user.detail().getAsString("CountryCode"));

        BindPayPassword bind = await(index, BindPayPassword.class);
        type(bind, R.id.NameET, "Alice");
        type(bind, R.id.PayPwdET, PAY);
        // A confirmation with one extra character must be refused before anything is stored.
        type(bind, R.id.ConfirmPayPwdET, PAY + "x");
        click(bind, R.id.SubmitButton);
        toast(R.string.safe_password_notMatch);
        type(bind, R.id.ConfirmPayPwdET, PAY);
        click(bind, R.id.SubmitButton);
        gone(index, BindPayPassword.class);
        assertTrue(user.isBindPayPwd());
        assertEquals("Alice", user.detail().getAsString("Name"));
    }

    @Test
    public void emailLoginAsksForThePayPassword() throws Exception {
        String email = "checked@example.com";
        String token = account(email);
        ContentValues check = new ContentValues();
        check.put("ScriptPath", "accounts/update_login_check_pay_password");
        check.put("Token", token);
        check.put("LoginCheckPayPassword", "1");
        // The server must echo the flag as 1, so the login below is known to start from an account
        // that asks for the pay password.
        assertEquals(1, post(check).getJSONObject("Data").getInt("LoginCheckPayPassword"));

        Index index = startApp();
        UserLogin login = await(index, UserLogin.class);
        // btnLoginType switches the form from phone input to e-mail input.
        click(login, R.id.btnLoginType);
        type(login, R.id.etEmail, email);
        click(login, R.id.btnLogin);
        VerifyCode verify = await(index, VerifyCode.class);
        type(verify, R.id.CodeET, StubServer.lastCode(email));
        UserLoginVerifyPayPwd ask = await(index, UserLoginVerifyPayPwd.class);
        // The flag is set while the pay password page is waiting; a wrong password leaves the page
        // open with an error toast, and only the correct one clears the flag.
        assertTrue(MmkvUtilKt.isLoginVerifyPayPwd());
        type(ask, R.id.etPayPwd, "Wrong1234");
        click(ask, R.id.btnNext);
        toast("Pay password incorrect");
        type(ask, R.id.etPayPwd, PAY);
        click(ask, R.id.btnNext);
        gone(index, UserLoginVerifyPayPwd.class);
        assertFalse(MmkvUtilKt.isLoginVerifyPayPwd());
    }
}



/*
 * Signs one account in and goes from the message tab through the user tab and the profile to the
 * logout button, then confirms. Once the login page is up, it checks that the IM SDK is unlogged
 * and the UIKit holds no account.
 */
package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.user.UserIndex;
import com.belnera.android.user.UserLogin;
import com.belnera.android.user.UserProfile;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;

/** Logging out ends the IM session too, and the chat list does not log in again. */
public class LogoutTest extends ImTestBase {

    @Test
    public void logoutEndsTheImSession() throws Exception {
        imUser("99000001");
        Index index = startApp();
        page(index, MessageIndex.class);
        click(((ViewGroup) index.findViewById(R.id.bottomLayout)).getChildAt(3));
        click(page(index, UserIndex.class).requireView().findViewById(R.id.UserInfoLay));
        click(page(index, UserProfile.class).requireView().findViewById(R.id.LogoutBtn));
        confirm();
        page(index, UserLogin.class);
        // Gives the app one more pass of waitUntil before the status is read, so a login started
        // by the chat list would show.
        waitUntil("a while", () -> true);
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertNull(NimUIKit.getAccount());
    }
}

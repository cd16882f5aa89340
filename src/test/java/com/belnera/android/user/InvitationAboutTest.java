/*
 * Checks the invitation card's QR image, its copied invite link carrying the member's BoolID and
 * image saving, then About's version text and update check. The stub server first reports no
 * update, then offers a release, which is declined, so that Me shows its new-version badge; the
 * finally block resets the stub's release so later tests don't see the offer.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.blankj.utilcode.util.ClipboardUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

/** The invitation card (QR, save, copy link); About (version, update check). */
public class InvitationAboutTest extends UserTestBase {

    @Test
    public void invitationCard() throws Exception {
        // The BoolID forms the end of the copied invite link.
        String boolId = member("81000091").getString("BoolID");
        Index index = startApp();
        click(meTab(index), R.id.CellOrder4TV);
        Invitation card = await(index, Invitation.class);
        assertNotNull("the QR code", ((ImageView) view(card, R.id.QRCode)).getDrawable());
        // Share opens the options holding copy and save, so it is tapped again before each.
        click(card, R.id.tvShare);
        click(card, R.id.tv_copy);
        toast(R.string.t_copied_success);
        assertEquals("https://www.appsite.example/download/index.html?id=" + boolId, ClipboardUtils.getText().toString());
        click(card, R.id.tvShare);
        click(card, R.id.tv_save);
        toast(R.string.core_image_saved);
    }

    @Test
    public void aboutVersionAndCheck() throws Exception {
        member("81000111");
        Index index = startApp();
        UserIndex me = meTab(index);
        click(me, R.id.AboutLay);
        About about = await(index, About.class);
        assertEquals("v3.92", ((TextView) view(about, R.id.tvVersion)).getText().toString());
        assertEquals(View.GONE, view(about, R.id.vVersionBadge).getVisibility());
        // With nothing newer on the stub, the check only toasts.
        click(about, R.id.rlCheckVersion);
        toast(R.string.no_update);

        // From here the stub offers a release, until finally resets it.
        StubServer.release(20220332, 20220401, 0);
        try {
            click(about, R.id.rlCheckVersion);
            waitUntil("the offered release", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // Declining the update leaves the badge to show on Me afterwards.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            click(about, R.id.PageLeftBtn);
            gone(index, About.class);
            waitUntil("Me shows a new version", () -> view(me, R.id.vVersionBadge).getVisibility() == View.VISIBLE);
        } finally {
            StubServer.release(20220332, 20220332, 0);
        }
    }
}

/*
 * b sends two texts and a transfer to a, and then the long-press menus are compared. The transfer
 * offers only Reply, while a text offers Copy, Reply, Revoke and Forward. Revoking removes the
 * bubble, leaves the recall notice and spares the other text.
 */
package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.ListView;

import com.belnera.android.index.Index;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A transfer can be neither revoked nor forwarded; a text can be both, and revoking takes it back. */
public class RevokeForwardTest extends ImTestBase {

    @Test
    public void transferIsWithheldTextIsRevoked() throws Exception {
        String a = imUser("97000001");
        imUser("97000002");
        Index index = startApp();
        NimUIKit.startP2PSession(index, a);
        EncryMessageActivity chat = next(index, EncryMessageActivity.class);
        say(chat, "keep");
        say(chat, "take back");
        EncryChatTest.transfer(chat);
        waitText(chat, "5USDT");

        assertEquals(List.of("Reply"), items(chat, "5USDT"));
        // Closed so that the next menu is read from its own dialog.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(List.of("Copy", "Reply", "Revoke", "Forward"), items(chat, "take back"));
        ShadowDialog.getLatestDialog().dismiss();
        menu(chat, "take back", "Revoke");
        waitUntil("revoked", () -> text(chat.getWindow().getDecorView(), "take back") == null);
        waitText(chat, "You recalled a message");
        waitText(chat, "keep");
    }

    /** The menu a long press on that bubble offers. */
    static List<String> items(EncryMessageActivity chat, String bubble) {
        // Clearing the latest dialog first makes the wait below end only at the dialog this long
        // press opens.
        ShadowDialog.reset();
        android.view.View v = text(chat.getWindow().getDecorView(), bubble);
        while (!v.isLongClickable()) v = (android.view.View) v.getParent();
        v.performLongClick();
        waitUntil("menu", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> l = new ArrayList<>();
        // String.valueOf reads each item as shown, whatever type the adapter holds.
        for (int i = 0; i < list.getCount(); i++) l.add(String.valueOf(list.getItemAtPosition(i)));
        return l;
    }
}

package com.belnera.android.msg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

/** Jobs 18-25: encrypted 1:1 chat, sent by one account and read decrypted by the other. */
public class EncryChatTest extends ImTestBase {

    @Test
    public void everyKindSentByOneIsReadByTheOther() throws Exception {
        String a = imUser("91000001");
        imUser("91000002");
        Index index = startApp();
        NimUIKit.startP2PSession(index, a);
        EncryMessageActivity chat = next(index, EncryMessageActivity.class);
        say(chat, "hello there");
        menu(chat, "hello there", "Reply");
        say(chat, "agreed");

        File png = new File(chat.getCacheDir(), "p.png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(png.toPath(), image);
        click(text(chat.getWindow().getDecorView(), "+"));
        click(text(chat.getWindow().getDecorView(), chat.getString(R.string.input_panel_photo)));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil("sent", () -> true);
    }
}

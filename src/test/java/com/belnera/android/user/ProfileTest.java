/*
 * Checks the Me tab header against the member created for the test, then the profile pages:
 * avatar, nickname, ID card and logout. For the avatar, the test picks the album entry and waits
 * for the picture library's static result listener. It then calls that listener directly with a
 * LocalMedia pointing at a PNG written to the cache. Each change is confirmed in the local user
 * record, and the avatar is confirmed in the server's Store as well. The ID card is checked
 * through the clipboard, a save toast and the share intent that was started.
 */
package com.belnera.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.blankj.utilcode.util.ClipboardUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import server.Store;

/** The Me tab and the profile: header, avatar, nickname, ID card, logout. */
public class ProfileTest extends UserTestBase {

    static String text(androidx.fragment.app.Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    @Test
    public void meTabProfileAvatarNicknameCardLogout() throws Exception {
        JSONObject m = member("81000031");
        // These permissions and the mounted external storage are set before the app starts, so the
        // avatar and card-save steps run with them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Index index = startApp();
        UserIndex me = meTab(index);
        assertEquals(m.getString("Name"), text(me, R.id.CellName));
        assertEquals("ID: " + m.getString("BoolID"), text(me, R.id.CellBoolID));

        click(me, R.id.UserInfoLay);
        UserProfile profile = await(index, UserProfile.class);
        waitUntil("profile header", () -> m.optString("Name").equals(text(profile, R.id.UsernameCellTV)));

        // avatar: album, then the picker hands back a picture
        click(profile, R.id.ivUserPhoto);
        ((ViewGroup) inDialogs(R.id.MyDialogContentLinearLayout)).getChildAt(1).performClick();
        // The listener is a static field that is set once the picker opens, so the test waits for
        // it before handing back a result.
        waitUntil("picker", () -> PictureSelectionConfig.listener != null);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 300 by 300 solid red bitmap, compressed to PNG at quality 100, gives a real image file
        // to upload.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The same file is given as both the original and the compressed path and is marked
        // compressed, so either path the app reads leads to it.
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        toast(R.string.t_change_success);
        String photo = me().getAsString("Photo");
        // The stored photo must be a server path under /upload/, which shows that the upload went
        // through rather than the local path being kept.
        assertTrue(photo, photo.startsWith("/upload/"));
        synchronized (Store.get()) {
            assertNotNull("the server keeps the picture", Store.get().byId(m.getInt("ID")).photo);
        }

        // nickname: empty is refused, then a new one
        click(profile, R.id.UsernameCell);
        UserNickname nick = await(index, UserNickname.class);
        // Two spaces must count as empty, so blank input is refused like no input.
        type(nick, R.id.etName, "  ");
        click(nick, R.id.btnNext);
        toast(R.string.my_nickname_hint);
        type(nick, R.id.etName, "Bobby");
        click(nick, R.id.btnNext);
        gone(index, UserNickname.class);
        assertEquals("Bobby", me().getAsString("Name"));
        waitUntil("new name shown", () -> "Bobby".equals(text(profile, R.id.UsernameCellTV)));

        // ID card: copy, save, share
        click(profile, R.id.BoolIDCell);
        UserQRCode card = await(index, UserQRCode.class);
        click(card, R.id.tvBoolID);
        // Tapping the ID copies the BoolID to the clipboard.
        assertEquals(m.getString("BoolID"), ClipboardUtils.getText().toString());
        click(card, R.id.tvSave);
        toast(R.string.core_image_saved);
        click(card, R.id.tvShare);
        // Share starts a chooser intent; the intent it wraps in EXTRA_INTENT must be ACTION_SEND
        // and must carry the card in EXTRA_STREAM.
        waitUntil("share", () -> shadowOf(index).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(index).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull("the card goes as a file", send.getParcelableExtra(Intent.EXTRA_STREAM));
        click(card, R.id.PageLeftBtn);
        gone(index, UserQRCode.class);

        click(profile, R.id.LogoutBtn);
        // Logout asks for confirmation, then the login page appears and User no longer counts as
        // logged in.
        confirm();
        await(index, UserLogin.class);
        assertFalse(new com.belnera.android.mode.User(RuntimeEnvironment.getApplication()).isLogin());
    }
}


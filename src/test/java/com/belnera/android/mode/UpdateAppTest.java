/*
 * Drives the update check twice: once end to end against StubServer, and once by feeding
 * UpdateApp.checkUpdateCall hand-built responses. The first test sets a release on the stub. It
 * starts the app and follows the update dialog to a download into the app's external files
 * directory. It then swaps the release and reaches the manual check through the bottom bar and
 * About, and its finally block puts the release back for later tests. The second test reads each
 * outcome from the dialog shadow, the toast text and the version code that MmkvUtilKt stores.
 */
package com.belnera.android.mode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Looper;
import android.view.ViewGroup;

import com.belnera.android.AppTestBase;
import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.user.About;
import com.netease.nim.uikit.MmkvUtilKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import server.StubServer;

/** The daily check at start and the manual one in About; the download of a newer release. */
public class UpdateAppTest extends AppTestBase {

    @Test
    public void forcedReleaseAtStartDownloadsAndStaysAndAboutChecksByHand() throws Exception {
        signIn("81000201");
        // With 1 as the third argument, the start-up check shows a dialog that can't be dismissed,
        // as the assertions below check; with 0 (further down) the release isn't shown at start at
        // all.
        StubServer.release(20220400, 20220400, 1);
        try {
            Index index = startApp();
            waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(8, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility()); // no cancel
            // Tapping the positive button starts the download, and that same button's text then
            // shows progress, which is why the wait below polls it for "100%".
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            File apk = new File(index.getExternalFilesDir(null), "boolwallet.apk");
            waitUntil("the download", () -> "100%".equals(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()));
            // The stub serves the literal text "stub apk" as the file, so the whole body is
            // compared as a string.
            assertEquals("stub apk", new String(Files.readAllBytes(apk.toPath())));
            // While the release is forced, Back must leave the dialog showing.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());

            // a release offered only to those who ask: not at start, but from About's check
            StubServer.release(20220332, 20220401, 0);
            endActivities();
            Index again = startApp();
            // A restart reruns the start-up check against the new release; after four seconds of
            // main-looper time the latest dialog must still be the old one, proving no new dialog
            // appeared.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
            assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
            ((ViewGroup) again.findViewById(R.id.bottomLayout)).getChildAt(3).performClick();
            again.findViewById(R.id.AboutLay).performClick();
            waitUntil("About", () -> again.getSupportFragmentManager().findFragmentByTag(About.class.getName()) != null);
            // Only the manual check in About shows this release, as a new dialog that, unlike the
            // forced one, can be cancelled.
            again.findViewById(R.id.rlCheckVersion).performClick();
            waitUntil("the offered release", () -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        } finally {
            // Restores the release the other tests expect, even when an assertion above has
            // failed.
            StubServer.release(20220332, 20220332, 0);
        }
    }

    @Test
    public void versionCodesAgainstThisBuild() {
        Index index = startApp();
        UpdateApp update = new UpdateApp(index);
        ContentValues auto = new ContentValues(), manual = new ContentValues();
        auto.put("IsManualUpdate", false);
        manual.put("IsManualUpdate", true);
        // Automatic check, CheckVersionCode one above VersionCode: no dialog, but 20220333 is
        // stored as the new version code.
        update.checkUpdateCall(auto, release(20220332, 20220333));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(20220333, MmkvUtilKt.getNewVersionCode());
        // Manual check with both codes equal: no dialog, only the "no update" toast.
        update.checkUpdateCall(manual, release(20220332, 20220332));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(index.getString(R.string.no_update), toastText());
        // An empty body is treated as a failed request and only toasts the network failure text.
        update.checkUpdateCall(manual, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index.getString(R.string.t_network_no_fail), toastText());
        // The same codes that stayed silent on the automatic check do show a dialog when the user
        // asks.
        update.checkUpdateCall(manual, release(20220332, 20220333));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // Clearing the shadow makes the last assertion prove that the automatic check showed a
        // dialog of its own.
        ShadowAlertDialog.reset();
        update.checkUpdateCall(auto, release(20220333, 20220333));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Builds a successful response around the two codes, with IsForce 0 and fixed version, message
     * and download link.
     */
    private static String release(int versionCode, int checkVersionCode) {
        return "{\"Code\":200,\"Msg\":\"\",\"Data\":{\"VersionCode\":" + versionCode + ",\"CheckVersionCode\":" + checkVersionCode
                + ",\"IsForce\":0,\"Version\":\"3.93\",\"Message\":\"m\",\"Url\":\"https://api.primary-host.example:44301/download/app.apk\"}}";
    }
}

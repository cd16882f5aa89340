// Replacement of the IM kit for this project's local build: video from the camera or the gallery, handed over as a private copy.
package com.netease.nim.uikit.business.session.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class VideoMessageHelper {
    private final Activity activity;
    private final VideoMessageHelperListener listener;

    public interface VideoMessageHelperListener {
        void onVideoPicked(File file, String md5);
    }

    public VideoMessageHelper(Activity activity, VideoMessageHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Asks: record (result to captureCode) or pick (result to localPickCode). */
    public void showVideoSource(int localPickCode, int captureCode) {
        new AlertDialog.Builder(activity).setItems(new String[]{"Record", "Gallery"}, (d, which) -> {
            if (which == 0) {
                // Recording goes to the system camera app here, while the kit records in its own
                // capture screen; both results are read back through copy.
                activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), captureCode);
            } else {
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), localPickCode);
            }
        }).show();
    }

    public void onCaptureVideoResult(Intent data) {
        onGetLocalVideoResult(data);
    }

    public void onGetLocalVideoResult(Intent data) {
        File f = data == null ? null : copy(activity, data.getData(), "video");
        if (f != null) {
            listener.onVideoPicked(f, md5(f));
        }
    }

    /** A copy of uri in cache/<dir>/, named by time and keeping the extension; null if unreadable. */
    public static File copy(Context context, Uri uri, String dir) {
        if (uri == null) {
            return null;
        }
        String ext = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (ext == null) {
            String p = uri.getLastPathSegment();
            ext = p != null && p.lastIndexOf('.') >= 0 ? p.substring(p.lastIndexOf('.') + 1) : dir.equals("video") ? "mp4" : "jpg";
        }
        File f = new File(new File(context.getCacheDir(), dir), System.currentTimeMillis() + "." + ext);
        f.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return f;
        } catch (Exception e) {
            return null;
        }
    }

    private static String md5(File f) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(java.nio.file.Files.readAllBytes(f.toPath()));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return null;
        }
    }
}

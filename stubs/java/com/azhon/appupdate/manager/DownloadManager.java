// Replacement written for this project's local build: stands in for the unserved
// com.azhon.appupdate.manager.DownloadManager. Shows the new version's description with an update
// button (and cancel unless the upgrade is forced), then downloads the APK into the app's files
// dir on a worker thread, showing the progress in the dialog.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private final Activity activity;
    private String apkName = "update.apk", apkUrl, versionName = "", description = "";
    private UpdateConfiguration config = new UpdateConfiguration();

    private DownloadManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on every call in this stub, where the library's `getInstance` keeps
     * one shared instance.
     */
    public static DownloadManager getInstance(Activity activity) {
        return new DownloadManager(activity);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** Accepted; there is no notification to carry the icon. */
    public DownloadManager setSmallIcon(int icon) {
        return this;
    }

    /** Accepted; download() is only called when a newer version exists. */
    public DownloadManager setShowNewerToast(boolean show) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration config) {
        this.config = config;
        return this;
    }

    public DownloadManager setApkVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public DownloadManager setApkDescription(String description) {
        this.description = description;
        return this;
    }

    /** Accepted; the version name is what the dialog shows. */
    public DownloadManager setApkVersionCode(int versionCode) {
        return this;
    }

    public void download() {
        ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        bar.setVisibility(View.GONE);
        bar.setProgressTintList(ColorStateList.valueOf(config.progressBarColor));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(versionName)
                .setMessage(description).setView(bar).setCancelable(!config.forcedUpgrade)
                .setPositiveButton(android.R.string.ok, null);
        if (!config.forcedUpgrade) builder.setNegativeButton(android.R.string.cancel, (d, w) -> click(1));
        AlertDialog dialog = builder.show();
        Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        update.setOnClickListener(v -> {
            update.setEnabled(false);
            bar.setVisibility(View.VISIBLE);
            click(0);
            new Thread(() -> fetch(dialog, bar, update)).start();
        });
    }

    private void click(int id) {
        if (config.buttonClickListener != null) config.buttonClickListener.onButtonClick(id);
    }

    private void fetch(AlertDialog dialog, ProgressBar bar, Button update) {
        File dir = activity.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : activity.getFilesDir(), apkName);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            long total = conn.getContentLength(), done = 0;
            int shown = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p != shown) {
                        shown = p;
                        activity.runOnUiThread(() -> {
                            bar.setProgress(p);
                            update.setText(p + "%");
                        });
                    }
                }
            } finally {
                conn.disconnect();
            }
            if (config.enableLog) Log.d(TAG, "downloaded " + file);
            activity.runOnUiThread(() -> {
                bar.setProgress(100);
                update.setText("100%");
                dialog.setMessage(file.getAbsolutePath());
                if (!config.forcedUpgrade) dialog.dismiss();
            });
        } catch (Exception e) {
            Log.e(TAG, "download failed", e);
            activity.runOnUiThread(() -> {
                update.setText(android.R.string.ok);
                update.setEnabled(true);
            });
        }
    }
}

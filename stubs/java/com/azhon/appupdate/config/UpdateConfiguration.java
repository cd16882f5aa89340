// Replacement written for this project's local build: stands in for the unserved
// com.azhon.appupdate.config.UpdateConfiguration, with the setters the app calls.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;

public class UpdateConfiguration {
    public boolean enableLog, forcedUpgrade;
    public int progressBarColor = 0xFF2196F3;
    public OnButtonClickListener buttonClickListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    /** Accepted; this replacement stops at the downloaded file and opens no installer. */
    public UpdateConfiguration setJumpInstallPage(boolean jump) {
        return this;
    }

    public UpdateConfiguration setDialogProgressBarColor(int color) {
        progressBarColor = color;
        return this;
    }

    /** Accepted; the dialog keeps the theme's button colours. */
    public UpdateConfiguration setDialogButtonTextColor(int color) {
        return this;
    }

    /** Accepted; progress is shown in the dialog only. */
    public UpdateConfiguration setShowNotification(boolean show) {
        return this;
    }

    /** Accepted; no toast is shown for background downloads. */
    public UpdateConfiguration setShowBgdToast(boolean show) {
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setButtonClickListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
        return this;
    }
}

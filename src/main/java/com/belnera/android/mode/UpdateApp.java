/*
 * Checks a server for a newer app build and, when one is offered, downloads and installs the APK.
 * checkUpdate posts a request through APIRequest, and the reply arrives in checkUpdateCall. That
 * method runs its work through myHandler and compares the server's version codes with this
 * build's. It then either starts downLoadAPK or shows a toast. autoCheckUpdate throttles automatic
 * checks using preCheckVersionTime, which is counted in seconds and held only in this instance.
 */
package com.belnera.android.mode;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.inc.MyHandler;
import com.belnera.android.myui.dialog.TipDialog;
import com.netease.nim.uikit.MmkvUtilKt;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApp {
    static final String TAG = "UpdateApp";
    private final Context myContext;
    /**
     * Seconds since the epoch at the last check; starting at 0 means the first autoCheckUpdate
     * always checks.
     */
    private long preCheckVersionTime = 0;
    private final APIRequest apiRequest;
    private final MyFunction myFunc = new MyFunction();
    private final MyHandler myHandler;

    public UpdateApp(Context context) {
        this.myContext = context;
        this.apiRequest = new APIRequest(context, this);
        this.myHandler = new MyHandler();
    }

    /**
     * Checks for an update at most once a day.
     **/
    public void autoCheckUpdate() {
        long d = System.currentTimeMillis()/1000 - this.preCheckVersionTime;
        // The test is strictly greater: a check at 1000 s followed by a call at 87400 s gives d =
        // 86400 and is skipped, and one second later it runs.
        if (d > 86400) {
            this.checkUpdate(false);
        }
    }

    public void checkUpdate(boolean isManualUpdate) {
        try {
            // Stamped before the request is sent, so even a failed check holds off the next
            // automatic one.
            this.preCheckVersionTime = System.currentTimeMillis()/1000;
            ContentValues values = new ContentValues();
            values.put("ScriptPath", "version/android");
            // Carried in the request values so checkUpdateCall can read it back from putValues and
            // decide whether to show feedback.
            values.put("IsManualUpdate", isManualUpdate);
            this.apiRequest.post(values, "checkUpdateCall");
        }catch (Exception e){
            Log.e(TAG, "checkUpdate: ", e);
        }
    }

    public void checkUpdateCall(ContentValues putValues, String response){
        this.myHandler.post(() -> {
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject jobj = new JSONObject(response);

                    // A VersionCode above this build triggers a download on any check; otherwise
                    // only a manual check compares CheckVersionCode. For example, VersionCode
                    // 20220300 with CheckVersionCode 20220400 downloads on a manual check but does
                    // nothing on an automatic one. Non-200 codes and JSON errors show nothing.
                    if (jobj.has("Code") && jobj.getInt("Code") == 200) {
                        JSONObject data = this.myFunc.getJsonObject(jobj, "Data");
                        MmkvUtilKt.setNewVersionCode(data.getInt("CheckVersionCode"));
                        // 20220332 is the version code of this build
                        if (data.getInt("VersionCode") > 20220332) {
                            this.downLoadAPK(data);
                        }else if (putValues.containsKey("IsManualUpdate") && putValues.getAsBoolean("IsManualUpdate")) {
                            if (data.getInt("CheckVersionCode") > 20220332) {
                                this.downLoadAPK(data);
                            }else {
                                ToastUtils.showShort(R.string.no_update);
                            }
                        }
                    }
                } catch (JSONException e) {

                }
            } else {
                // An empty response is reported as a network failure only when the user asked for
                // the check.
                if (putValues.containsKey("IsManualUpdate") && putValues.getAsBoolean("IsManualUpdate")) {
                    ToastUtils.showShort(R.string.t_network_no_fail);
                }
            }
        });
    }

    /**
     * Needs myContext to be an Activity for DownloadManager. A wrong context type or a missing
     * JSON key is caught and logged, and no download starts.
     */
    private void downLoadAPK(JSONObject data){
        try{
            UpdateConfiguration configuration = new UpdateConfiguration()
                    .setEnableLog(true)
                    .setJumpInstallPage(true)
                    .setDialogProgressBarColor(Color.parseColor("#E743DA"))
                    .setDialogButtonTextColor(Color.WHITE)
                    .setShowNotification(true)
                    .setShowBgdToast(false)
                    .setForcedUpgrade(data.getInt("IsForce") == 1)
                    .setButtonClickListener(type -> {
                        try {
                            // Button type 0 on a non-forced update shows a tip about downloading
                            // in the background; forced updates skip the tip.
                            if (type == 0){
                                if(data.getInt("IsForce") != 1){
                                    new TipDialog(this.myContext,
                                            MyApp.getString_(R.string.background_downloading),
                                            MyApp.getString_(R.string.t_tips),
                                            false
                                    ).show();
                                }
                            }
                        }catch (JSONException e) {

                        }
                    });

            DownloadManager manager = DownloadManager.getInstance((Activity)this.myContext);
            // The version code handed to the manager is CheckVersionCode, not VersionCode, even
            // when VersionCode triggered the download.
            manager.setApkName("boolwallet.apk")
                    .setApkUrl(data.getString("Url"))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setShowNewerToast(true)
                    .setConfiguration(configuration)
                    .setApkVersionName(data.getString("Version"))
                    .setApkDescription(data.getString("Message"))
                    .setApkVersionCode(data.getInt("CheckVersionCode"))
                    .download();

        }catch (Exception e){
            Log.e(TAG, "downLoadAPK: ", e);
        }
    }
}

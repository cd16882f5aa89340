/*
 * Lets the user pick an eight-character ID, typed on the app's numeric keyboard and echoed into
 * eight single-character boxes. Pressing the keyboard's OK runs isAvailable, which checks the
 * length and posts an availability request. On code 200 a dialog titled with the ID asks for
 * confirmation, and confirming runs updateData. A successful update stores the returned
 * AccountInfo, flags fromFragment for a refresh and closes after 500 ms. Code 202 in either reply
 * clears the user and restarts login.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.SettingBoolidBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.myview.MyNumEditTextListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingBool extends MyFragment {

    final static String TAG = "SettingBool";

    private SettingBoolidBinding mBind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = SettingBoolidBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView() {
        setNavigationTitle(getString(R.string.vip_center_id));
        setNavigationBackButton();

        // Returning true consumes the long press, so the system's text selection and paste menu
        // never opens. The custom keyboard is the only way to enter text.
        mBind.editText.setOnLongClickListener(v -> {
            return true;
        });
        // The keyboard fields and the 8-character limit are set before init(). The limit matches
        // the eight display boxes and the exact-length check in isAvailable.
        mBind.editText.myNumKeyboard = myNumKeyboard;
        mBind.editText.myNumKeyboardFHType = 5;
        mBind.editText.setInputLimit(8);
        mBind.editText.init();
        mBind.editText.setMyNumEditTextListener(new MyNumEditTextListener() {
            @Override
            public void myNumEditTextOKBtnOnClick() {
                isAvailable();
            }

            @Override
            public void myNumEditTextDidBeginEditing() {

            }

            @Override
            public void myNumEditTextDidEndEditing() {

            }

            @Override
            public void myNumEditTextDidChange() {
                // Refills every box from the trimmed text on each change. Example: "AB12" puts A,
                // B, 1 and 2 into boxes 0 to 3 with the filled background, and clears boxes 4 to
                // 7. The loop's direction does not affect the result.
                List<TextView> list = new ArrayList<>();
                list.add(mBind.textView1);
                list.add(mBind.textView2);
                list.add(mBind.textView3);
                list.add(mBind.textView4);
                list.add(mBind.textView5);
                list.add(mBind.textView6);
                list.add(mBind.textView7);
                list.add(mBind.textView8);
                String value = mBind.editText.getText().toString().trim();
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (value.length() > i) {
                        list.get(i).setText(String.valueOf(value.charAt(i)));
                        list.get(i).setBackgroundResource(R.drawable.shape_edittext_bg_ed);
                    } else {
                        list.get(i).setText("");
                        list.get(i).setBackgroundResource(R.drawable.shape_edittext_bg);
                    }
                }
            }
        });
        mBind.editText.requestFocus();
    }

    private void isAvailable() {
        String name = mBind.editText.getText().toString().trim();
        // Both shorter and longer values only show a toast, and no request is sent.
        if (name.length() != 8) {
            // 请输入8位字符ID
            ToastUtils.showShort(R.string.vip_id_setting_error);
        } else {
            showLoadingDialog();
            ContentValues values = new ContentValues();
            values.put("ScriptPath", "accounts/boolid_is_available");
            values.put("NewBoolID", name);
            apiRequest.post(values, "isAvailableCall");
        }
    }

    /**
     * values carries the request's NewBoolID back, which is used for the dialog title and for
     * updateData. A 200 reply without Data shows nothing.
     */
    public void isAvailableCall(ContentValues values, String response) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            if (json.has("Data")) {
                                CommonDialog.Builder builder = new CommonDialog.Builder(myContext);
                                builder.setTitle(values.getAsString("NewBoolID"))
                                        .setLeftText(getString(R.string.t_cancel))
                                        .setRightText(getString(R.string.t_confirm))
                                        .setCancelable(false)
                                        .setListener(buttonIndex -> {
                                            // Only the right button submits the ID.
                                            if (buttonIndex == CommonDialog.CLICK_POS_RIGHT) {
                                                // Cancel simply closes the dialog; the user can edit
                                                // the ID and press OK again.
                                                updateData(values.getAsString("NewBoolID"));
                                            }
                                        }).show();
                            }
                        } else if (json.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "isAvailableCall: ", e);
                }
            }
        });
    }

    /**
     * The ID was already checked by the availability request; this posts it for the actual change,
     * and the reply goes to updateDataCall.
     */
    public void updateData(String name) {
        ContentValues values = new ContentValues();
        values.put("ScriptPath", "accounts/boolid_created_update");
        values.put("NewBoolID", name);
        showLoadingDialog();
        apiRequest.post(values, "updateDataCall");
    }

    public void updateDataCall(ContentValues values, String response) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            if (json.has("Data")) {
                                JSONObject data = json.getJSONObject("Data");
                                // A Data object with no AccountInfo makes getJSONObject throw. The
                                // catch logs it, and no toast is shown and the fragment stays
                                // open.
                                user.writeUserDic(data.getJSONObject("AccountInfo"));
                                ToastUtils.showShort(getString(R.string.t_change_success));
                                // The flag is set on the fragment that opened this one, so that it
                                // refreshes once this screen closes.
                                fromFragment.isNeedToRefresh = true;
                                myHandler.postDelayed(this::closeFragment, 500);
                            }
                        } else if (json.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "updateDataCall: ", e);
                }
            }
        });
    }
}

/*
 * Redeems a VIP or SVIP exchange code. onClick rejects a blank entry and then checkClick posts the
 * code for checking. checkCall compares the code's Kind with the user's level and, if allowed,
 * shows a confirmation dialog with the kind and length. Confirming calls updateData, and
 * updateDataCall writes the returned account info, marks the opening fragment for refresh and
 * closes after 500 ms. Both replies go through myHandler, and code 202 clears the login.
 */
package com.belnera.android.user;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.UseCodeBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.utils.UpperCaseTransform;

import org.json.JSONException;
import org.json.JSONObject;

public class UseCode extends MyFragment implements View.OnClickListener {
    static final String TAG = "UserNickname";
    private UseCodeBinding mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = UseCodeBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationTitle(getString(R.string.vip_center_redeem));
        setNavigationBackButton();
        initView();
    }

    private void initView() {
        // A transformation method changes only the displayed text, so the code sent is the text as
        // typed, with its original case.
        mBind.etCode.setTransformationMethod(new UpperCaseTransform());
        mBind.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnNext) {
            // A code made only of whitespace counts as empty.
            if (TextUtils.isEmpty(mBind.etCode.getText().toString().trim())) {
                ToastUtils.showShort(R.string.vip_center_redeem_hint);
                return;
            }
            hiddenKeyboard();
            //核对兑换码
            checkClick();
        }
    }

    public void hiddenKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) myContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mBind.etCode.getWindowToken(), 0);
        mBind.etCode.clearFocus();
    }

    public void checkClick() {
        try {
            showLoadingDialog();
            ContentValues myMap = new ContentValues();
            myMap.put("ScriptPath", "accounts_exchange_code/check");
            myMap.put("ExchangeCode", mBind.etCode.getText().toString().trim());
            // The response handler is named by string, so this name must stay in step with
            // checkCall.
            apiRequest.post(myMap, "checkCall");
        } catch (Exception e) {
        }
    }

    public void checkCall(ContentValues myMap, String result) {
        myHandler.post(() -> {
            // The loading dialog is dismissed before anything else, and an empty reply ends with
            // nothing more shown.
            dismissDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("Code")) {
                        int code = jsonObject.getInt("Code");
                        if (code == 200) {
                            //操作成功
                            if (jsonObject.has("Data")) {
                                JSONObject jsonData = myFunc.getJsonObject(jsonObject, "Data");
                                //核对身份
                                String level = user.levelSign();
                                // Temporary levels are treated as their full level for this check.
                                if (level.equals("TempVIP")) {
                                    level = "VIP";
                                } else if (level.equals("TempSVIP")) {
                                    level = "SVIP";
                                }
                                if (level.equals("VIP")) {
                                    // A VIP user is refused a Kind 1 code, but allowed other
                                    // kinds, for example Kind 2.
                                    if (jsonData.getInt("Kind") == 1) {
                                        //输入的是VIP兑换码
                                        ToastUtils.showShort(R.string.vip_redeem_code_user_err2, level);
                                        return;
                                    }
                                } else {
                                    // A user below VIP may redeem any kind, while SVIP and
                                    // Official users are refused every code.
                                    if (level.equals("SVIP") || level.equals("Official")) {
                                        ToastUtils.showShort(R.string.vip_redeem_code_user_err2, level);
                                        return;
                                    }
                                }
                                // Kind 2 is named SVIP and any other kind VIP. The Days value
                                // picks the word: 1 uses t_day, 30 uses t_days.
                                new CommonDialog.Builder(myContext)
                                        .setTitle(getString(R.string.vip_redeem_code_confirm))
                                        .setContentText(String.format(getString(R.string.vip_redeem_code_content), jsonData.getInt("Kind") == 2 ? "SVIP" : "VIP", jsonData.getString("Days"), jsonData.getInt("Days") > 1 ? getString(R.string.t_days) : getString(R.string.t_day)))
                                        .setLeftText(getString(R.string.t_cancel))
                                        .setRightText(getString(R.string.t_confirm))
                                        .setCancelable(false)
                                        .setListener(pos -> {
                                            // Only the right button starts the exchange. It
                                            // uses the code from the request map, which is the one
                                            // just checked even if the field has since changed.
                                            if (pos == CommonDialog.CLICK_POS_RIGHT) {
                                                updateData(myMap.getAsString("ExchangeCode"));
                                            }
                                        })
                                        .show();
                            }
                        } else if (code == 202) {
                            //未登录
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "checkCall: ", e);
                }
            }
        });
    }

    public void updateData(String code) {
        ContentValues myMap = new ContentValues();
        myMap.put("ScriptPath", "accounts_exchange_code/exchange");
        myMap.put("ExchangeCode", code);
        showLoadingDialog();
        apiRequest.post(myMap, "updateDataCall");
    }

    public void updateDataCall(ContentValues myMap, String result) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("Code")) {
                        int code = jsonObject.getInt("Code");
                        if (code == 200) {
                            //操作成功
                            if (jsonObject.has("Data")) {
                                JSONObject jsonData = jsonObject.getJSONObject("Data");
                                //更新资料
                                user.writeUserDic(jsonData.getJSONObject("AccountInfo"));
                                ToastUtils.showShort(R.string.vip_redeem_code_success);
                                // Tells the fragment that opened this screen to refresh its data.
                                fromFragment.isNeedToRefresh = true;
                                myHandler.postDelayed(() -> {
                                    closeFragment();
                                }, 500);
                            }
                        } else if (code == 202) {
                            //未登录
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, and the dialog has already been dismissed.
                    Log.e(TAG, "updateDataCall: ", e);
                }
            }
        });
    }
}

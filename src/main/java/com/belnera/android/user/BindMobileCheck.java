/*
 * Starts binding a phone number. The user picks a dialing code, shown as "+code" next to a flag
 * icon looked up in assets/country.json, and types a number. Tapping next sends the pair to the
 * server; if the number may be bound, an SMS is requested. A successful SMS reply opens BindMobile
 * with "CountryCode" and "Mobile" arguments. Each request names its reply method, and each reply
 * runs inside myHandler.post after the loading dialog is dismissed.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.BindMobileCheckBinding;
import com.belnera.android.myui.MyFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 【绑定手机号】验证手机号
 */

public class BindMobileCheck extends MyFragment implements View.OnClickListener {
    static final String TAG = "BindMobileCheck";

    private BindMobileCheckBinding mBind;
    /**
     * countryCode holds the code currently shown. It changes only through drawCode, and sendSms
     * reads it directly.
     */
    String countryCode;

    public BindMobileCheck() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = BindMobileCheckBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstStart) {
            // "65" is the default only on first start, so a restored screen keeps the code that
            // was picked earlier.
            countryCode = "65";
        }
        initView();
    }


    public void initView() {
        setNavigationTitle(getString(R.string.safe_phone_bind));
        setNavigationBackButton();
        drawCode(countryCode);
        // When etMobile loses focus, the soft keyboard is hidden.
        mBind.etMobile.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager manager = ((InputMethodManager) (myContext.getSystemService(Context.INPUT_METHOD_SERVICE)));
                manager.hideSoftInputFromWindow(mBind.etMobile.getWindowToken(), 0);
            }
        });
        mBind.rlCountry.setOnClickListener(this);
        mBind.btnNext.setOnClickListener(this);
    }

    /**
     * 更新区号
     *
     * @param code 区号
     */
    private void drawCode(String code) {
        // Storing the code here means the next mobileCheck and sendSms use the picked code, not
        // just the label.
        countryCode = code;
        mBind.tvCode.setText("+" + countryCode);
        // The icon name is looked up as a mipmap resource. getImg returns "" when nothing matches.
        mBind.ivCountry.setImageResource(myFunc.getResID(myContext, "mipmap", getImg(countryCode)));
    }

    /**
     * 【获取图片】
     *
     * @param code 区域码
     * @return 图片名
     */
    public String getImg(String code) {
        try {
            ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();
            // The asset is read through the class loader again on every call. A null loader or a
            // missing file throws, and the catch below turns that into "".
            InputStream file = Objects.requireNonNull(myContext.getClass().getClassLoader()).getResourceAsStream("assets/country.json");
            byte[] bytes = new byte[1024];
            int len;
            while ((len = file.read(bytes)) != -1) {
                stringBuilder.write(bytes, 0, len);
            }
            file.close();
            // The whole file is decoded as UTF-8 and parsed as an array of objects with "code" and
            // "icon" keys.
            JSONArray data = new JSONArray(new String(stringBuilder.toByteArray(), StandardCharsets.UTF_8));
            List<ContentValues> list = myFunc.jsonArrToListContentValues(data);
            for (ContentValues item : list) {
                // The first matching entry wins. An entry without "code" throws a
                // NullPointerException here, which also ends with "".
                if (item.getAsString("code").equals(code)) {
                    return item.getAsString("icon");
                }
            }
            return "";
        } catch (Exception ignore) {
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlCountry) {
            hideKeyboard();
            // The selection callback closes the country list, then redraws the code and flag from
            // the chosen CountryBean.
            startFragment(new CountryList().setOnFragmentCallbackListener((fragment, object) -> {
                fragment.closeFragment();
                drawCode(((CountryBean) object).getCode());
            }));
        } else if (id == R.id.btnNext) {
            String mobile = mBind.etMobile.getText().toString().trim();
            // Only emptiness is checked here. Any format check is left to the server's reply.
            if (mobile.isEmpty()) {
                ToastUtils.showShort(R.string.t228);
            } else {
                mobileCheck(countryCode, mobile);
            }
        }
    }

    public void mobileCheck(String countryCode, String mobile) {
        showLoadingDialog();
        ContentValues data = new ContentValues();
        data.put("ScriptPath", "accounts/bind_mobile_check");
        data.put("CountryCode", countryCode);
        data.put("Mobile", mobile);
        apiRequest.post(data, "mobileCheckCall");
    }

    public void mobileCheckCall(final ContentValues data, final String result) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            if (json.getBoolean("Data")) {
                                // The number comes from the echoed request values, while sendSms
                                // reads the country code from the field.
                                sendSms(data.getAsString("Mobile"));
                            } else {
                                ToastUtils.showShort(json.getString("Msg"));
                            }
                        } else if (json.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "mobileCheckCall: ", e);
                }
            }
        });
    }

    public void sendSms(String mobile) {
        try {
            showLoadingDialog();
            ContentValues data = new ContentValues();
            data.put("ScriptPath", "sms/send");
            data.put("CountryCode", countryCode);
            data.put("Mobile", mobile);
            apiRequest.post(data, "sendSmsCall");
        } catch (Exception ignored) {
        }
    }

    public void sendSmsCall(final ContentValues data, final String result) {
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            Bundle bundle = new Bundle();
                            // These keys match the ones BindMobile.onActivityCreated reads.
                            bundle.putString("CountryCode", data.getAsString("CountryCode"));
                            bundle.putString("Mobile", data.getAsString("Mobile"));
                            startFragment(new BindMobile(), bundle);
                        } else {
                            ToastUtils.showShort(json.getString("Msg"));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "sendSmsCall: ", e);
                }
            } else {
                // An empty reply shows the network-failure toast, while mobileCheckCall stays
                // silent in the same case.
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }
}

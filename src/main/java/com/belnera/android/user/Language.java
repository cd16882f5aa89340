/*
 * Language screen with two check boxes, one for Chinese and one for English: the current language
 * is checked and locked, and the other can be tapped to switch. A tap stores the choice locally
 * through UserUtils, then sends it to the server as ZH or EN. On success the callback writes back
 * the returned user details and closes the screen.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.LanguageBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.UserUtils;
import com.netease.nim.uikit.MmkvUtilKt;

import org.json.JSONException;
import org.json.JSONObject;

public class Language extends MyFragment implements View.OnClickListener{
    private LanguageBinding mBind;
    static final String TAG = "Language";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.mBind = LanguageBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView(){
        setNavigationTitle(getString(R.string.my_lang));
        setNavigationBackButton();
        boolean isLangChinese = UserUtils.INSTANCE.isChinese(myContext);
        // The checked box is made unclickable and gets no listener, so from here the user can only
        // start a switch to the other language.
        if (isLangChinese){
            mBind.ckCny.setChecked(true);
            mBind.ckCny.setClickable(false);
            mBind.ckUsd.setChecked(false);
            mBind.ckUsd.setClickable(true);
            mBind.ckUsd.setOnClickListener(this);
        }else {
            mBind.ckCny.setChecked(false);
            mBind.ckCny.setClickable(true);
            mBind.ckCny.setOnClickListener(this);
            mBind.ckUsd.setChecked(true);
            mBind.ckUsd.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ckCny:
                // Sets the IgnoreThisPinUnlock flag in MMKV before switching; the same flag is set
                // for either language.
                MmkvUtilKt.getMmkv().putBoolean("IgnoreThisPinUnlock", true);
                mBind.ckUsd.setChecked(false);
                mBind.ckCny.setChecked(true);
                // The local setting changes right away, before the server replies and whatever it
                // replies.
                UserUtils.INSTANCE.setLanguageChinese(true);
                updateLang("ZH");
                break;

            case R.id.ckUsd:
                MmkvUtilKt.getMmkv().putBoolean("IgnoreThisPinUnlock", true);
                mBind.ckUsd.setChecked(true);
                mBind.ckCny.setChecked(false);
                UserUtils.INSTANCE.setLanguageChinese(false);
                updateLang("EN");
                break;

            default:
                break;

        }
    }

    /**
     * API: 更换用户语言 post
     * @param Lang 语言
     */
    public void updateLang(String Lang) {
        // No loading dialog is shown for this request, so the callback has none to dismiss.
        ContentValues data = new ContentValues();
        data.put("ScriptPath", "accounts/update_lang");

        data.put("Lang", Lang);
        apiRequest.post(data, "updateLangCall");
    }

    public void updateLangCall(ContentValues data, final String response) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject resultData = new JSONObject(response);
                    if (resultData.has("Code")) {
                        // Code 200 without Data does nothing; with Data, the stored user details
                        // are replaced and the screen closes 500 ms later.
                        if (resultData.getInt("Code") == 200) {
                            if (resultData.has("Data")) {
                                user.writeUserDic(resultData.getJSONObject("Data"));
                                myHandler.postDelayed(this::closeFragment,500);
                            }
                        } else if (resultData.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(resultData.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "updateLangCall: ", e);
                }
            }
        });
    }
}

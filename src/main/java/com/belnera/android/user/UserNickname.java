/*
 * Shows a screen where the signed-in user edits a display name and sends it to the server.
 * initView fills the text field from the stored user record and filters out emoji. The button
 * rejects a blank name, hides the keyboard and calls checkClick, which posts the trimmed name to
 * accounts/update_name with checkCall as the callback. checkCall stores any returned user data on
 * code 200 and closes the screen after a short delay.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.UserNicknameBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.EmojiExcludeFilter;

import org.json.JSONObject;

/**
 * 用户昵称
 */
public class UserNickname extends MyFragment {

    static final String TAG = "UserNickname";

    /**
     * Created in onCreateView; initView, hiddenKeyboard and checkClick read from it, so they need
     * the view to exist.
     */
    private UserNicknameBinding mBind;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = UserNicknameBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationTitle(getString(R.string.my_nickname));
        setNavigationBackButton();
        this.initView();
    }


    private void initView() {
        ContentValues dicUser = user.detail();
        // Every edit passes through a fresh EmojiExcludeFilter; under InputFilter's contract its
        // return value replaces the inserted text, and null keeps the text as typed.
        mBind.etName.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> new EmojiExcludeFilter().filter(source, start, end, dest, dstart, dend)
        });
        mBind.etName.setText(dicUser.getAsString("Name"));

        mBind.btnNext.setOnClickListener(view -> {
            // Trimming makes a name of only spaces count as empty, so it shows the hint instead of
            // sending.
            if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                ToastUtils.showShort(R.string.my_nickname_hint);
                return;
            }
            this.hiddenKeyboard();
            this.checkClick();
        });
    }


    /**
     * 隐藏键盘
     */
    public void hiddenKeyboard() {
        InputMethodManager imm = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBind.etName.getWindowToken(), 0);
        mBind.etName.clearFocus();
    }


    /**
     * 验证通过
     */
    public void checkClick() {
        try {
            ContentValues post = new ContentValues();
            post.put("ScriptPath", "accounts/update_name");
            post.put("Name", mBind.etName.getText().toString().trim());

            // The animation started here is stopped in checkCall, whose name is passed as the
            // callback for the response.
            loadingAnimationView.startAnimation();
            apiRequest.post(post, "checkCall");
        } catch (Exception ignored) {
        }
    }


    public void checkCall(ContentValues dicPost, String response) {
        // Posting to myHandler runs the toasts and animation changes on that handler's thread
        // rather than on whichever thread delivers the response.
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject dic = new JSONObject(response);
                    // A reply without Code only stops the animation; any code other than 200 shows
                    // the server's Msg text.
                    if (dic.has("Code")) {
                        if (dic.getInt("Code") == 200) {
                            ToastUtils.showShort(getString(R.string.t_change_success));
                            if (dic.has("Data")) {
                                JSONObject userDic = myFunc.getJsonObject(dic, "Data");
                                user.writeUserDic(userDic);
                            }
                            // Closes the screen 1500 ms later, after the success toast has
                            // appeared.
                            myHandler.postDelayed(this::closeFragment, 1500);
                        } else {
                            ToastUtils.showShort(dic.getString("Msg"));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "sendCall: ", e);
                } finally {
                    // Runs on success, on an error code and on a JSON parse failure alike.
                    loadingAnimationView.stopAnimation();
                }
            } else {
                loadingAnimationView.stopAnimation();
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }

}

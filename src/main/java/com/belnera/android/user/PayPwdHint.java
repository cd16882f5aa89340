/*
 * Lets the user edit the payment-password hint and saves it to the server. initView pre-fills the
 * field from the cached user detail. The next button posts the trimmed text through apiRequest to
 * the accounts/update_pay_password_hint script. updateHintCall then handles the reply: success
 * refreshes the cached user and closes the screen, code 202 clears the session and re-checks
 * login, and other codes show the server message.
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
import com.belnera.android.databinding.PayPwdHintBinding;
import com.belnera.android.myui.MyFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPwdHint extends MyFragment implements View.OnClickListener {

	static final String TAG = "PayPwdHint";
	private PayPwdHintBinding mBind;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBind = PayPwdHintBinding.inflate(inflater, container, false);

		return mBind.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	public void initView() {
		setNavigationTitle(this.getString(R.string.safe_password_hint));
		setNavigationBackButton();

		mBind.etPwdHint.setText(user.detail().getAsString("PayPasswordHint"));
		// Puts the cursor after the pre-filled hint so typing appends to it.
		mBind.etPwdHint.setSelection(user.detail().getAsString("PayPasswordHint").length());
		mBind.btnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnNext:
				// Surrounding whitespace is trimmed, so a hint of only spaces is sent as an empty
				// string.
				updateHint(mBind.etPwdHint.getText().toString().trim());
				break;
		}
	}

	public void updateHint(String hint){
		// The loading dialog opened here is dismissed only in updateHintCall.
		showLoadingDialog();
		ContentValues data = new ContentValues();
		data.put("ScriptPath", "accounts/update_pay_password_hint");
		data.put("PayPasswordHint", hint);
		// The second argument names the updateHintCall method below, whose (ContentValues, String)
		// signature receives the reply, so renaming that method means changing this string too.
		apiRequest.post(data, "updateHintCall");
	}

	public void updateHintCall(ContentValues data, String res){
		// The reply is handed to myHandler, so dismissing the dialog and touching views run on
		// that handler's thread rather than the caller's.
		myHandler.post(() -> {
			dismissDialog();
			if (!TextUtils.isEmpty(res)) {
				try {
					JSONObject resObj = new JSONObject(res);
					if (resObj.has("Code")) {
						// Code 200 with a Data object refreshes the cached user and closes after
						// 500 ms; code 200 without Data does nothing beyond dismissing the loading
						// dialog.
						if (resObj.getInt("Code") == 200) {
							if (resObj.has("Data")) {
								user.writeUserDic(resObj.getJSONObject("Data"));
								myHandler.postDelayed(this::closeFragment, 500);
							}
						} else if (resObj.getInt("Code") == 202) {
							// 登录失效
							user.clearUserDic();
							// After the cached user is cleared, checkLogin is given the fragment
							// manager so it can bring up login.
							user.checkLogin(fragmentManager);
						} else {
							ToastUtils.showShort(resObj.getString("Msg"));
						}
					}
				} catch (JSONException ex) {
					// A reply that is not valid JSON is only logged, and the screen stays open.
					Log.e(TAG, "updateHintCall: ", ex);
				}
			}
		});
	}
}

/*
 * Takes a new payment password twice and submits it together with the old password's hash received
 * from PayPwdModifyCheck. While the user types, a text watcher rebuilds levelArr from four
 * strength rules and colors four indicator rows. submit accepts the password only when all four
 * rules hold and both fields match. It then posts the MD5 of the new password, and submitCall
 * handles the reply. A shared toggle switches both fields between hidden and visible text.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.PayPwdModifyBinding;
import com.belnera.android.myui.MyFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayPwdModify extends MyFragment implements View.OnClickListener {
	static final String TAG = "PayPwdModify";
	/**
	 * Whether both fields show plain text; it is set to false only when isFirstStart is true, and
	 * btnShowPwd flips it.
	 */
	Boolean showPayPassword;
	/**
	 * Holds the strength rules met by the current text: 1 lowercase, 2 uppercase, 3 digit, 4
	 * length of at least 8.
	 */
	List<Integer> levelArr=new ArrayList<Integer>();
	/**
	 * The old password's hash as sent to the server; it stays empty when the arguments lack
	 * OldPayPassword.
	 */
	String oldPayPassword;

	private PayPwdModifyBinding mBind;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBind = PayPwdModifyBinding.inflate(inflater, container, false);

		return mBind.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Bundle arguments = getArguments();
		if (arguments!=null&&arguments.containsKey("OldPayPassword"))
			oldPayPassword = arguments.getString("OldPayPassword");
		else
			oldPayPassword = "";

		setNavigationTitle(this.getString(R.string.safe_password_modify));
		setNavigationBackButton();
		if(isFirstStart)
			showPayPassword=false;
		// initView runs after the arguments are read so that oldPayPassword is set before any
		// submit.
		initView();
	}

	public void initView() {
		mBind.SubmitButton.setOnClickListener(this);
		mBind.btnShowPwd.setOnClickListener(this);

		mBind.etPayPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String pass=mBind.etPayPwd.getText().toString();
				// The list is rebuilt from scratch on every edit, so deleting a digit removes rule
				// 3 again.
				levelArr.clear();
				// For example, "abcDEF12" meets all four rules, while "abc12345" meets 1, 3 and 4
				// only.
				if(pass.matches(".*?[a-z]+.*?") && !levelArr.contains(1))
					levelArr.add(1);
				if(pass.matches(".*?[A-Z]+.*?") && !levelArr.contains(2))
					levelArr.add(2);
				if(pass.matches(".*?[\\d]+.*?") && !levelArr.contains(3))
					levelArr.add(3);
				if(pass.length()>=8 && !levelArr.contains(4))
					levelArr.add(4);
				int colorDefault = getResources().getColor(R.color.contentColor);
				int colorGreen= getResources().getColor(R.color.greenColor);
				Drawable iconcheck= AppCompatResources.getDrawable(myContext,R.mipmap.public_ic_checked);
				Drawable icon= AppCompatResources.getDrawable(myContext,R.mipmap.public_ic_check);

				// Each indicator row turns green with the checked icon when its rule is in
				// levelArr, and reverts to the default color and unchecked icon otherwise.
				mBind.Level1TV.setTextColor(levelArr.contains(1)?colorGreen:colorDefault);
				mBind.Level1TV.setCompoundDrawablesRelativeWithIntrinsicBounds(levelArr.contains(1)?iconcheck:icon, null,null,null);
				mBind.Level2TV.setTextColor(levelArr.contains(2)?colorGreen:colorDefault);
				mBind.Level2TV.setCompoundDrawablesRelativeWithIntrinsicBounds(levelArr.contains(2)?iconcheck:icon, null,null,null);
				mBind.Level3TV.setTextColor(levelArr.contains(3)?colorGreen:colorDefault);
				mBind.Level3TV.setCompoundDrawablesRelativeWithIntrinsicBounds(levelArr.contains(3)?iconcheck:icon, null,null,null);
				mBind.Level4TV.setTextColor(levelArr.contains(4)?colorGreen:colorDefault);
				mBind.Level4TV.setCompoundDrawablesRelativeWithIntrinsicBounds(levelArr.contains(4)?iconcheck:icon, null,null,null);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	public void submit() {
		try {
			hideKeyboard();
			String payPwd = mBind.etPayPwd.getText().toString().trim();
			String payConfirm = mBind.etConfirmPayPwd.getText().toString().trim();
			// The checks run in a fixed order (empty, strength, empty confirm, mismatch), and each
			// one focuses the offending field and stops at the first failure.
			if (payPwd.equals("")) {
				ToastUtils.showShort(getString(R.string.t221));
				mBind.etPayPwd.requestFocus();
				return;
			}
			// Fewer than four entries means at least one rule fails, so all four are required.
			if (levelArr.toArray().length<4){
				ToastUtils.showShort(getString(R.string.my_pay_password_simple));
				mBind.etPayPwd.requestFocus();
				return;
			}
			if (payConfirm.equals("")) {
				ToastUtils.showShort(getString(R.string.safe_password_reapeat1_hint));
				mBind.etConfirmPayPwd.requestFocus();
				return;
			}
			if (!payPwd.equals(payConfirm)) {
				ToastUtils.showShort(getString(R.string.safe_password_notMatch));
				mBind.etConfirmPayPwd.requestFocus();
				return;
			}
			ContentValues data = new ContentValues();
			data.put("ScriptPath", "accounts/update_pay_password");
			// The new password is sent as myFunc.md5 of the trimmed text; the old one is already
			// the hash from PayPwdModifyCheck and is sent as is.
			data.put("NewPayPassword", myFunc.md5(payPwd));
			data.put("OldPayPassword", oldPayPassword);

			// The animation started here is stopped in submitCall.
			loadingAnimationView.startAnimation();
			apiRequest.post(data, "submitCall");
		} catch (Exception ex) {
			Log.e(TAG, "submit: ",ex);
		}
	}

	public void submitCall(ContentValues data, String res) {
		myHandler.post(() -> {
			loadingAnimationView.stopAnimation();
			if (!TextUtils.isEmpty(res)) {
				try {
					JSONObject resObj = new JSONObject(res);
					if (resObj.has("Code")) {
						// On 200 the cached user is replaced with Data, and the screen closes 500
						// ms later so the success toast can be seen.
						if (resObj.getInt("Code") == 200) {
							ToastUtils.showShort(getString(R.string.t_change_success));
							user.writeUserDic(resObj.getJSONObject("Data"));
							myHandler.postDelayed(() -> closeFragment(), 500);
						} else {
							// Every non-200 code, with no special case, just shows the server's
							// Msg.
							ToastUtils.showShort(resObj.getString("Msg"));
						}
					}
				} catch (Exception ex) {
					Log.e(TAG, "submitCall: ",ex);
				}
			} else {
				// An empty reply is treated as a network failure, unlike the other screens here,
				// which stay silent.
				ToastUtils.showShort(R.string.t_network_fail);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.SubmitButton:
				submit();
				break;

			case R.id.btnShowPwd:
				// One toggle drives both fields, so the new and confirm fields are always masked
				// or shown together.
				showPayPassword = !showPayPassword;
				if (showPayPassword) {
					((ImageButton) v).setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.public_ic_visible));
					mBind.etPayPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					mBind.etConfirmPayPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					((ImageButton) v).setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.public_ic_invisible));
					mBind.etPayPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
					mBind.etConfirmPayPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				// Moves the cursor back to the end of each field after its transformation method
				// changes.
				if (mBind.etPayPwd.isFocusable())
					mBind.etPayPwd.setSelection(mBind.etPayPwd.getText().length());
				if (mBind.etConfirmPayPwd.isFocusable())
					mBind.etConfirmPayPwd.setSelection(mBind.etConfirmPayPwd.getText().length());
		}
	}

}

/*
 * Handles the screen where the user enters a verification code sent to a phone number or email
 * address. The login type and address come from fragment arguments. A resend button is governed by
 * a countdown whose start time is kept in static CountDownTimer fields, so the one-minute cooldown
 * carries across instances. Entering a full code posts accounts/login. The response handler stores
 * the user, adds the account to the switch list and starts the NIM login. It then posts events and
 * a broadcast and removes the login pages. Requests name their callbacks, sendCall and loginCall,
 * by string.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.belnera.android.R;
import com.belnera.android.mode.CountDownTimer;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myview.MyColorString;
import com.belnera.android.nim.ImCache;
import com.belnera.android.nim.NimUserPreferences;
import com.belnera.android.nim.event.LoginEvent;
import com.belnera.android.nim.event.PagePosEvent;
import com.belnera.android.utils.SwitchAccountUtil;
import com.belnera.android.utils.UserUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.netease.nim.uikit.MmkvUtilKt;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VerifyCode extends MyFragment{
	
	static final String TAG = "VerifyCode";
	MNPasswordEditText codeET;
	Button getCodeBtn;
	CountDownTimer mTimer;
	/**
	 * "1" selects mobile, and any other value selects email, throughout this class.
	 */
	String loginType;
	String countryCode;
	String mobile;
	String email;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.verify_code, container, false);
    }
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setNavigationBackButton();
		setNavigationTitle(" ");
		// Defaults apply on the first start only. Each argument key present below then overrides
		// its field, and absent keys keep the current value.
		if(isFirstStart){
			loginType="1";
			countryCode="65";
			mobile="";
			email="";
		}
		Bundle b=getArguments();
		if(b!=null){
			if(b.containsKey("LoginType")){loginType=b.getString("LoginType");}
			if(b.containsKey("CountryCode")){countryCode=b.getString("CountryCode");}
			if(b.containsKey("Mobile")){mobile=b.getString("Mobile");}
			if(b.containsKey("Email")){email=b.getString("Email");}
		}
		initView();
	}
	
	public void initView(){
		getCodeBtn=(Button)findViewById(R.id.GetCodeBtn);
		getCodeBtn.setOnClickListener(v -> getCodeBtnClick());
		codeET=(MNPasswordEditText)findViewById(R.id.CodeET);
		// Login fires as soon as the code field reports completion, after the keyboard is hidden.
		codeET.setOnTextChangeListener((code, complete) -> {    //监听验证码输入完毕!
            if(complete){
            	hiddenKeyboard();
            	login(code);
            }
        });
		codeET.setOnFocusChangeListener((v,isFocus)-> {
        	if(!isFocus){
        		InputMethodManager imm = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        		imm.hideSoftInputFromWindow(codeET.getWindowToken(), 0);
        	}
        });
        MyColorString myStr =new MyColorString();
        // The tip highlights the masked number with its country code for mobile login, or the full
        // email address otherwise.
        if(loginType.equals("1")){
            myStr.append(getString(R.string.login_send_code_1));
            myStr.append("+ "+countryCode+" "+myFunc.hideMobile(mobile), getResources().getColor(R.color.titleColor));
            myStr.append(getString(R.string.login_send_code_2));
        } else {
            myStr.append(getString(R.string.login_send_email_1));
            myStr.append(email,getResources().getColor(R.color.titleColor));
            myStr.append(getString(R.string.login_send_email_2));
        }
		
		TextView TipTV=(TextView)findViewById(R.id.TipTV);
        TipTV.setText(myStr.getString());
		
        // Must follow the lookup of getCodeBtn, because the timer's ticks update that button.
        initCountDownTimer();
	}
	
	@Override
    public void onDestroy() {
		super.onDestroy();
		if (mTimer!= null){
			mTimer.cancel();
			mTimer = null;
		}
	}
	
	private void initCountDownTimer(){
    	//判断验证码获取状态
    	if(CountDownTimer.FLAG_FIRST_IN==false && CountDownTimer.curMillis+60000>System.currentTimeMillis()){
			//不是第一次进入,并且 当前时间<上次时间剩余时间 ,定时器时间为:上次时间剩余时间
			setCountDownTimer(CountDownTimer.curMillis+60000-System.currentTimeMillis());
			mTimer.timerStart(false);
		}else{
			//第一次进入,当前时间>=上次时间剩余时间 ,定时器时间为:1分钟
			setCountDownTimer(60000);
			mTimer.timerStart(true);
		}
    }
    
    private void setCountDownTimer(long millisInFuture){
    	// A timer is created only when none exists, so a second call while one is held keeps the
    	// first duration.
    	if(mTimer==null){
			mTimer = new CountDownTimer(millisInFuture, 1000) {
				@Override public void onTick(long millisUntilFinished) {
					//倒计时
					getCodeBtn.setEnabled(false);
					getCodeBtn.setTextColor(0xffbbbbbb);
					// Shows whole seconds left, for example 42999 ms appears as "(42s)".
					getCodeBtn.setText(getString(R.string.login_resend)+"("+(millisUntilFinished/1000)+"s)");
				}
				@Override public void onFinish() {
					//倒计时结束
					getCodeBtn.setEnabled(true);
					getCodeBtn.setTextColor(myContext.getResources().getColor(R.color.greenColor));
					getCodeBtn.setText(getString(R.string.login_resend));
					// After a shortened run ends, the timer is replaced by a full 60000 ms one, so
					// the next send from sendCall counts a whole minute. A 60000 ms timer is kept
					// as it is.
					if(millisInFuture!=60000){
						//第一次进入不用走到这,保证计时器周期为1分钟
						mTimer = null; setCountDownTimer(60000);
					}
				}
			};
		}
    }
	
	public void hiddenKeyboard(){
    	InputMethodManager imm = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    	imm.hideSoftInputFromWindow(codeET.getWindowToken(), 0);
		codeET.clearFocus();
    }
	
	//发送邮件验证码或者手机验证码
	public void getCodeBtnClick(){
		try {
			ContentValues dic =new ContentValues();
			dic.put("LoginType",loginType);
			if(loginType.equals("1")){
				// ScriptPath picks the endpoint: sms/send with the country code and mobile number,
				// or email/send with the address.
				dic.put("ScriptPath","sms/send");
				dic.put("CountryCode",countryCode);
				dic.put("Mobile",mobile);
			} else {
				dic.put("ScriptPath","email/send");
				dic.put("Email",email);
			}
			loadingAnimationView.startAnimation();
			// The string names the method the response is delivered to, so sendCall must keep that
			// name and signature.
			apiRequest.post(dic, "sendCall");
		} catch ( Exception ignored) {}
	}

	/**
	 * 获取邮件验证码或者手机验证码后的回调
	 */
	public void sendCall(final ContentValues dic, final String Str){
		// Runs on myHandler. An empty response means a network failure, and the loading animation
		// stops in every case.
		myHandler.post(() -> {
			loadingAnimationView.stopAnimation();
			if(!TextUtils.isEmpty(Str)){
				try {
					JSONObject r =new JSONObject(Str);
					if (r.has("Code")) {
						// Only Code 200 restarts the resend countdown. Other codes show the
						// server's Msg, and a response without Code does nothing.
						if (r.getInt("Code") == 200) {
							//启动倒计时
							mTimer.timerStart(true);
						} else {
							ToastUtils.showShort(r.getString("Msg"));
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "sendCall: ", e);
				}
			}else{
				ToastUtils.showShort(R.string.t_network_fail);
			}
		});
	}


	/**
	 * 登录
	 * @param code 验证码
	 */
	public void login(String code){
		try {
			ContentValues dic =new ContentValues();
			dic.put("ScriptPath","accounts/login");
			dic.put("LoginType",loginType);
			if(loginType.equals("1")){
				dic.put("CountryCode",countryCode);
				dic.put("Mobile",mobile);
				dic.put("SMSCode",code);
			} else {
				dic.put("Email",email);
				dic.put("EmailCode",code);
			}
			loadingAnimationView.startAnimation();
			apiRequest.post(dic, "loginCall");
		} catch ( Exception ignored) {}
	}




	/**
	 * On Code 200 the steps run in this order. The static flag is reset so the next visit starts a
	 * fresh minute, the timer is cancelled, and the Data object is stored as the user and added to
	 * the account list. NIM login then runs asynchronously and saves the token, account and
	 * notification setting on success. LoginEvent, the pay-password flag and the
	 * "com.belnera.android.UserLogin" broadcast follow, and the login pages are removed last.
	 */
	public void loginCall(final ContentValues dic, final String Str){
		myHandler.post(() -> {

			loadingAnimationView.stopAnimation();
			if(!TextUtils.isEmpty(Str)){
				try {
					JSONObject r=new JSONObject(Str);
					if(r.has("Code")){
						if(r.getInt("Code")==200){
							//重置验证码计时器状态
							CountDownTimer.FLAG_FIRST_IN=true;
							//关闭计时器
							if (mTimer!= null){
								mTimer.cancel();
								mTimer = null;
							}
							JSONObject obj= myFunc.getJsonObject(r,"Data");
							user.writeUserDic(obj);
							SwitchAccountUtil util= new SwitchAccountUtil();
							util.addAccount(myFunc.jsonObjectToContentValues(obj));
							NimUIKit.login(user.nimLoginInfo(), new RequestCallback<LoginInfo>() {
								@Override
								public void onSuccess(LoginInfo param) {
									UserUtils.INSTANCE.setNimToken(param.getToken());
									ImCache.setAccount(user.getNimAccId());
									NIMClient.toggleNotification(NimUserPreferences.getNotificationToggle());
								}

								@Override
								public void onFailed(int code) {

								}

								@Override
								public void onException(Throwable exception) {

								}
							});
							EventBus.getDefault().post(new LoginEvent(0));
							// The pay-password check is enabled only when LoginCheckPayPassword
							// equals 1.
							MmkvUtilKt.setCheckPayPwd(user.detail().getAsInteger("LoginCheckPayPassword")==1);
							Intent intent = new Intent();
							intent.setAction("com.belnera.android.UserLogin");
							intent.putExtra("Result","Success");
							VerifyCode.this.sendBroadcast(intent);
							//删除登录等界面
							try {
								// Removes every login-related page by tag in one transaction. Each
								// lookup has its own try, so a failure for one tag does not stop
								// the others, and closeFragmentBottom runs after the commit.
								ViewUtils.runOnUiThread(() -> {
									EventBus.getDefault().post(new PagePosEvent(0));
									FragmentTransaction transaction = fragmentManager.beginTransaction();
									try {
										if(fragmentManager.findFragmentByTag("com.belnera.android.web.WebPage")!=null){
											transaction.remove(Objects.requireNonNull(fragmentManager.findFragmentByTag("com.belnera.android.web.WebPage")));
										}
									} catch (Exception ignored){}
									try {
										if(fragmentManager.findFragmentByTag("PinUnlock")!=null){
											transaction.remove(Objects.requireNonNull(fragmentManager.findFragmentByTag("PinUnlock")));
										}
									} catch (Exception ignored){}
									try {
										if(fragmentManager.findFragmentByTag("UserLogin")!=null){
											transaction.remove(Objects.requireNonNull(fragmentManager.findFragmentByTag("UserLogin")));
										}
									} catch (Exception ignored){}
									try {
										if(fragmentManager.findFragmentByTag("com.belnera.android.user.UserLogin")!=null){
											transaction.remove(Objects.requireNonNull(fragmentManager.findFragmentByTag("com.belnera.android.user.UserLogin")));
										}
									} catch (Exception ignored){}
									transaction.commit();
									closeFragmentBottom();
								});
							} catch (Exception e) {
								Log.e(TAG, "removeUserLogin: ", e);
							}
						} else {
							//登录失败
							ToastUtils.showShort(r.getString("Msg"));
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "loginCall: ", e);
				}
			}else{
				ToastUtils.showShort(R.string.t_network_fail);
			}
		});
	}
}

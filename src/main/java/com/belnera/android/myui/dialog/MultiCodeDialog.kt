/*
 * Shows a bottom sheet that collects the verification codes an operation needs and passes them to
 * a ValueCallback<CodeBean> as one bean. The constructor reads the payment string to decide which
 * of the Google, SMS and email codes are required, then sets the three isNeed flags and the
 * visibility of the matching panels. The send buttons post requests through APIRequest and start a
 * CommonTimer on the button; sendSMSCall and sendEmailCall handle the replies. Submit reads only
 * the required fields, then dismisses and calls back, and every dismiss clears all three inputs.
 */
package com.belnera.android.myui.dialog

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback

import butterknife.ButterKnife
import butterknife.OnClick

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnera.android.MyApp
import com.belnera.android.R
import com.belnera.android.inc.MyHandler
import com.belnera.android.mode.APIRequest
import com.belnera.android.mode.User
import com.belnera.android.utils.CommonTimer

import kotlinx.android.synthetic.main.dialog_multi_code.view.*
import kotlinx.android.synthetic.main.dialog_multi_code.view.et_google_code as etGoogleCode
import kotlinx.android.synthetic.main.dialog_multi_code.view.et_smc_code as etSmcCode
import kotlinx.android.synthetic.main.dialog_multi_code.view.et_email_code as etEmailCode
import kotlinx.android.synthetic.main.dialog_multi_code.view.ll_sms as llSms
import kotlinx.android.synthetic.main.dialog_multi_code.view.ll_google as llGoogle
import kotlinx.android.synthetic.main.dialog_multi_code.view.ll_email as llEmail

import org.json.JSONException
import org.json.JSONObject

class MultiCodeDialog(context: Context, payment: String, callback: ValueCallback<CodeBean>) : BaseDialog(context) {
    /**
     * Set in init from the constructor argument and called only from the submit branch of onClick.
     */
    private var callback: ValueCallback<CodeBean>? = null
    /**
     * These flags decide which codes submit checks. Init sets all three; the two toggle buttons
     * swap Google and SMS as a mutually exclusive pair and never touch the email flag.
     */
    private var isNeedGoogleCode = false
    private var isNeedSmsCode = false
    private var isNeedEmailCode = false
    /**
     * Kept so the reply handlers can cancel the countdown after a failed send; each send click
     * replaces the previous instance.
     */
    private var emailTimer: CommonTimer? = null
    private var smsTimer: CommonTimer? = null
    val TAG = "MultiCodeDialog"

    /**
     * ButterKnife routes clicks on these ids to onClick once ButterKnife.bind runs in init.
     */
    @OnClick(
        R.id.tv_close,
        R.id.shadowLayout,
        R.id.BtnToGoogleCode,
        R.id.btnSendSms,
        R.id.btnSendEmail,
        R.id.tvPaste,
        R.id.BtnToSmsCode
    )
    fun onClick(view: View) {
        when (view?.id) {
            R.id.tv_close -> {
                dismiss()
            }
            R.id.shadowLayout -> {
                // Codes that are not required stay empty strings. Checks run Google, then SMS,
                // then email, and the first required field left empty shows its toast and returns
                // without dismissing or calling back.
                val bean = CodeBean("", "", "", "")
                if (isNeedGoogleCode) {
                    val code: String = rootView.etGoogleCode.getText().toString().trim()
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showShort(MyApp.getString_(R.string.t130))
                        return
                    }
                    bean.googleCode = code
                }
                if (isNeedSmsCode) {
                    val code: String = rootView.etSmcCode.getText().toString().trim()
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showShort(MyApp.getString_(R.string.t283))
                        return
                    }
                    bean.smsCode = code
                }
                if (isNeedEmailCode) {
                    val code: String = rootView.etEmailCode.getText().toString().trim()
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showShort(MyApp.getString_(R.string.t132))
                        return
                    }
                    bean.emailCode = code
                }
                // The codes are already copied into bean, so clearing the inputs on dismiss does
                // not change what the callback receives.
                this.dismiss()
                callback?.onReceiveValue(bean)
            }
            R.id.btnSendSms -> {
                // The button is disabled and handed to the timer before the request; sendSMSCall
                // re-enables it when the reply has a Code other than 200 or is not valid JSON.
                rootView.btnSendSms.setEnabled(false)
                smsTimer = CommonTimer(60000, 1000, rootView.btnSendSms)
                smsTimer?.start()
                try {
                    // 发送验证码
                    val params = ContentValues()
                    params.put("ScriptPath", "sms/send")
                    // The country code and mobile come from the stored user detail. An exception
                    // while posting is only logged, and the timer keeps running.
                    params.put("CountryCode",User(MyApp.getContext()).detail().getAsString("CountryCode"))
                    params.put("Mobile", User(MyApp.getContext()).detail().getAsString("Mobile"))
                    APIRequest(MyApp.getContext(), this).post(params, "sendSMSCall")
                } catch (e: Exception) {
                    Log.e(TAG, "sendSMS: ", e)
                }
            }
            R.id.btnSendEmail -> {
                // With no stored email, the click shows a toast and returns before it disables the
                // button or starts the timer.
                val email: String? = User(MyApp.getContext()).detail().getAsString("Email")
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showLong(MyApp.getString_(R.string.t284))
                    return
                }
                rootView.btnSendEmail.setEnabled(false)
                emailTimer = CommonTimer(60000, 1000, rootView.btnSendEmail)
                emailTimer?.start()
                try {
                    // 发送验证码
                    val params = ContentValues()
                    params.put("ScriptPath", "email/send")
                    params.put("Email", email)
                    APIRequest(MyApp.getContext(), this).post(params, "sendEmailCall")
                } catch (e: Exception) {
                    Log.e(TAG, "sendEmail: ", e)
                }
            }
            R.id.tvPaste -> {
                try {
                    // Pastes only into the Google code field; any exception leaves the field
                    // unchanged.
                    rootView.etGoogleCode.setText(ClipboardUtils.getText().toString())
                } catch (e: Exception) {
                }
            }
            R.id.BtnToSmsCode -> {
                // Makes SMS the required second factor, and the email requirement stays as init
                // set it. The Google branch below does the reverse.
                rootView.llSms.visibility = View.VISIBLE
                rootView.llGoogle.visibility = View.GONE
                isNeedSmsCode = true
                isNeedGoogleCode = false
            }
            R.id.BtnToGoogleCode -> {
                rootView.llSms.visibility = View.GONE
                rootView.llGoogle.visibility = View.VISIBLE
                isNeedSmsCode = false
                isNeedGoogleCode = true
            }
        }
    }

    fun hiddenKeyboard() {
        val imm = MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootView.etGoogleCode.getWindowToken(), 0)
        imm.hideSoftInputFromWindow(rootView.etEmailCode.getWindowToken(), 0)
        imm.hideSoftInputFromWindow(rootView.etSmcCode.getWindowToken(), 0)
        rootView.etGoogleCode.clearFocus()
        rootView.etEmailCode.clearFocus()
        rootView.etSmcCode.clearFocus()
    }

    //发送邮件回调结果
    fun sendEmailCall(requestDataDic: ContentValues?, returnText: String?) {
        // A null or empty reply does nothing, and a Code of 200 or no Code leaves the countdown
        // running. For {"Code":500,"Msg":"x"} the toast shows x, the timer is cancelled and
        // finished, and the button is re-enabled. Unparsable JSON or a missing Msg reaches the
        // catch, which does the same with a fixed message.
        MyHandler().post {
            if (!TextUtils.isEmpty(returnText)) {
                try {
                    val jsonObject = JSONObject(returnText)
                    if (jsonObject.has("Code") && jsonObject.getInt("Code") != 200) {
                        ToastUtils.showShort(jsonObject.getString("Msg"))
                        emailTimer!!.cancel()
                        emailTimer!!.onFinish()
                        rootView.btnSendEmail.setEnabled(true)
                    }
                } catch (e: JSONException) {
                    ToastUtils.showShort(MyApp.getString_(R.string.t285))
                    emailTimer!!.cancel()
                    emailTimer!!.onFinish()
                    rootView.btnSendEmail.setEnabled(true)
                }
            }
        }
    }

    //发送短信回调结果
    fun sendSMSCall(requestDataDic: ContentValues?, returnText: String?) {
        // Works like sendEmailCall, but on smsTimer and the SMS send button.
        MyHandler().post {
            if (!TextUtils.isEmpty(returnText)) {
                try {
                    val jsonObject = JSONObject(returnText)
                    if (jsonObject.has("Code") && jsonObject.getInt("Code") != 200) {
                        ToastUtils.showShort(jsonObject.getString("Msg"))
                        smsTimer!!.cancel()
                        smsTimer!!.onFinish()
                        rootView.btnSendSms.setEnabled(true)
                    }
                } catch (e: JSONException) {
                    ToastUtils.showShort(MyApp.getString_(R.string.t286))
                    smsTimer!!.cancel()
                    smsTimer!!.onFinish()
                    rootView.btnSendSms.setEnabled(true)
                }
            }
        }
    }

    override fun show() {
        super.show()
        setScaleWidth(1.0)
    }

    init {
        this.callback = callback
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent. This local view is the same object as the inherited property,
        // and the dismiss listener captures it.
        val rootView: View = inflater.inflate(R.layout.dialog_multi_code, null)
        this.rootView = rootView
        // Runs after rootView is set, so the @OnClick ids resolve to views in this layout.
        ButterKnife.bind(this, this.rootView)
        dialog = MyDialog(
            context,
            R.style.ActionSheetDialogStyle,
            this.rootView
        )
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog!!.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
        val lp = window?.attributes
        if (lp != null) {
            lp.x = 0
        }
        if (lp != null) {
            lp.y = 0
        }
        window?.attributes = lp
        // Every dismiss clears all three inputs, whether it comes from close, back, outside touch
        // or submit, so each reopening starts empty.
        dialog!!.setOnDismissListener(DialogInterface.OnDismissListener { di: DialogInterface? ->
            rootView.etEmailCode.setText("")
            rootView.etGoogleCode.setText("")
            rootView.etSmcCode.setText("")
        })
        rootView.dialog_title.setText(MyApp.getString_(R.string.t372))
        //检测需要验证的类型
        val subPayment = payment
        // With "GoogleAuth/SMSCode" only one of the two codes is required. It is Google if the
        // user has bound Google Auth; otherwise it is SMS and the switch to Google is hidden. The
        // switch to SMS is hidden in both cases.
        if (subPayment.contains("GoogleAuth/SMSCode")) {
            val isBindAuth: Boolean? = User(MyApp.getContext()).detail().getAsBoolean("IsBindGoogleAuth")
            if (isBindAuth == true) {
                rootView.llSms.setVisibility(View.GONE)
                rootView.llGoogle.setVisibility(View.VISIBLE)
                isNeedGoogleCode = true
            } else {
                rootView.llSms.setVisibility(View.VISIBLE)
                rootView.llGoogle.setVisibility(View.GONE)
                isNeedSmsCode = true
                rootView.BtnToGoogleCode.setVisibility(View.GONE)
            }
            rootView.BtnToSmsCode.setVisibility(View.GONE)
        } else {
            // Reached when the combined substring is absent. "SMSCode/GoogleAuth" matches both
            // checks, so both codes become required, both panels show and both switch buttons are
            // hidden.
            if (subPayment.contains("GoogleAuth")) {
                isNeedGoogleCode = true
                rootView.llGoogle.setVisibility(View.VISIBLE)
                rootView.BtnToSmsCode.setVisibility(View.GONE)
            }
            if (subPayment.contains("SMSCode")) {
                isNeedSmsCode = true
                rootView.llSms.setVisibility(View.VISIBLE)
                rootView.BtnToGoogleCode.setVisibility(View.GONE)
            }
        }
        // Email is decided apart from the Google/SMS choice, so "GoogleAuth/SMSCode/EmailCode"
        // requires one of those two plus the email code.
        if (subPayment.contains("EmailCode")) {
            isNeedEmailCode = true
            rootView.llEmail.setVisibility(View.VISIBLE)
        } else {
            isNeedEmailCode = false
            rootView.llEmail.setVisibility(View.GONE)
        }
    }
}

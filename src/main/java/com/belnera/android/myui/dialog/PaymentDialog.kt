/*
 * Shows a bottom-sheet prompt for the pay password and, once the server accepts it, gives the
 * password's hash to a FingerCallback. Submit needs at least eight trimmed characters and sends
 * the lowercase MD5 hex of the password through one reused APIRequest. checkPayPasswordCall then
 * handles the reply. A second button toggles the stored password hint, and dismissing the dialog
 * always clears the password field.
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
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import butterknife.ButterKnife
import butterknife.OnClick

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnera.android.MyApp
import com.belnera.android.R
import com.belnera.android.inc.MyHandler
import com.belnera.android.mode.APIRequest
import com.belnera.android.mode.User

import java.util.Locale

import kotlinx.android.synthetic.main.dialog_pay.view.*
import kotlinx.android.synthetic.main.dialog_pay.view.et_passWord as etPassWord

import org.json.JSONException
import org.json.JSONObject

class PaymentDialog(context: Context, callback: FingerCallback) : BaseDialog(context) {
    private var context: Context
    private var callback: FingerCallback? = null
    /**
     * The handler and the APIRequest are each created once with the dialog and reused for every
     * submit; apiRequest is built before init runs, from the constructor's context.
     */
    private val myHandler: MyHandler? = MyHandler()
    private var apiRequest = APIRequest(context, this) //数据包请求对象
    val TAG = "PaymentDialog"

    @OnClick(R.id.shadowLayout, R.id.BtnPwdTip, R.id.tv_close)
    fun onClick(view: View) {
        when (view.id) {
            // When the hint is visible it is set to INVISIBLE, which keeps its layout space.
            // Otherwise the stored PayPasswordHint is shown, or a fixed placeholder when it is
            // empty, and the button text swaps to match.
            R.id.BtnPwdTip -> if (rootView.tvPwdTip.visibility == View.VISIBLE) {
                rootView.tvPwdTip.visibility = View.INVISIBLE
                rootView.BtnPwdTip.text = MyApp.getString_(
                    R.string.t289
                )
            } else { //提示语
                var tip: String? = User(MyApp.getContext()).detail().getAsString("PayPasswordHint")
                tip = if (TextUtils.isEmpty(tip)) "无" else tip
                rootView.tvPwdTip.text = tip
                rootView.tvPwdTip.visibility = View.VISIBLE
                rootView.BtnPwdTip.text = MyApp.getString_(
                    R.string.t290
                )
            }
            R.id.shadowLayout -> {
                //登录
                hiddenKeyboard()
                val pwd: String = rootView.etPassWord.text.toString().trim()
                // For example, " abc1234 " is 7 characters after trimming, so it is rejected with
                // a toast and no request is sent.
                if (pwd.length < 8) {
                    ToastUtils.showShort(
                        MyApp.getString_(
                            R.string.t288
                        )
                    )
                    return
                }
                try {
                    val params = ContentValues()
                    params.put("ScriptPath", "accounts/verify_pay_password")
                    // checkPayPasswordCall repeats this same hashing, so both give identical
                    // strings for the same input.
                    params.put("PayPassword", EncryptUtils.encryptMD5ToString(pwd).lowercase(Locale.getDefault()))
                    apiRequest.post(params, "checkPayPasswordCall")
                } catch (e: Exception) {
                    Log.e(TAG, "checkPayPassword: ", e)
                }
            }
            R.id.tv_close -> {
                dismiss()
            }
        }
    }

    fun hiddenKeyboard() {
        val imm = MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootView.etPassWord.getWindowToken(), 0)
        rootView.etPassWord.clearFocus()
    }

    fun checkPayPasswordCall(requestDataDic: ContentValues?, returnText: String?) {
        // A null or empty reply, or one with no Code, does nothing. Code 200 dismisses and passes
        // the MD5 of the field's current trimmed text to onAuthorizeSuccess. Any other Code clears
        // the field and shows Msg; if Msg is missing, the field is cleared and a fixed message is
        // shown, and unparsable JSON shows that message but keeps the text.
        myHandler?.post(Runnable {
            if (!TextUtils.isEmpty(returnText)) {
                try {
                    val jsonObject = JSONObject(returnText)
                    if (jsonObject.has("Code")) {
                        if (jsonObject.getInt("Code") == 200) {
                            dismiss()
                            callback?.onAuthorizeSuccess(
                                EncryptUtils.encryptMD5ToString(
                                    rootView.etPassWord.text.toString().trim()
                                ).lowercase(Locale.getDefault())
                            )
                            return@Runnable
                        }
                        rootView.etPassWord.setText("")
                        val errros: String = jsonObject.getString("Msg")
                        ToastUtils.showLong(errros)
                    }
                } catch (e: JSONException) {
                    ToastUtils.showShort(
                        MyApp.getString_(R.string.t287)
                    )
                }
            }
        })
    }

    override fun show() {
        super.show()
        setScaleWidth(1.0)
    }

    init {
        this.context = context
        this.callback = callback
        val inflater = LayoutInflater.from(context)
        val rootView: View = inflater.inflate(R.layout.dialog_pay, null)
        this.rootView = rootView
        // Bound after rootView is set, so the @OnClick ids resolve in dialog_pay.
        ButterKnife.bind(this, this.rootView)
        dialog = MyDialog(
            context,
            R.style.ActionSheetDialogStyle,
            this.rootView
        )
        // Both cancel and outside touch are allowed, and the window is anchored to the bottom
        // centre with zero offsets.
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        val window: Window? = dialog!!.window
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.x = 0
        lp?.y = 0
        window?.attributes = lp
        rootView.dialog_title.setText(
            MyApp.getString_(
                R.string.t122
            )
        )
        // Clearing the field on every dismiss means each reopening starts empty, however the
        // dialog was closed.
        dialog!!.setOnDismissListener(DialogInterface.OnDismissListener { di: DialogInterface? -> rootView.etPassWord.setText("") })
    }
}

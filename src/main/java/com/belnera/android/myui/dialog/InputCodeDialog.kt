/*
 * InputCodeDialog asks for one verification code in a bottom sheet and returns it through a
 * ValueCallback. The InputType passed to the constructor fixes the titles and hint. It also
 * decides whether a send button or a clipboard paste button appears. Tapping send disables the
 * button, starts mTimer and posts a request through APIRequest. The reply arrives in sendSMSCall
 * or sendEmailCall, which reset the timer and re-enable send when the reply is an error or cannot
 * be parsed. Confirming rejects blank input, dismisses the dialog and only then hands the trimmed
 * code to the callback.
 */
package com.belnera.android.myui.dialog

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.ValueCallback
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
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
import org.json.JSONException
import org.json.JSONObject

class InputCodeDialog: BaseDialog
{
    // Log tag used when a send request throws.
    val TAG = "InputCodeDialog"
    // SMSCODE and EMAIL show the send button and hide paste; GOOGLEAUTH shows paste and hides
    // send.
    enum class InputType
    {
        SMSCODE,
        GOOGLEAUTH,
        EMAIL,
    }
    // Both fields are fixed at construction and read later by onClick.
    private var inputType: InputType
    private var callback: ValueCallback<String>

    

    constructor(context: Context, inputType: InputType, callback: ValueCallback<String>): super(context)
    {
        this.inputType = inputType

        this.callback = callback

        var inflater: LayoutInflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.dialog_input_code, null)
        // Binding needs the inflated rootView, so it must follow the inflate call for the @OnClick
        // ids below to resolve.
        ButterKnife.bind(this, rootView)
        dialog = MyDialog(context, R.style.ActionSheetDialogStyle, rootView)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        var window: Window? = dialog.window
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        var params = window?.attributes
        params?.x = 0
        params?.y = 0
        window?.attributes = params

        when(inputType)
        {
            InputType.SMSCODE ->
            {
                rootView.findViewById<TextView>(R.id.dialog_title).text = MyApp.getString_(R.string.t280)
                rootView.findViewById<TextView>(R.id.tvCodeType).text = MyApp.getString_(R.string.t127)
                rootView.findViewById<AppCompatEditText>(R.id.etPassWord).hint = MyApp.getString_(R.string.t128)
                rootView.findViewById<TextView>(R.id.btnSend).visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.tvPaste).visibility = View.GONE
            }
            InputType.GOOGLEAUTH ->
            {
                rootView.findViewById<TextView>(R.id.dialog_title).text = MyApp.getString_(R.string.t129)
                rootView.findViewById<TextView>(R.id.tvCodeType).text = MyApp.getString_(R.string.t129)
                rootView.findViewById<AppCompatEditText>(R.id.etPassWord).hint = MyApp.getString_(R.string.t130)
                rootView.findViewById<TextView>(R.id.btnSend).visibility = View.GONE
                rootView.findViewById<TextView>(R.id.tvPaste).visibility = View.VISIBLE
            }
            InputType.EMAIL ->
            {
                rootView.findViewById<TextView>(R.id.dialog_title).text = MyApp.getString_(R.string.t131)
                rootView.findViewById<TextView>(R.id.tvCodeType).text = MyApp.getString_(R.string.t131)
                rootView.findViewById<AppCompatEditText>(R.id.etPassWord).hint = MyApp.getString_(R.string.t132)
                rootView.findViewById<TextView>(R.id.btnSend).visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.tvPaste).visibility = View.GONE
            }
        }

        // Focus goes to the code field so input can start at once.
        rootView.findViewById<AppCompatEditText>(R.id.etPassWord).requestFocus()

        // Clearing the field on every dismiss lets the same instance be shown again with an empty
        // input.
        dialog.setOnDismissListener {
            rootView.findViewById<AppCompatEditText>(R.id.etPassWord).setText("")
        }
    }

    // Built lazily on the first send tap, after the constructor has assigned rootView, and then
    // shared with both reply handlers.
    private val mTimer: CommonTimer by lazy {
        CommonTimer(60 * 1000, 1000, rootView.findViewById<TextView>(R.id.btnSend))
    }

    // One handler serves close, send, confirm (shadowLayout) and paste.
    @OnClick(R.id.tv_close, R.id.btnSend, R.id.shadowLayout, R.id.tvPaste)
    fun onClick(view: View)
    {
        when(view.id)
        {
            R.id.tv_close ->
            {
                dismiss()
            }
            R.id.shadowLayout ->
            {
                // Input is trimmed, so a value of only spaces counts as empty and keeps the dialog
                // open with a toast.
                val code = rootView.findViewById<AppCompatEditText>(R.id.etPassWord).text.toString().trim()
                if(TextUtils.isEmpty(code))
                {
                    ToastUtils.showShort(MyApp.getString_(R.string.t281))
                    return
                }
                // The code is read into a local before dismiss, because the dismiss listener
                // clears the field.
                dismiss()
                callback.onReceiveValue(code)
            }
            R.id.btnSend ->
            {
                // The button is disabled and the countdown started before the request, so the
                // reply handlers are the ones that re-enable it.
                rootView.findViewById<TextView>(R.id.btnSend).setEnabled(false)
                mTimer.start()
                // GOOGLEAUTH falls to the empty else branch; its send button is GONE in any case.
                when(inputType)
                {
                    InputType.SMSCODE ->
                    {
                        try
                        {
                            var contentVal: ContentValues = ContentValues()
                            contentVal.put("ScriptPath", "sms/send");
                            // CountryCode and Mobile come from two separate User detail reads.
                            contentVal.put("CountryCode",  User(MyApp.getContext()).detail().getAsString("CountryCode"));
                            contentVal.put("Mobile",  User(MyApp.getContext()).detail().getAsString("Mobile"));
                            val request = APIRequest(MyApp.getContext(), this)
                            // The second argument matches the name of sendSMSCall below, so keep
                            // the two in step when renaming.
                            request.post(contentVal, "sendSMSCall" )
                        }
                        catch (e: Exception)
                        {
                            Log.e(TAG, "sendSMS: ", e)
                        }
                    }
                    InputType.EMAIL ->
                    {
                        //发送邮箱验证码
                        (
                            try
                            {
                                    val userEmail: String? = User(MyApp.getContext()).detail().getAsString("Email")
                                    // A null or empty stored email shows a toast and returns from
                                    // onClick before any request is built.
                                    if(TextUtils.isEmpty(userEmail))
                                    {
                                        ToastUtils.showLong(MyApp.getString_(R.string.t284));
                                        return;
                                    }
                    
                                    var dicValues = ContentValues()
                                    dicValues.put("ScriptPath", "email/send")
                                    dicValues.put("Email", userEmail)
                                    val request = APIRequest(MyApp.getContext(), this)
                                    // The string passed here matches the name of sendEmailCall
                                    // below.
                                    request.post(dicValues, "sendEmailCall")
                            }
                            catch(e: Exception)
                            {
                                Log.e(TAG, "sendEmail: ", e)
                            }
                        )

                    }
                    else ->
                    {
                    }
                }
            }
            R.id.tvPaste ->
            {
                try
                {
                    // The clipboard text replaces the field's content, and any exception leaves
                    // the field unchanged.
                    rootView.findViewById<AppCompatEditText>(R.id.etPassWord).setText(ClipboardUtils.getText().toString())
                }
                catch(e: Exception)
                {
                    
                }
                
                
            }
        }
    }

    override fun show() {
        super.show()
        // The width is set after showing, at the full screen width.
        setScaleWidth(1.0)       
    }

    // A null or empty reply does nothing. A reply whose Code is missing or equals 200 also leaves
    // the countdown running. For example, {"Code":500,"Msg":"..."} toasts the Msg and resets the
    // send button.
    public fun sendEmailCall(requestDataDic: ContentValues?, returnText: String?)
    {
        // The UI work runs inside a posted block on a MyHandler instance rather than directly in
        // this call.
        MyHandler().post{
            if(!TextUtils.isEmpty(returnText))
            {
                try
                {
                    val json = JSONObject(returnText)

                    // has is checked first so that getInt never throws for a missing key; a
                    // non-numeric Code would throw JSONException and reach the catch below.
                    if(json.has("Code") && json.getInt("Code") != 200)
                    {
                        ToastUtils.showShort(json.getString("Msg"))
                        mTimer.cancel()
                        // cancel stops the ticks, and onFinish is then called by hand so its
                        // end-of-countdown work runs now.
                        mTimer.onFinish()
                        rootView.findViewById<TextView>(R.id.btnSend).setEnabled(true)
                    }
                    
                }
                catch(e: JSONException)
                {
                    // Unparsable JSON gets its own message and the same timer and button reset as
                    // an error code.
                    ToastUtils.showShort(MyApp.getString_(R.string.t285))
                    mTimer.cancel()
                    mTimer.onFinish()
                    rootView.findViewById<TextView>(R.id.btnSend).setEnabled(true)
                }
                
            }
        }
    }

    // Same flow as sendEmailCall; only the parse-failure message differs.
    public fun sendSMSCall(requestDataDic: ContentValues?, returnText: String?)
    {
        MyHandler().post{
            if(!TextUtils.isEmpty(returnText))
            {
                try
                {
                    val json = JSONObject(returnText)

                    if(json.has("Code") && json.getInt("Code") != 200)
                    {
                        ToastUtils.showShort(json.getString("Msg"))
                        mTimer.cancel()
                        mTimer.onFinish()
                        rootView.findViewById<TextView>(R.id.btnSend).setEnabled(true)
                    }
                    
                }
                catch(e: JSONException)
                {
                    ToastUtils.showShort(MyApp.getString_(R.string.t286))
                    mTimer.cancel()
                    mTimer.onFinish()
                    rootView.findViewById<TextView>(R.id.btnSend).setEnabled(true)
                }
            }
        }
    }

}

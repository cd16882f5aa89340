/*
 * Shows a PIN lock screen that only the right PIN or a full account wipe can get past. The input
 * length (6 or 4 digits) follows the PIN type, and a full entry is checked right away. A right PIN
 * closes the screen with a fade, and a wrong one clears the input. "Forget" wipes every account
 * and user data and goes back to Index. Pressing Back twice within two seconds sends the app to
 * the home screen instead of closing the lock.
 */
package com.belnera.android.msg

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import butterknife.OnClick
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnera.android.R
import com.belnera.android.base.SimpleActivity
import com.belnera.android.index.Index
import com.belnera.android.mode.User
import com.belnera.android.myui.dialog.CommonDialog
import com.belnera.android.myview.PinInputView
import com.belnera.android.utils.SwitchAccountUtil
import com.netease.nim.uikit.PinUnit
import kotlinx.android.synthetic.main.pin_unlock.*

class PinUnlockActivity : SimpleActivity() {
    // Time of the last Back press that showed the tip. It starts at 0, so the first press always
    // shows the tip.
    private var exitTime: Long = 0

    override fun getLayout() = R.layout.pin_unlock

    override fun initEventAndData() {
        // Type 6 uses six-digit input, and any other type uses four.
        if (PinUnit().getType() == 6) {
            pinInputView.setLoginType(PinInputView.Type.Length6)
        } else {
            pinInputView.setLoginType(PinInputView.Type.Length4)
        }
        // Called with the entered string once every digit slot is filled.
        pinInputView.setOnFullListener {
            run {
                handlePin(it)
            }
        }
    }

    private fun handlePin(pin: String) {
        // A wrong PIN only clears the input, shows no message and sets no limit on tries.
        if (PinUnit().verifyPin(pin)) {
            ActivityUtils.finishActivity(
                PinUnlockActivity::class.java,
                R.anim.anim_fade_in, R.anim.anim_fade_out
            )
        } else {
            pinInputView.ClearAll()
        }
    }

    @OnClick(R.id.btnForget)
    fun onClick(view: View) {
        when (view.id) {

            R.id.btnForget -> {
                CommonDialog.Builder(mContext)
                    .setTitle(getString(R.string.pin_unlock_pin_forget_alert))
                    .setContentText(getString(R.string.pin_unlock_pin_forget_alert_content))
                    .setLeftText(getString(R.string.t_cancel))
                    .setRightText(getString(R.string.t_confirm))
                    .setCancelable(false).setListener { rightId ->
                        run {
                            when (rightId) {
                                // Confirming removes every saved account and clears user data,
                                // then Index starts again and asks for a login.
                                CommonDialog.CLICK_POS_RIGHT -> {
                                    // 清除全部账号与用户数据
                                    SwitchAccountUtil().removeAll()
                                    // The true argument is passed on to clearUserDic after every
                                    // saved account has been removed.
                                    User(mContext).clearUserDic(true)
                                    // CLEAR_TOP brings an existing Index to the front and closes
                                    // the activities above it, this lock screen among them.
                                    startActivity(Intent(mContext, Index::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                                    finish()
                                }
                                else -> {
                                }
                            }
                        }
                    }.show()
            }

        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // The first press shows the tip and uses up the event. A second press within 2000 ms goes
        // to the home screen. For example, a tip at 10000 ms followed by a press at 11500 (gap
        // 1500) goes home, while a press at 12500 (gap 2500) shows the tip again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // If event is null, the exception is caught and the key falls through to the
                // default handling below.
                if (event!!.action == KeyEvent.ACTION_DOWN) {
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        ToastUtils.showShort(R.string.minimize_tips)
                        exitTime = System.currentTimeMillis()
                        return true
                    } else {
                        val intent = Intent()
                        intent.action = Intent.ACTION_MAIN
                        intent.addCategory(Intent.CATEGORY_HOME)
                        startActivity(intent)
                        return false
                    }
                }
            } catch (e: Exception) {
            }
        }
        // Keys other than Back, and Back events that are not ACTION_DOWN, get the default
        // handling.
        return super.onKeyDown(keyCode, event)
    }


}

/*
 * Chat panel action that lets the user pick a card in ImShareCardActivity and sends it as a custom
 * message. onClick opens that screen for a result. onActivityResult turns the returned
 * QuotesLineAttachment into a message for the current account and session type.
 */
package com.belnera.android.nim.action

import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.belnera.android.R
import com.belnera.android.msg.ImShareCardActivity
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.netease.nim.uikit.business.session.attach.QuotesLineAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig

class QuotesAction : BaseAction(R.mipmap.nim_ic_quotes, R.string.im_quotes) {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK with an attachment extra goes on, so a cancelled pick sends nothing. An
        // extra of another type would make the cast throw.
        if (resultCode == Activity.RESULT_OK && data?.getSerializableExtra("attachment") != null) {
            val attachment = data.getSerializableExtra("attachment") as QuotesLineAttachment
            val customMessageConfig = CustomMessageConfig()
            customMessageConfig.enableHistory = false

            sendMessage(
                MessageBuilder.createCustomMessage(
                    account,
                    sessionType,
                    "",
                    attachment,
                    customMessageConfig
                )
            )

        }
    }


    /**
     * Request code 11 keeps this result apart from TransferAction's 10.
     */
    override fun onClick() {
        ActivityUtils.startActivityForResult(
            activity, ImShareCardActivity::class.java, makeRequestCode(
                11
            )
        )
    }
}

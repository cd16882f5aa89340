/*
 * Chat panel action that opens a transfer web page and sends its result as a custom message.
 * onClick gives WebPageActivity a page title and a path that carries the chat account. When the
 * page returns RESULT_OK with a TransCoinAttachment under "attachment", onActivityResult sends it
 * to the same account and session type with empty text and enableHistory turned off.
 */
package com.belnera.android.nim.action

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils
import com.belnera.android.MyApp
import com.belnera.android.R
import com.belnera.android.msg.WebPageActivity
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.netease.nim.uikit.business.session.attach.TransCoinAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig

class TransferAction : BaseAction(R.mipmap.nim_ic_transfer, R.string.im_transfer) {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data?.getSerializableExtra("attachment") != null) {
            // An extra of any other serializable type would make this cast throw.
            val attachment = data.getSerializableExtra("attachment") as TransCoinAttachment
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


    override fun onClick() {
        val bundle = Bundle()
        bundle.putString(
            "pageName",
            MyApp.getString_(R.string.im_media_items_transfer)
        )
        // The account is placed straight into the query. For example, account abc gives the path
        // transfer?IMAccID=abc.
        bundle.putString("pagePath", "transfer?IMAccID=$account")
        ActivityUtils.startActivityForResult(
            bundle,
            activity, WebPageActivity::class.java, makeRequestCode(
                10
            )
        )
    }

}

/*
 * Wires the NIM chat UI kit to the app. initChat registers the custom attachment parser, the P2P
 * and team session options, the avatar listeners, a view holder for each custom attachment class,
 * and the revoke and forward filters. setContactEventListener is separate and is not called from
 * initChat, so contact-list clicks need their own call. The click handlers open the profile
 * screens through ActivityUtils, passing the account under the "imAccid" key.
 */
package com.belnera.android.utils

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.belnera.android.mode.User
import com.belnera.android.msg.NimMyProfile
import com.belnera.android.msg.NimUserProfileActivity
import com.belnera.android.nim.EncryAudioViewHolder
import com.belnera.android.nim.EncryImageViewHolder
import com.belnera.android.nim.EncryTeamImageViewHolder
import com.belnera.android.nim.EncryTeamTextHolder
import com.belnera.android.nim.EncryTextHolder
import com.belnera.android.nim.EncryVideoViewHolder
import com.belnera.android.nim.MsgViewHolderSticker
import com.belnera.android.nim.MsgViewHolderTip
import com.belnera.android.nim.QuotesHolder
import com.belnera.android.nim.QuotesLineHolder
import com.belnera.android.nim.TransCoinHolder
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.contact.ContactEventListener
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.api.model.session.SessionEventListener
import com.netease.nim.uikit.business.session.actions.ImageAction
import com.netease.nim.uikit.business.session.actions.VideoAction
import com.netease.nim.uikit.business.session.attach.CustomAttachParser
import com.netease.nim.uikit.business.session.attach.EncryAudioAttachment
import com.netease.nim.uikit.business.session.attach.EncryImageAttachment
import com.netease.nim.uikit.business.session.attach.EncryTeamImageAttachment
import com.netease.nim.uikit.business.session.attach.EncryTeamTextAttachment
import com.netease.nim.uikit.business.session.attach.EncryTextAttachment
import com.netease.nim.uikit.business.session.attach.EncryVideoAttachment
import com.netease.nim.uikit.business.session.attach.QuotesAttachment
import com.netease.nim.uikit.business.session.attach.QuotesLineAttachment
import com.netease.nim.uikit.business.session.attach.StickerAttachment
import com.netease.nim.uikit.business.session.attach.TransCoinAttachment
import com.netease.nim.uikit.business.session.fragment.AitEvent
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.greenrobot.eventbus.EventBus

object NimManager {
    fun initChat() {
        val service = NIMClient.getService(
            MsgService::class.java
        )
        // The custom attachment parser is registered first, before any view holders are set up.
        service.registerCustomAttachmentParser(CustomAttachParser())
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization())
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization())
        setSessionListener()
        // Each registration maps one attachment class to the holder that draws it; a class with no
        // mapping here has no custom holder.
        NimUIKit.registerMsgItemViewHolder(
            StickerAttachment::class.java,
            MsgViewHolderSticker::class.java
        )
        //音频
        NimUIKit.registerMsgItemViewHolder(
            EncryAudioAttachment::class.java,
            EncryAudioViewHolder::class.java
        )
        //视频
        NimUIKit.registerMsgItemViewHolder(
            EncryVideoAttachment::class.java,
            EncryVideoViewHolder::class.java
        )
        //转帐
        NimUIKit.registerMsgItemViewHolder(
            TransCoinAttachment::class.java,
            TransCoinHolder::class.java
        )
        NimUIKit.registerMsgItemViewHolder(
            EncryTextAttachment::class.java,
            EncryTextHolder::class.java
        )
        NimUIKit.registerMsgItemViewHolder(
            EncryImageAttachment::class.java,
            EncryImageViewHolder::class.java
        )
        NimUIKit.registerMsgItemViewHolder(
            QuotesAttachment::class.java,
            QuotesHolder::class.java
        )
        NimUIKit.registerMsgItemViewHolder(
            QuotesLineAttachment::class.java,
            QuotesLineHolder::class.java
        )
        NimUIKit.registerMsgItemViewHolder(
            EncryTeamTextAttachment::class.java,
            EncryTeamTextHolder::class.java
        )
        NimUIKit.registerMsgItemViewHolder(
            EncryTeamImageAttachment::class.java,
            EncryTeamImageViewHolder::class.java
        )
        NimUIKit.registerTipMsgViewHolder(
            MsgViewHolderTip::class.java
        )
        // This filter and the forward filter below return true for the same three attachment
        // types: TransCoinAttachment, QuotesAttachment and QuotesLineAttachment. A null attachment
        // returns false.
        NimUIKit.setMsgRevokeFilter { message ->
            (message.attachment != null && (message.attachment is TransCoinAttachment
                    || message.attachment is QuotesAttachment || message.attachment is QuotesLineAttachment))
        }
        NimUIKit.setMsgForwardFilter { message ->
            (message.attachment != null && (message.attachment is TransCoinAttachment
                    || message.attachment is QuotesAttachment || message.attachment is QuotesLineAttachment))
        }
    }


    private fun setSessionListener() {
        NimUIKit.setSessionListener(object : SessionEventListener {
            override fun onAvatarClicked(context: Context?, message: IMMessage?) {
                // Compares the sender with the current user's nimAccId: anyone else opens
                // NimUserProfileActivity with their account, and the user opens NimMyProfile
                // instead.
                if (message?.fromAccount != User(context).nimAccId) {
                    val bundle = Bundle()
                    bundle.putString("imAccid", message?.fromAccount)
                    ActivityUtils.startActivity(bundle, NimUserProfileActivity::class.java)
                } else {
                    ActivityUtils.startActivity(NimMyProfile::class.java)
                }
            }

            override fun onAvatarLongClicked(context: Context?, message: IMMessage?) {
                // A null message throws because of the `!!`. Only messages with fromClientType 2
                // from someone other than the current user post an AitEvent carrying the sender's
                // account and nick.
                if (message!!.fromClientType == 2 && message.fromAccount != User(context).nimAccId) {
                    EventBus.getDefault().post(AitEvent(message.fromAccount, message.fromNick))
                }
            }

            override fun onAckMsgClicked(context: Context?, message: IMMessage?) {}
        })
    }

    private fun getTeamCustomization(): SessionCustomization {
        // Each call builds a fresh object that turns a sticker category and item into a
        // StickerAttachment. It gets image and video actions and has stickers enabled, matching
        // the P2P options exactly.
        val options = object : SessionCustomization() {
            override fun createStickerAttachment(
                category: String?,
                item: String?
            ): MsgAttachment? =
                StickerAttachment(category, item)
        }
        options.actions =
            arrayListOf(ImageAction(), VideoAction())
        options.withSticker = true
        return options
    }

    private fun getP2pCustomization(): SessionCustomization {
        // The same setup as the team options, but returned as a separate instance.
        val options = object : SessionCustomization() {
            override fun createStickerAttachment(
                category: String?,
                item: String?
            ): MsgAttachment? =
                StickerAttachment(category, item)
        }
        options.actions =
            arrayListOf(ImageAction(), VideoAction())
        options.withSticker = true
        return options
    }


    fun setContactEventListener() {
        NimUIKit.setContactEventListener(object : ContactEventListener {
            // Avatar taps open the profile with only the account, while item taps also pass
            // NIM_USER_PAGE = 1. Long presses do nothing.
            override fun onAvatarClick(context: Context?, account: String?) {
                val bundle = Bundle()
                bundle.putString("imAccid", account)
                ActivityUtils.startActivity(bundle, NimUserProfileActivity::class.java)
            }

            override fun onItemLongClick(context: Context?, account: String?) {

            }

            override fun onItemClick(context: Context?, account: String?) {
                val bundle = Bundle()
                bundle.putString("imAccid", account)
                bundle.putInt(Constants.NIM_USER_PAGE, 1)
                ActivityUtils.startActivity(bundle, NimUserProfileActivity::class.java)
            }
        })
    }
}

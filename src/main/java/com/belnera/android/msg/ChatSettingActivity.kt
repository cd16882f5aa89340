/*
 * Builds the settings screen for a one-to-one chat with the account passed in the "account" intent
 * extra, using the NetEase IM SDK services. initEventAndData stores that account first, then sets
 * up the mute and pin switches and fills the two header rows, so the account field is ready before
 * any click handler or helper reads it. Each switch is first given its state without firing its
 * listener, and only then gets a listener that writes changes back to the SDK. Clearing and
 * destroying both look up the recent contact for the account, wipe the local history and then ask
 * the message list panel to refresh.
 */
package com.belnera.android.msg

import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnera.android.R
import com.belnera.android.base.SimpleActivity
import com.belnera.android.mode.User
import com.belnera.android.myui.dialog.CommonDialog
import com.belnera.android.nim.event.RecentEvent
import com.belnera.android.utils.GlideEngine
import com.belnera.android.utils.UrlUnit
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.uinfo.UserService

import kotlinx.android.synthetic.main.act_chat_setting.*

import org.greenrobot.eventbus.EventBus

class ChatSettingActivity : SimpleActivity() {

    /**
     * Peer account id. A missing extra becomes an empty string rather than null.
     */
    private lateinit var account: String

    override fun initTitle() {
        super.initTitle()
        tv_title.text = getString(R.string.im_chat_setting)
    }

    override fun getLayout(): Int {
        return R.layout.act_chat_setting
    }

    override fun initEventAndData() {
        // Must be set before setMsgMute and setPinMsg, which query the SDK with this value.
        account = intent.getStringExtra("account") ?: ""
        setMsgMute(account)
        setPinMsg(account)

        val user = User(mContext)
        val values = user.detail()
        // The first header shows the signed-in user's photo from the local User detail, appended
        // to the image base URL. The second header shows the peer.
        GlideEngine.createGlideEngine().loadImageHead(
            mContext,
            UrlUnit().getImgUrl() + values.getAsString("Photo"),
            imageViewHeader
        )
        this.textViewName.text = getString(R.string.t190)

        // When getUserInfo returns null, the second name is set to null and the avatar view is
        // left unchanged.
        val nimUserInfo = NIMClient.getService(UserService::class.java).getUserInfo(this.account)
        this.textViewName2.text = nimUserInfo?.name
        nimUserInfo?.let { this.imageViewHeader2.loadAvatar(it.avatar) }

    }

    /**
     * queryRecentContact's result is used directly here. setPinMsg hides the clearMsg row when no
     * contact exists at load, so this row can call it only when a contact was found then.
     */
    private fun clearMsg() {
        val recentContact =
            NIMClient.getService(MsgService::class.java).queryRecentContact(
                this.account, SessionTypeEnum.P2P
            )

        // 清空会话
        NIMClient.getService(MsgService::class.java)
            .clearChattingHistory(recentContact.contactId, recentContact.sessionType)
        // 通知UI更新
        MessageListPanelHelper.getInstance().notifyClearMessages(recentContact.contactId)
    }

    /**
     * Clears the history, sends the peer a custom notification whose payload is {"type":"2"}, then
     * saves a local tip message and refreshes the panel. Any exception, including one from a null
     * contact, is swallowed, and the remaining steps are skipped.
     */
    private fun destroyMsg() {
        try {
            val recentContact =
                NIMClient.getService(MsgService::class.java).queryRecentContact(
                    this.account, SessionTypeEnum.P2P
                )

            // 清空会话
            NIMClient.getService(MsgService::class.java)
                .clearChattingHistory(recentContact.contactId, recentContact.sessionType)

            // 发自定义消息（销毁聊天）
            val data = JSONObject()
            data["type"] = "2"
            val content = data.toJSONString()
            val notificationContent = CustomNotification()
            notificationContent.sessionId = recentContact.contactId
            // False lets the SDK deliver the notification even when the peer is not online.
            notificationContent.isSendToOnlineUserOnly = false
            notificationContent.sessionType = SessionTypeEnum.P2P
            notificationContent.content = content

            NIMClient.getService(MsgService::class.java).sendCustomNotification(notificationContent)

            // 本地插入一条tip消息
            val map: MutableMap<String, Any> = HashMap()
            val str = getString(R.string.im_team_destory_tips_owner)
            map["content"] = str

            val msg = MessageBuilder.createTipMessage(
                recentContact.contactId, SessionTypeEnum.P2P
            )
            msg.remoteExtension = map
            val config = CustomMessageConfig()
            // The tip is kept out of the unread count so it raises no badge.
            config.enableUnreadCount = false
            msg.config = config
            msg.status = MsgStatusEnum.success
            // The true flag asks the SDK to notify message observers of the saved tip.
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(msg, true)

            // 通知UI更新
            MessageListPanelHelper.getInstance().notifyClearMessages(recentContact.contactId)
        } catch (_: Exception) {
        }
    }

    /**
     * Bit 0 of the contact's tag is the pin flag, and the other bits are kept. Example: tag 6
     * (110) reads as unpinned. Checking gives 6 or 1 = 7, and unchecking gives 7 and ~1 = 6.
     */
    private fun setPinMsg(account: String) {
        // 向网易云信获取RecentContact
        val recentContact = NIMClient.getService(MsgService::class.java).queryRecentContact(
            account, SessionTypeEnum.P2P
        )
        if (recentContact != null) {
            /**
             * 置顶所用到的tag为RecentContact的tag字段第一位，也就是1切换为0（置顶取消置顶）
             */
            val isChecked: Boolean = recentContact.tag and 1L == 1L

            // Set without an event, so showing the stored state does not call updateRecent.
            sbPinChat.setCheckedImmediatelyNoEvent(isChecked)
            // The listener captures this one contact object, so each toggle builds on the tag the
            // previous toggle wrote.
            sbPinChat.setOnCheckedChangeListener { _, isChecked ->
                /**
                 * 如果当前已经待置顶
                 * 则在原tag基础上置顶会话
                 */
                if (isChecked) {
                    recentContact.tag = recentContact.tag or 1L
                } else {
                    /**
                     * 如果当前已经为未标记
                     * 则去除原tag中的置顶信息
                     */
                    recentContact.tag = recentContact.tag and 1L.inv()
                }

                // 更新会话
                NIMClient.getService(MsgService::class.java).updateRecent(recentContact)

                // 通知IM聊天首页更新
                EventBus.getDefault()
                    .post(RecentEvent(recentContact.recentMessageId, recentContact.tag))
            }

        } else {
            // With no recent contact there is nothing to pin or clear, so both rows are hidden.
            this.rlPin.visibility = View.GONE
            this.clearMsg.visibility = View.GONE
        }
    }

    /**
     * 勿扰模式
     */
    private fun setMsgMute(account: String) {
        // The switch shows the inverse of the notify flag: checked means muted.
        val needNotify: Boolean =
            NIMClient.getService(FriendService::class.java).isNeedMessageNotify(account)
        sbNoChat.setCheckedImmediatelyNoEvent(!needNotify)
        sbNoChat.setOnCheckedChangeListener { _, isChecked ->
            val on = !isChecked
            NIMClient.getService(FriendService::class.java).setMessageNotify(account, on)
                .setCallback(
                    object : RequestCallback<Void> {
                        override fun onSuccess(param: Void?) {
                        }

                        override fun onFailed(code: Int) {
                            // On failure the switch is flipped back without an event so it matches
                            // the unchanged setting. onException does nothing and leaves the
                            // switch as toggled.
                            sbNoChat.toggleImmediatelyNoEvent()
                            ToastUtils.showLong(getString(R.string.t276))
                        }

                        override fun onException(exception: Throwable?) {}
                    }
                )
        }
    }

    @OnClick(
        R.id.iv_back,
        R.id.tvQuit,
        R.id.itemLayout,
        R.id.clearMsg,
        R.id.itemLayout2
    )
    /**
     * ButterKnife binds this handler to the five view ids listed above.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finishActivity()
            }

            R.id.tvQuit -> {
                // Asks for confirmation first, and destroyMsg runs only after the right button is
                // pressed.
                CommonDialog.Builder(this)
                    .setTitle(getString(R.string.t702))
                    .setContentText(getString(R.string.t701))
                    .setLeftText(getString(R.string.t_cancel))
                    .setRightText(getString(R.string.t_confirm))
                    .setListener { which ->
                        if (which == CommonDialog.CLICK_POS_RIGHT) {
                            // Only the right button of the dialog runs destroyMsg; any other value
                            // does nothing.
                            destroyMsg()
                        }
                    }
                    .show()
            }

            R.id.itemLayout -> {

                ActivityUtils.startActivity(NimMyProfile::class.java)
            }

            R.id.itemLayout2 -> {
                val bundle = Bundle()
                // The peer profile receives the account under the key "imAccid".
                bundle.putString("imAccid", this.account)
                ActivityUtils.startActivity(bundle, NimUserProfileActivity::class.java)
            }

            R.id.clearMsg -> {

                val sp = SPUtils.getInstance()
                // A boolean stored under the account id only chooses the dialog's message text; it
                // defaults to false. Both branches call clearMsg on confirm.
                if (sp.getBoolean(this.account, false)) {
                    CommonDialog.Builder(mContext)
                        .setTitle(getString(R.string.im_friend_clean_alert_title))
                        .setContentText(getString(R.string.im_team_clean_alert_msg))
                        .setLeftText(getString(R.string.t_cancel))
                        .setRightText(getString(R.string.t_confirm))
                        .setListener { which ->
                            if (which == CommonDialog.CLICK_POS_RIGHT) {
                                clearMsg()
                            }
                        }
                        .show()
                } else {
                    CommonDialog.Builder(mContext)
                        .setTitle(getString(R.string.im_friend_clean_alert_title))
                        .setContentText(getString(R.string.im_friend_clean_alert_msg))
                        .setLeftText(getString(R.string.t_cancel))
                        .setRightText(getString(R.string.t_confirm))
                        .setListener { which ->
                            if (which == CommonDialog.CLICK_POS_RIGHT) {
                                clearMsg()
                            }
                        }
                        .show()
                }

            }
        }
    }

}

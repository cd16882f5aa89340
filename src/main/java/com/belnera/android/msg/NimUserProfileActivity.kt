/*
 * Shows another IM user's profile for the account id passed in the "imAccid" extra, and offers
 * friend actions depending on whether that user is already a friend. User info comes from the
 * NimUIKit provider cache when present, otherwise from an async fetch, and both paths end in
 * onGetUserInfo, which fills the name, avatar, ID and badge. For friends, the title's right text
 * deletes the friend, the mark row and blacklist switch appear, and the bottom button opens a
 * chat; for others, that button opens RequestFriendActivity. Editing the alias goes out to
 * NimMarkActivity with request code 0x11 and comes back through onActivityResult, which shows the
 * alias and writes it to the friend's fields. initTitle reads isMyFriend and imAccid, so which
 * controls it shows depends on what those fields hold when it runs.
 */
package com.belnera.android.msg

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import butterknife.OnClick
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnera.android.MyApp
import com.belnera.android.R
import com.belnera.android.base.SimpleActivity
import com.belnera.android.mode.User
import com.belnera.android.myui.dialog.CommonDialog
import com.belnera.android.myui.dialog.TipDialog
import com.belnera.android.utils.GlideEngine
import com.kyleduo.switchbutton.SwitchButton
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.android.synthetic.main.act_user_profile.*
import kotlinx.android.synthetic.main.layout_title.*
import kotlinx.android.synthetic.main.act_user_profile.rl_mark as rlMark
import kotlinx.android.synthetic.main.act_user_profile.switch_button as switchButton
import java.util.EnumMap

class NimUserProfileActivity : SimpleActivity() {

    /**
     * Read once from the friend service in initEventAndData; it decides the delete action, the
     * mark row, the blacklist switch and where btnNext leads.
     */
    private var isMyFriend: Boolean = false
    /**
     * Stays null until onGetUserInfo runs, so an avatar tap before the info loads does nothing.
     */
    private var nimUserInfo: NimUserInfo? = null
    /**
     * Account id from the "imAccid" extra, or an empty string when the extra is missing.
     */
    private var imAccid = ""

    override fun getLayout(): Int {
        return R.layout.act_user_profile
    }

    override fun initTitle() {
        super.initTitle()
        tv_title.text = getString(R.string.im_profile)
        // These controls are set up only for friends; for non-friends the layout's own visibility
        // and texts stay.
        if (isMyFriend) {
            tv_title_right.setTextColor(MyApp.getColor_(R.color.redColor))
            tv_title_right.text = getString(R.string.im_friend_delete)
            tv_title_right.visibility = View.VISIBLE

            rlMark.visibility = View.VISIBLE
            // Sets the switch to the current blacklist state without firing the listener, so
            // opening the screen does not add or remove anything.
            switchButton.setCheckedImmediatelyNoEvent(
                NIMClient.getService(FriendService::class.java).isInBlackList(imAccid)
            )
            switchButton.setOnCheckedChangeListener { view, isChecked ->
                // 黑名单切换，加入前需确认
                if (isChecked) {
                    CommonDialog.Builder(mContext)
                        .setTitle(getString(R.string.t309))
                        .setContentText(getString(R.string.t310))
                        .setLeftText(getString(R.string.t_cancel))
                        .setRightText(getString(R.string.t_confirm))
                        .setCancelable(false).setListener { rightId ->
                            when (rightId) {
                                // Only the right button applies the change. Any other puts the switch back
                                // without firing an event, so the switch keeps showing the real
                                // blacklist state.
                                CommonDialog.CLICK_POS_RIGHT -> {
                                    addToBlockList(isChecked, imAccid, switchButton)
                                }
                                else -> {
                                    switchButton.setCheckedImmediatelyNoEvent(!isChecked)
                                }
                            }
                        }.show()
                } else {
                    // Turning the switch off removes the user from the blacklist at once, with no
                    // confirmation dialog.
                    addToBlockList(isChecked, imAccid, switchButton)
                }
            }

            tvBtn.text = getString(R.string.im_message_send)
        }
    }

    override fun initEventAndData() {
        val bundle = intent.extras
        imAccid = bundle?.getString("imAccid") ?: ""

        isMyFriend = NIMClient.getService(FriendService::class.java).isMyFriend(imAccid)
        // With no account id there is nothing to load, so the screen shows an error toast and
        // closes before the loading dialog appears.
        if (TextUtils.isEmpty(imAccid)) {
            ToastUtils.showShort("状态错误，请重试")
            this@NimUserProfileActivity.finish()
            return
        }
        showLoadingDialog()
        // A user already held by the provider is shown at once; otherwise it is fetched
        // asynchronously.
        if (NimUIKit.getUserInfoProvider().getUserInfo(imAccid) != null) {
            onGetUserInfo(NimUIKit.getUserInfoProvider().getUserInfo(imAccid) as NimUserInfo)
        } else {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(imAccid) { success, result, code ->
                val info = NimUIKit.getUserInfoProvider().getUserInfo(imAccid) as? NimUserInfo
                if (info != null) onGetUserInfo(info) else dismissDialog()
            }
        }
    }

    private fun onGetUserInfo(info: NimUserInfo) {
        // Closes the loading dialog opened in initEventAndData; both load paths reach this point.
        dismissDialog()
        nimUserInfo = info
        // If the "BoolID" key is missing, string interpolation shows "ID：null".
        tvID.text = "ID：${info.extensionMap["BoolID"]}"
        // Badges are set only in the full version; otherwise ivVip keeps its layout state.
        var isFullVersion = User(mContext).isFullVersion()
        if (isFullVersion) {
            // Two badge schemes: when "IMSpecialSignStatus" is present, "IMSpecialSign" picks the
            // icon (only when the status is 1), otherwise "Kind" and "IsOfficial" decide it.
            if (info.extensionMap["IMSpecialSignStatus"] != null) {
                // The map values are Any, so this matches only an Int 1; a String "1" would not
                // match and no badge would be set.
                if (info.extensionMap["IMSpecialSignStatus"] == 1) {
                    //展示
                    val identity = info.extensionMap["IMSpecialSign"]
                    if (identity == "Official") {
                        ivVip.setImageResource(R.mipmap.user_ic_official)
                        // Only the official badge stays clickable, and its click opens the
                        // official tip dialog.
                        ivVip.isClickable = true
                    } else if (identity == "SVIP") {
                        ivVip.setImageResource(R.mipmap.user_ic_svip)
                        ivVip.isClickable = false
                    } else if (identity == "VIP") {
                        ivVip.setImageResource(R.mipmap.user_ic_vip)
                        ivVip.isClickable = false
                    }
                }
            } else {
                // Kind 1 shows VIP and 2 shows SVIP; IsOfficial 1 then replaces either one. For
                // example, Kind 2 with IsOfficial 1 ends with the official icon, clickable.
                when (info.extensionMap["Kind"]) {
                    1 -> {
                        ivVip.setImageResource(R.mipmap.user_ic_vip)
                    }
                    2 -> {
                        ivVip.setImageResource(R.mipmap.user_ic_svip)
                    }
                }
                if (info.extensionMap["IsOfficial"] == 1) {
                    ivVip.setImageResource(R.mipmap.user_ic_official)
                    ivVip.isClickable = true
                } else {
                    ivVip.isClickable = false
                }
            }
        }
        // An empty avatar URL leaves the layout's default image in ivAvator.
        if (!TextUtils.isEmpty(info.avatar)) {
            GlideEngine.createGlideEngine().loadImageHead(mContext, info.avatar, ivAvator)
        }
        tvName.text = info.name
        if (isMyFriend) {
            // The alias comes from the contact provider and is shown only for friends.
            tvMark.text = NimUIKit.getContactProvider().getAlias(imAccid)
        }
    }


    @OnClick(
        R.id.iv_back, R.id.rl_mark, R.id.tv_title_right, R.id.ivAvator, R.id.btnNext, R.id.ivVip
    )
    fun onClick(view: View) {
        when (view.id) {

            R.id.iv_back -> {
                finishActivity()
            }

            R.id.btnNext -> {
                // Friends go straight to a one-to-one session; others get the request screen with
                // the same imAccid.
                if (isMyFriend) {
                    NimUIKit.startP2PSession(mContext, imAccid)
                } else {
                    val bundle = Bundle()
                    bundle.putString("imAccid", imAccid)
                    ActivityUtils.startActivity(bundle, RequestFriendActivity::class.java)
                }
            }

            R.id.rl_mark -> {
                // The current alias is handed to the mark screen, and its result comes back to
                // onActivityResult under request code 0x11.
                val mark = tvMark.text.toString()
                val bundle = Bundle()
                bundle.putString("mark", mark)
                ActivityUtils.startActivityForResult(
                    bundle, this@NimUserProfileActivity,
                    NimMarkActivity::class.java, 0x11
                )
            }

            R.id.ivVip -> {
                TipDialog(
                    mContext, getString(R.string.official_tip),
                    getString(R.string.t_tips), false
                ).show()
            }

            R.id.ivAvator -> {
                // Does nothing until the user info has loaded.
                nimUserInfo?.apply {
                    val bundle = Bundle()
                    bundle.putString("avator", avatar)
                    bundle.putString("name", name)
                    ActivityUtils.startActivity(bundle, ImageActivity::class.java)
                }

            }

            R.id.tv_title_right -> {
                // Deleting needs confirmation; the left button or any other choice just closes the
                // dialog.
                CommonDialog.Builder(mContext)
                    .setTitle(getString(R.string.t306))
                    .setContentText(getString(R.string.t307))
                    .setLeftText(getString(R.string.t_cancel))
                    .setRightText(getString(R.string.t_confirm))
                    .setListener { rightId ->
                        when (rightId) {
                            CommonDialog.CLICK_POS_RIGHT -> {
                                // 删好友
                                NIMClient.getService(FriendService::class.java)
                                    .deleteFriend(imAccid)
                                    .setCallback(object : RequestCallback<Void?> {
                                        override fun onSuccess(p0: Void?) {
                                            ToastUtils.showShort(getString(R.string.t232))
                                            // On success the screen closes, since this user is no
                                            // longer a friend; on failure a toast appears and the
                                            // screen stays open.
                                            this@NimUserProfileActivity.finish()
                                        }

                                        override fun onFailed(p0: Int) {
                                            ToastUtils.showLong(getString(R.string.t308))
                                        }

                                        override fun onException(p0: Throwable?) {
                                            ToastUtils.showLong(getString(R.string.t308))
                                        }
                                    })
                            }
                            else -> {
                            }
                        }

                    }.show()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the mark screen is handled. A null mark shows as empty text and
        // is saved as an empty alias.
        if (requestCode == 0x11 && resultCode == RESULT_OK) {
            val mark = data?.getStringExtra("mark")
            tvMark.text = mark
            // Only ALIAS is in the map, so the update touches no other friend field.
            val newFriendsEnumMap = EnumMap<FriendFieldEnum, Any>(FriendFieldEnum::class.java)
            newFriendsEnumMap.put(FriendFieldEnum.ALIAS, mark ?: "")
            NIMClient.getService(FriendService::class.java)
                .updateFriendFields(imAccid, newFriendsEnumMap)
                .setCallback(object : RequestCallback<Void?> {
                    // The label was already set before the request, and none of these callbacks
                    // change it, whatever the result.
                    override fun onSuccess(p0: Void?) {
                    }

                    override fun onFailed(p0: Int) {
                    }

                    override fun onException(p0: Throwable?) {
                    }
                })
        }
    }

    /**
     * isChecked true adds the account to the blacklist and false removes it. If either request
     * fails or throws, the switch is flipped back without firing an event. The switch already
     * shows the attempted state, so for example a failed add goes from checked back to unchecked.
     */
    private fun addToBlockList(
        isChecked: Boolean,
        account: String,
        switchButton: SwitchButton
    ) {
        if (isChecked) {
            NIMClient.getService(FriendService::class.java)
                .addToBlackList(account).setCallback(object : RequestCallback<Void?> {
                    override fun onSuccess(p0: Void?) {
                    }

                    override fun onFailed(p0: Int) {
                        switchButton.setCheckedImmediatelyNoEvent(!switchButton.isChecked)
                    }

                    override fun onException(p0: Throwable?) {
                        switchButton.setCheckedImmediatelyNoEvent(!switchButton.isChecked)
                    }
                })
        } else {
            NIMClient.getService(FriendService::class.java)
                .removeFromBlackList(account).setCallback(object : RequestCallback<Void?> {
                    override fun onSuccess(p0: Void?) {
                    }

                    override fun onFailed(p0: Int) {
                        switchButton.setCheckedImmediatelyNoEvent(!switchButton.isChecked)
                    }

                    override fun onException(p0: Throwable?) {
                        switchButton.setCheckedImmediatelyNoEvent(!switchButton.isChecked)
                    }
                })
        }
    }

}

/*
 * Sends a friend request to the account in the "imAccid" extra, with a message the user can edit.
 * The message starts with the current user's "Name" filled into a string template, and tapping the
 * title's right text sends it. On success a toast appears and every screen above Index closes. On
 * failure or exception, an error toast appears and the screen stays open so the user can retry.
 */
package com.belnera.android.msg

import android.view.View
import butterknife.OnClick
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnera.android.R
import com.belnera.android.base.SimpleActivity
import com.belnera.android.index.Index
import com.belnera.android.mode.User
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.constant.VerifyType
import com.netease.nimlib.sdk.friend.model.AddFriendData
import kotlinx.android.synthetic.main.act_request_friend.*
import kotlinx.android.synthetic.main.layout_title.*

class RequestFriendActivity : SimpleActivity() {

    // Target account, or an empty string if the extra is missing.
    private var imAccid = ""

    override fun getLayout(): Int {
        return R.layout.act_request_friend
    }

    override fun initEventAndData() {
        val bundle = intent.extras
        imAccid = bundle?.getString("imAccid") ?: ""

        // Prefills the message with the current user's own "Name" from the User details.
        etMark.setText(
            getString(
                R.string.im_friend_add_msg,
                User(mContext).detail().getAsString("Name")
            )
        )
    }

    override fun initTitle() {
        super.initTitle()
        tv_title.text = getString(R.string.im_profile)
        tv_title_right.text = getString(R.string.im_send)
        tv_title_right.visibility = View.VISIBLE
    }

    @OnClick(
        R.id.iv_back, R.id.tv_title_right
    )
    fun onClick(view: View) {
        when (view.id) {

            R.id.iv_back -> {
                finishActivity()
            }

            R.id.tv_title_right -> {
                // The trimmed message goes out with VERIFY_REQUEST, so the other user must approve
                // before the two become friends.
                val mark = etMark.text.toString().trim()
                NIMClient.getService(FriendService::class.java).addFriend(
                    AddFriendData(
                        imAccid,
                        VerifyType.VERIFY_REQUEST,
                        mark
                    )
                )
                    .setCallback(object : RequestCallback<Void?> {
                        override fun onSuccess(p0: Void?) {
                            ToastUtils.showShort(getString(R.string.im_friend_add_sent))
                            // The false argument keeps Index open and closes only the activities
                            // above it, this one and the profile screen included.
                            ActivityUtils.finishToActivity(Index::class.java, false)
                        }

                        override fun onFailed(p0: Int) {
                            ToastUtils.showLong(getString(R.string.t710))
                        }

                        override fun onException(p0: Throwable?) {
                            ToastUtils.showLong(getString(R.string.t710))
                        }
                    })
            }

        }
    }

}

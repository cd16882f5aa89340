/*
 * Shows the stored user's profile from User(mContext).detail(): an avatar built from the image
 * base URL plus Photo, the BoolID and the Name. Tapping the avatar opens ImageActivity with the
 * same URL and name under the keys it reads. The QR row opens WebPageActivity on the receive page.
 */
package com.belnera.android.msg

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.blankj.utilcode.util.ActivityUtils
import com.belnera.android.R
import com.belnera.android.base.SimpleActivity
import com.belnera.android.mode.User
import com.belnera.android.utils.GlideEngine
import com.belnera.android.utils.UrlUnit

class NimMyProfile : SimpleActivity() {
    override fun getLayout(): Int {
        return R.layout.act_nim_my_profile
    }

    override fun initEventAndData() {
        val user = User(mContext)
        val u = user.detail()

        // The avatar URL is plain concatenation, so Photo has to be a path relative to
        // getImgUrl().
        GlideEngine.createGlideEngine().loadImageHead(mContext, UrlUnit().getImgUrl() + u.getAsString("Photo"), findViewById(R.id.ivAvator))
        findViewById<TextView>(R.id.tvID).text = "ID：" + u.getAsString("BoolID")
        findViewById<TextView>(R.id.tvName).text = u.getAsString("Name")
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.im_profile)
    }

    @OnClick(R.id.iv_back, R.id.ivAvator, R.id.rlQr)
    fun onClick(v: View) {
        when {
            v.id == R.id.iv_back -> {
                finishActivity()
            }
            v.id == R.id.ivAvator -> {
                // The detail is read again on every tap, and the viewer opens only when it is
                // non-null.
                val u = User(mContext).detail()
                if (u != null) {
                    val bundle = Bundle()
                    bundle.putString("avator", UrlUnit().getImgUrl() + u.getAsString("Photo"))
                    bundle.putString("name", u.getAsString("Name"))
                    ActivityUtils.startActivity(bundle, ImageActivity::class.java)
                }
            }
            v.id == R.id.rlQr -> {
                val bundle = Bundle()
                bundle.putString("pageName", getString(R.string.wallet_receive))
                // pageName and pagePath go to WebPageActivity as string extras, and the path
                // carries its own query string.
                bundle.putString("pagePath", "receive?isShowImAcc=1")
                ActivityUtils.startActivity(bundle, WebPageActivity::class.java)
            }
        }
    }

}

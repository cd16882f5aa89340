/*
 * Shows one image with a name, both passed in as the extras "avator" and "name", and lets the user
 * save what the image view shows to the gallery. Saving runs on an IO thread, and success or
 * failure is reported with a toast on the main thread.
 */
package com.belnera.android.msg

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnera.android.R
import com.belnera.android.base.SimpleActivity
import com.belnera.android.utils.CommonUtils
import com.belnera.android.utils.GlideEngine

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class ImageActivity : SimpleActivity() {
    override fun getLayout(): Int {
        return R.layout.act_image
    }


    override fun initEventAndData() {
        val name = if (intent.extras != null) intent.extras!!.getString("name") else null
        // A missing extra becomes an empty string, and the image load is then skipped, so the view
        // stays as inflated.
        val avator = if (intent.extras != null) intent.extras!!.getString("avator") ?: "" else ""

        findViewById<TextView>(R.id.tvName).text = name
        if (!TextUtils.isEmpty(avator)) {
            GlideEngine.createGlideEngine().loadImageHead(mContext, avator, findViewById(R.id.imageView))
        }

    }


    @OnClick(R.id.iv_back, R.id.ivSave)
    fun onClick(v: View) {
        when {
            v.id == R.id.iv_back -> {
                finishActivity()
            }
            v.id == R.id.ivSave -> {
                Observable.create<File> {
                    // The bitmap is taken from the view as drawn, so the saved image is the
                    // displayed picture at view size rather than a downloaded file.
                    val bitmap = ConvertUtils.view2Bitmap(findViewById(R.id.imageView))
                    val file = CommonUtils.saveImageToGallery(bitmap)
                    it.onNext(file)
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The album is updated with the written file before the success toast.
                            // Any exception thrown inside the create block goes to the error
                            // branch instead.
                            CommonUtils.updateToSystemAlbum(it)
                            ToastUtils.showLong(getString(R.string.t313))
                        }, {
                            it.message
                            ToastUtils.showLong(getString(R.string.t314))
                        })
            }
        }
    }
}

/*
 * Stateless helpers for daily-login checks, double-press exit, image handling, phone masking and
 * time formatting. The exception is the back-press timestamp, which persists between calls. The
 * image path runs in a fixed order: saveImageToGallery compresses a bitmap into the cache folder
 * given by getPath, and updateToSystemAlbum then hands that file to MediaStore.
 */
package com.belnera.android.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.belnera.android.MyApp
import com.belnera.android.R
import me.shouheng.compress.Compress
import me.shouheng.compress.strategy.Strategies
import java.io.File
import java.io.FileNotFoundException
import java.util.Date

object CommonUtils {

    /**
     * Compares the stored date with today's local date, e.g. "2024-05-01" against "2024-05-02".
     * Only the first call on a new day returns true and stores the new date, so any later call
     * that day returns false.
     */
    fun isTodayFirstLogin(): Boolean {
        val lastLoginDay = CacheDiskStaticUtils.getString("login_time", "")
        val toDay = TimeUtils.date2String(Date(), "yyyy-MM-dd")
        val isFirst = lastLoginDay != toDay
        if (isFirst) {
            CacheDiskStaticUtils.put("login_time", toDay)
        }
        return isFirst
    }

    /**
     * Shared across all callers because it lives in this object; it stays 0 until the first press.
     */
    private var mBackPressedTime: Long = 0
    fun doubleClickExitApp(activity: Activity) {
        val exitTime = SystemClock.uptimeMillis()
        // A second press within 3000 ms of uptime closes every activity. Any other press stores
        // its time and shows the hint, so three slow presses never exit.
        if (exitTime - mBackPressedTime < 3000) {
            ActivityUtils.finishAllActivities()
        } else {
            mBackPressedTime = exitTime
            ToastUtils.showLong(R.string.exit_tips)
        }
    }

    fun saveImageToGallery(bmp: Bitmap?): File {
        // A null bitmap throws here because of the `!!`. The result is written under the app cache
        // Pictures folder, not the system gallery; updateToSystemAlbum has to be called to publish
        // it.
        return Compress.with(MyApp.getContext(), bmp!!)
            .setQuality(100) // 设置转化为 jpg 后的图片质量
            .setTargetDir(getPath(Environment.DIRECTORY_PICTURES)) // 设置转化为 jpg 后的图片路径
            .strategy(Strategies.luban())
            .get()
    }

    /**
     * Example: "Pictures" gives <cacheDir>/Pictures/, with a trailing separator; the folder is made
     * if it is missing.
     */
    fun getPath(path: String): String {
        File(Utils.getApp().cacheDir, path).mkdirs()
        return Utils.getApp().cacheDir.absolutePath + System.getProperty("file.separator") + path + System.getProperty(
            "file.separator"
        )
    }


    fun updateToSystemAlbum(imageFile: File?) {
        if (imageFile == null) {
            return
        }
        val path = imageFile.absolutePath
        val fileName = imageFile.name
        try {
            MediaStore.Images.Media.insertImage(
                MyApp.getContext().contentResolver,
                path,
                fileName,
                null
            )
        } catch (e: FileNotFoundException) {
            // A missing file is only logged, and the scan broadcast below is still sent.
            e.printStackTrace()
        }
        // 最后通知图库更新
        MyApp.getContext().sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$path")
            )
        )
    }

    fun getFormatMobile(mobile: String?): String {
        if (mobile == null || StringUtils.isEmpty(mobile))
            return ""
        // Splitting on "" yields an empty piece at each end, so index 0 is empty and indices 4..7
        // are the 4th to 7th characters. For example, "13812345678" becomes "138****5678".
        val arr = mobile.split("")
        val sb = StringBuilder()
        arr.indices.forEach {
            if (it in 4..7) {
                sb.append("*")
            } else {
                sb.append(arr[it])
            }
        }
        return sb.toString()
    }

    fun view2Bitmap(v: View, width: Int, height: Int): Bitmap? {
        // EXACTLY forces the given size whatever the view asks for. layout must follow so that
        // v.width and v.height are set; if either is 0, createBitmap throws.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.WHITE) /** 如果不设置canvas画布为白色，则生成透明 */
        v.draw(c)
        return bmp
    }

    /**
     * Splits seconds into hours, minutes and seconds, padding minutes and seconds to two digits
     * but not hours. For example, 3725 gives minute 62 and second 5, then hour 1 and minute 2, so
     * the result is "1:02:05".
     */
    fun formatCountDownTime(tempSecond: Long): String {
        var second = tempSecond.toInt()
        var minute = 0
        var hour = 0
        if (second >= 60) {
            minute = second / 60 //取整
            second %= 60 //取余
        }
        if (minute >= 60) {
            hour = minute / 60
            minute %= 60
        }
        return "$hour:" +
                (if (minute.toString().length == 1) "0$minute" else "$minute") +
                ":" + (if (second.toString()
                .length == 1
        ) "0$second" else "$second")
    }
}

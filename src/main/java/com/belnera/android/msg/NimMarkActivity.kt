/*
 * Lets the user edit a note. The field starts from the "mark" extra, and on confirm the trimmed
 * text is returned to the caller as the "mark" extra with RESULT_OK.
 */
package com.belnera.android.msg

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import butterknife.OnClick

import com.belnera.android.R
import com.belnera.android.base.SimpleActivity

class NimMarkActivity : SimpleActivity() {
    override fun getLayout(): Int {
        return R.layout.act_nim_mark
    }

    override fun initEventAndData() {
        val mark = if (intent.extras != null) intent.extras!!.getString("mark") else null
        findViewById<AppCompatEditText>(R.id.et_mark).setText(mark)
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.im_note)
    }

    @OnClick(R.id.iv_back, R.id.btnNext)
    fun onClick(v: View) {
        when {
            // No result is set on this path.
            v.id == R.id.iv_back -> {
                finishActivity()
            }
            v.id == R.id.btnNext -> {
                // Because of the trim, whitespace-only input comes back as an empty string, not
                // null.
                val mark = findViewById<AppCompatEditText>(R.id.et_mark).text.toString().trim()
                val intent = Intent()
                intent.putExtra("mark", mark)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}

/*
 * Shows the crash screen started through CustomActivityOnCrash. Its button restarts the app using
 * the crash config read from the launching intent.
 */
package com.belnera.android.index

import android.widget.Button
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.belnera.android.R
import com.belnera.android.base.SimpleActivity

class ErrorActivity : SimpleActivity() {
    override fun getLayout(): Int =R.layout.activity_error

    override fun initEventAndData() {
        val config=CustomActivityOnCrash.getConfigFromIntent(intent)
        val errorRestart=findViewById<Button>(R.id.error_restart)
        errorRestart.setOnClickListener {
            // Without a config in the intent, a click does nothing.
            if (config!=null){
                CustomActivityOnCrash.restartApplication(this@ErrorActivity,config)
            }

        }
    }


}

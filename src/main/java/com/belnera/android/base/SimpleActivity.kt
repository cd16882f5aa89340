/*
 * Provides a base activity that sets the subclass layout and binds views with ButterKnife. It then
 * calls the subclass hooks in a fixed order: onViewCreated, initEventAndData and initTitle. It
 * implements BaseInterface with one loading dialog that is built lazily, reused and cancelled on
 * destroy. When the app leaves the foreground, onStop records the time. On the next onResume, if
 * more than five minutes have passed, a logged-in user with a PIN is sent to PinUnlockActivity.
 */
package com.belnera.android.base

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import com.blankj.utilcode.util.ActivityUtils
import com.belnera.android.MyApp
import com.belnera.android.R
import com.belnera.android.mode.User
import com.belnera.android.msg.PinUnlockActivity
import com.belnera.android.myui.dialog.LoadingDialog
import com.belnera.android.nim.BaseInterface
import com.belnera.android.utils.NightModeUtils
import com.netease.nim.uikit.PinUnit

abstract class SimpleActivity : AppCompatActivity(),BaseInterface {
    lateinit var mUnBinder: Unbinder
    lateinit var mContext: Activity
    /**
     * Set to false only in onStop once the app is in the background, so onResume runs the timeout
     * check only once per return.
     */
    var isActive:Boolean=true
    private var stopTime:Long=0
    private var loadBuilder: LoadingDialog.Builder?=null

    protected abstract fun getLayout():Int
    protected abstract fun initEventAndData()
    open fun onViewCreated(){}
    open fun initTitle(){}
    override fun showLoadingDialog() {
        showLoadingDialog(getString(R.string.t_loading))
    }
    override fun showLoadingDialog(msg:String) {
        // The builder is created on first use and reused afterwards, and show is skipped while the
        // dialog is visible, so repeated calls don't stack dialogs.
        if(loadBuilder==null) {
            loadBuilder = LoadingDialog.Builder(this)
                    .setCancelable(true)
                    .setCancelOutside(false)
            loadBuilder?.show(msg)
        }else if(!loadBuilder!!.isShowing){
            loadBuilder?.show(msg)
        }
    }
    override fun getActivity(): Activity {
        return mContext
    }

    override fun dismissDialog() {
        if (loadBuilder!=null && loadBuilder!!.isShowing) {
            loadBuilder?.cancel()
        }
    }
    fun finishActivity(){
        ActivityUtils.finishActivity(this,true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NightModeUtils.getInstance(MyApp.getContext()).setStatusBarDarkFont(this)
        setContentView(getLayout())
       mUnBinder= ButterKnife.bind(this)
        // mContext is assigned before the hooks run, so getActivity is usable inside them but not
        // before onCreate.
        mContext=this
        onViewCreated()//获取数据之前
        initEventAndData()
        initTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        mUnBinder.unbind()
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        if (!isActive) {
            isActive = true
            // The threshold is 1000*60*5 = 300000 ms. A resume 300001 ms after the stop opens the
            // PIN screen, while one at exactly 300000 ms does not.
            if(System.currentTimeMillis()-stopTime> 1000*60*5L){
                toPinUnlock()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Moving between this app's own activities leaves the process in the foreground, so only
        // leaving the app starts the timer.
        if(!isAppOnForeground()){
            isActive = false
            stopTime=System.currentTimeMillis()
        }
    }

   open fun toPinUnlock(){
       if (User(MyApp.getContext()).isLogin() && PinUnit().isPin()){
           ActivityUtils.startActivity(PinUnlockActivity::class.java,R.anim.anim_fade_in,R.anim.anim_fade_out)
        }
    }
    open fun isAppOnForeground():Boolean{
        val activityManager:ActivityManager= getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName:String=applicationContext.packageName
        // A null process list is treated as not being in the foreground.
        val appProcesses=activityManager.runningAppProcesses?:return false
        for(appProcess:ActivityManager.RunningAppProcessInfo in appProcesses){
            if(appProcess.processName == packageName && appProcess.importance==ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                return true
            }
        }
        return false
    }
}

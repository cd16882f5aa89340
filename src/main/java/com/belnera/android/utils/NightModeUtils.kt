package com.belnera.android.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.belnera.android.R
import com.gyf.immersionbar.ImmersionBar
import com.netease.nim.uikit.mmkv

/**
 * Keeps the theme mode as an int in the "config_data" SharedPreferences and turns it into
 * AppCompat night mode and status bar styling. Everything reads the stored int, so setThemeMode,
 * which saves and then applies it, is the only path that changes the theme.
 */
class NightModeUtils(context: Context) {
    private val mSpf: SharedPreferences =
        context.getSharedPreferences("config_data", Context.MODE_PRIVATE)

    companion object{
        // Double-checked locking: the volatile read avoids locking once the instance exists, and
        // the second null check inside synchronized stops two threads from each creating one. Only
        // the first context passed in is used, and only to open the preferences.
        @Volatile
        private var INSTANCE: NightModeUtils? = null
        private const val SPF_THEME_MODE = "theme_mode"
        @JvmStatic
        fun getInstance(context: Context): NightModeUtils {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: NightModeUtils(context).also {
                    INSTANCE = it
                }
            }
        }
    }

    private var spfThemeMode: Int
        get() = mSpf.getInt(SPF_THEME_MODE, ThemeMode.MODE_ALWAYS_OFF.intValue)
        set(mode) = mSpf.edit().putInt(SPF_THEME_MODE, mode).apply()
    val themeMode: ThemeMode
        get() {
            val mode: Int = spfThemeMode
            return ThemeMode.parseOfInt(mode)
        }

    fun setStatusBarDarkFont(activity: Activity) {
        // Only MODE_ALWAYS_ON gets light status bar icons; every other mode gets dark ones on the
        // same background colour.
        if (themeMode == ThemeMode.MODE_ALWAYS_ON) {
            ImmersionBar.with(activity)
                .statusBarColor(R.color.mainBackColor)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(false)
                .init()
        } else {
            ImmersionBar.with(activity)
                .statusBarColor(R.color.mainBackColor)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .init()
        }
    }

    fun isLight(): Boolean {
        val code: Int = spfThemeMode
        // Compares the raw stored int with 1 rather than going through ThemeMode.
        return code == 1
    }

    fun setThemeMode(mode: ThemeMode) {
        // Sets the mmkv flag "IgnoreThisPinUnlock" before saving the mode and applying it.
        mmkv.putBoolean("IgnoreThisPinUnlock",true)
        spfThemeMode = mode.intValue
        applySetting()
    }

    fun applySetting() {
        val mode = ThemeMode.parseOfInt(spfThemeMode)
        // AppCompat recreates any started activities when the default night mode actually changes.
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                ThemeMode.MODE_ALWAYS_ON -> AppCompatDelegate.MODE_NIGHT_YES
                ThemeMode.MODE_ALWAYS_OFF -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
    }

}

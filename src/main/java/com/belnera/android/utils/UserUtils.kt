/*
 * Holds user session and language helpers: the NIM token and clearUser share the
 * CacheDoubleStaticUtils cache, while the language setters apply a locale through
 * MultiLanguageUtils, LanguageUtils or the Resources configuration.
 */
package com.belnera.android.utils

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.belnera.android.MyApp
import java.util.Locale

object UserUtils {

    fun setNimToken(nimToken: String) {
        CacheDoubleStaticUtils.put("nim_token", nimToken)
    }

    fun isChinese(activity: Context): Boolean {
        val lang = MultiLanguageUtils.getAppLocale(activity).language
        // Only the language code is checked, so a zh locale in any region counts as Chinese.
        return lang.contains("zh")
    }

    fun setLanguageChinese(isChinese: Boolean) {
        if (isChinese) {
            MultiLanguageUtils.changeLanguage(MyApp.getContext(), "zh", "CN")
            LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, false)
        } else {
            MultiLanguageUtils.changeLanguage(MyApp.getContext(), "en", "US")
            LanguageUtils.applyLanguage(Locale.US, false)
        }
    }

    fun setDefaultLanguage(context: Context, language: String) {
        Locale.setDefault(Locale(language))
        val config: Configuration = context.getResources().getConfiguration()
        val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
        config.locale = Locale(language)
        context.getResources().updateConfiguration(config, dm)
        // Also saves the code under SP_LANGUAGE in the default SPUtils store, which is separate
        // from the mmkv store.
        SPUtils.getInstance().put("SP_LANGUAGE", language)
    }

    fun clearUser() {
        // Empties the whole CacheDoubleStaticUtils cache, not just the NIM token.
        CacheDoubleStaticUtils.clear()
    }

}

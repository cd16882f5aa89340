/*
 * Builds API, web, image and coin icon URLs on a main or a backup host, chosen by a mode string in
 * the shared mmkv store that every getter reads again on each call.
 */
package com.belnera.android.utils

import com.netease.nim.uikit.ValueKey
import com.netease.nim.uikit.mmkv
import java.util.Locale

class UrlUnit {

    fun setApiUrlMode(mode: String) {
        mmkv.putString(ValueKey.API_URL_MODE, mode)
    }

    fun isMainApiUrlMode(): Boolean {
        val str = mmkv.getString(ValueKey.API_URL_MODE, "")
        // Only a value equal to ApiUrlMode.LESS.toString() selects the backup host; a missing,
        // empty or other value keeps the main one.
        if (str == null || str != ApiUrlMode.LESS.toString()){
            return true
        }
        return false
    }

    fun getApiUrl(): String{
        return if (isMainApiUrlMode()){
            "https://api.primary-host.example:44301/api/v32/"
        }else{
            "https://api.backup-host.example/api/v32/"
        }
    }

    fun getWebUrl(): String{
        return if (isMainApiUrlMode()){
            "https://web.primary-host.example:44301/vue3/#/"
        }else{
            "https://web.backup-host.example/vue3/#/"
        }
    }

    fun getImgUrl(): String{
        return if (isMainApiUrlMode()){
            "https://api.primary-host.example:44301"
        }else{
            "https://api.backup-host.example"
        }
    }

    fun getApiIconByInstrument(name: String): String {
        // Example: "BTC-USDT" gives the icon name "btc", and a name with no dash is used whole.
        val os = name.split("-")
        return getApiIconByName(os[0])
    }

    fun getApiIconByName(name: String): String {
        return getImgUrl() + "/static/icon/co_" + name.toLowerCase(Locale.getDefault()) + ".png"
    }

}

/*
 * Stores a lock-screen PIN and a type that must equal the PIN's length, both in the shared mmkv
 * store.
 */
package com.netease.nim.uikit

class PinUnit {

    fun isPin(): Boolean {
        val type = mmkv.getInt(ValueKey.LOCK_SCREEN_TYPE, 0)
        val pin = mmkv.getString(ValueKey.LOCK_SCREEN_PWD, "")
        // Example: type 6 with a 6-character PIN counts as a lock, while type 4 with that PIN,
        // type 0 or an empty PIN does not.
        return if (pin.isNullOrEmpty() || type == 0 || pin.length != type) {
            false
        } else {
            true
        }
    }

    fun setPin(type: Int, pwd: String) {
        mmkv.putInt(ValueKey.LOCK_SCREEN_TYPE, type)
        mmkv.putString(ValueKey.LOCK_SCREEN_PWD, pwd)
    }

    fun removeLock() {
        mmkv.putInt(ValueKey.LOCK_SCREEN_TYPE, 0)
        mmkv.putString(ValueKey.LOCK_SCREEN_PWD, "")
    }

    fun getType(): Int {
        return mmkv.getInt(ValueKey.LOCK_SCREEN_TYPE, 0)
    }

    fun verifyPin(pwd: String): Boolean {
        return pwd == mmkv.getString(ValueKey.LOCK_SCREEN_PWD, "")
    }

}

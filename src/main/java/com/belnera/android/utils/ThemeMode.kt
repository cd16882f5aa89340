/*
 * Maps stored integer codes to one of two theme modes, and any unknown code falls back to
 * MODE_ALWAYS_OFF.
 */
package com.belnera.android.utils

enum class ThemeMode(val intValue: Int, val stringValueId: String) {
    MODE_ALWAYS_ON(0, "MODE_ALWAYS_ON"),
    MODE_ALWAYS_OFF(1, "MODE_ALWAYS_OFF");

    companion object {
        @JvmStatic
        fun parseOfInt(intValue: Int): ThemeMode {
            // Example: 0 gives MODE_ALWAYS_ON, while 1, -1 or 7 give MODE_ALWAYS_OFF.
            return when (intValue) {
                MODE_ALWAYS_ON.intValue -> {
                    MODE_ALWAYS_ON
                }
                MODE_ALWAYS_OFF.intValue -> {
                    MODE_ALWAYS_OFF
                }
                else -> {
                    MODE_ALWAYS_OFF
                }
            }
        }
    }
}

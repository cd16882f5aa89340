/*
 * An enum with two values, MAIN and LESS, and no data or behaviour attached to either.
 */
package com.belnera.android.utils

enum class ApiUrlMode {
    MAIN, LESS
}

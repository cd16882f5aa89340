/*
 * Immutable holder of one integer type, compared by value as a data class.
 */
package com.belnera.android.nim

data class Command(val type: Int)

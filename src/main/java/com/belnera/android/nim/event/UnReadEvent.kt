/*
 * Immutable value pairing an integer count with an integer type.
 */
package com.belnera.android.nim.event

data class UnReadEvent(val unRead: Int, val type: Int)

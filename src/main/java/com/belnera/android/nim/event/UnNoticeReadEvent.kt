/*
 * Immutable value holding one integer count, compared and printed by value.
 */
package com.belnera.android.nim.event

data class UnNoticeReadEvent(val unRead: Int)

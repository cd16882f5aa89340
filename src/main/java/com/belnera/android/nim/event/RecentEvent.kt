/*
 * Immutable value pairing a message id string with a long tag.
 */
package com.belnera.android.nim.event

data class RecentEvent(val recentMessageId: String, val tag: Long) {
}

/*
 * Immutable value pairing two name strings, compared and printed by value.
 */
package com.belnera.android.nim.event

data class RefeshEvent(val fromName: String, val toName: String)

/*
 * Immutable value holding one integer index, compared and printed by value.
 */
package com.belnera.android.nim.event

data class NavTabEvent(val index: Int)

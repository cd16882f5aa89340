/*
 * Immutable value holding one integer; equality and printing are by value.
 */
package com.belnera.android.nim.event

data class LoginEvent(val pos: Int)

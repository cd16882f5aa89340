/*
 * A mutable data class holding four verification strings, with equality and copy covering all of
 * them.
 */
package com.belnera.android.myui.dialog

data class CodeBean(var smsCode: String, var googleCode: String, var emailCode: String, var payPassword: String)

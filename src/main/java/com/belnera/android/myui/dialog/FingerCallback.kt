/*
 * A callback with a single method that receives a password string when authorisation succeeds.
 */
package com.belnera.android.myui.dialog

public interface FingerCallback
{
    public fun onAuthorizeSuccess(password: String)
}

// Replacement of the IM SDK for this project's local build: result codes (failures of the IM service come as its own codes).
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** network failure or no answer */
    public static final int RES_ETIMEOUT = 408;
    /** unexpected error in the client */
    public static final int RES_EXCEPTION = 1000;
}

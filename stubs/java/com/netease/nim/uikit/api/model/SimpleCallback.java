// Replacement of the IM kit for this project's local build: result of an asynchronous kit call.
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    /** code: ResponseCode of the call (200 on success) */
    void onResult(boolean success, T result, int code);
}

// Replacement of the IM SDK for this project's local build: pending result of an IM call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}

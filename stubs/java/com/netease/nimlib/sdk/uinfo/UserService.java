// Replacement of the IM SDK for this project's local build: user records (name, picture, extension map).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    /** The record last fetched, or null. */
    NimUserInfo getUserInfo(String account);

    /** Fetches from the IM service and keeps the records for getUserInfo; unknown accounts are left out. */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}

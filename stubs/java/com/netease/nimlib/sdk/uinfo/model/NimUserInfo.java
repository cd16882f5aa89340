// Replacement of the IM SDK for this project's local build: a user record from the IM service, with its extension map (PubKey, BoolID, ...).
package com.netease.nimlib.sdk.uinfo.model;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class NimUserInfo implements UserInfo {
    private final JSONObject j;

    /** j: {account, name, avatar, ext:{...}} */
    public NimUserInfo(JSONObject j) {
        this.j = j;
    }

    public String getAccount() { return j.getString("account"); }
    public String getName() { return j.getString("name"); }
    public String getAvatar() { return j.getString("avatar"); }
    public Map<String, Object> getExtensionMap() { return j.getJSONObject("ext"); }
}

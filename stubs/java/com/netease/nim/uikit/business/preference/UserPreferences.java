// Replacement of the IM kit for this project's local build: the kit's settings of the logged-in account.
package com.netease.nim.uikit.business.preference;

import android.content.Context;

import com.netease.nim.uikit.impl.NimUIKitImpl;

public class UserPreferences {
    public static void saveLong(String key, long value) {
        NimUIKitImpl.context.getSharedPreferences("UIKit." + NimUIKitImpl.account, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}

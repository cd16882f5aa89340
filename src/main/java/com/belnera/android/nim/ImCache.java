/*
 * Holds the current IM account and the main-screen MyFragment in static fields shared by the whole
 * process; each setter overwrites the previous value, and each getter returns the last value set,
 * or null before any set.
 */
package com.belnera.android.nim;

import com.belnera.android.myui.MyFragment;

/**
 * 云信缓存：当前云信帐号与主界面的 MyFragment
 */
public class ImCache {
    private static String account;
    private static MyFragment myFragment;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        ImCache.account = account;
    }

    public static MyFragment getMyFragment() {
        return myFragment;
    }

    public static void setMyFragment(MyFragment myFragment) {
        ImCache.myFragment = myFragment;
    }
}

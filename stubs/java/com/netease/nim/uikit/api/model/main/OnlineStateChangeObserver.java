// Replacement of the IM kit for this project's local build: online state changes of accounts.
package com.netease.nim.uikit.api.model.main;

import java.util.Set;

public interface OnlineStateChangeObserver {
    void onOnlineStateChange(Set<String> accounts);
}

// Replacement of the IM SDK for this project's local build: friend and black list changes.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.Observer;

import java.util.List;

public interface FriendServiceObserve {
    /** Accounts whose friendship or alias changed; ask FriendService.isMyFriend for the new state. */
    void observeFriendChanged(Observer<List<String>> observer, boolean register);

    /** Accounts put on or taken off the black list; ask FriendService.isInBlackList. */
    void observeBlackListChanged(Observer<List<String>> observer, boolean register);
}

// Replacement of the IM kit for this project's local build: asks the open chat to mention (@) a member.
package com.netease.nim.uikit.business.session.fragment;

public class AitEvent {
    public final String account;
    public final String nick;

    public AitEvent(String account, String nick) {
        this.account = account;
        this.nick = nick;
    }
}

// Replacement of the IM SDK for this project's local build: a member of a team.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class TeamMember implements Serializable {
    private final String tid;
    private final String account;
    private final boolean owner;
    private final String teamNick;

    public TeamMember(String tid, String account, boolean owner, String teamNick) {
        this.tid = tid;
        this.account = account;
        this.owner = owner;
        this.teamNick = teamNick;
    }

    public String getTid() { return tid; }
    public String getAccount() { return account; }
    /** The team's creator. */
    public boolean isOwner() { return owner; }
    /** The member's nickname in this team, or null. */
    public String getTeamNick() { return teamNick; }
}

// Replacement of the IM SDK for this project's local build: a new team and the accounts that could not be added.
package com.netease.nimlib.sdk.team.model;

import java.util.List;

public class CreateTeamResult {
    private final Team team;
    private final List<String> failedInviteAccounts;

    public CreateTeamResult(Team team, List<String> failedInviteAccounts) {
        this.team = team;
        this.failedInviteAccounts = failedInviteAccounts;
    }

    public Team getTeam() { return team; }
    public List<String> getFailedInviteAccounts() { return failedInviteAccounts; }
}

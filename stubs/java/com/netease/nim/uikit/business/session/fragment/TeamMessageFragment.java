// Replacement of the IM kit for this project's local build: the message fragment of a team chat.
package com.netease.nim.uikit.business.session.fragment;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamMessageFragment extends MessageFragment {
    protected Team team;

    public void setTeam(Team team) {
        this.team = team;
    }

    /** Redraws the rows (names, avatars). */
    public void refreshMessageList() {
        if (messageListPanel != null) {
            messageListPanel.refresh();
        }
    }
}

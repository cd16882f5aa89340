// Replacement of the IM SDK for this project's local build: teams and their members.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface TeamService {
    /** Members join at once when BeInviteMode is NoAuth, else they get a TeamInvite system message. */
    InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript, List<String> members);

    /** Same rule as createTeam. */
    InvocationFuture<Void> addMembers(String teamId, List<String> accounts);

    InvocationFuture<Void> acceptInvite(String teamId, String inviter);

    InvocationFuture<Void> declineInvite(String teamId, String inviter, String reason);

    /** Joins at once (VerifyType Free) or sends the creator an ApplyJoinTeam system message (Apply). */
    InvocationFuture<Void> applyJoinTeam(String teamId, String postscript);

    InvocationFuture<Void> passApply(String teamId, String account);

    InvocationFuture<Void> rejectApply(String teamId, String account, String reason);

    InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);

    InvocationFuture<Void> quitTeam(String teamId);

    /** Creator only; every member gets TeamServiceObserver.observeTeamRemove. */
    InvocationFuture<Void> dismissTeam(String teamId);

    /** This account's own setting: no status-bar notices for the team's messages. */
    InvocationFuture<Void> muteTeam(String teamId, boolean mute);

    /** This account's nickname in the team, which the members see. */
    InvocationFuture<Void> updateMyTeamNick(String teamId, String nick);

    InvocationFuture<List<Team>> queryTeamList();

    List<Team> queryTeamListBlock();

    /** The team if this account is in it, else null. */
    Team queryTeamBlock(String teamId);

    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    /** The member of a team of this account, or null. */
    TeamMember queryTeamMemberBlock(String teamId, String account);

    int queryTeamCountByTypeBlock(TeamTypeEnum type);
}

// Replacement of the IM SDK for this project's local build: a team as last sent by the IM service.
package com.netease.nimlib.sdk.team.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;
import java.util.List;

public class Team implements Serializable {
    private final JSONObject j;
    private final boolean mine, muted;

    /** j: {id, type, creator, members:[accounts], muted:[accounts], nicks:{account: nickname}, and a value per TeamFieldEnum name} */
    public Team(JSONObject j, String me) {
        this.j = j;
        this.mine = getMembers().contains(me);
        this.muted = j.containsKey("muted") && j.getJSONArray("muted").contains(me);
    }

    public String getId() { return j.getString("id"); }
    public String getName() { return j.getString("Name"); }
    public TeamTypeEnum getType() { return TeamTypeEnum.valueOf(j.getString("type")); }
    public String getCreator() { return j.getString("creator"); }
    public String getExtension() { return j.getString("Extension"); }
    public String getAnnouncement() { return j.getString("Announcement"); }
    public List<String> getMembers() { return j.getJSONArray("members").toJavaList(String.class); }
    public int getMemberCount() { return j.getJSONArray("members").size(); }
    /** Whether this account is still a member. */
    public boolean isMyTeam() { return mine; }
    /** Whether this account has muted the team's message notifications. */
    public boolean mute() { return muted; }
}

// Replacement of the IM kit for this project's local build: names and badges of users as chats show them.
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Map;

public class UserInfoHelper {
    /** Alias, else name, else the account. */
    public static String getUserDisplayName(String account) {
        String alias = NimUIKitImpl.I.getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        UserInfo u = NimUIKitImpl.I.getUserInfo(account);
        return u != null && !TextUtils.isEmpty(u.getName()) ? u.getName() : account;
    }

    /** The title of a chat: the peer's display name, or the team's name. */
    public static String getUserTitleName(String id, SessionTypeEnum type) {
        if (type == SessionTypeEnum.Team) {
            Team t = NimUIKitImpl.I.getTeamById(id);
            return t == null ? id : t.getName();
        }
        return getUserDisplayName(id);
    }

    /** Badge of a P2P peer (official, SVIP, VIP) as a drawable id, or 0. */
    public static int getUserLevel(String account, SessionTypeEnum type) {
        UserInfo u = type == SessionTypeEnum.P2P ? NimUIKitImpl.I.getUserInfo(account) : null;
        Map<String, Object> ext = u instanceof NimUserInfo ? ((NimUserInfo) u).getExtensionMap() : null;
        if (ext == null) {
            return 0;
        }
        if (ext.get("IMSpecialSignStatus") != null) {
            Object sign = Integer.valueOf(1).equals(ext.get("IMSpecialSignStatus")) ? ext.get("IMSpecialSign") : null;
            return "Official".equals(sign) ? R.mipmap.user_ic_official : "SVIP".equals(sign) ? R.mipmap.user_ic_svip
                    : "VIP".equals(sign) ? R.mipmap.user_ic_vip : 0;
        }
        if (Integer.valueOf(1).equals(ext.get("IsOfficial"))) {
            return R.mipmap.user_ic_official;
        }
        Object kind = ext.get("Kind");
        return Integer.valueOf(1).equals(kind) ? R.mipmap.user_ic_vip : Integer.valueOf(2).equals(kind) ? R.mipmap.user_ic_svip : 0;
    }

    /** selfLabel for the logged-in account, else the display name. */
    public static String getUserDisplayNameEx(String account, String selfLabel) {
        return account != null && account.equals(NimUIKitImpl.account) ? selfLabel : getUserDisplayName(account);
    }

    /** The name in a session: in a team the alias, else the member's nickname in the team, else the display name. */
    public static String getUserDisplayNameInSession(String account, SessionTypeEnum type, String sessionId) {
        if (type == SessionTypeEnum.Team && TextUtils.isEmpty(NimUIKitImpl.I.getAlias(account))) {
            TeamMember m = NIMClient.getService(TeamService.class).queryTeamMemberBlock(sessionId, account);
            if (m != null && !TextUtils.isEmpty(m.getTeamNick())) {
                return m.getTeamNick();
            }
        }
        return getUserDisplayName(account);
    }
}

// Replacement of the IM kit for this project's local build: the kit's state: registrations, the user/contact/team providers over the SDK's
// caches, and the observables fed by the SDK's events.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.contact.ContactEventListener;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.session.MsgFilter;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NimUIKitImpl {
    /** The providers and observables (NimUIKit.get...Provider/Observable). */
    public static final NimUIKitImpl I = new NimUIKitImpl();
    public static Context context;
    /** The logged-in IM account, or null. */
    public static String account;
    public static SessionCustomization p2pCustomization, teamCustomization;
    public static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holders = new HashMap<>();
    public static Class<? extends MsgViewHolderBase> tipHolder;
    public static MsgFilter revokeFilter, forwardFilter;
    public static SessionEventListener sessionListener;
    public static ContactEventListener contactListener;
    private static final Options options = new Options();

    private final List<UserInfoObserver> userObs = new ArrayList<>();
    private final List<ContactChangedObserver> contactObs = new ArrayList<>();
    private final List<TeamDataChangedObserver> teamObs = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObs = new ArrayList<>();
    /** Accounts whose missing record is being fetched. */
    private final Set<String> fetching = new HashSet<>();

    public static class Options {
        /** Bubbles of received and sent rows. */
        public int messageLeftBackground = R.drawable.nim_message_bubble_left;
        public int messageRightBackground = R.drawable.nim_message_bubble_right;
    }

    public static Options getOptions() {
        return options;
    }

    /** The SDK replacement keeps no presence, so there is no online state to show. */
    public static boolean enableOnlineState() {
        // Fixed at false here, whereas the kit answers true once an online state content provider
        // has been set.
        return false;
    }

    public static NimUIKitImpl getOnlineStateContentProvider() {
        return I;
    }

    public String getDetailDisplay(String account) {
        return "";
    }

    /** Hooks the observables to the SDK's events. */
    public static void init(Context c) {
        context = c.getApplicationContext();
        FriendServiceObserve fo = NIMClient.getService(FriendServiceObserve.class);
        FriendService fs = NIMClient.getService(FriendService.class);
        fo.observeFriendChanged(l -> {
            List<String> in = new ArrayList<>(), out = new ArrayList<>();
            for (String a : l) {
                (fs.isMyFriend(a) ? in : out).add(a);
            }
            for (ContactChangedObserver o : new ArrayList<>(I.contactObs)) {
                if (!in.isEmpty()) o.onAddedOrUpdatedFriends(in);
                if (!out.isEmpty()) o.onDeletedFriends(out);
            }
        }, true);
        fo.observeBlackListChanged(l -> {
            for (ContactChangedObserver o : new ArrayList<>(I.contactObs)) {
                if (fs.isInBlackList(l.get(0))) o.onAddUserToBlackList(l);
                else o.onRemoveUserFromBlackList(l);
            }
        }, true);
        TeamServiceObserver to = NIMClient.getService(TeamServiceObserver.class);
        to.observeTeamUpdate(l -> {
            for (TeamDataChangedObserver o : new ArrayList<>(I.teamObs)) o.onUpdateTeams(l);
        }, true);
        to.observeTeamRemove(t -> {
            for (TeamDataChangedObserver o : new ArrayList<>(I.teamObs)) o.onRemoveTeam(t);
        }, true);
        to.observeMemberUpdate(l -> {
            for (TeamMemberDataChangedObserver o : new ArrayList<>(I.memberObs)) o.onUpdateTeamMember(l);
        }, true);
        to.observeMemberRemove(l -> {
            for (TeamMemberDataChangedObserver o : new ArrayList<>(I.memberObs)) o.onRemoveTeamMember(l);
        }, true);
    }

    /** An SDK callback as one (success, result, code) call. */
    public static <T> RequestCallback<T> callback(SimpleCallback<T> cb) {
        return new RequestCallback<T>() {
            @Override
            public void onSuccess(T t) {
                cb.onResult(true, t, ResponseCode.RES_SUCCESS);
            }

            @Override
            public void onFailed(int code) {
                cb.onResult(false, null, code);
            }

            @Override
            public void onException(Throwable e) {
                cb.onResult(false, null, ResponseCode.RES_EXCEPTION);
            }
        };
    }

    private static <T> void register(List<T> list, T o, boolean register) {
        list.remove(o);
        if (register) {
            list.add(o);
        }
    }

    // ---------------------------------------------------------------- users

    /** The record last fetched, or null: then it is fetched, and the user-info observers hear when it arrives. */
    public UserInfo getUserInfo(String account) {
        UserInfo u = NIMClient.getService(UserService.class).getUserInfo(account);
        if (u == null && account != null && fetching.add(account)) {
            getUserInfoAsync(account, (ok, r, code) -> fetching.remove(account));
        }
        return u;
    }

    /** Fetches the record (kept for getUserInfo first); result null when the account is unknown. */
    public void getUserInfoAsync(String account, SimpleCallback<UserInfo> cb) {
        getUserInfoAsync(Collections.singletonList(account), (ok, l, code) -> cb.onResult(ok, l == null || l.isEmpty() ? null : l.get(0), code));
    }

    public void getUserInfoAsync(List<String> accounts, SimpleCallback<List<UserInfo>> cb) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(callback((ok, l, code) -> {
            if (ok && !l.isEmpty()) {
                List<String> changed = new ArrayList<>();
                for (NimUserInfo u : l) {
                    changed.add(u.getAccount());
                }
                for (UserInfoObserver o : new ArrayList<>(userObs)) {
                    o.onUserInfoChanged(changed);
                }
            }
            cb.onResult(ok, l == null ? null : new ArrayList<>(l), code);
        }));
    }

    public void registerObserver(UserInfoObserver o, boolean register) {
        register(userObs, o, register);
    }

    // ---------------------------------------------------------------- contacts

    /** The alias given to a friend, or null. */
    public String getAlias(String account) {
        return NIMClient.getService(FriendService.class).getAlias(account);
    }

    public void registerObserver(ContactChangedObserver o, boolean register) {
        register(contactObs, o, register);
    }

    /** No presence events exist; kept so the screens can register. */
    public void registerOnlineStateChangeListeners(OnlineStateChangeObserver o, boolean register) {
    }

    // ---------------------------------------------------------------- teams

    /** The team if this account is in it, else null. */
    public Team getTeamById(String teamId) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    public void fetchTeamById(String teamId, SimpleCallback<Team> cb) {
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(callback((ok, l, code) -> {
            for (Team t : ok ? l : Collections.<Team>emptyList()) {
                if (t.getId().equals(teamId)) {
                    cb.onResult(true, t, code);
                    return;
                }
            }
            cb.onResult(false, null, ok ? 404 : code);
        }));
    }

    public void registerTeamDataChangedObserver(TeamDataChangedObserver o, boolean register) {
        register(teamObs, o, register);
    }

    public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o, boolean register) {
        register(memberObs, o, register);
    }
}

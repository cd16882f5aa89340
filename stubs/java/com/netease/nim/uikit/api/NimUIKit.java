// Replacement of the IM kit for this project's local build: the kit's entry point (login, the chat screens, providers, registrations).
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.contact.ContactEventListener;
import com.netease.nim.uikit.api.model.session.MsgFilter;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamInfoActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public final class NimUIKit {
    /** Once, after NIMClient.init. */
    public static void init(Context context) {
        NimUIKitImpl.init(context);
    }

    public static Context getContext() {
        return NimUIKitImpl.context;
    }

    public static String getAccount() {
        return NimUIKitImpl.account;
    }

    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Only the account is stored on success; the kit's login also starts building its
                // user and team data caches.
                NimUIKitImpl.account = info.getAccount();
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable e) {
                callback.onException(e);
            }
        });
    }

    /** The caller logs the SDK out itself. */
    public static void logout() {
        NimUIKitImpl.account = null;
    }

    /** Opens the app's chat screen (extra "account"). */
    public static void startP2PSession(Context context, String account) {
        start(context, "com.belnera.android.msg.EncryMessageActivity", account, null);
    }

    public static void startTeamSession(Context context, String teamId) {
        startTeamSession(context, teamId, null);
    }

    /** customization null: the common team customization. */
    public static void startTeamSession(Context context, String teamId, SessionCustomization customization) {
        start(context, "com.belnera.android.msg.EncryTeamMessageActivity", teamId, customization);
    }

    /** screen by name: the app's screens are built after the kit. */
    private static void start(Context context, String screen, String id, SessionCustomization customization) {
        Intent intent = new Intent().setClassName(context, screen).putExtra("account", id)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (customization != null) {
            intent.putExtra("customization", customization);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startTeamInfo(Context context, String teamId) {
        // Always opens the advanced team screen, while the kit picks the normal or the advanced
        // team info screen by the team's type.
        context.startActivity(new Intent(context, AdvancedTeamInfoActivity.class).putExtra(AdvancedTeamInfoActivity.EXTRA_ID, teamId));
    }

    /**
     * Every provider and observable getter returns the one NimUIKitImpl.I object, while the kit
     * returns separate objects typed by their interfaces.
     */
    public static NimUIKitImpl getUserInfoProvider() {
        return NimUIKitImpl.I;
    }

    public static NimUIKitImpl getContactProvider() {
        return NimUIKitImpl.I;
    }

    public static NimUIKitImpl getTeamProvider() {
        return NimUIKitImpl.I;
    }

    public static NimUIKitImpl getTeamChangedObservable() {
        return NimUIKitImpl.I;
    }

    public static NimUIKitImpl getUserInfoObservable() {
        return NimUIKitImpl.I;
    }

    public static NimUIKitImpl getContactChangedObservable() {
        return NimUIKitImpl.I;
    }

    public static NimUIKitImpl getOnlineStateChangeObservable() {
        return NimUIKitImpl.I;
    }

    public static boolean enableOnlineState() {
        return NimUIKitImpl.enableOnlineState();
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization c) {
        NimUIKitImpl.p2pCustomization = c;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization c) {
        NimUIKitImpl.teamCustomization = c;
    }

    /** Rows of messages with this attachment class are drawn by holder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> holder) {
        NimUIKitImpl.holders.put(attach, holder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> holder) {
        NimUIKitImpl.tipHolder = holder;
    }

    public static void setMsgRevokeFilter(MsgFilter filter) {
        NimUIKitImpl.revokeFilter = filter;
    }

    public static void setMsgForwardFilter(MsgFilter filter) {
        NimUIKitImpl.forwardFilter = filter;
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.sessionListener = listener;
    }

    public static void setContactEventListener(ContactEventListener listener) {
        NimUIKitImpl.contactListener = listener;
    }
}

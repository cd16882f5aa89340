package com.belnera.android.msg;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.popuwindow.ChatMeanWindow;
import com.belnera.android.nim.Command;
import com.belnera.android.nim.ImCache;
import com.belnera.android.nim.NimUserPreferences;
import com.belnera.android.nim.NullStringToEmptyAdapterFactory;
import com.belnera.android.nim.SystemMessageUnreadManager;
import com.belnera.android.nim.event.RecentEvent;
import com.belnera.android.nim.event.UnNoticeReadEvent;
import com.belnera.android.nim.event.UnReadEvent;
import com.belnera.android.nim.reminder.ReminderId;
import com.belnera.android.nim.reminder.ReminderItem;
import com.belnera.android.nim.reminder.ReminderManager;
import com.belnera.android.user.UserQRCode;
import com.belnera.android.utils.UserUtils;
import com.belnera.android.wallet.Scan;
import com.google.gson.GsonBuilder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.attach.EncryAudioAttachment;
import com.netease.nim.uikit.business.session.attach.EncryImageAttachment;
import com.netease.nim.uikit.business.session.attach.EncryTeamImageAttachment;
import com.netease.nim.uikit.business.session.attach.EncryTeamTextAttachment;
import com.netease.nim.uikit.business.session.attach.EncryTextAttachment;
import com.netease.nim.uikit.business.session.attach.EncryVideoAttachment;
import com.netease.nim.uikit.business.session.attach.QuotesAttachment;
import com.netease.nim.uikit.business.session.attach.QuotesLineAttachment;
import com.netease.nim.uikit.business.session.attach.StickerAttachment;
import com.netease.nim.uikit.business.session.attach.TransCoinAttachment;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//消息主页
public class MessageIndex extends MyFragment implements ReminderManager.UnreadNumChangedCallback {

    static final String TAG = "MessageIndex";

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvSysUnRead)
    TextView tvSysUnRead;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private final int REQUEST_CODE_ADVANCED = 2;
    private RecentContactsFragment recentFragment;
    private Observer<CustomNotification> customNotificationObserver;
    private TeamDataChangedObserver teamDataChangedObserver;
    private Observer<StatusCode> onlineStatusObserver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.message_index, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addRecentContactsFragment();
        registerObservers(true);
        registerMsgUnreadInfoObserver(true);
        registerSystemMessageObservers(true);
        requestSystemMessageUnreadCount();
        registerMsgRevokeObserver();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.tv_tip, R.id.iv_contacts, R.id.iv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_contacts://通讯录
                startFragment(new ContactsList());
                break;
            case R.id.tv_tip:
                login();
                break;
            case R.id.iv_more://更多
                ChatMeanWindow chatMeanWindow = new ChatMeanWindow(getActivity(), new ChatMeanWindow.OnMeanClickListener() {
                    @Override
                    public void onAddFriend() {
                        startFragment(new AddFriend());
                    }

                    @Override
                    public void onCreateTeam() {
                        ContactSelectActivity.Option option = TeamHelper.getCreateContactSelectOption(null, 50);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("EXTRA_DATA", option);
                        ActivityUtils.startActivityForResult(bundle, MessageIndex.this, ContactSelectActivity.class, REQUEST_CODE_ADVANCED);
                    }

                    @Override
                    public void onOpenWallet() {
                        startFragment(new UserQRCode());
                    }

                    @Override
                    public void onScan() {
                        Bundle params = new Bundle();
                        params.putString("fromPage", "AddFriend");
                        startFragment(new Scan().setOnFragmentCallbackListener((scanFragment, result) -> {
                            scanFragment.closeFragment();
                            try {
                                final ContentValues Params = new ContentValues();
                                Params.put("ScriptPath", "im/info");
                                Params.put("BoolID", (String) result);
                                loadingAnimationView.startAnimation();
                                apiRequest.post(Params, "checkCall");
                            } catch (Exception ignore) {
                            }
                        }), params);
                    }
                });
                chatMeanWindow.showAsDropDown(rlTitle, ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(160), -ConvertUtils.dp2px(15));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADVANCED) {
                final ArrayList<String> selected = data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);
                String teamName = getString(R.string.t299, user.detail().getAsString("Name"));

                HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
                fields.put(TeamFieldEnum.Name, teamName);
                fields.put(TeamFieldEnum.VerifyType, VerifyTypeEnum.Apply);
                fields.put(TeamFieldEnum.InviteMode, TeamInviteModeEnum.All);
                fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
                NIMClient.getService(TeamService.class)
                        .createTeam(fields, TeamTypeEnum.Advanced, "", selected)
                        .setCallback(new RequestCallback<CreateTeamResult>() {
                            @Override
                            public void onSuccess(CreateTeamResult result) {
                                List<String> faileds = result.getFailedInviteAccounts();
                                if (faileds == null || faileds.isEmpty()) {
                                    ToastUtils.showShort(getString(R.string.t303));
                                } else {
                                    TeamHelper.onMemberTeamNumOverrun(faileds, myContext);
                                }
                                //--------------------------对于tip类消息，若是没有云端消息，需要保存本地---------------------------------
                                final String teamId = result.getTeam().getId();

                                Map<String, Object> remoteExtension = new HashMap<>(1);
                                remoteExtension.put("content", getString(R.string.t303));
                                IMMessage imMessage = MessageBuilder.createTipMessage(teamId, SessionTypeEnum.Team);
                                imMessage.setRemoteExtension(remoteExtension);

                                CustomMessageConfig config = new CustomMessageConfig();
                                config.enableUnreadCount = false;
                                imMessage.setConfig(config);

                                imMessage.setStatus(MsgStatusEnum.success);

                                NIMClient.getService(MsgService.class).saveMessageToLocal(imMessage, true);
                                //-------------------------------------------------------------------------

                                myHandler.postDelayed(() ->
                                        NimUIKit.startTeamSession(myContext, teamId, null), 50);
                            }

                            @Override
                            public void onFailed(int code) {
                                String Msg = getString(R.string.t300);
                                if (code == 801) {
                                    Msg = getString(R.string.t301);
                                } else if (code == 806) {
                                    Msg = getString(R.string.t302);
                                }
                                ToastUtils.showLong(Msg);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                ToastUtils.showLong(R.string.t300);
                            }
                        });
            }
        }
    }

    /**
     * 注册/注销自定义通知、群数据变化及在线状态监听
     */
    private void registerObservers(boolean register) {
        if (customNotificationObserver == null) customNotificationObserver = message -> {
            /*群通知监听*/
            if (message.getSessionType() == SessionTypeEnum.Team) {
                String content = message.getContent();
                try {
                    GsonBuilder gson = new GsonBuilder();
                    gson.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Command>());
                    Command command = gson.create().fromJson(content, Command.class);
                    int Type = command.getType();
                    if (Type == 1) {
                        //解散群
                        RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(message.getSessionId(), SessionTypeEnum.Team);
                        if (recentContact != null) {
                            //删除最近会话
                            NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                            //删除数据库缓存
                            NIMClient.getService(MsgService.class).clearChattingHistory(recentContact.getContactId(), recentContact.getSessionType());
                            onMessageEvent(new RecentEvent(recentContact.getRecentMessageId(), -1));

                            Map<String, Object> remoteExtension = new HashMap<>(1);
                            remoteExtension.put("content", getString(R.string.im_team_destory_tips));
                            IMMessage imMessage = MessageBuilder.createTipMessage(message.getSessionId(), SessionTypeEnum.Team);
                            imMessage.setRemoteExtension(remoteExtension);

                            CustomMessageConfig config = new CustomMessageConfig();
                            config.enableUnreadCount = false;
                            imMessage.setConfig(config);

                            imMessage.setStatus(MsgStatusEnum.success);

                            NIMClient.getService(MsgService.class).saveMessageToLocal(imMessage, true);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "registerObservers: ", e);
                }
            }
            /*通知端间消息监听*/
            else if (message.getSessionType() == SessionTypeEnum.P2P) {
                String content = message.getContent();
                try {
                    GsonBuilder gson = new GsonBuilder();
                    gson.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Command>());
                    Command command = gson.create().fromJson(content, Command.class);
                    int Type = command.getType();
                    if (Type == 2) {
                        //清空聊天记录
                        RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(message.getSessionId(), SessionTypeEnum.P2P);
                        if (recentContact != null) {
                            //删除数据库缓存
                            NIMClient.getService(MsgService.class).clearChattingHistory(recentContact.getContactId(), recentContact.getSessionType());

                            Map<String, Object> remoteExtension = new HashMap<>(1);
                            remoteExtension.put("content", getString(R.string.t707));
                            IMMessage imMessage = MessageBuilder.createTipMessage(message.getSessionId(), SessionTypeEnum.P2P);
                            imMessage.setRemoteExtension(remoteExtension);

                            CustomMessageConfig config = new CustomMessageConfig();
                            config.enableUnreadCount = false;
                            imMessage.setConfig(config);

                            imMessage.setStatus(MsgStatusEnum.success);

                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(imMessage, true, message.getTime());

                            MessageListPanelHelper.getInstance().notifyClearMessages(message.getSessionId());
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "registerObservers: ", e);
                }
            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
        if (teamDataChangedObserver == null) teamDataChangedObserver = new TeamDataChangedObserver() {
            @Override
            public void onUpdateTeams(List<Team> teams) {

            }

            @Override
            public void onRemoveTeam(Team team) {
                //被踢出群聊
                RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(team.getId(), SessionTypeEnum.Team);
                if (recentContact != null) {
                    //删除最近会话
                    NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                    //删除数据库缓存
                    NIMClient.getService(MsgService.class).clearChattingHistory(recentContact.getContactId(), recentContact.getSessionType());

                    onMessageEvent(new RecentEvent(recentContact.getRecentMessageId(), -1));

                    ActivityUtils.finishToActivity(Index.class, false);
                }
            }
        };
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);

        // 监听在线状态
        if (onlineStatusObserver == null) onlineStatusObserver = (StatusCode status) -> {
            switch (status) {
                case NET_BROKEN:
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setEnabled(true);
                    tvTip.setText(R.string.im_status_notwork);
                    break;
                case CONNECTING:
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setEnabled(false);
                    tvTip.setText(R.string.im_status_connecting);
                    break;
                case LOGINING:
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setEnabled(false);
                    tvTip.setText(R.string.im_status_logining);
                    break;
                case SYNCING:
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setEnabled(false);
                    tvTip.setText(R.string.im_status_receiving);
                    break;
                case LOGINED:
                    tvTip.setVisibility(View.GONE);
                    tvTip.setEnabled(false);
                    if (recentFragment != null) {
                        recentFragment.requestMessages(true);
                    }
                    break;
                case UNLOGIN:
                case KICKOUT:
                case KICK_BY_OTHER_CLIENT:
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setEnabled(true);
                    tvTip.setText(R.string.im_status_offline);
                    login();
                    break;
                case PWD_ERROR:
                case FORBIDDEN:
                case VER_ERROR:
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setEnabled(true);
                    tvTip.setText(R.string.im_status_login_failed);
                    break;
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
    }

    /**
     * 登录
     */
    public void login() {
        if (user.nimLoginInfo() != null) {
            NimUIKit.login(user.nimLoginInfo(), new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    UserUtils.INSTANCE.setNimToken(param.getToken());
                    ImCache.setAccount(user.getNimAccId());
                    NIMClient.toggleNotification(NimUserPreferences.getNotificationToggle());
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }
    }

    /**
     * 添加会话列表主页
     */
    private void addRecentContactsFragment() {
        recentFragment = new RecentContactsFragment();

        recentFragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {

            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                switch (recent.getSessionType()) {
                    case P2P:
                        NimUIKit.getUserInfoProvider().getUserInfoAsync(recent.getFromAccount(), (success, param, code) -> {});
                        NimUIKit.startP2PSession(myContext, recent.getContactId());
                        break;
                    case Team:
                        NimUIKit.startTeamSession(myContext, recent.getContactId());
                        break;
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                // 设置自定义消息的摘要消息，展示在最近联系列表的消息缩略栏上
                if (attachment instanceof StickerAttachment) {
                    return getString(R.string.im_msg_type_sticker);
                } else if (attachment instanceof QuotesAttachment) {
                    return getString(R.string.t295);
                } else if (attachment instanceof QuotesLineAttachment) {
                    return getString(R.string.t295);
                } else if (attachment instanceof TransCoinAttachment) {
                    return getString(R.string.t294);
                } else if (attachment instanceof EncryAudioAttachment ||
                        attachment instanceof EncryVideoAttachment ||
                        attachment instanceof EncryTextAttachment ||
                        attachment instanceof EncryImageAttachment ||
                        attachment instanceof EncryTeamTextAttachment ||
                        attachment instanceof EncryTeamImageAttachment) {
                    return getString(R.string.im_message_type_encrypted);
                } else if (attachment instanceof ImageAttachment) {
                    return getString(R.string.im_att_photo);
                }
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        return (String) content.get("content");
                    }
                }
                return null;
            }

            @Override
            public void onBoolAssistant() {
                startFragment(new NoticeList());
            }
        });

        // 添加到Fragment
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_recent, recentFragment);
        transaction.commit();
        transaction.show(recentFragment);
    }

    private void registerMsgUnreadInfoObserver(boolean register) {
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        }
    }

    /**
     * 注册/注销系统消息未读数变化
     */
    private void registerSystemMessageObservers(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(unreadCount -> {
            SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(unreadCount);
            ReminderManager.getInstance().updateContactUnreadNum(unreadCount);
        }, register);
    }

    private void requestSystemMessageUnreadCount() {
        if (user.isLogin()) {
            int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
            SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(unread);
            ReminderManager.getInstance().updateContactUnreadNum(unread);
        }
    }

    /**
     * 注册消息撤回监听
     */
    private static void registerMsgRevokeObserver() {
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new NimMessageRevokeObserver(), true);
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        if (item.getId() == ReminderId.CONTACT) {
            if (item.getUnread() > 0) {
                tvSysUnRead.setText(String.valueOf(item.getUnread()));
                tvSysUnRead.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new UnReadEvent(item.getUnread(), 1));
            } else {
                tvSysUnRead.setVisibility(View.GONE);
            }
        }
        if (item.getId() == ReminderId.SESSION) {
            EventBus.getDefault().post(new UnReadEvent(item.getUnread(), 0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecentEvent event) {
        if (event.getTag() >= 0) {
            recentFragment.changePin(event.getRecentMessageId(), event.getTag());
        } else {
            recentFragment.removeMsg(event.getRecentMessageId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnNoticeReadEvent event) {
        if (recentFragment != null) {
            recentFragment.changeNoticeUnRead(event.getUnRead());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
        registerSystemMessageObservers(false);
        registerMsgUnreadInfoObserver(false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //方法回调
    public void checkCall(ContentValues Params, String response) {
        myHandler.post(() -> {
            try {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.showShort(R.string.t_network_fail);
                    return;
                }
                JSONObject myJson = new JSONObject(response);
                if (!myJson.has("Code")) {
                    return;
                }
                if (myJson.getInt("Code") != 200) {
                    ToastUtils.showShort(myJson.getString("Msg"));
                    return;
                }
                if (!myJson.has("Data")) {
                    return;
                }
                JSONObject myData = myFunc.getJsonObject(myJson, "Data");
                String adsId = myData.getString("IMAccID");
                if (adsId.equals(user.detail().getAsString("IMAccID"))) {
                    ToastUtils.showShort(R.string.im_friend_add_error);
                } else {
                    NimUIKit.getUserInfoProvider().getUserInfoAsync(adsId, (success, param, code) -> {
                        if (success) {
                            if (param == null) {
                                ToastUtils.showShort(R.string.t196);
                            } else {
                                Bundle extras = new Bundle();
                                extras.putString("imAccid", adsId);
                                extras.putInt("nim_user_page", 0);
                                ActivityUtils.startActivity(extras, NimUserProfileActivity.class);
                            }
                        } else {
                            if (code == ResponseCode.RES_ETIMEOUT) {
                                ToastUtils.showShort(R.string.network_is_not_available);
                            } else if (code == ResponseCode.RES_EXCEPTION) {
                                ToastUtils.showShort("on exception");
                            } else {
                                ToastUtils.showShort("on failed:" + code);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                Log.e(TAG, "sendCall: ", e);
            } finally {
                loadingAnimationView.stopAnimation();
            }
        });
    }
}

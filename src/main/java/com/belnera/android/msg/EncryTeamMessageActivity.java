/*
 * Hosts an encrypted team chat: it holds an EncryTeamMessageFragment, shows a toolbar with the
 * team name, member count and a save-time label, and shows a tip when the current user is no
 * longer in the team. On create it reads the back target, binds views and registers four
 * observers, which onDestroy unregisters. On each resume it gives the fragment a key derived from
 * the session id and reloads team info. Team, member and friend changes refresh the title or the
 * message list, and a type 1 custom notification for this team closes the page.
 */
package com.belnera.android.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.fragment.TeamMessageFragment;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class EncryTeamMessageActivity extends BaseMessageActivity {

    // 聊天对象
    private Team team;

    /**
     * Same instance the base class receives from fragment(), kept with its concrete type so
     * setTeam and refreshMessageList can be called on it.
     */
    private TeamMessageFragment fragment;

    private TextView invalidTeamTipText;

    private View invalidTeamTipView;

    private View ivBack,ivMore;

    private TextView tvTitle,tvTitle2;

    /**
     * Activity opened by onBackPressed; null keeps the plain back behaviour. Read from the
     * backToClass extra in onCreate.
     */
    private Class<? extends Activity> backToClass;

    /**
     * 收到本群 type 为 1 的自定义通知时关闭页面
     */
    private final Observer<CustomNotification> commandObserver = notification -> {
        // Notifications for other sessions or non-team sessions are ignored, so only commands for
        // this team can close the page.
        if (!sessionId.equals(notification.getSessionId())
                || notification.getSessionType() != SessionTypeEnum.Team) {
            return;
        }
        // The content is read as a JSON object with an integer type field; any type other than 1
        // falls through the switch and does nothing.
        JSONObject json = JSONObject.parseObject(notification.getContent());
        int id = json.getInteger("type");
        switch (id) {
            case 1:
                    finish();
                break;
        }
    };

    /**
     * account is the team id that becomes sessionId, customization and backToClass are passed
     * through, and anchor is added only when a searched message should be scrolled to. CLEAR_TOP
     * plus SINGLE_TOP reuse an instance already on top instead of stacking a second one.
     */
    public static void start(Context context, String contactId, SessionCustomization customization, Class<? extends Activity> cls, IMMessage searchMessage) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("backToClass",cls);
        if (searchMessage != null) {
            intent.putExtra("anchor", searchMessage);
        }
        intent.setClass(context, EncryTeamMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    protected void findViews() {
        invalidTeamTipView = findView(R.id.invalid_team_tip);
        invalidTeamTipText = findView(R.id.invalid_team_text);
        tvTitle = findView(R.id.tvTitle);
        tvTitle2 = findView(R.id.tv_title2);
        ivBack = findView(R.id.iv_back);
        ivMore = findView(R.id.iv_more);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views and observers are set up, so onBackPressed sees it for the whole
        // life of the page.
        backToClass = (Class<? extends Activity>) getIntent().getSerializableExtra("backToClass");
        // findViews must run before initTitle, which attaches click listeners to ivBack and
        // ivMore.
        findViews();
        initTitle();
        // Paired with the unregister call in onDestroy; the observers would otherwise keep this
        // activity referenced after it closes.
        registerTeamUpdateObserver(true);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        ivBack.setOnClickListener(view->{
            finish();
        });
        ivMore.setOnClickListener(view->{
            // Opens the team info page for the current team id.
            NimUIKit.startTeamInfo(EncryTeamMessageActivity.this,sessionId);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same four observers that onCreate registered.
        registerTeamUpdateObserver(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment receives the md5 value of the team id on every resume, before team info
        // loads; sendMessage in the fragment uses the same value as its text key.
        messageFragment.setPublicKey(new MyFunction().md5(this.sessionId));
        requestTeamInfo();
    }

    /**
     * Uses the cached team when the provider has one and otherwise fetches it; a failed fetch or a
     * null team shows a toast and closes the page.
     */
    private void requestTeamInfo() {
        // 请求群基本信息
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, (success, team, code) -> {
                if (success && team != null) {
                    updateTeamInfo(team);
                } else {
                    onRequestTeamInfoFailed();
                }
            });
        }
    }

    private void onRequestTeamInfoFailed() {
        ToastHelper.showToast(this, "获取群组信息失败!");
        finish();
    }

    /**
     * 更新群信息
     *
     * @param d 群资料
     */
    private void updateTeamInfo(final Team d) {
        if (d == null) {
            return;
        }
        // Stored here and on the fragment, which checks membership with it before sending.
        team = d;
        fragment.setTeam(d);
        String[] timeLabel=getResources().getStringArray(R.array.time_label);
        String[] timeValue=getResources().getStringArray(R.array.time_value);
        String timeEXT=team.getExtension();
        // ti picks the label whose value equals the team extension. With no match it stays 0, so
        // the first label shows; with duplicates the last match wins. Example: values a, b, c with
        // extension c give ti 2 and the third label. The two arrays must match in order and
        // length.
        int ti=0;
        for(int i=0;i<timeValue.length;i++)
            if(timeValue[i].equals(timeEXT))
                ti=i;
        // The title reads name(count); a team of 12 members shows its name followed by (12).
        tvTitle.setText(team == null ? sessionId : team.getName() + "("+ team.getMemberCount() + ")");
        tvTitle2.setText(team==null?"":getString(R.string.im_team_session_save_time)+" "+timeLabel[ti]);
        // 判断自己还在不在群里，显示不同的提示UI
        invalidTeamTipText.setText(team.getType() == TeamTypeEnum.Normal ? R.string.normal_team_invalid_tip : R.string.team_invalid_tip);
        // The tip is visible only while isMyTeam is false.
        invalidTeamTipView.setVisibility(team.isMyTeam() ? View.GONE : View.VISIBLE);
    }

    // 注册群信息&群成员更新监听
    private void registerTeamUpdateObserver(boolean register) {
        // One register flag drives all four observers, so a single call adds or removes them
        // together.
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);
    }

    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            // Updates are ignored until the first team info load has set team.
            if (team == null) {
                return;
            }

            // Only the first team in the batch that has this page's id is applied.
            for (Team t : teams) {
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null) {
                return;
            }
            // The removed team is passed to updateTeamInfo, so the tip follows that team's
            // isMyTeam value.
            if (team.getId().equals(EncryTeamMessageActivity.this.team.getId())) {
                updateTeamInfo(team);
            }
        }
    };

    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {

        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            // Any member update redraws the whole message list; onRemoveTeamMember does nothing.
            fragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
        }
    };

    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            // Every friend or blacklist change redraws the whole message list, whichever accounts
            // changed.
            fragment.refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            fragment.refreshMessageList();
        }

        @Override
        public void onAddUserToBlackList(List<String> accounts) {
            fragment.refreshMessageList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> accounts) {
            fragment.refreshMessageList();
        }
    };

    /**
     * 创建消息 fragment
     */
    @Override
    protected MessageFragment fragment() {
        // The launch extras (account, customization, anchor, backToClass) become the fragment
        // arguments, with the session type set to Team.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        // Kept in the field so the observers and updateTeamInfo can reach it.
        this.fragment = new EncryTeamMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first. When backToClass is set, that activity is then started
        // with CLEAR_TOP and SINGLE_TOP, and this page is finished.
        super.onBackPressed();
        if(backToClass!=null){
            Intent intent = new Intent();
            intent.setClass(EncryTeamMessageActivity.this, backToClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected boolean enableSensor() {
        // Turns on the sensor support that the base activity offers.
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_encry_team_message_activity;
    }

    /**
     * Left empty because this layout wires its own back, more and title views in initTitle.
     */
    @Override
    protected void initToolBar() {
    }

}

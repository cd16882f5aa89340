// Replacement of the IM kit for this project's local build: team info screen (layout nim_advanced_team_info_activity): members,
// name, announcement and save time (their editors get EXTRA_ID), my nickname in the team, mute, pin, clear history, quit or dismiss
// (the members hear of a dismissal by the team custom notification {"type":1}).
package com.netease.nim.uikit.business.team.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnera.android.R;
import com.belnera.android.databinding.NimAdvancedTeamInfoActivityBinding;
import com.belnera.android.nim.event.RecentEvent;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.databinding.NimTeamMemberItemBinding;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AdvancedTeamInfoActivity extends AppCompatActivity {
    public static final String EXTRA_ID = "EXTRA_ID";
    private NimAdvancedTeamInfoActivityBinding b;
    private String teamId;
    private final List<String> members = new ArrayList<>();
    private TextView membersText, announcement;

    private final TeamDataChangedObserver observer = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            for (Team t : teams) {
                if (t.getId().equals(teamId)) {
                    show(t);
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team.getId().equals(teamId)) {
                finish();
            }
        }
    };

    private final BaseAdapter grid = new BaseAdapter() {
        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public Object getItem(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            NimTeamMemberItemBinding cell = v == null ? NimTeamMemberItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : NimTeamMemberItemBinding.bind(v);
            // The owner, admin and delete badges always stay hidden here, while the kit's member
            // grid marks the team owner and admins.
            cell.imageViewAdmin.setVisibility(View.GONE);
            cell.imageViewDeleteTag.setVisibility(View.GONE);
            cell.imageViewOwner.setVisibility(View.GONE);
            cell.imageViewHeader.loadBuddyAvatar(members.get(position));
            cell.textViewName.setText(UserInfoHelper.getUserDisplayNameInSession(members.get(position), SessionTypeEnum.Team, teamId));
            return cell.getRoot();
        }
    };

    private final UserInfoObserver users = accounts -> grid.notifyDataSetChanged();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamId = getIntent().getStringExtra(EXTRA_ID);
        b = NimAdvancedTeamInfoActivityBinding.inflate(getLayoutInflater());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(b.getRoot());
        setContentView(scroll);
        b.teamMemberGridView.setAdapter(grid);
        b.timeMarkTV.setVisibility(View.GONE);
        b.teamMimeLayout.itemTitle.setText(R.string.im_team_my_nickname);
        b.teamMimeLayout.getRoot().setOnClickListener(v -> editNick());
        b.muteBtn.setOnCheckedChangeListener((v, on) -> NIMClient.getService(TeamService.class).muteTeam(teamId, on)
                .setCallback(NimUIKitImpl.callback((ok, r, code) -> {
                    if (!ok) {
                        b.muteBtn.setCheckedImmediatelyNoEvent(!on);
                        ToastHelper.showToast(this, R.string.t276);
                    }
                })));
        membersText = label(b.teamMemeberLayout, "");
        announcement = label(b.teamAnnouncementLayout, "");
        b.teamAnnouncementLayout.setOnClickListener(v -> open("TeamAnnounceActivity"));
        b.teamTimeLayout.itemTitle.setText(R.string.im_team_session_save_time);
        b.teamTimeLayout.getRoot().setOnClickListener(v -> open("SelectTimeActivity"));
        b.teamNameLayout.itemTitle.setText("Team name");
        b.teamClearLayout.itemTitle.setText(R.string.im_friend_clean_alert_title);
        b.teamClearLayout.getRoot().setOnClickListener(v -> confirm(getString(R.string.im_team_clean_alert_msg), () -> {
            NIMClient.getService(MsgService.class).clearChattingHistory(teamId, SessionTypeEnum.Team);
            MessageListPanelHelper.getInstance().notifyClearMessages(teamId);
            ToastHelper.showToast(this, R.string.im_setting_success);
        }));
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(teamId, SessionTypeEnum.Team);
        if (recent == null) {
            b.rlPinMsg.setVisibility(View.GONE);
            b.sbPinChat.setVisibility(View.GONE);
        } else {
            label(b.rlPinMsg, "Pin chat");
            b.sbPinChat.setCheckedImmediatelyNoEvent((recent.getTag() & 1) != 0);
            b.sbPinChat.setOnCheckedChangeListener((v, on) -> {
                recent.setTag(on ? recent.getTag() | 1 : recent.getTag() & ~1L);
                NIMClient.getService(MsgService.class).updateRecent(recent);
                EventBus.getDefault().post(new RecentEvent(recent.getRecentMessageId(), recent.getTag()));
            });
        }
        NimUIKitImpl.I.registerTeamDataChangedObserver(observer, true);
        NimUIKitImpl.I.registerObserver(users, true);
        Team t = NimUIKitImpl.I.getTeamById(teamId);
        if (t == null) {
            finish();
        } else {
            show(t);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NimUIKitImpl.I.registerTeamDataChangedObserver(observer, false);
        NimUIKitImpl.I.registerObserver(users, false);
    }

    private void show(Team t) {
        members.clear();
        members.addAll(t.getMembers());
        grid.notifyDataSetChanged();
        b.itemTitle.setText(t.getName());
        b.itemDetail.setText("ID: " + t.getId());
        membersText.setText("Members (" + t.getMemberCount() + ")");
        announcement.setText(getString(R.string.im_team_announcement) + "\n" + (t.getAnnouncement() == null ? "" : t.getAnnouncement()));
        b.teamNameLayout.itemDetail.setText(t.getName());
        b.teamMimeLayout.itemDetail.setText(myNick());
        b.muteBtn.setCheckedImmediatelyNoEvent(t.mute());
        String[] labels = getResources().getStringArray(R.array.time_label), values = getResources().getStringArray(R.array.time_value);
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(t.getExtension() == null ? values[0] : t.getExtension())) {
                b.teamTimeLayout.itemDetail.setText(labels[i]);
            }
        }
        boolean owner = t.getCreator() != null && t.getCreator().equals(NimUIKitImpl.account);
        b.tvQuit.setText(owner ? "Dismiss team" : getString(R.string.t_quit));
        b.tvQuit.setOnClickListener(v -> confirm(b.tvQuit.getText().toString(), () -> {
            TeamService s = NIMClient.getService(TeamService.class);
            if (owner) {
                // every member, also one offline now, gets it before the team is gone
                CustomNotification dismissed = new CustomNotification();
                dismissed.setSessionId(teamId);
                dismissed.setSessionType(SessionTypeEnum.Team);
                dismissed.setContent("{\"type\":1}");
                dismissed.setSendToOnlineUserOnly(false);
                NIMClient.getService(MsgService.class).sendCustomNotification(dismissed);
            }
            (owner ? s.dismissTeam(teamId) : s.quitTeam(teamId)).setCallback(NimUIKitImpl.callback((ok, r, code) -> {
                if (ok) {
                    finish();
                } else {
                    ToastHelper.showToast(this, "Failed: " + code);
                }
            }));
        }));
    }

    private String myNick() {
        TeamMember me = NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, NimUIKitImpl.account);
        return me == null || me.getTeamNick() == null ? "" : me.getTeamNick();
    }

    private void editNick() {
        EditText input = new EditText(this);
        input.setSingleLine();
        input.setHint(R.string.my_nickname_hint);
        input.setText(myNick());
        new AlertDialog.Builder(this).setTitle(R.string.im_team_my_nickname).setView(input).setNegativeButton(R.string.t_cancel, null)
                .setPositiveButton(R.string.t_confirm, (d, w) -> NIMClient.getService(TeamService.class)
                        .updateMyTeamNick(teamId, input.getText().toString().trim())
                        .setCallback(NimUIKitImpl.callback((ok, r, code) ->
                                ToastHelper.showToast(this, ok ? R.string.im_setting_success : R.string.t276)))).show();
    }

    private TextView label(ViewGroup parent, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        parent.addView(tv);
        return tv;
    }

    private void open(String screen) {
        startActivity(new Intent().setClassName(this, "com.belnera.android.msg." + screen).putExtra(EXTRA_ID, teamId));
    }

    private void confirm(String message, Runnable yes) {
        new AlertDialog.Builder(this).setMessage(message).setNegativeButton(R.string.t_cancel, null)
                .setPositiveButton(R.string.t_confirm, (d, w) -> yes.run()).show();
    }
}

// Replacement of the IM kit for this project's local build: the recent sessions: the notice-assistant row first, then pinned sessions
// (tag bit 0), then the rest, newest first; each with name, digest, time and unread count.
package com.netease.nim.uikit.business.recent;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    private final List<RecentContact> items = new ArrayList<>();
    private RecentContactsCallback callback;
    private int noticeUnread;
    private final Adapter adapter = new Adapter();

    private final Observer<List<RecentContact>> changed = l -> {
        for (RecentContact r : l) {
            remove(r);
            items.add(r);
        }
        refresh();
    };
    private final Observer<RecentContact> deleted = r -> {
        remove(r);
        refresh();
    };
    private final UserInfoObserver users = accounts -> adapter.notifyDataSetChanged();
    private final TeamDataChangedObserver teams = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> l) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRemoveTeam(Team team) {
            adapter.notifyDataSetChanged();
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((p, v, position, id) -> {
            if (position == 0) {
                callback.onBoolAssistant();
            } else {
                callback.onItemClick(items.get(position - 1));
            }
        });
        register(true);
        requestMessages(false);
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        register(false);
    }

    private void register(boolean on) {
        MsgServiceObserve o = NIMClient.getService(MsgServiceObserve.class);
        o.observeRecentContact(changed, on);
        o.observeRecentContactDeleted(deleted, on);
        NimUIKitImpl.I.registerObserver(users, on);
        NimUIKitImpl.I.registerTeamDataChangedObserver(teams, on);
    }

    /** Reads the sessions again (after login). */
    public void requestMessages(boolean delay) {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(NimUIKitImpl.callback((ok, l, code) -> {
            if (ok) {
                items.clear();
                items.addAll(l);
                refresh();
                if (callback != null) callback.onRecentContactsLoaded();
            }
        }));
    }

    /** Tag of the session whose last message this is (bit 0: pinned). */
    public void changePin(String recentMessageId, long tag) {
        for (RecentContact r : items) {
            if (recentMessageId.equals(r.getRecentMessageId())) {
                r.setTag(tag);
            }
        }
        refresh();
    }

    public void removeMsg(String recentMessageId) {
        items.removeIf(r -> recentMessageId.equals(r.getRecentMessageId()));
        refresh();
    }

    public void changeNoticeUnRead(int unread) {
        noticeUnread = unread;
        adapter.notifyDataSetChanged();
    }

    private void remove(RecentContact r) {
        items.removeIf(i -> i.getContactId().equals(r.getContactId()) && i.getSessionType() == r.getSessionType());
    }

    private void refresh() {
        items.sort((a, b) -> (a.getTag() & 1) != (b.getTag() & 1) ? Long.compare(b.getTag() & 1, a.getTag() & 1) : Long.compare(b.getTime(), a.getTime()));
        adapter.notifyDataSetChanged();
        int unread = 0;
        for (RecentContact r : items) {
            unread += r.getUnreadCount();
        }
        if (callback != null) {
            callback.onUnreadCountChange(unread);
        }
    }

    private String digest(RecentContact r) {
        String s = null;
        if (r.getMsgType() == MsgTypeEnum.tip) {
            s = callback.getDigestOfTipMsg(r);
        } else if (r.getAttachment() != null) {
            s = callback.getDigestOfAttachment(r, r.getAttachment());
        }
        if (s == null) {
            s = r.getMsgType() == MsgTypeEnum.text || r.getMsgType() == MsgTypeEnum.tip ? r.getContent() : "[" + r.getMsgType() + "]";
        }
        return s;
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : items.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            Context c = parent.getContext();
            if (v == null) {
                int p = ScreenUtil.dip2px(12), s = ScreenUtil.dip2px(44);
                LinearLayout row = new LinearLayout(c), middle = new LinearLayout(c), right = new LinearLayout(c);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(p, p, p, p);
                middle.setOrientation(LinearLayout.VERTICAL);
                middle.setPadding(p, 0, p, 0);
                right.setOrientation(LinearLayout.VERTICAL);
                right.setGravity(Gravity.END);
                TextView[] t = new TextView[4];
                for (int i = 0; i < 4; i++) {
                    t[i] = new TextView(c);
                    t[i].setSingleLine();
                    (i < 2 ? middle : right).addView(t[i]);
                }
                t[3].setTextColor(Color.WHITE);
                t[3].setBackgroundColor(Color.RED);
                t[3].setPadding(p / 3, 0, p / 3, 0);
                row.addView(new HeadImageView(c, null), s, s);
                row.addView(middle, new LinearLayout.LayoutParams(0, -2, 1));
                row.addView(right);
                row.setTag(t);
                v = row;
            }
            TextView[] t = (TextView[]) v.getTag();
            HeadImageView head = (HeadImageView) ((ViewGroup) v).getChildAt(0);
            int unread;
            v.setBackgroundColor(position > 0 && (items.get(position - 1).getTag() & 1) != 0 ? 0x10000000 : 0);
            if (position == 0) {
                head.loadAvatar(null);
                head.setImageResource(R.mipmap.ic_launcher);
                t[0].setText(R.string.notice_list);
                t[1].setText("");
                t[2].setText("");
                unread = noticeUnread;
            } else {
                RecentContact r = items.get(position - 1);
                boolean team = r.getSessionType() == SessionTypeEnum.Team;
                if (team) {
                    head.loadAvatar(null);
                    head.setImageResource(R.mipmap.nim_ic_chat_group);
                } else {
                    head.loadBuddyAvatar(r.getContactId());
                }
                t[0].setText(UserInfoHelper.getUserTitleName(r.getContactId(), r.getSessionType()));
                t[1].setText(digest(r));
                t[2].setText(DateUtils.isToday(r.getTime()) ? DateFormat.format("HH:mm", r.getTime()) : DateFormat.format("MM-dd", r.getTime()));
                unread = r.getUnreadCount();
            }
            t[3].setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            t[3].setText(unread > 99 ? "99+" : String.valueOf(unread));
            return v;
        }
    }
}

// Replacement of the IM kit for this project's local build: the chat's message list: history (older pages on scrolling up), new,
// sent, changed, revoked and cleared messages.
package com.netease.nim.uikit.business.session.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListPanel implements MessageListPanelHelper.Listener {
    private static final int PAGE = 20;
    private MessageFragment fragment;
    private final RecyclerView list;
    private final List<IMMessage> items = new ArrayList<>();
    private BaseMultiItemFetchLoadAdapter adapter;
    private boolean loading, noMore;

    private final Observer<List<IMMessage>> incoming = l -> {
        boolean added = false;
        for (IMMessage m : l) {
            if (mine(m) && index(m) < 0) {
                items.add(m);
                added = true;
            }
        }
        if (added) {
            items.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
            changed(true);
            if (fragment.isResumed()) {
                NIMClient.getService(MsgService.class).clearUnreadCount(sessionId(), fragment.getSessionType());
            }
        }
    };

    private final Observer<IMMessage> status = m -> {
        int i = index(m);
        if (i >= 0) {
            items.set(i, m);
            adapter.notifyItemChanged(i);
        }
    };

    /** Senders' names and pictures drawn again when their records arrive. */
    private final UserInfoObserver users = accounts -> adapter.notifyDataSetChanged();

    public MessageListPanel(MessageFragment fragment, RecyclerView list) {
        this.fragment = fragment;
        this.list = list;
        adapter = new BaseMultiItemFetchLoadAdapter(fragment, items);
        LinearLayoutManager lm = new LinearLayoutManager(list.getContext());
        lm.setStackFromEnd(true);
        list.setLayoutManager(lm);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy < 0 && !rv.canScrollVertically(-1)) {
                    load();
                }
            }
        });
        // Unlike the kit's panel, no revoke or attachment-progress observers are registered, so a
        // revoked message leaves the list only through MessageListPanelHelper.onRevoked.
        MsgServiceObserve o = NIMClient.getService(MsgServiceObserve.class);
        o.observeReceiveMessage(incoming, true);
        o.observeMsgStatus(status, true);
        MessageListPanelHelper.getInstance().register(this, true);
        NimUIKitImpl.I.registerObserver(users, true);
        load();
    }

    public void destroy() {
        MsgServiceObserve o = NIMClient.getService(MsgServiceObserve.class);
        o.observeReceiveMessage(incoming, false);
        o.observeMsgStatus(status, false);
        MessageListPanelHelper.getInstance().register(this, false);
        NimUIKitImpl.I.registerObserver(users, false);
    }

    /** The next older page. */
    private void load() {
        if (loading || noMore) {
            return;
        }
        loading = true;
        boolean first = items.isEmpty();
        long before = first ? 0 : items.get(0).getTime();
        NIMClient.getService(MsgService.class).queryMessageList(sessionId(), fragment.getSessionType(), before, PAGE)
                .setCallback(NimUIKitImpl.callback((ok, l, code) -> {
                    loading = false;
                    if (!ok) {
                        return;
                    }
                    noMore = l.size() < PAGE;
                    l.removeIf(m -> index(m) >= 0);
                    items.addAll(0, l);
                    if (first) {
                        changed(true);
                    } else {
                        adapter.notifyItemRangeInserted(0, l.size());
                    }
                }));
    }

    /** A message just sent (or about to be). */
    public void onMsgSend(IMMessage m) {
        if (mine(m) && index(m) < 0) {
            items.add(m);
            changed(true);
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClear(String sessionId) {
        if (sessionId.equals(sessionId())) {
            items.clear();
            changed(false);
        }
    }

    @Override
    public void onRemove(IMMessage m) {
        int i = index(m);
        if (i >= 0) {
            items.remove(i);
            adapter.notifyDataSetChanged();
        }
    }

    private void changed(boolean toEnd) {
        adapter.notifyDataSetChanged();
        if (toEnd && !items.isEmpty()) {
            list.scrollToPosition(items.size() - 1);
        }
    }

    private String sessionId() {
        return fragment.getSessionId();
    }

    private boolean mine(IMMessage m) {
        return m.getSessionType() == fragment.getSessionType() && sessionId().equals(m.getSessionId());
    }

    private int index(IMMessage m) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUuid().equals(m.getUuid())) {
                return i;
            }
        }
        return -1;
    }
}

// Replacement of the IM kit for this project's local build: the message list's adapter; each row is drawn by the holder registered
// for its attachment class (the tip holder for tips, a plain text holder otherwise).
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * No fetch-more or load-more rows are added at the list's ends here, while the kit's adapter shows
 * them as older or newer rows load.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.Row> {
    private final MessageFragment fragment;
    private final List<IMMessage> items;
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(MessageFragment fragment, List<IMMessage> items) {
        this.fragment = fragment;
        this.items = items;
    }

    public MessageFragment getFragment() {
        return fragment;
    }

    public static class Row extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Row(MsgViewHolderBase holder, ViewGroup parent) {
            super(holder.create(parent));
            this.holder = holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage m = items.get(position);
        Class<? extends MsgViewHolderBase> c = m.getMsgType() == MsgTypeEnum.tip ? NimUIKitImpl.tipHolder
                : m.getAttachment() == null ? null : NimUIKitImpl.holders.get(m.getAttachment().getClass());
        if (c == null) {
            c = MsgViewHolderText.class;
        }
        if (!types.contains(c)) {
            types.add(c);
        }
        return types.indexOf(c);
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new Row(types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this), parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        row.holder.bind(items.get(position), position > 0 ? items.get(position - 1) : null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

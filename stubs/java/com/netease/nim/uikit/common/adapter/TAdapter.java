// Replacement of the IM kit for this project's local build: list adapter whose rows are TViewHolders chosen by a delegate.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class TAdapter extends BaseAdapter {
    protected final Context context;
    protected final List<?> items;
    protected final TAdapterDelegate delegate;
    private final List<Class<? extends TViewHolder>> types = new ArrayList<>();

    public TAdapter(Context context, List<?> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegate.getViewTypeCount());
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends TViewHolder> c = delegate.viewHolderAtPosition(position);
        if (!types.contains(c)) {
            types.add(c);
        }
        return types.indexOf(c);
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.enabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            try {
                TViewHolder h = delegate.viewHolderAtPosition(position).getDeclaredConstructor().newInstance();
                convertView = h.create(this, parent);
                convertView.setTag(h);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        ((TViewHolder) convertView.getTag()).refresh(items.get(position));
        return convertView;
    }
}

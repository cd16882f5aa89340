// Replacement of the IM kit for this project's local build: list adapter of contact rows, each drawn by the holder of its item type.
package com.netease.nim.uikit.business.contact.core.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactDataAdapter extends BaseAdapter {
    private final Context context;
    private final ContactGroupStrategy strategy;
    private final ContactDataProvider provider;
    private final List<Integer> types = new ArrayList<>();
    private final List<Class<? extends AbsContactViewHolder>> holders = new ArrayList<>();
    private final List<AbsContactItem> items = new ArrayList<>();

    public ContactDataAdapter(Context context, ContactGroupStrategy strategy, ContactDataProvider provider) {
        this.context = context;
        this.strategy = strategy;
        this.provider = provider;
    }

    public void addViewHolder(int itemType, Class<? extends AbsContactViewHolder> holder) {
        types.add(itemType);
        holders.add(holder);
    }

    /** Reads the rows again (reload: also when already loaded). */
    public void load(boolean reload) {
        // Rows are read on the calling thread and no group label rows are added; the kit loads in
        // a background task and puts a label row before each group.
        if (!reload && !items.isEmpty()) {
            return;
        }
        items.clear();
        items.addAll(provider.provide());
        Collections.sort(items, (a, b) -> String.valueOf(strategy.belongs(a)).compareTo(String.valueOf(strategy.belongs(b))));
        notifyDataSetChanged();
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
        return Math.max(1, types.size());
    }

    @Override
    public int getItemViewType(int position) {
        return Math.max(0, types.indexOf(items.get(position).getItemType()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactViewHolder<AbsContactItem> h;
        if (convertView == null) {
            try {
                h = holders.get(getItemViewType(position)).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            convertView = h.inflate(LayoutInflater.from(context));
            convertView.setTag(h);
        } else {
            h = (AbsContactViewHolder<AbsContactItem>) convertView.getTag();
        }
        h.refresh(this, position, items.get(position));
        return convertView;
    }
}

// Replacement of the IM kit for this project's local build: row naming a group of a contact list.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

public class LabelHolder extends AbsContactViewHolder<AbsContactItem> {
    private TextView text;

    @Override
    public View inflate(LayoutInflater inflater) {
        return text = new TextView(inflater.getContext());
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, AbsContactItem item) {
        text.setText(item.belongsGroup());
    }
}

// Replacement of the IM kit for this project's local build: row of a friend or a team: avatar and name.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ContactHolder extends AbsContactViewHolder<ContactItem> {
    private HeadImageView head;
    private TextView name;

    @Override
    public View inflate(LayoutInflater inflater) {
        // The row is built in code rather than inflated from the kit's layout resource.
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        int p = ScreenUtil.dip2px(10), s = ScreenUtil.dip2px(40);
        row.setPadding(p, p, p, p);
        head = new HeadImageView(inflater.getContext(), null);
        name = new TextView(inflater.getContext());
        name.setPadding(p, 0, 0, 0);
        row.addView(head, s, s);
        row.addView(name);
        return row;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        ContactItem.Contact c = item.getContact();
        name.setText(UserInfoHelper.getUserTitleName(c.getContactId(), c.isTeam() ? SessionTypeEnum.Team : SessionTypeEnum.P2P));
        if (c.isTeam()) {
            // Team rows always show the fixed group icon, while the kit loads each team's own
            // icon.
            head.setImageResource(R.mipmap.nim_ic_chat_group);
            head.setOnClickListener(null);
        } else {
            head.loadBuddyAvatar(c.getContactId());
            head.setOnClickListener(v -> {
                if (NimUIKitImpl.contactListener != null) NimUIKitImpl.contactListener.onAvatarClick(v.getContext(), c.getContactId());
            });
        }
    }
}

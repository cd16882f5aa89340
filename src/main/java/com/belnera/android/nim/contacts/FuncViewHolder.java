/*
 * Renders the fixed function rows at the top of the contact list and routes taps on them. FuncItem
 * provides three identity-compared singletons: verify, team list and block list. handle opens the
 * matching fragment through ImCache. refresh sets each row's label and icon; for the verify row it
 * also shows the system-message unread count. It then registers the holder with ReminderManager
 * and records a weak reference in a static list, so the static unRegisterUnreadNumChangedCallback
 * can later unregister every recorded holder and empty that list.
 */
package com.belnera.android.nim.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.msg.ImBlackList;
import com.belnera.android.msg.ImGroupList;
import com.belnera.android.msg.ImSystemMessage;
import com.belnera.android.nim.ImCache;
import com.belnera.android.nim.SystemMessageUnreadManager;
import com.belnera.android.nim.reminder.ReminderItem;
import com.belnera.android.nim.reminder.ReminderManager;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FuncViewHolder extends AbsContactViewHolder<FuncViewHolder.FuncItem> implements ReminderManager.UnreadNumChangedCallback {
    private TextView funcName;
    private ImageView image;
    private TextView unreadNum;
    // 已注册的未读数回调
    private static final ArrayList<WeakReference<ReminderManager.UnreadNumChangedCallback>> sUnreadCallbackRefs = new ArrayList<WeakReference<ReminderManager.UnreadNumChangedCallback>>();

    @Override
    public View inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent; the three views are cached in fields for refresh and
        // updateUnreadNum.
        View viewr = layoutInflater.inflate(R.layout.item_contact, null);
        image = viewr.findViewById(R.id.img_head);
        funcName = viewr.findViewById(R.id.tv_func_name);
        unreadNum = viewr.findViewById(R.id.tvSysUnRead);
        return viewr;
    }

    @Override
    public void refresh(ContactDataAdapter contactDataAdapter, int i, FuncItem funcItem) {
        // Rows are matched by identity against the FuncItem singletons; any other item leaves the
        // views as they were.
        if (funcItem == FuncItem.VERIFY) {
            funcName.setText(MyApp.getString_(R.string.im_menu_chat));

            image.setImageResource(R.mipmap.nim_ic_new_friend);

            // The current count is shown immediately; later changes arrive through
            // onUnreadNumChanged.
            updateUnreadNum(SystemMessageUnreadManager.getInstance().getSysMsgUnreadCount());
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
            // Every refresh of the verify row appends another weak reference. Weak references keep
            // the static list from holding recycled holders alive.
            sUnreadCallbackRefs.add(new WeakReference<ReminderManager.UnreadNumChangedCallback>(this));
        } else if (funcItem == FuncItem.ADVANCED_TEAM) {
            funcName.setText(MyApp.getString_(R.string.im_team_list));

            image.setImageResource(R.mipmap.nim_ic_chat_group);
        } else if (funcItem == FuncItem.BLACK_LIST) {
            funcName.setText(R.string.im_block_list);

            image.setImageResource(R.mipmap.nim_ic_blocklist);
        }
    }

    private void updateUnreadNum(int unreadCount) {
        // Checking the label keeps the badge off a recycled holder that is still registered but
        // now shows another row. For example, a count of 3 shows "3" only while the label is the
        // chat menu text; 0 or a negative count hides the badge.
        if (unreadCount > 0 && funcName.getText().toString().equals(MyApp.getString_(R.string.im_menu_chat))) {
            unreadNum.setVisibility(View.VISIBLE);
            unreadNum.setText(unreadCount + "");
        } else {
            unreadNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        // Only reminder items with id 1 update this badge; all other ids are ignored.
        if (item.getId() != 1) {
            return;
        }
        updateUnreadNum(item.getUnread());
    }

    public static void unRegisterUnreadNumChangedCallback() {
        // Each recorded holder is unregistered and its entry removed through the iterator, so the
        // list is empty afterwards.
        for (Iterator<WeakReference<ReminderManager.UnreadNumChangedCallback>> it = sUnreadCallbackRefs.iterator(); it.hasNext(); ) {
            WeakReference<ReminderManager.UnreadNumChangedCallback> ref = it.next();
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(ref.get());
            it.remove();
        }
    }

    public static final class FuncItem extends AbsContactItem {
        static final FuncItem VERIFY = new FuncItem();

        static final FuncItem ADVANCED_TEAM = new FuncItem();

        static final FuncItem BLACK_LIST = new FuncItem();


        /**
         * A new list is returned on each call, with the rows in display order: verify, team list,
         * block list.
         */
        public static List<AbsContactItem> provide() {
            List<AbsContactItem> items = new ArrayList<>();
            items.add(VERIFY);
            items.add(ADVANCED_TEAM);
            items.add(BLACK_LIST);
            return items;
        }

        /**
         * Items other than the three singletons do nothing.
         */
        public static void handle(AbsContactItem item) {
            if (item == VERIFY) {
                ImCache.getMyFragment().startFragment(new ImSystemMessage());
            } else if (item == ADVANCED_TEAM) {
                ImCache.getMyFragment().startFragment(new ImGroupList());
            } else if (item == BLACK_LIST) {
                ImCache.getMyFragment().startFragment(new ImBlackList());
            }
        }

        @Override
        public int getItemType() {
            // All three rows share item type 0.
            return 0;
        }

        @Override
        public String belongsGroup() {
            return null;
        }
    }

}

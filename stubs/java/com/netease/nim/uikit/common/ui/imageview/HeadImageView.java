// Replacement of the IM kit for this project's local build: round avatar, by picture URL or by IM account.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class HeadImageView extends AppCompatImageView {
    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAvatar(String url) {
        setTag(R.id.message_item_portrait_left, null);
        load(url);
    }

    /** The account's picture; the record is fetched first when not known yet. */
    public void loadBuddyAvatar(String account) {
        setTag(R.id.message_item_portrait_left, account);
        UserInfo u = account == null ? null : NimUIKitImpl.I.getUserInfo(account);
        load(u == null ? null : u.getAvatar());
        if (u == null && account != null) {
            NimUIKitImpl.I.getUserInfoAsync(account, (ok, r, code) -> {
                if (r != null && isAttachedToWindow() && account.equals(getTag(R.id.message_item_portrait_left))) {
                    load(r.getAvatar());
                }
            });
        }
    }

    private void load(String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(this).clear(this);
            setImageResource(R.mipmap.user_ic_portrait);
        } else {
            Glide.with(this).load(url).placeholder(R.mipmap.user_ic_portrait).circleCrop().into(this);
        }
    }
}

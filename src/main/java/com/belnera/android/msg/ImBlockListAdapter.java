/*
 * Adapter that binds each blacklisted UserInfo to a row, showing its name in tvName and loading
 * its avatar into the HeadImageView ivHead.
 */
package com.belnera.android.msg;

import com.belnera.android.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

public class ImBlockListAdapter extends BaseQuickAdapter<UserInfo , BaseViewHolder> {

    public ImBlockListAdapter(int layoutResId, List<UserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        // Runs per row over the list passed to the constructor, so edits to that list show after
        // notifyDataSetChanged.
        helper.setText(R.id.tvName,item.getName());
        HeadImageView ivHead=helper.getView(R.id.ivHead);
        ivHead.loadAvatar(item.getAvatar());
    }
}

/*
 * Renders a sticker message in the chat list. The base holder inflates the layout named by
 * getContentResId, inflateContentView finds the image view in it, and bindContentView loads the
 * sticker picture from the app assets into that view. Both bubble backgrounds are transparent, so
 * only the sticker shows.
 */
package com.belnera.android.nim;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnera.android.R;
import com.netease.nim.uikit.business.session.attach.StickerAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 贴图消息：assets/sticker/分类/贴图名.png
 */
public class MsgViewHolderSticker extends MsgViewHolderBase {

    private ImageView baseView;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_sticker;
    }

    @Override
    public void inflateContentView() {
        // bindContentView uses baseView directly, so it relies on this lookup having run first.
        baseView = findViewById(R.id.message_item_sticker_image);
    }

    @Override
    public void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        Glide.with(context)
                .load("file:///android_asset/sticker/" + attachment.getCatalog() + "/" + attachment.getChartlet() + ".png")
                .into(baseView);
    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }
}

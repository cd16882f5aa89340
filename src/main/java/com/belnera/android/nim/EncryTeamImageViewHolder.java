/*
 * Reuses the image holder's display logic for team image messages. It differs only in the
 * attachment type it reads and the key that decrypt uses.
 */
package com.belnera.android.nim;

import com.belnera.android.inc.MyFunction;
import com.netease.nim.uikit.business.session.attach.EncryTeamImageAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import mobile30.Mobile30;

/**
 * 群加密图片消息：密钥为群 id 的 md5，群成员（含发送方）都可解密
 */
public class EncryTeamImageViewHolder extends EncryImageViewHolder {

    public EncryTeamImageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        EncryTeamImageAttachment attachment = (EncryTeamImageAttachment) message.getAttachment();
        show(attachment, attachment.getLocalPath());
    }

    @Override
    protected byte[] decrypt(byte[] data) throws Exception {
        // MyFunction.md5 of the session id is the key passed to aesDecryptByte; nothing from the
        // logged-in user goes into it.
        return Mobile30.aesDecryptByte(data, new MyFunction().md5(message.getSessionId()));
    }
}

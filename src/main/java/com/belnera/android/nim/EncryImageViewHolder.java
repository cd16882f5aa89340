/*
 * Shows an image message by choosing a file and loading it into an EncryImageView at thumbnail
 * size. For the user's own messages with an existing local copy, that copy is used as is.
 * Otherwise the downloaded file at attachment.getPath() is passed through decrypt and written back
 * over itself, and its bounds then set the size. decrypt is the hook that subclasses override to
 * use another key, while show handles the file choice, sizing and loading for both.
 */
package com.belnera.android.nim;

import com.blankj.utilcode.util.FileIOUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.mode.User;
import com.belnera.android.nim.view.EncryImageView;
import com.netease.nim.uikit.business.session.attach.EncryImageAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import java.io.File;

import mobile30.Mobile30;

/**
 * 加密图片消息：发送方显示本地明文副本，接收方将下载的文件用自己的私钥解密后显示
 */
public class EncryImageViewHolder extends MsgViewHolderBase {

    protected EncryImageView thumbnail;

    public EncryImageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_encry_picture;
    }

    @Override
    public void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
    }

    @Override
    public void bindContentView() {
        EncryImageAttachment attachment = (EncryImageAttachment) message.getAttachment();
        show(attachment, attachment.getLocalPath());
    }

    /**
     * 收到的或本地无副本的，就地解密 path（再次绑定时已是明文，解密失败忽略）
     */
    protected void show(FileAttachment attachment, String localPath) {
        String path = localPath;
        // Received messages always take this branch, even when a local path exists.
        if (isReceivedMessage() || path == null || !new File(path).exists()) {
            path = attachment.getPath();
            try {
                byte[] dec = decrypt(FileIOUtils.readFile2BytesByChannel(path));
                // Any failure in reading, decrypting or writing leaves the file untouched. If it
                // then cannot be decoded as an image, the bounds check below shows the default
                // picture.
                FileIOUtils.writeFileFromBytesByChannel(path, dec, true);//overwrite
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int[] bounds = path == null ? null : BitmapDecoder.decodeBound(new File(path));
        // A missing file or non-image data gives no usable width and height, so a placeholder is
        // shown instead.
        if (bounds == null || bounds[0] <= 0 || bounds[1] <= 0) {
            thumbnail.loadAsResource(R.drawable.nim_image_default, R.drawable.nim_message_item_round_bg);
            return;
        }
        ImageUtil.ImageSize size = ImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1],
                EncryTextHolder.getImageMaxEdge(), EncryTextHolder.getImageMinEdge());
        setLayoutParams(size.width, size.height, thumbnail);
        thumbnail.loadAsPath(path, size.width, size.height, R.drawable.nim_message_item_round_bg, attachment.getExtension());
    }

    protected byte[] decrypt(byte[] data) throws Exception {
        User user = new User(MyApp.getContext());
        // The stored IM key and the login token go to Mobile30.imPriKeyDecrypt, and its result is
        // the key passed with the file bytes to eccDecryptByte.
        String savedKey = Mobile30.imPriKeyDecrypt(user.getIMPriKey(), user.loginToken());
        return Mobile30.eccDecryptByte(data, savedKey);
    }
}

/*
 * Sends a picked image as an encrypted custom message, using Mobile30.aesEncryptByte with the key
 * stored through setPublicKey. onPicked copies the picked file into the pictures directory and
 * replaces the picked file's bytes with the encrypted output. It then sends an
 * EncryTeamImageAttachment that refers to both files. The key must be set before a pick, since
 * onPicked is the only reader of the field.
 */
package com.belnera.android.nim.action;

import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belnera.android.R;
import com.belnera.android.utils.CommonUtils;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nim.uikit.business.session.attach.EncryTeamImageAttachment;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

import mobile30.Mobile30;

public class EncryTeamImageAction extends PickImageAction {
    /**
     * Despite its name, this value is handed to aesEncryptByte as the key; it is null until
     * setPublicKey runs.
     */
    private String publicKey;

    public EncryTeamImageAction() {
        super(R.drawable.ico_nim_message_photo, R.string.input_panel_photo, true);
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    protected void onPicked(File file) {
        // Copying first leaves a readable image beside the one about to be encrypted; that copy
        // feeds the local path, name and bitmap bounds.
        File dir = new File(CommonUtils.INSTANCE.getPath(Environment.DIRECTORY_PICTURES), file.getName());
        FileUtils.copy(file, dir);
        try {
            String path = file.getAbsolutePath();
            byte[] aesEncryByte = Mobile30.aesEncryptByte(
                    FileIOUtils.readFile2BytesByChannel(path)
                    , publicKey);
            // From here the picked path holds only the encrypted bytes.
            FileIOUtils.writeFileFromBytesByChannel(path, aesEncryByte, true);//覆盖之前的文件

            EncryTeamImageAttachment attachment = new EncryTeamImageAttachment();
            attachment.setPath(file.getPath());
            // Measured after the overwrite, so the reported size is the encrypted length.
            attachment.setSize(file.length());//文件大小
            attachment.setLocalPath(dir.getAbsolutePath());
            attachment.setName(dir.getName());
            // Decoded from the readable copy, because the original path no longer holds plain
            // image data.
            int[] bound = BitmapDecoder.decodeBound(dir);
            attachment.setWidth(bound[0]);// 宽带发文要一致
            attachment.setHeight(bound[1]);// 高必发文要一致

            CustomMessageConfig config = new CustomMessageConfig();
            config.enableHistory = false;//不存历史记录，本地消息通知
            config.enableRoaming = false;//消息不漫游，仍然会同步
            config.enableSelfSync = false;//关闭消息多端协议

            IMMessage aesEncryImage = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "加密图片消息", attachment, config);

            sendMessage(aesEncryImage);
        } catch (Exception e) {
            // Failures anywhere in the try block drop the message without sending; the exception
            // text is passed through messageLangValue with "ZH" before logging.
            e.printStackTrace();
            LogUtils.e("go error-->" + Mobile30.messageLangValue(e.getMessage(), "ZH"));
        }
    }
}

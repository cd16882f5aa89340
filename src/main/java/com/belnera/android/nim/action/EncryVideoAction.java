/*
 * Sends a captured or locally chosen video as a scrambled custom message. onClick and
 * onActivityResult both reach the video helper through videoHelper, which creates it on first use
 * with a callback that does the work. The callback copies the file to the pictures directory and
 * reads duration and size from that readable copy. It then rewrites the original file with its two
 * halves swapped through a temp file, and sends an EncryVideoAttachment describing both files. If
 * metadata can't be read, duration, width and height fall back to 0.
 */
package com.belnera.android.nim.action;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belnera.android.utils.CommonUtils;
import com.netease.nim.uikit.business.session.actions.VideoAction;
import com.netease.nim.uikit.business.session.attach.EncryVideoAttachment;
import com.netease.nim.uikit.business.session.helper.VideoMessageHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;

import mobile30.Mobile30;

public class EncryVideoAction extends VideoAction {

    /**
     * Builds the inherited videoMessageHelper with a callback that runs once per chosen video; the
     * md5 argument is not read.
     */
    private void initVideoMessageHelper() {
        videoMessageHelper = new VideoMessageHelper(getActivity(), (file, md5) -> {
            File dir = new File(CommonUtils.INSTANCE.getPath(Environment.DIRECTORY_PICTURES), file.getName());
            FileUtils.copy(file, dir);
            try {
                // Metadata is taken from the copy before the original is rewritten; the player is
                // released right after reading so it holds no file open.
                MediaPlayer mp = getVideoMediaPlayer(dir);
                long duration = mp == null ? 0 : mp.getDuration();
                int height = mp == null ? 0 : mp.getVideoHeight();
                int width = mp == null ? 0 : mp.getVideoWidth();
                if (mp != null) {
                    mp.release();
                }

                String path = file.getAbsolutePath();
                File tmp = new File(path + ".tmp");
                try (FileChannel in = new FileInputStream(file).getChannel();
                     FileChannel out = new FileOutputStream(tmp).getChannel()) {
                    // The second half is written first, then the first half. For a 5-byte file
                    // ABCDE, half is 2: bytes 2 to 4 are copied, then bytes 0 to 1, giving CDEAB.
                    // An odd extra byte stays in the leading part.
                    long half = in.size() / 2;
                    transferRange(in, half, in.size() - half, out);
                    transferRange(in, 0, half, out);
                }
                // The original is deleted and the temp file renamed over it; if either step fails,
                // an IOException stops the send and is logged below.
                if (!file.delete() || !tmp.renameTo(file)) { //覆盖之前的文件
                    throw new IOException("replace failed: " + path);
                }

                EncryVideoAttachment attachment = new EncryVideoAttachment();
                attachment.setPath(file.getPath());
                // Read after the swap, which keeps the byte count unchanged, so this equals the
                // original size.
                attachment.setSize(file.length());//文件大小
                attachment.setLocalPath(dir.getAbsolutePath());
                attachment.setName(dir.getName());
                attachment.setDuration(duration);
                attachment.setWidth(width);
                attachment.setHeight(height);
                attachment.setVersion(1);
                attachment.setExt("");

                CustomMessageConfig config = new CustomMessageConfig();
                config.enableHistory = false;//不存历史记录，本地消息通知
                config.enableRoaming = false;//消息不漫游，仍然会同步
                config.enableSelfSync = false;//关闭消息多端协议

                IMMessage encryptedVideoMessage = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "加密视频消息", attachment, config);

                sendMessage(encryptedVideoMessage);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("go error-->" + Mobile30.messageLangValue(e.getMessage(), "ZH"));
            }
        });
    }

    //视频加密：前后两半互换
    private static byte[] videoEncryptByte(byte[] inputByte) {
        // Same reordering as the file-level swap but in memory: for length 5, a holds bytes 0 to 1
        // and b holds bytes 2 to 4, and b followed by a is returned.
        int i = inputByte.length / 2;
        byte[] a = Arrays.copyOf(inputByte, i);
        byte[] b = Arrays.copyOfRange(inputByte, i, inputByte.length);
        return byteMergerAll(b, a); //byte数组的组合
    }

    /**
     * FileChannel.transferTo may move fewer bytes than asked, so the loop advances pos and shrinks
     * count until the whole range is written.
     */
    private static void transferRange(FileChannel in, long pos, long count, FileChannel out) throws IOException {
        while (count > 0) {
            long n = in.transferTo(pos, count, out);
            pos += n;
            count -= n;
        }
    }

    //byte数组的组合
    private static byte[] byteMergerAll(byte[]... values) {
        // First pass sums the lengths to size the result; second pass copies each array in
        // argument order at a running offset.
        int i = 0;
        for (byte[] value : values) {
            i += value.length;
        }
        byte[] uByte = new byte[i];
        i = 0;
        for (byte[] value : values) {
            System.arraycopy(value, 0, uByte, i, value.length);
            i += value.length;
        }
        return uByte;
    }

    //获取视频resolution
    private MediaPlayer getVideoMediaPlayer(File file) {
        // Returns null when the player can't be created, which makes the callback fall back to
        // zero metadata.
        try {
            return MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Code 2 is passed for picking a local video and 1 for capturing; onActivityResult maps those
     * same numbers back.
     */
    @Override
    public void onClick() {
        videoHelper().showVideoSource(makeRequestCode(2), makeRequestCode(1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unknown request codes are ignored; the helper is created on demand here too, so a result
        // still has a helper to receive it.
        switch (requestCode) {
            case 1: {
                videoHelper().onCaptureVideoResult(data);
                break;
            }
            case 2: {
                videoHelper().onGetLocalVideoResult(data);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Lazily initializes the helper so the callback is attached before any result is delivered.
     */
    private VideoMessageHelper videoHelper() {
        if (videoMessageHelper == null) {
            initVideoMessageHelper();
        }
        return videoMessageHelper;
    }
}

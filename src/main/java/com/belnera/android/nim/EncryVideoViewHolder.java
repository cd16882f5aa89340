/*
 * Prepares a playable copy of a video message, caches a JPEG of one frame as its thumbnail, and
 * plays the copy in a dialog on tap. The user's own messages with an existing local file use that
 * file directly. Others go through restore, which writes the rearranged copy beside the download
 * once and reuses it afterwards. The chosen file is kept in videoFile so that the tap plays the
 * same file the thumbnail came from. restore is static and is also used by EncryAudioViewHolder.
 */
package com.belnera.android.nim;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.VideoView;

import com.blankj.utilcode.util.ImageUtils;
import com.belnera.android.R;
import com.belnera.android.nim.view.EncryImageView;
import com.netease.nim.uikit.business.session.attach.EncryVideoAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.ImageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 视频消息：文件前后两半互换过，显示/播放前换回
 */
public class EncryVideoViewHolder extends MsgViewHolderBase {

    protected EncryImageView thumbnail;
    /**
     * Null when restore failed; the tap handler then does nothing.
     */
    private File videoFile;

    public EncryVideoViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_encry_video;
    }

    @Override
    public void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
    }

    @Override
    public void bindContentView() {
        EncryVideoAttachment attachment = (EncryVideoAttachment) message.getAttachment();
        String local = attachment.getLocalPath();
        videoFile = !isReceivedMessage() && local != null && new File(local).exists() ? new File(local) : restore(attachment.getPath());
        // The size comes from the attachment's width and height; without them the thumbnail keeps
        // its layout size.
        if (attachment.getWidth() > 0 && attachment.getHeight() > 0) {
            ImageUtil.ImageSize size = ImageUtil.getThumbnailDisplaySize(attachment.getWidth(), attachment.getHeight(),
                    EncryTextHolder.getImageMaxEdge(), EncryTextHolder.getImageMinEdge());
            setLayoutParams(size.width, size.height, thumbnail);
        }
        // The cache file is named after the video file, so a frame is extracted once per file and
        // later binds only load it.
        File thumb = videoFile == null ? null : new File(context.getCacheDir(), videoFile.getName() + ".jpg");
        if (thumb != null && !thumb.exists()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoFile.getPath());
                Bitmap frame = retriever.getFrameAtTime();
                // A null frame leaves no cache file, so the default image is shown and extraction
                // is tried again on the next bind.
                if (frame != null) {
                    ImageUtils.save(frame, thumb, Bitmap.CompressFormat.JPEG);
                }
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (thumb != null && thumb.exists()) {
            thumbnail.loadAsPath(thumb.getPath(), 0, 0, R.drawable.nim_message_item_round_bg, "jpg");
        } else {
            thumbnail.loadAsResource(R.drawable.nim_image_default, R.drawable.nim_message_item_round_bg);
        }
    }

    @Override
    public void onItemClick() {
        if (videoFile == null) {
            return;
        }
        VideoView videoView = new VideoView(context);
        videoView.setVideoPath(videoFile.getPath());
        // Stopping playback on dismiss ends the video when the dialog closes.
        new AlertDialog.Builder(context).setView(videoView).setOnDismissListener(d -> videoView.stopPlayback()).show();
        videoView.start();
    }

    /**
     * 互换的逆操作：原文件前半长 n/2，互换后位于末尾，故从 n - n/2 处切开。结果存为 path + ".plain"
     */
    static File restore(String path) {
        if (path == null) {
            return null;
        }
        // The output sits beside the input and is reused whenever it exists, without checking its
        // contents.
        File out = new File(path + ".plain");
        if (!out.exists()) {
            try (FileChannel in = new FileInputStream(path).getChannel();
                 FileChannel o = new FileOutputStream(out).getChannel()) {
                // With n = 11, k = 6: bytes 6..10 are written first, then bytes 0..5.
                long n = in.size(), k = n - n / 2;
                // transferTo may copy fewer bytes than asked for, so each loop continues from the
                // advanced offset until its range is done.
                for (long p = k; p < n; ) p += in.transferTo(p, n - p, o);
                for (long p = 0; p < k; ) p += in.transferTo(p, k - p, o);
            } catch (IOException e) {
                // Deletes a partial copy so that the next call tries again instead of reusing it.
                out.delete();
                return null;
            }
        }
        return out;
    }
}

/*
 * Shows a voice message as its length in seconds and plays it on tap through one MediaPlayer
 * shared by all rows. A tap first stops whatever is playing. If the tapped message was the one
 * playing, nothing more happens; otherwise its file is restored through
 * EncryVideoViewHolder.restore and played, and its uuid becomes playingId. bindContentView reads
 * playingId, so a recycled row shows the playing animation only for the message that is playing.
 */
package com.belnera.android.nim;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnera.android.R;
import com.netease.nim.uikit.business.session.attach.EncryAudioAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.io.File;

/**
 * 语音消息：文件前后两半互换过，播放前换回；点击播放/停止
 */
public class EncryAudioViewHolder extends MsgViewHolderBase {

    // 同一时间只播放一条
    private static MediaPlayer player;
    private static String playingId;

    private TextView durationLabel;
    private ImageView animationView;

    public EncryAudioViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_audio;
    }

    @Override
    public void inflateContentView() {
        durationLabel = findViewById(R.id.message_item_audio_duration);
        animationView = findViewById(R.id.message_item_audio_playing_animation);
        findViewById(R.id.message_item_audio_unread_indicator).setVisibility(View.GONE);
    }

    @Override
    public void bindContentView() {
        EncryAudioAttachment attachment = (EncryAudioAttachment) message.getAttachment();
        // The duration is divided by 1000 and floored at 1: 2500 shows 2 and 400 shows 1.
        durationLabel.setText(Math.max(1, attachment.getDuration() / 1000) + "\"");
        animationView.setVisibility(message.getUuid().equals(playingId) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onItemClick() {
        // This is read before stop clears playingId, so a tap on the playing message only stops
        // it.
        boolean same = message.getUuid().equals(playingId);
        stop();
        if (same) {
            return;
        }
        File file = EncryVideoViewHolder.restore(((EncryAudioAttachment) message.getAttachment()).getPath());
        if (file == null) {
            // restore gives null when there is no path or the copy cannot be written; in that case
            // nothing plays.
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(file.getPath());
            player.setOnCompletionListener(mp -> {
                stop();
                animationView.setVisibility(View.INVISIBLE);
            });
            player.prepare();
            player.start();
            // playingId is set only after prepare and start succeed, so a failed start leaves no
            // row marked as playing.
            playingId = message.getUuid();
            animationView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the partly set-up player and clears playingId.
            stop();
        }
    }

    private static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingId = null;
    }
}

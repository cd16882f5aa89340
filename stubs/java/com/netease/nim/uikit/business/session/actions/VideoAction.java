// Replacement of the IM kit for this project's local build: records or picks a video and sends it as a video message.
package com.netease.nim.uikit.business.session.actions;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.netease.nim.uikit.business.session.helper.VideoMessageHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;

public class VideoAction extends BaseAction {
    private static final int CAPTURE = 1, PICK = 2;
    protected transient VideoMessageHelper videoMessageHelper;

    public VideoAction() {
        super(android.R.drawable.ic_media_play, 0);
    }

    @Override
    public CharSequence getTitle(Context context) {
        // A fixed title here, unlike the kit's VideoAction, which reads its title from a string
        // resource.
        return "Video";
    }

    @Override
    public void onClick() {
        helper().showVideoSource(makeRequestCode(PICK), makeRequestCode(CAPTURE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTURE) {
            helper().onCaptureVideoResult(data);
        } else if (requestCode == PICK) {
            helper().onGetLocalVideoResult(data);
        }
    }

    private VideoMessageHelper helper() {
        if (videoMessageHelper == null) {
            videoMessageHelper = new VideoMessageHelper(getActivity(), (file, md5) -> {
                MediaMetadataRetriever r = new MediaMetadataRetriever();
                long duration = 0;
                int w = 0, h = 0;
                try {
                    r.setDataSource(file.getPath());
                    duration = Long.parseLong(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    w = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    h = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    r.release();
                } catch (Exception ignored) {
                }
                sendMessage(MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file, duration, w, h));
            });
        }
        return videoMessageHelper;
    }
}

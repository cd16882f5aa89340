// Replacement of the IM kit for this project's local build: voice message (type 14); the file's two halves are swapped by the sender.
package com.netease.nim.uikit.business.session.attach;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class EncryAudioAttachment extends FileAttachment {
    private int version;
    private long duration;

    public EncryAudioAttachment() {
    }

    public EncryAudioAttachment(JSONObject data) {
        path = data.getString("path");
        md5 = data.getString("md5");
        url = data.getString("url");
        size = data.getLongValue("size");
        version = data.getIntValue("version");
        duration = data.getLongValue("duration");
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject j = JSON.parseObject(super.toJson(send));
        j.put("version", version);
        j.put("duration", duration);
        return CustomAttachParser.packData(CustomAttachmentType.EncryAudio, j);
    }
}

// Replacement of the IM SDK for this project's local build: voice attachment.
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class AudioAttachment extends FileAttachment {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject j = JSON.parseObject(super.toJson(send));
        j.put("duration", duration);
        return j.toJSONString();
    }
}

// Replacement of the IM SDK for this project's local build: video attachment.
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Adds width, height and duration to the parent's JSON by reparsing it.
 */
public class VideoAttachment extends FileAttachment {
    private int width;
    private int height;
    private long duration;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject j = JSON.parseObject(super.toJson(send));
        j.put("width", width);
        j.put("height", height);
        j.put("duration", duration);
        return j.toJSONString();
    }
}

// Replacement of the IM kit for this project's local build: video message (type 13); the file's two halves are swapped by the sender,
// who keeps the plain copy at localPath.
package com.netease.nim.uikit.business.session.attach;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class EncryVideoAttachment extends FileAttachment {
    private String localPath, name, ext;
    private long duration;
    private int width, height, version;

    public EncryVideoAttachment() {
    }

    public EncryVideoAttachment(JSONObject data) {
        path = data.getString("path");
        md5 = data.getString("md5");
        url = data.getString("url");
        size = data.getLongValue("size");
        localPath = data.getString("local");
        name = data.getString("name");
        ext = data.getString("ext");
        duration = data.getLongValue("duration");
        width = data.getIntValue("width");
        height = data.getIntValue("height");
        version = data.getIntValue("version");
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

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

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject j = JSON.parseObject(super.toJson(send));
        j.put("local", localPath);
        j.put("name", name);
        j.put("ext", ext);
        j.put("duration", duration);
        j.put("width", width);
        j.put("height", height);
        j.put("version", version);
        return CustomAttachParser.packData(CustomAttachmentType.EncryVideo, j);
    }
}

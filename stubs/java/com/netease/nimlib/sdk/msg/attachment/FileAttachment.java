// Replacement of the IM SDK for this project's local build: attachment with a file; the file at path is uploaded on send and downloaded on receipt.
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.impl.NimImpl;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;

    public FileAttachment() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The downloaded copy of the uploaded file (named by its md5), or null while there is none. */
    public String getThumbPath() {
        File f = NimImpl.I.local(this);
        return f != null && f.exists() ? f.getPath() : null;
    }

    /** File name extension of path (or of url), without the dot; "" if none. */
    public String getExtension() {
        String s = path != null ? path : url != null ? url : "";
        s = s.substring(s.lastIndexOf('/') + 1);
        return s.lastIndexOf('.') < 0 ? "" : s.substring(s.lastIndexOf('.') + 1);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject j = new JSONObject();
        if (!send) {
            j.put("path", path);
        }
        j.put("md5", md5);
        j.put("url", url);
        j.put("size", size);
        return j.toJSONString();
    }
}

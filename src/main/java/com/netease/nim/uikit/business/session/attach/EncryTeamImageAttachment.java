/*
 * File attachment for an encrypted group image, sent in the envelope with type EncryTeamImage. Its
 * fields and JSON keys match EncryImageAttachment. CustomAttachParser builds it through the
 * JSONObject constructor, which reads the inherited path, md5, url and size plus the local path,
 * name and dimensions. toJson writes them back under this type code.
 */
package com.netease.nim.uikit.business.session.attach;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * 交易大厅群加密图片消息
 */

public class EncryTeamImageAttachment  extends FileAttachment {

    private static final String KEY_PATH = "path";


    private static final String KEY_MD5 = "md5";

    private static final String KEY_URL = "url";

    private static final String KEY_SIZE = "size";

    private static final String KEY_LOCAL = "local";

    private static final String KEY_WIDTH = "width";

    private static final String KEY_HEIGHT = "height";

    private static final String KEY_NAME = "name";
    /**
     * Read from and written to the "local" key; unlike path, it is written even when the message
     * is being sent.
     */
    public String localPath;

    public String name;
    public int width;
    public int height;

    public EncryTeamImageAttachment() {

    }

    /**
     * data must be non-null and contain width and height, since a missing key gives null from
     * getInteger and unboxing it into an int throws.
     */
    public EncryTeamImageAttachment( JSONObject data) {
        load(data);
    }


    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(CustomAttachmentType.EncryTeamImage, toJsonObject(send));
    }

    private JSONObject toJsonObject(boolean send) {
        JSONObject jsonObject = new JSONObject();
        try {
            // path is included only when send is false. md5, local and name are skipped when
            // empty, and width, height, url and size are always put, even if url is null.
            if (!send && !TextUtils.isEmpty(path)) {
                jsonObject.put(KEY_PATH, path);
            }
            if (!TextUtils.isEmpty(md5)) {
                jsonObject.put(KEY_MD5, md5);
            }
            if (!TextUtils.isEmpty(localPath)) {
                jsonObject.put(KEY_LOCAL, localPath);
            }
            jsonObject.put(KEY_WIDTH, width);
            jsonObject.put(KEY_HEIGHT, height);
            if (!TextUtils.isEmpty(name)) {
                jsonObject.put(KEY_NAME, name);
            }
            jsonObject.put(KEY_URL, url);
            jsonObject.put(KEY_SIZE, size);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }




    private void load(JSONObject data) {
        path = data.getString(KEY_PATH);
        md5 = data.getString(KEY_MD5);
        url = data.getString(KEY_URL);
        // A missing size becomes 0, while a missing width or height makes the load throw.
        size = data.containsKey(KEY_SIZE) ? data.getLong(KEY_SIZE) : 0;
        localPath = data.getString(KEY_LOCAL);
        width = data.getInteger(KEY_WIDTH);
        height = data.getInteger(KEY_HEIGHT);
        name = data.getString(KEY_NAME);

    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

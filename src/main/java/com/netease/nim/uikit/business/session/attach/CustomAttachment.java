/*
 * Base for custom attachments that keep their type code and hand the payload to subclasses.
 * fromJson calls parseData only for non-null data, and toJson wraps packData's object with the
 * type through CustomAttachParser.packData.
 */
package com.netease.nim.uikit.business.session.attach;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * desc: 自定义消息附件的基类
 */

public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }



    public int getType() {
        return type;
    }

    /**
     * 解析内容包
     */
    protected abstract void parseData(JSONObject data);

    /**
     * 生成内容包
     */
    protected abstract JSONObject packData();
}

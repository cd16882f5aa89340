/*
 * Custom attachment of type EncryTeamText that carries four strings: text, localExt, replyContent
 * and replyFrom. CustomAttachParser creates it empty and then calls fromJson, which reaches
 * parseData to copy each key. packData writes the same four keys back for toJson.
 */
package com.netease.nim.uikit.business.session.attach;

import com.alibaba.fastjson.JSONObject;

/**
 * 交易大厅群加密文本消息
 */

public class EncryTeamTextAttachment extends CustomAttachment{
    //目标文本
    private static final String KEY_TARGET_TEXT = "text";

    private static final String KEY_TARGET_LocalExt = "localExt";

    private static final String KEY_TARGET_ReplyContent = "replyContent";

    private static final String KEY_TARGET_ReplyFrom = "replyFrom";
    protected String tagetEncryText;
    protected String tagetEncryLocalExt;
    protected String tagetEncryReplyContent;
    protected String tagetEncryReplyFrom;





    /**
     * The type is fixed to EncryTeamText; toJson places it in the envelope and CustomAttachParser
     * uses it to choose this class.
     */
    public EncryTeamTextAttachment() {
        super(CustomAttachmentType.EncryTeamText);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString yields the value as text, and a missing key leaves the field null.
        tagetEncryText = data.getString(KEY_TARGET_TEXT);
        tagetEncryLocalExt = data.getString(KEY_TARGET_LocalExt);
        tagetEncryReplyContent = data.getString(KEY_TARGET_ReplyContent);
        tagetEncryReplyFrom = data.getString(KEY_TARGET_ReplyFrom);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // The keys match parseData, so data written here parses back into the same four fields.
        data.put(KEY_TARGET_TEXT, tagetEncryText);
        data.put(KEY_TARGET_LocalExt, tagetEncryLocalExt);
        data.put(KEY_TARGET_ReplyContent, tagetEncryReplyContent);
        data.put(KEY_TARGET_ReplyFrom, tagetEncryReplyFrom);
        return data;
    }

    public String getTagetEncryText() {
        return tagetEncryText;
    }

    public void setTagetEncryText(String tagetEncryText) {
        this.tagetEncryText = tagetEncryText;
    }

    public String getTagetEncryLocalExt() {
        return tagetEncryLocalExt;
    }

    public void setTagetEncryLocalExt(String tagetEncryLocalExt) {
        this.tagetEncryLocalExt = tagetEncryLocalExt;
    }

    public String getTagetEncryReplyContent() {
        return tagetEncryReplyContent;
    }

    public void setTagetEncryReplyContent(String tagetEncryReplyContent) {
        this.tagetEncryReplyContent = tagetEncryReplyContent;
    }

    public String getTagetEncryReplyFrom() {
        return tagetEncryReplyFrom;
    }

    public void setTagetEncryReplyFrom(String tagetEncryReplyFrom) {
        this.tagetEncryReplyFrom = tagetEncryReplyFrom;
    }
}

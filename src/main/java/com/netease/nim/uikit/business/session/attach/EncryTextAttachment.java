/*
 * Custom attachment of type EncryText that carries four strings: text, localExt, replyContent and
 * replyFrom. CustomAttachParser creates it empty and calls fromJson, which reaches parseData to
 * copy each key. packData writes the same keys back for toJson. Its payload matches
 * EncryTeamTextAttachment; only the type code differs.
 */
package com.netease.nim.uikit.business.session.attach;

import com.alibaba.fastjson.JSONObject;

public class EncryTextAttachment extends CustomAttachment {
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
     * The type is fixed to EncryText, which is how CustomAttachParser tells this class apart from
     * the group variant.
     */
    public EncryTextAttachment() {
        super(CustomAttachmentType.EncryText);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Any key missing from data leaves its field null.
        tagetEncryText = data.getString(KEY_TARGET_TEXT);
        tagetEncryLocalExt = data.getString(KEY_TARGET_LocalExt);
        tagetEncryReplyContent = data.getString(KEY_TARGET_ReplyContent);
        tagetEncryReplyFrom = data.getString(KEY_TARGET_ReplyFrom);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // The same four keys that parseData reads are written here, so the payload round-trips.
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

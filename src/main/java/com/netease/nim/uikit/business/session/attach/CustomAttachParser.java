/*
 * Turns the JSON of a custom message attachment into a typed object, and builds that JSON on the
 * way out. parse reads the integer type and the data object and picks a class by type. It then
 * either lets fromJson fill a CustomAttachment or passes data to the constructor of an encrypted
 * image, video or audio attachment. packData produces the matching envelope
 * {"type":n,"data":{...}}, which the attachment classes call from toJson.
 */
package com.netease.nim.uikit.business.session.attach;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    static final String TAG = "CustomAttachParser";

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";


    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject obj = JSON.parseObject(json);
            // An exception thrown before attachment is assigned, such as from a missing type or a
            // failing constructor, is caught below and null is returned. An exception thrown
            // inside fromJson returns the object already created.
            int type = obj.getInteger(KEY_TYPE);
            JSONObject data = obj.getJSONObject(KEY_DATA);
            // A type with no case, for example 99, leaves attachment null, and null is returned.
            switch (type) {
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.EncryText:
                    attachment = new EncryTextAttachment();
                    break;
                case CustomAttachmentType.EncryImage:
                    return new EncryImageAttachment(data);
                case CustomAttachmentType.TransCoin:
                    attachment = new TransCoinAttachment();
                    break;
                case CustomAttachmentType.EncryVideo:
                    return new EncryVideoAttachment(data);

                case CustomAttachmentType.EncryAudio:
                    return new EncryAudioAttachment(data);
                case CustomAttachmentType.MultiRetweet:
                    attachment = new MultiRetweetAttachment();
                    break;
                case CustomAttachmentType.EncryTeamText:
                    attachment = new EncryTeamTextAttachment();
                    break;
                case CustomAttachmentType.EncryTeamImage:
                    return new EncryTeamImageAttachment(data);
                case CustomAttachmentType.Quotes:
                    attachment = new QuotesAttachment();
                    break;
                case CustomAttachmentType.QuotesLine:
                    attachment = new QuotesLineAttachment();
                    break;

            }

            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {

            Log.e(TAG, "parse: ", e);
        }

        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject json = new JSONObject();
        json.put(KEY_TYPE, type);
        // With null data the data key is left out, so packData(3, null) gives {"type":3}.
        if (data != null) {
            json.put(KEY_DATA, data);
        }

        return json.toJSONString();
    }
}

// Replacement of the IM SDK for this project's local build: makes outgoing messages.
package com.netease.nimlib.sdk.msg;

import android.graphics.BitmapFactory;

import com.netease.nimlib.sdk.impl.NimImpl;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * Every factory builds its message through make, which fixes the sender to NimImpl.I.me and the
 * client type to 2. File messages take path and size from the file. Image width and height come
 * from a bounds-only decode, which reads the header without loading pixels.
 */
public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return make(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        ImageAttachment a = file(new ImageAttachment(), file);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        a.setWidth(o.outWidth);
        a.setHeight(o.outHeight);
        return make(sessionId, sessionType, MsgTypeEnum.image, "", a);
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration, int width, int height) {
        VideoAttachment a = file(new VideoAttachment(), file);
        a.setDuration(duration);
        a.setWidth(width);
        a.setHeight(height);
        return make(sessionId, sessionType, MsgTypeEnum.video, "", a);
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment a = file(new AudioAttachment(), file);
        a.setDuration(duration);
        return make(sessionId, sessionType, MsgTypeEnum.audio, "", a);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment, CustomMessageConfig config) {
        IMMessage m = make(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
        m.setConfig(config);
        return m;
    }

    /** The text goes in content or in the remote extension's "content". */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return make(sessionId, sessionType, MsgTypeEnum.tip, "", null);
    }

    private static <T extends FileAttachment> T file(T a, File file) {
        a.setPath(file.getPath());
        a.setSize(file.length());
        return a;
    }

    private static IMMessage make(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content, MsgAttachment attachment) {
        IMMessage m = new IMMessage();
        m.setSessionId(sessionId);
        m.setSessionType(sessionType);
        m.setMsgType(type);
        m.setContent(content);
        m.setAttachment(attachment);
        m.setFromAccount(NimImpl.I.me);
        m.setFromClientType(2);
        return m;
    }
}

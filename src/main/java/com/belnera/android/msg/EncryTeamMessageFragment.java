/*
 * Team message fragment that encrypts outgoing messages for the encrypted team chat. A text
 * message becomes a custom message whose EncryTeamTextAttachment holds the text passed through
 * Mobile30.aesEncrypt with the md5 value of the session id, plus any quoted reply. A voice message
 * has its file halves swapped and goes out as an EncryAudioAttachment custom message. The input
 * panel offers only image, video and quote actions, sending is refused while the user is not a
 * team member, and the key given to setPublicKey is passed on to the image action.
 */
package com.belnera.android.msg;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.nim.action.EncryTeamImageAction;
import com.belnera.android.nim.action.EncryVideoAction;
import com.belnera.android.nim.action.QuotesAction;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.attach.EncryAudioAttachment;
import com.netease.nim.uikit.business.session.attach.EncryTeamImageAttachment;
import com.netease.nim.uikit.business.session.attach.EncryTeamTextAttachment;
import com.netease.nim.uikit.business.session.fragment.TeamMessageFragment;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobile30.Mobile30;

public class EncryTeamMessageFragment extends TeamMessageFragment {

    /**
     * Created in getActionList and given the key in setPublicKey, so getActionList must have run
     * before setPublicKey is called.
     */
    protected EncryTeamImageAction encryTeamImageAction;
    /**
     * Set by the activity through setTeam, or loaded lazily in isAllowSendMessage.
     */
    private Team team;

    public EncryTeamMessageFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setPublicKey(String publicKey){
        super.setPublicKey(publicKey);
        encryTeamImageAction.setPublicKey(publicKey);
    }

    @Override
    protected List<BaseAction> getActionList() {
        // Replaces the default action list; the image action is also kept in a field.
        List<BaseAction> actions = new ArrayList<>();
        actions.add(encryTeamImageAction=new EncryTeamImageAction());
        actions.add(new EncryVideoAction());
        actions.add(new QuotesAction());
        return actions;
    }

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        // Falls back to the provider cache when setTeam has not run yet.
        if (team == null) {
            team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        }
        // An unknown team, or one the user has left, blocks the send with a toast before the base
        // checks run.
        if (team == null || !team.isMyTeam()) {
            ToastHelper.showToast(getActivity(), R.string.team_send_message_not_allow);
            return false;
        }
        return super.isAllowSendMessage(message);
    }

    @Override
    public void setTeam(Team t) {
        this.team = t;
    }

    /**
     * 前半部分后移
     */
    private static byte[] audioEncryptByte(byte[] bytes){
        // Moves the second half in front of the first. Example: five bytes b0 to b4 give endLength
        // 2, endByte b0 b1, startByte b2 b3 b4, and the result b2 b3 b4 b0 b1. For odd lengths the
        // longer part comes first; an empty array gives an empty result.
        int endLength=bytes.length/2;
        byte[] endByte=Arrays.copyOf(bytes,endLength);
        byte[] startByte=Arrays.copyOfRange(bytes,endLength,bytes.length);
        return byteMergerAll(startByte,endByte);
    }

    private static byte[] byteMergerAll(byte[]... values) {
        // Sums the lengths, then copies the arrays in argument order into one new array of that
        // total size.
        int lengthByte = 0;
        for (byte[] value : values) {
            lengthByte += value.length;
        }
        byte[] allByte = new byte[lengthByte];
        int countLength = 0;
        for (byte[] b : values) {
            System.arraycopy(b, 0, allByte, countLength, b.length);
            countLength += b.length;
        }
        return allByte;
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        //加密消息
        if(message.getMsgType()== MsgTypeEnum.text){
            // Text path: the plain text is encrypted into a custom attachment, and a new custom
            // message with no text content replaces the one passed in.
            String str=message.getContent();
            try {
                EncryTeamTextAttachment attachment=new EncryTeamTextAttachment();
                //替换文本
                attachment.setTagetEncryText(Mobile30.aesEncrypt(str,new MyFunction().md5(sessionId)));
                // A pending reply is copied into the attachment. Text replies keep only type and
                // data.text from their attachment JSON, plus the reply content encrypted with the
                // same key; image replies keep their full JSON. Other reply types are not
                // attached.
                IMMessage reply=inputPanel.getReplyMessage();
                if(reply!=null){
                    if(EncryTeamTextAttachment.class.equals(reply.getAttachment().getClass())){
                        JSONObject one=JSON.parseObject(reply.getAttachment().toJson(false));
                        int type=one.getInteger("type");
                        JSONObject data=one.getJSONObject("data");
                        JSONObject dat=new JSONObject();
                        dat.put("text",data.getString("text"));
                        JSONObject one1=new JSONObject();
                        one1.put("type",type);
                        one1.put("data",dat);
                        attachment.setTagetEncryReplyContent(one1.toString());
                        attachment.setTagetEncryReplyFrom(reply.getFromAccount());
                        //新增加密字段
                        attachment.setTagetEncryLocalExt(Mobile30.aesEncrypt(reply.getContent(),new MyFunction().md5(sessionId)));
                    }else if(EncryTeamImageAttachment.class.equals(reply.getAttachment().getClass())){
                        attachment.setTagetEncryReplyContent(((EncryTeamImageAttachment)reply.getAttachment()).toJson(false));
                        attachment.setTagetEncryReplyFrom(reply.getFromAccount());
                    }
                }
                message.setAttachment(attachment);
                message.setContent("");
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableHistory = false;
                // This custom message, with enableHistory off, is what actually gets sent.
                message= MessageBuilder.createCustomMessage(sessionId,sessionType,"",attachment,config);
                //重置reply
                inputPanel.resetReplyMessage();
            } catch (Exception e) {
                // Any failure while encrypting ends the send and returns false, so nothing reaches
                // the server or the message list.
                e.printStackTrace();
                return false;
            }
        }else if(message.getMsgType()==MsgTypeEnum.audio){
            // Audio path: the duration is read with MediaPlayer before the file is rewritten at
            // the same path with its halves swapped, and the file is then sent as version 1 of
            // EncryAudioAttachment.
            FileAttachment attachment =(FileAttachment) message.getAttachment();
            try {
                File file=new File(attachment.getPath());
                MediaPlayer mediaPlayer=MediaPlayer.create(getActivity(), Uri.fromFile(file));
                String filePath=file.getAbsolutePath();
                byte[] readBytes=FileIOUtils.readFile2BytesByChannel(filePath);
                FileIOUtils.writeFileFromBytesByChannel(filePath,audioEncryptByte(readBytes), true);
                EncryAudioAttachment attachment1=new EncryAudioAttachment();
                attachment1.setPath(file.getPath());
                attachment1.setVersion(1);
                attachment1.setDuration(mediaPlayer.getDuration());

                message.setAttachment(attachment1);

                CustomMessageConfig config = new CustomMessageConfig();
                config.enableHistory = false;
                message= MessageBuilder.createCustomMessage(sessionId,sessionType,"",attachment1,config);;
            } catch (Exception e) {
                // On failure here, the audio message goes on to the send step below as it stands.
                e.printStackTrace();
            }
        }
        // Push settings and the robot conversion apply to whichever message is current after the
        // branches above.
        appendTeamMemberPush(message);
        IMMessage msg = changeToRobotMsg(message);
        appendPushConfig(msg);
        // A failure code goes to sendFailWithBlackList; success and exceptions are ignored.
        NIMClient.getService(MsgService.class).sendMessage(msg, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {
                sendFailWithBlackList(code, msg);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        // The message is added to the list right away, before the server answers, and aitManager
        // is reset when present.
        messageListPanel.onMsgSend(msg);
        if (aitManager != null) {
            aitManager.reset();
        }
        return true;
    }

}

/*
 * Sends outgoing text and audio as custom attachments for an encrypted P2P chat. setPublicKey
 * stores the contact's key and also passes it to the image action kept from getActionList.
 * sendMessage encrypts text with Mobile30.eccEncrypt under that key, adds any reply details, and
 * keeps a copy encrypted with the user's own key in the local extension. Audio files are rewritten
 * in place with their two halves swapped. Both kinds are rebuilt as custom messages with history
 * disabled and then go through the shared send path.
 */
package com.belnera.android.msg;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.belnera.android.MyApp;
import com.belnera.android.mode.User;
import com.belnera.android.nim.ImCache;
import com.belnera.android.nim.action.EncryImageAction;
import com.belnera.android.nim.action.EncryVideoAction;
import com.belnera.android.nim.action.QuotesAction;
import com.belnera.android.nim.action.TransferAction;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.attach.EncryAudioAttachment;
import com.netease.nim.uikit.business.session.attach.EncryImageAttachment;
import com.netease.nim.uikit.business.session.attach.EncryTextAttachment;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile30.Mobile30;

public class EncryMessageFragment extends MessageFragment {
	/**
	 * Assigned only inside getActionList, so setPublicKey relies on the action list having been
	 * built first.
	 */
	protected EncryImageAction encryImageAction;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}


	@Override
	public void setPublicKey(String publicKey) {
		super.setPublicKey(publicKey);

		encryImageAction.setPublicKey(publicKey);
	}

	@Override
	protected List<BaseAction> getActionList() {
		List<BaseAction> actions = new ArrayList<>();
		actions.add(encryImageAction = new EncryImageAction());
		actions.add(new EncryVideoAction());
		actions.add(new TransferAction());
		actions.add(new QuotesAction());
		return actions;
	}


	/**
	 * Splits at length / 2 and puts the second part first. For example, 5 bytes [a,b,c,d,e] split
	 * at 2 give [c,d,e,a,b]. To restore them, split at length minus length / 2, here 3, and swap
	 * again. An empty array stays empty.
	 */
	private static byte[] audioEncryptByte(byte[] source) {
		int audioOriginLen = source.length / 2;
		byte[] audioOrigin = Arrays.copyOf(source, audioOriginLen);
		byte[] audioOrigin2 = Arrays.copyOfRange(source, audioOrigin.length, source.length);
		return byteMergerAll(audioOrigin2, audioOrigin);
	}

	/**
	 * Sums the lengths first so the result is allocated once, then copies each array in argument
	 * order.
	 */
	private static byte[] byteMergerAll(byte[]... values) {
		int length_byte = 0;
		for (int i = 0; i < values.length; i++) {
			length_byte += values[i].length;
		}
		byte[] all_byte = new byte[length_byte];
		int countLength = 0;
		for (int i = 0; i < values.length; i++) {
			byte[] b = values[i];

			System.arraycopy(b, 0, all_byte, countLength, b.length);
			countLength += b.length;

		}
		return all_byte;
	}

	@Override
	public boolean sendMessage(IMMessage message) {
		if (message.getMsgType() == MsgTypeEnum.text) {
			String data = message.getContent();
			try {

				EncryTextAttachment attachment = new EncryTextAttachment();
				// Uses the contact key set through setPublicKey, so the text is encrypted for the
				// recipient.
				attachment.setTagetEncryText(Mobile30.eccEncrypt(data, publicKey));

				// For a text reply, only the "type" and the "text" of its data are kept, and the
				// replied content is encrypted with the user's own key if the user sent it, or
				// with the contact's key otherwise. An image reply keeps its full JSON. Other
				// reply types add nothing.
				IMMessage replyMessage = inputPanel.getReplyMessage();
				if (replyMessage != null) {
					if (EncryTextAttachment.class.equals(replyMessage.getAttachment().getClass())) {
						JSONObject json = JSON.parseObject(replyMessage.getAttachment().toJson(false));
						int type = json.getInteger("type");
						JSONObject jData = json.getJSONObject("data");
						//只保留文本
						JSONObject jData2 = new JSONObject();
						jData2.put("text", jData.getString("text"));
						//改变data
						JSONObject jsonReplayAll = new JSONObject();
						jsonReplayAll.put("type", type);
						jsonReplayAll.put("data", jData2);
						attachment.setTagetEncryReplyContent(jsonReplayAll.toString());
						attachment.setTagetEncryReplyFrom(replyMessage.getFromAccount());

						//自己发的用自己的公钥加密替换掉impubkey加密
						if (replyMessage.getFromAccount().equals(ImCache.getAccount()))
							attachment.setTagetEncryLocalExt(Mobile30.eccEncrypt(replyMessage.getContent(), new User(MyApp.getContext()).getIMPubKey()));
						else
							attachment.setTagetEncryLocalExt(Mobile30.eccEncrypt(replyMessage.getContent(), publicKey));
					} else if (EncryImageAttachment.class.equals(replyMessage.getAttachment().getClass())) {

						EncryImageAttachment encryImageAttachment = (EncryImageAttachment) replyMessage.getAttachment();
						attachment.setTagetEncryReplyContent(encryImageAttachment.toJson(true));
						attachment.setTagetEncryReplyFrom(replyMessage.getFromAccount());
					}
				}
				message.setAttachment(attachment);
				message.setContent("");

				CustomMessageConfig customMessageConfig = new CustomMessageConfig();
				customMessageConfig.enableHistory = false;
				// The message that is actually sent is this new custom message, built with the
				// same attachment, empty content and history disabled.
				message = MessageBuilder.createCustomMessage(sessionId, sessionType, "", attachment, customMessageConfig);

				Map<String, Object> data2 = new HashMap<>();
				// The sender's readable copy is the plain text encrypted with the user's own IM
				// public key, kept only in the local extension.
				data2.put("self_text", Mobile30.eccEncrypt(data, new User(MyApp.getContext()).getIMPubKey()));
				message.setLocalExtension(data2);
				//发送后消除
				inputPanel.resetReplyMessage();
			} catch (Exception e) {
				e.printStackTrace();
				// An encryption or reply-parsing failure returns false before anything is sent.
				return false;
			}
		} else if (message.getMsgType() == MsgTypeEnum.audio) {
			FileAttachment fileAttachment = (FileAttachment) message.getAttachment();
			try {
				File file = new File(fileAttachment.getPath());
				// The player is created from the file before its bytes are rewritten, so the
				// duration comes from the unaltered audio.
				MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), Uri.fromFile(file));
				String newAudioFile = file.getAbsolutePath();
				byte[] byteOld = FileIOUtils.readFile2BytesByChannel(newAudioFile);
				byte[] byteNew = audioEncryptByte(byteOld);
				FileIOUtils.writeFileFromBytesByChannel(newAudioFile, byteNew, true);

				EncryAudioAttachment encryAudioAttachment = new EncryAudioAttachment();
				encryAudioAttachment.setPath(file.getPath());
				// Version 1 is set on every audio attachment built here.
				encryAudioAttachment.setVersion(1);
				encryAudioAttachment.setDuration(mediaPlayer.getDuration());
				message.setAttachment(encryAudioAttachment);
				// enableHistory = false：该配置的消息不会保存本地消息历史
				CustomMessageConfig customMessageConfig = new CustomMessageConfig();
				customMessageConfig.enableHistory = false;
				message = MessageBuilder.createCustomMessage(sessionId, sessionType, "", encryAudioAttachment, customMessageConfig);
			} catch (Exception e) {
				// An exception here is only logged, and the message goes on to the send path as it
				// stands.
				e.printStackTrace();
			}
		}

		// Both branches, and any other message type, join here: team push details, robot
		// conversion, push config, then a send with resend false. Only failure codes are handled,
		// through sendFailWithBlackList.
		appendTeamMemberPush(message);
		final IMMessage msg = changeToRobotMsg(message);
		appendPushConfig(msg);

		NIMClient.getService(MsgService.class).sendMessage(msg, false)
				.setCallback(new RequestCallback<Void>() {
					@Override
					public void onSuccess(Void v) {
					}

					@Override
					public void onFailed(int code) {
						sendFailWithBlackList(code, msg);
					}


					@Override
					public void onException(Throwable exception) {

					}
				});

		// The message list shows the message at once, before the server replies.
		messageListPanel.onMsgSend(msg);
		if (aitManager != null) {
			aitManager.reset();
		}
		return true;
	}
}

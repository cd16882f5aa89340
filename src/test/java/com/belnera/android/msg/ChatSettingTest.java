/*
 * Exercises the chat settings screen of a 1:1 chat. Each switch or button is checked against the
 * IM service's own state: the notify flag, the recent contact's tag and the local history. Clear
 * and destroy go through their confirm dialogs, and destroy is also cancelled once. At the end the
 * other account signs in and must find only the destroy tip in its history.
 */
package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Chat settings (mute, pin, clear, destroy) and the peer seeing the destroy. */
public class ChatSettingTest extends ImTestBase {

    @Test
    public void muteAndPinThenClearAndDestroySeenByThePeer() throws Exception {
        String a = imUser("94000001");
        String b = imUser("94000002");
        Index index = startApp();
        NimUIKit.startP2PSession(index, a);
        EncryMessageActivity chat = next(index, EncryMessageActivity.class);
        say(chat, "first");
        say(chat, "second");
        click(chat.findViewById(R.id.ivMore));
        ChatSettingActivity settings = next(chat, ChatSettingActivity.class);

        ((SwitchButton) settings.findViewById(R.id.sbNoChat)).setChecked(true);
        // Muting turns off message notification for the peer in the friend service.
        waitUntil("muted", () -> !NIMClient.getService(FriendService.class).isNeedMessageNotify(a));
        ((SwitchButton) settings.findViewById(R.id.sbPinChat)).setChecked(true);
        // Pinning is read back as the lowest bit of the recent contact's tag.
        waitUntil("pinned", () -> (NIMClient.getService(MsgService.class).queryRecentContact(a, SessionTypeEnum.P2P).getTag() & 1) == 1);

        click(settings.findViewById(R.id.clearMsg));
        confirm();
        waitUntil("cleared", () -> history(a).isEmpty());

        // One new message after the clear lets the cancelled destroy be checked as keeping exactly
        // that message.
        say(chat, "third");
        click(settings.findViewById(R.id.tvQuit));
        // tv_left on the destroy dialog cancels it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        assertEquals("cancelled destroy keeps the chat", 1, history(a).size());
        click(settings.findViewById(R.id.tvQuit));
        confirm();
        // A destroy leaves the local history with nothing but the owner's destroy tip.
        waitUntil("destroyed", () -> tipOnly(history(a), settings.getString(R.string.im_team_destory_tips_owner)));

        // Signs in as the peer, account a, to see what the destroy left on its side.
        NIMClient.getService(AuthService.class).logout();
        signIn("94000001");
        Index peer = startApp();
        // Tapping the banner brings the IM connection up so the destroy can arrive.
        click(page(peer, MessageIndex.class).requireView().findViewById(R.id.tv_tip));
        waitUntil("peer sees the destroy", () -> tipOnly(history(b), peer.getString(R.string.t707)));
    }

    /**
     * True only for a history of exactly one message whose remote extension holds the tip as
     * "content"; a message with no extension gives false instead of throwing.
     */
    static boolean tipOnly(List<IMMessage> l, String tip) {
        return l.size() == 1 && l.get(0).getRemoteExtension() != null && tip.equals(l.get(0).getRemoteExtension().get("content"));
    }
}

// Replacement of the IM kit for this project's local build: what a chat screen offers (its action bar).
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    /** The action bar of MessageFragment.getActionList(). */
    public ArrayList<BaseAction> actions;

    /** Sticker picking; this build has no sticker art, so no sticker panel is shown. */
    public boolean withSticker;

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }
}

// Replacement of the IM kit for this project's local build: one button of the chat's action bar.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private transient MessageFragment fragment;
    private transient int index;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    /** Done by MessageFragment: the chat this action works for, and its place in the bar. */
    public void setContainer(MessageFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public int getIconResId() {
        return iconResId;
    }

    public CharSequence getTitle(Context context) {
        return context.getString(titleId);
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }

    public String getAccount() {
        return fragment.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return fragment.getSessionType();
    }

    public abstract void onClick();

    /** requestCode: the local code given to makeRequestCode. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** A request code whose result the chat hands back to this action. */
    protected int makeRequestCode(int requestCode) {
        // Request codes above 0xff silently lose their high bits here, whereas the kit's
        // BaseAction throws IllegalArgumentException for any code that does not fit in the low 8
        // bits.
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

    /** Through the chat's one send path. */
    protected void sendMessage(IMMessage message) {
        fragment.send(message);
    }
}

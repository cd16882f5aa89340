/*
 * Builds a wrap-content popup from popu_main_mean and wires each of its four rows to one listener
 * method. The popup closes itself before that method runs.
 */
package com.belnera.android.myui.popuwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belnera.android.databinding.PopuMainMeanBinding;

/**
 * The "more" menu of the message page: add friend, create group, my QR code, scan. A tap closes
 * the menu and reports the choice.
 */
public class ChatMeanWindow extends PopupWindow {

    public interface OnMeanClickListener {
        void onAddFriend();

        void onCreateTeam();

        void onOpenWallet();

        void onScan();
    }

    public ChatMeanWindow(Activity activity, OnMeanClickListener listener) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PopuMainMeanBinding bind = PopuMainMeanBinding.inflate(activity.getLayoutInflater());
        setContentView(bind.getRoot());
        // Being focusable and outside-touchable with a background drawable, the popup is dismissed
        // by back or by a touch outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        bind.tvAddFriend.setOnClickListener(v -> choose(listener::onAddFriend));
        bind.tvRegularTeam.setOnClickListener(v -> choose(listener::onCreateTeam));
        bind.tvWallet.setOnClickListener(v -> choose(listener::onOpenWallet));
        bind.tvScan.setOnClickListener(v -> choose(listener::onScan));
    }

    /**
     * Dismissing before running the action means the menu is already gone when the listener opens
     * another page or dialog.
     */
    private void choose(Runnable action) {
        dismiss();
        action.run();
    }
}

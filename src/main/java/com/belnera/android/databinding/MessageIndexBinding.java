/*
 * Binds the message_index layout: a RelativeLayout root with a title bar, a tip area, a
 * recent-list container, contacts and more buttons, and an unread-count label. bind looks up the
 * seven children in field order and builds the binding only if all are found. Otherwise it throws
 * a NullPointerException naming the first missing id. Several ids are snake_case in the layout
 * while the fields are camelCase, so errors report the layout's id, not the field name.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * MessageIndex视图绑定
 */
public final class MessageIndexBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the passed view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout TipLay;

  @NonNull
  public final FrameLayout flRecent;

  @NonNull
  public final ImageButton ivContacts;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSysUnRead;

  @NonNull
  public final TextView tvTip;

  private MessageIndexBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout TipLay,
      @NonNull FrameLayout flRecent, @NonNull ImageButton ivContacts, @NonNull ImageView ivMore,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvSysUnRead, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.TipLay = TipLay;
    this.flRecent = flRecent;
    this.ivContacts = ivContacts;
    this.ivMore = ivMore;
    this.rlTitle = rlTitle;
    this.tvSysUnRead = tvSysUnRead;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the attachToParent branch below does that,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.message_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.TipLay;
      LinearLayout TipLay = ViewBindings.findChildViewById(rootView, id);
      if (TipLay == null) {
        break missingId;
      }

      // The id and the field differ: a missing view here is reported as fl_recent in the message,
      // while the field is flRecent.
      id = R.id.fl_recent;
      FrameLayout flRecent = ViewBindings.findChildViewById(rootView, id);
      if (flRecent == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      ImageButton ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvSysUnRead;
      TextView tvSysUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSysUnRead == null) {
        break missingId;
      }

      // The lookup searches only under this rootView, so a view with the id tv_tip elsewhere in
      // the window is never matched.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new MessageIndexBinding((RelativeLayout) rootView, TipLay, flRecent, ivContacts, ivMore,
          rlTitle, tvSysUnRead, tvTip);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

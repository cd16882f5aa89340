/*
 * Wraps the view tree inflated from R.layout.nim_message_item_text_common, whose root is a
 * LinearLayout, and holds direct references to seven child views found by id. Callers either get
 * the tree through one of the two inflate methods, which both end in bind, or hand an already
 * inflated root straight to bind. bind resolves every child before it calls the private
 * constructor, so a binding never exists with a child missing.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.nim.view.EncryImageView;

public final class NimMessageItemTextCommonBinding implements ViewBinding {
  /**
   * 根布局View, i.e. {@link #getRoot()}.
   */
  @NonNull
  private final LinearLayout rootView;

  public final FrameLayout flImg;

  public final LinearLayout llReplyBg;

  public final LinearLayout llReplyView;

  /**
   * Typed as EncryImageView and looked up under R.id.message_item_thumb_thumbnail, so the layout
   * must declare that class or a subclass there, or the assignment in bind throws
   * ClassCastException.
   */
  public final EncryImageView messageItemThumbThumbnail;

  public final TextView nimMessageItemTextBody;

  public final TextView tvName;

  public final TextView tvText;

  private NimMessageItemTextCommonBinding(@NonNull LinearLayout rootView,
                @NonNull FrameLayout flImg,
                @NonNull LinearLayout llReplyBg,
                @NonNull LinearLayout llReplyView,
                @NonNull EncryImageView messageItemThumbThumbnail,
                @NonNull TextView nimMessageItemTextBody,
                @NonNull TextView tvName,
                @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.llReplyBg = llReplyBg;
    this.llReplyView = llReplyView;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 通过LayoutInflater，将layout文件inflater成View，
   * 然后调用{@link #bind(View)}
   */
  @NonNull
  public static NimMessageItemTextCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * 通过LayoutInflater，将layout文件inflater成View，
   * 绑定至parent，然后 {@link #bind(View)}
   */
  @NonNull
  public static NimMessageItemTextCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case so that the returned view is the layout's own
    // root rather than parent; parent only supplies layout params, and attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.nim_message_item_text_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过layout文件inflater成的View生成{@link NimMessageItemTextCommonBinding}.
   */
  @NonNull
  public static NimMessageItemTextCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found in this order; e.g. if flImg is found but llReplyBg is not, llReplyBg is reported even
    // when tvText is also absent.
    missingId:
    {
      id = R.id.flImg;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.llReplyBg;
      LinearLayout llReplyBg = ViewBindings.findChildViewById(rootView, id);
      if (llReplyBg == null) {
        break missingId;
      }

      id = R.id.llReplyView;
      LinearLayout llReplyView = ViewBindings.findChildViewById(rootView, id);
      if (llReplyView == null) {
        break missingId;
      }

      id = R.id.message_item_thumb_thumbnail;
      EncryImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      id = R.id.nim_message_item_text_body;
      TextView nimMessageItemTextBody = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemTextBody == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new NimMessageItemTextCommonBinding((LinearLayout) rootView, flImg, llReplyBg,
          llReplyView, messageItemThumbThumbnail, nimMessageItemTextBody, tvName, tvText);
    }
    // Turns the numeric id into its resource name, e.g. "com.belnera.android:id/tvName", so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

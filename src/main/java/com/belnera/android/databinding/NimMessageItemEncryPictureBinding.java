/*
 * Inflates a layout with a FrameLayout root and binds its single required child, an EncryImageView
 * under the message_item_thumb_thumbnail id, into a final field. Both inflate overloads return
 * through bind, which throws with the id's resource name when that child is missing.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.nim.view.EncryImageView;

public final class NimMessageItemEncryPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EncryImageView messageItemThumbThumbnail;

  private NimMessageItemEncryPictureBinding(@NonNull FrameLayout rootView,
      @NonNull EncryImageView messageItemThumbThumbnail) {
    this.rootView = rootView;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemEncryPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemEncryPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root, not parent, comes back and is passed to
    // bind; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.nim_message_item_encry_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemEncryPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.message_item_thumb_thumbnail;
      // Only views below rootView are searched, so a root that itself carries this id is not
      // matched and leads to the exception.
      EncryImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      // The cast happens after the lookup succeeds; a root of another type gives
      // ClassCastException here.
      return new NimMessageItemEncryPictureBinding((FrameLayout) rootView,
          messageItemThumbThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

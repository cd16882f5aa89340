/*
 * Binds the activity_watch_multi_retweet_picture layout to typed references. inflate turns the
 * layout into views and hands the root to bind, which looks up the one required ImageView and
 * wraps both in a holder with final fields. The root is cast to FrameLayout, so the layout's top
 * element must be one.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class ActivityWatchMultiRetweetPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDetails;

  private ActivityWatchMultiRetweetPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDetails) {
    this.rootView = rootView;
    this.imgDetails = imgDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchMultiRetweetPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchMultiRetweetPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout's own root is returned rather than the
    // parent. Attaching is done afterwards by addView, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_watch_multi_retweet_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchMultiRetweetPictureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path with id still holding the
    // resource id that was not found.
    missingId: {
      id = R.id.img_details;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      return new ActivityWatchMultiRetweetPictureBinding((FrameLayout) rootView, imgDetails);
    }
    // Builds the message from the resource name of the missing id, so a layout lacking img_details
    // yields an error naming img_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the public_image_preview_popview layout, whose root is a PopView, and exposes three
 * required children: a Button, a PhotoView and a RelativeLayout. bind looks them up in a fixed
 * order and stops at the first one that is missing, so a layout lacking several children reports
 * only the earliest in that order. Inflation and binding share one path, and every returned
 * instance has all fields set.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.PopView;
import com.belnera.android.photoview.PhotoView;

public final class PublicImagePreviewPopviewBinding implements ViewBinding {
  @NonNull
  private final PopView rootView;

  @NonNull
  public final Button PhotoSaveButton;

  @NonNull
  public final PhotoView PhotoView;

  @NonNull
  public final RelativeLayout PopViewContent;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * lookup has succeeded.
   */
  private PublicImagePreviewPopviewBinding(@NonNull PopView rootView,
      @NonNull Button PhotoSaveButton, @NonNull PhotoView PhotoView,
      @NonNull RelativeLayout PopViewContent) {
    this.rootView = rootView;
    this.PhotoSaveButton = PhotoSaveButton;
    this.PhotoView = PhotoView;
    this.PopViewContent = PopViewContent;
  }

  @Override
  @NonNull
  public PopView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicImagePreviewPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicImagePreviewPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout parameters; the add below happens
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.public_image_preview_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicImagePreviewPopviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order matters for the error: if both PhotoSaveButton and PopViewContent are missing,
      // the exception names PhotoSaveButton, since it is checked first and the rest are never
      // looked up.
      id = R.id.PhotoSaveButton;
      Button PhotoSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (PhotoSaveButton == null) {
        break missingId;
      }

      id = R.id.PhotoView;
      PhotoView PhotoView = ViewBindings.findChildViewById(rootView, id);
      if (PhotoView == null) {
        break missingId;
      }

      id = R.id.PopViewContent;
      RelativeLayout PopViewContent = ViewBindings.findChildViewById(rootView, id);
      if (PopViewContent == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a PopView
      // throws ClassCastException instead of a missing-view error.
      return new PublicImagePreviewPopviewBinding((PopView) rootView, PhotoSaveButton, PhotoView,
          PopViewContent);
    }
    // id still holds the lookup that failed, and it is turned into the resource name carried in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

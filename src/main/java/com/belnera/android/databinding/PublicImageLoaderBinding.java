/*
 * Binds the public_image_loader layout: a RelativeLayout root with one required child,
 * ImagePreviewPopView, which is itself wrapped in a PublicImagePreviewPopviewBinding. Inflating or
 * binding therefore runs two rounds of checks, this class's lookup of the child and then the
 * nested binding's lookup of its own children. Any missing view ends in a NullPointerException
 * that names its resource.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class PublicImageLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding, not the raw child view; its getRoot gives the child itself.
   */
  @NonNull
  public final PublicImagePreviewPopviewBinding ImagePreviewPopView;

  private PublicImageLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull PublicImagePreviewPopviewBinding ImagePreviewPopView) {
    this.rootView = rootView;
    this.ImagePreviewPopView = ImagePreviewPopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicImageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicImageLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because it receives addView after
    // inflation.
    View root = inflater.inflate(R.layout.public_image_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicImageLoaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ImagePreviewPopView;
      // The lookup searches under the root, not the root itself, and yields null when no such
      // child exists.
      View ImagePreviewPopView = ViewBindings.findChildViewById(rootView, id);
      if (ImagePreviewPopView == null) {
        break missingId;
      }
      // This nested bind checks its own three children, so a fault inside the preview view throws
      // from there with that inner id.
      PublicImagePreviewPopviewBinding binding_ImagePreviewPopView = PublicImagePreviewPopviewBinding.bind(ImagePreviewPopView);

      return new PublicImageLoaderBinding((RelativeLayout) rootView, binding_ImagePreviewPopView);
    }
    // By the time control reaches here, id holds the one lookup that failed, and it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

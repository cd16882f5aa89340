/*
 * Binds the public_loadinganimationview layout, whose root is a LoadingAnimationView that is
 * exposed as a field as well as through getRoot. One child, a LottieAnimationView, is required.
 * bind casts the root first and then looks the child up by id; a missing child ends in a
 * NullPointerException that names its resource. Both inflate overloads go through bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belnera.android.R;
import com.belnera.android.myview.LoadingAnimationView;

public final class PublicLoadinganimationviewBinding implements ViewBinding {
  @NonNull
  private final LoadingAnimationView rootView;

  /**
   * This field and getRoot refer to one object, the root view.
   */
  @NonNull
  public final LoadingAnimationView LoadingAnimationView;

  /**
   * The one child that the lookup in bind must find.
   */
  @NonNull
  public final LottieAnimationView LottieAnimationView;

  private PublicLoadinganimationviewBinding(@NonNull LoadingAnimationView rootView,
      @NonNull LoadingAnimationView LoadingAnimationView,
      @NonNull LottieAnimationView LottieAnimationView) {
    this.rootView = rootView;
    this.LoadingAnimationView = LoadingAnimationView;
    this.LottieAnimationView = LottieAnimationView;
  }

  @Override
  @NonNull
  public LoadingAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLoadinganimationviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLoadinganimationviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent lends layout parameters only. An attachToParent of true needs
    // a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.public_loadinganimationview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLoadinganimationviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any id is set, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error below.
      LoadingAnimationView LoadingAnimationView = (LoadingAnimationView) rootView;

      id = R.id.LottieAnimationView;
      // The search covers views under the root, not the root itself.
      LottieAnimationView LottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (LottieAnimationView == null) {
        break missingId;
      }

      return new PublicLoadinganimationviewBinding((LoadingAnimationView) rootView, LoadingAnimationView, LottieAnimationView);
    }
    // id holds the id of the failed lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

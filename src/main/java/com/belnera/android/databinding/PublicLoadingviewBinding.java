/*
 * Binds the public_loadingview layout, whose root is a LoadingView that is also exposed as the
 * field LoadingView. Four children are required: two ArcViews, a LinearLayout and a TextView. bind
 * casts the root and then looks the children up in a fixed order, stopping at the first that is
 * absent and naming it in a NullPointerException. Both inflate overloads funnel into bind, so an
 * instance exists only when all five views are present.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.ArcView;
import com.belnera.android.myview.LoadingView;

public final class PublicLoadingviewBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  /**
   * This field and getRoot are the same view.
   */
  @NonNull
  public final LoadingView LoadingView;

  /**
   * This field and the next have the same ArcView type, so they are told apart only by their ids.
   */
  @NonNull
  public final ArcView LoadingViewArc;

  @NonNull
  public final ArcView LoadingViewCircle;

  @NonNull
  public final LinearLayout LoadingViewImage;

  @NonNull
  public final TextView LoadingViewText;

  /**
   * The constructor is private and is reached only from bind after every lookup has passed, so no
   * field is null.
   */
  private PublicLoadingviewBinding(@NonNull LoadingView rootView,
      @NonNull LoadingView LoadingView, @NonNull ArcView LoadingViewArc,
      @NonNull ArcView LoadingViewCircle, @NonNull LinearLayout LoadingViewImage,
      @NonNull TextView LoadingViewText) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.LoadingViewArc = LoadingViewArc;
    this.LoadingViewCircle = LoadingViewCircle;
    this.LoadingViewImage = LoadingViewImage;
    this.LoadingViewText = LoadingViewText;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLoadingviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLoadingviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout parameters; the add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_loadingview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLoadingviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a wrong root type throws ClassCastException
      // and never reaches the resource-name message.
      LoadingView LoadingView = (LoadingView) rootView;

      // Lookups run in this order: LoadingViewArc, LoadingViewCircle, LoadingViewImage, then
      // LoadingViewText. For example, if LoadingViewCircle and LoadingViewText are both absent,
      // only LoadingViewCircle is reported, because the block exits at the second lookup.
      id = R.id.LoadingViewArc;
      ArcView LoadingViewArc = ViewBindings.findChildViewById(rootView, id);
      if (LoadingViewArc == null) {
        break missingId;
      }

      id = R.id.LoadingViewCircle;
      ArcView LoadingViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (LoadingViewCircle == null) {
        break missingId;
      }

      id = R.id.LoadingViewImage;
      LinearLayout LoadingViewImage = ViewBindings.findChildViewById(rootView, id);
      if (LoadingViewImage == null) {
        break missingId;
      }

      id = R.id.LoadingViewText;
      // This is the last lookup; if it passes, the block returns and the throw below is skipped.
      TextView LoadingViewText = ViewBindings.findChildViewById(rootView, id);
      if (LoadingViewText == null) {
        break missingId;
      }

      return new PublicLoadingviewBinding((LoadingView) rootView, LoadingView, LoadingViewArc,
          LoadingViewCircle, LoadingViewImage, LoadingViewText);
    }
    // id is left holding the lookup that failed, and it is turned into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

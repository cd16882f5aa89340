/*
 * Binds R.layout.notice_list_item, whose RelativeLayout root holds three TextViews (AbstractTV,
 * TimeTV, TitleVT) and a plain View, RedV. inflate passes the detached root to bind, which
 * resolves the four ids in order and either builds the binding or throws naming the first id it
 * could not find.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

@SuppressWarnings("unused")
public final class NoticeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView AbstractTV;

  /**
   * Typed as plain View, so any view class placed under R.id.RedV satisfies the lookup.
   */
  @NonNull
  public final View RedV;

  @NonNull
  public final TextView TimeTV;

  @NonNull
  public final TextView TitleVT;

  private NoticeListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView AbstractTV,
      @NonNull View RedV, @NonNull TextView TimeTV, @NonNull TextView TitleVT) {
    this.rootView = rootView;
    this.AbstractTV = AbstractTV;
    this.RedV = RedV;
    this.TimeTV = TimeTV;
    this.TitleVT = TitleVT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.notice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is AbstractTV, RedV, TimeTV, TitleVT; e.g. if only TimeTV and TitleVT are missing, id
    // is R.id.TimeTV at the break.
    missingId: {
      id = R.id.AbstractTV;
      TextView AbstractTV = ViewBindings.findChildViewById(rootView, id);
      if (AbstractTV == null) {
        break missingId;
      }

      id = R.id.RedV;
      View RedV = ViewBindings.findChildViewById(rootView, id);
      if (RedV == null) {
        break missingId;
      }

      id = R.id.TimeTV;
      TextView TimeTV = ViewBindings.findChildViewById(rootView, id);
      if (TimeTV == null) {
        break missingId;
      }

      id = R.id.TitleVT;
      TextView TitleVT = ViewBindings.findChildViewById(rootView, id);
      if (TitleVT == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new NoticeListItemBinding((RelativeLayout) rootView, AbstractTV, RedV, TimeTV,
          TitleVT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

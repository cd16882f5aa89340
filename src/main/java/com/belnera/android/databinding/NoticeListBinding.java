/*
 * Wraps R.layout.notice_list, a RelativeLayout root with no child views bound by id, so the
 * binding carries only the root. inflate ends in bind, which skips any child lookup.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

import java.util.Objects;

@SuppressWarnings("unused")
public final class NoticeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NoticeListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeListBinding bind(@NonNull View rootView) {
    // Only the root itself is checked: a null rootView fails here with a NullPointerException
    // whose message is "rootView", before the cast is reached.
    Objects.requireNonNull(rootView, "rootView");
    // No child is verified, so any RelativeLayout is accepted; other view types fail the cast.
    return new NoticeListBinding((RelativeLayout) rootView);
  }
}

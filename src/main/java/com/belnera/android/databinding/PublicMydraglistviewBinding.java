/*
 * Binds the public_mydraglistview layout, whose root is a MyDragListView that is exposed both as
 * the root and as the field ListView. There are no child lookups; binding fails only on a null
 * root or one of another type. Both inflate overloads end in bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;
import com.belnera.android.myui.MyDragListView;

public final class PublicMydraglistviewBinding implements ViewBinding {
  @NonNull
  private final MyDragListView rootView;

  /**
   * Despite its name, this field holds the MyDragListView root, the same object that getRoot
   * returns.
   */
  @NonNull
  public final MyDragListView ListView;

  private PublicMydraglistviewBinding(@NonNull MyDragListView rootView,
      @NonNull MyDragListView ListView) {
    this.rootView = rootView;
    this.ListView = ListView;
  }

  @Override
  @NonNull
  public MyDragListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMydraglistviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMydraglistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters but is not attached to here; the add below runs only for
    // attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.public_mydraglistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMydraglistviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so a root that is not a MyDragListView throws
    // ClassCastException here.
    MyDragListView ListView = (MyDragListView) rootView;

    return new PublicMydraglistviewBinding((MyDragListView) rootView, ListView);
  }
}

/*
 * Binds the public_listview layout, whose root is a ListView that is exposed both through getRoot
 * and as the field ListView. There are no child lookups; bind only checks the root for null and
 * casts it.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnera.android.R;

public final class PublicListviewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * This field and getRoot return the same ListView instance.
   */
  @NonNull
  public final ListView ListView;

  private PublicListviewBinding(@NonNull ListView rootView, @NonNull ListView ListView) {
    this.rootView = rootView;
    this.ListView = ListView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but not the attach flag; the explicit addView runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.public_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicListviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so a root of another type throws ClassCastException here.
    ListView ListView = (ListView) rootView;

    return new PublicListviewBinding((ListView) rootView, ListView);
  }
}

/*
 * Binds the public_mydialog layout: a LinearLayout root with seven required children, three
 * LinearLayouts, two TextViews and two Buttons, each exposed as a public field. bind looks the
 * children up by id in a fixed order and leaves at the first missing one, then throws a
 * NullPointerException carrying that id's resource name. Both inflate overloads route through
 * bind, so a caller never holds a partly filled binding. The root itself has no field and is
 * reached only through getRoot.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class PublicMydialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MyDialogButtonLinearLayout;

  @NonNull
  public final LinearLayout MyDialogContentLinearLayout;

  @NonNull
  public final TextView MyDialogMessage;

  /**
   * This field and the next share the Button type; the ids alone decide which view lands in which
   * field.
   */
  @NonNull
  public final Button MyDialogNegativeButton;

  @NonNull
  public final Button MyDialogPositiveButton;

  /**
   * This TextView and MyDialogMessage share a type as well, and are told apart only by their ids.
   */
  @NonNull
  public final TextView MyDialogTitle;

  @NonNull
  public final LinearLayout MyDialogTitleLinearLayout;

  /**
   * The constructor is private, and bind calls it only after all seven lookups succeed, so every
   * field is non-null on any instance.
   */
  private PublicMydialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MyDialogButtonLinearLayout,
      @NonNull LinearLayout MyDialogContentLinearLayout, @NonNull TextView MyDialogMessage,
      @NonNull Button MyDialogNegativeButton, @NonNull Button MyDialogPositiveButton,
      @NonNull TextView MyDialogTitle, @NonNull LinearLayout MyDialogTitleLinearLayout) {
    this.rootView = rootView;
    this.MyDialogButtonLinearLayout = MyDialogButtonLinearLayout;
    this.MyDialogContentLinearLayout = MyDialogContentLinearLayout;
    this.MyDialogMessage = MyDialogMessage;
    this.MyDialogNegativeButton = MyDialogNegativeButton;
    this.MyDialogPositiveButton = MyDialogPositiveButton;
    this.MyDialogTitle = MyDialogTitle;
    this.MyDialogTitleLinearLayout = MyDialogTitleLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMydialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the returned root is unattached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a parent only lends layout parameters. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.public_mydialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMydialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id name, not in the order the views appear on
      // screen. For example, with both MyDialogMessage and MyDialogTitle absent, the exception
      // names MyDialogMessage, since it is checked third and the block exits before the sixth
      // check.
      id = R.id.MyDialogButtonLinearLayout;
      // The search covers views under the root, so these ids may sit at any depth below it, but
      // not on the root itself.
      LinearLayout MyDialogButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (MyDialogButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.MyDialogContentLinearLayout;
      LinearLayout MyDialogContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (MyDialogContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.MyDialogMessage;
      TextView MyDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (MyDialogMessage == null) {
        break missingId;
      }

      id = R.id.MyDialogNegativeButton;
      Button MyDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (MyDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.MyDialogPositiveButton;
      Button MyDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (MyDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.MyDialogTitle;
      TextView MyDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (MyDialogTitle == null) {
        break missingId;
      }

      // This is the last of the seven checks; passing it leads straight to the return.
      id = R.id.MyDialogTitleLinearLayout;
      LinearLayout MyDialogTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (MyDialogTitleLinearLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      return new PublicMydialogBinding((LinearLayout) rootView, MyDialogButtonLinearLayout,
          MyDialogContentLinearLayout, MyDialogMessage, MyDialogNegativeButton,
          MyDialogPositiveButton, MyDialogTitle, MyDialogTitleLinearLayout);
    }
    // id still holds the failed lookup here, because each check assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

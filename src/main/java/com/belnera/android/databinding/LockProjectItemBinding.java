/*
 * Binds the lock_project_item layout, whose ConstraintLayout root also serves as the CellLay
 * field. inflate creates the view tree and hands it to bind. bind collects six child views by ID
 * and passes them, with the root, to the private constructor. A missing child ends in a
 * NullPointerException naming its resource.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class LockProjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast, so changes through either
   * reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout CellLay;

  @NonNull
  public final ImageView IconIV;

  @NonNull
  public final TextView StatusTV;

  @NonNull
  public final TextView TimeTV;

  @NonNull
  public final AppCompatTextView TitleVT;

  @NonNull
  public final TextView YieldLab;

  @NonNull
  public final TextView YieldTV;

  /**
   * Private; only bind calls it, after each child lookup has returned non-null.
   */
  private LockProjectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CellLay, @NonNull ImageView IconIV, @NonNull TextView StatusTV,
      @NonNull TextView TimeTV, @NonNull AppCompatTextView TitleVT, @NonNull TextView YieldLab,
      @NonNull TextView YieldTV) {
    this.rootView = rootView;
    this.CellLay = CellLay;
    this.IconIV = IconIV;
    this.StatusTV = StatusTV;
    this.TimeTV = TimeTV;
    this.TitleVT = TitleVT;
    this.YieldLab = YieldLab;
    this.YieldTV = YieldTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the item's own view, with parent supplying only layout
    // parameters. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.lock_project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockProjectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    // When several children are missing, lookup order decides the report: with StatusTV and
    // YieldTV both absent, id still holds StatusTV's ID at the break.
    missingId: {
      // The child lookups below search only beneath the root, so the root is taken directly by
      // cast and needs no null check. A root of another class throws ClassCastException here,
      // before any child is examined.
      ConstraintLayout CellLay = (ConstraintLayout) rootView;

      id = R.id.IconIV;
      ImageView IconIV = ViewBindings.findChildViewById(rootView, id);
      if (IconIV == null) {
        break missingId;
      }

      id = R.id.StatusTV;
      TextView StatusTV = ViewBindings.findChildViewById(rootView, id);
      if (StatusTV == null) {
        break missingId;
      }

      id = R.id.TimeTV;
      TextView TimeTV = ViewBindings.findChildViewById(rootView, id);
      if (TimeTV == null) {
        break missingId;
      }

      id = R.id.TitleVT;
      AppCompatTextView TitleVT = ViewBindings.findChildViewById(rootView, id);
      if (TitleVT == null) {
        break missingId;
      }

      id = R.id.YieldLab;
      TextView YieldLab = ViewBindings.findChildViewById(rootView, id);
      if (YieldLab == null) {
        break missingId;
      }

      id = R.id.YieldTV;
      TextView YieldTV = ViewBindings.findChildViewById(rootView, id);
      if (YieldTV == null) {
        break missingId;
      }

      return new LockProjectItemBinding((ConstraintLayout) rootView, CellLay, IconIV, StatusTV,
          TimeTV, TitleVT, YieldLab, YieldTV);
    }
    // getResourceName converts the failed id to its resource name for the message; the binding is
    // never built on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

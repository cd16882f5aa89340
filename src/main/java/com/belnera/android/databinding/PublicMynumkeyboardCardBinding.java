/*
 * Wraps the public_mynumkeyboard_card layout in a ViewBinding. inflate creates the views and
 * passes the root to bind, which finds each of fifteen required children by id and hands them to
 * the private constructor. The holder exposes a plain View, twelve Buttons, two ImageButtons and
 * the root LinearLayout, all final and set once. A missing id makes bind throw a
 * NullPointerException naming the first id missing in lookup order.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class PublicMynumkeyboardCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under this id passes bind without a cast
   * failure.
   */
  @NonNull
  public final View PopChooseViewLine2;

  @NonNull
  public final Button mynumkeyboardViewBtn0;

  @NonNull
  public final Button mynumkeyboardViewBtn1;

  @NonNull
  public final Button mynumkeyboardViewBtn2;

  @NonNull
  public final Button mynumkeyboardViewBtn3;

  @NonNull
  public final Button mynumkeyboardViewBtn4;

  @NonNull
  public final Button mynumkeyboardViewBtn5;

  @NonNull
  public final Button mynumkeyboardViewBtn6;

  @NonNull
  public final Button mynumkeyboardViewBtn7;

  @NonNull
  public final Button mynumkeyboardViewBtn8;

  @NonNull
  public final Button mynumkeyboardViewBtn9;

  /**
   * btn91 and btn92 are ImageButtons, while btn93 and btn95 are Buttons; bind casts each lookup to
   * the matching type.
   */
  @NonNull
  public final ImageButton mynumkeyboardViewBtn91;

  @NonNull
  public final ImageButton mynumkeyboardViewBtn92;

  @NonNull
  public final Button mynumkeyboardViewBtn93;

  @NonNull
  public final Button mynumkeyboardViewBtn95;

  /**
   * Same object as rootView; bind casts the root for both fields.
   */
  @NonNull
  public final LinearLayout mynumkeyboardViewTypecard;

  private PublicMynumkeyboardCardBinding(@NonNull LinearLayout rootView,
      @NonNull View PopChooseViewLine2, @NonNull Button mynumkeyboardViewBtn0,
      @NonNull Button mynumkeyboardViewBtn1, @NonNull Button mynumkeyboardViewBtn2,
      @NonNull Button mynumkeyboardViewBtn3, @NonNull Button mynumkeyboardViewBtn4,
      @NonNull Button mynumkeyboardViewBtn5, @NonNull Button mynumkeyboardViewBtn6,
      @NonNull Button mynumkeyboardViewBtn7, @NonNull Button mynumkeyboardViewBtn8,
      @NonNull Button mynumkeyboardViewBtn9, @NonNull ImageButton mynumkeyboardViewBtn91,
      @NonNull ImageButton mynumkeyboardViewBtn92, @NonNull Button mynumkeyboardViewBtn93,
      @NonNull Button mynumkeyboardViewBtn95, @NonNull LinearLayout mynumkeyboardViewTypecard) {
    this.rootView = rootView;
    this.PopChooseViewLine2 = PopChooseViewLine2;
    this.mynumkeyboardViewBtn0 = mynumkeyboardViewBtn0;
    this.mynumkeyboardViewBtn1 = mynumkeyboardViewBtn1;
    this.mynumkeyboardViewBtn2 = mynumkeyboardViewBtn2;
    this.mynumkeyboardViewBtn3 = mynumkeyboardViewBtn3;
    this.mynumkeyboardViewBtn4 = mynumkeyboardViewBtn4;
    this.mynumkeyboardViewBtn5 = mynumkeyboardViewBtn5;
    this.mynumkeyboardViewBtn6 = mynumkeyboardViewBtn6;
    this.mynumkeyboardViewBtn7 = mynumkeyboardViewBtn7;
    this.mynumkeyboardViewBtn8 = mynumkeyboardViewBtn8;
    this.mynumkeyboardViewBtn9 = mynumkeyboardViewBtn9;
    this.mynumkeyboardViewBtn91 = mynumkeyboardViewBtn91;
    this.mynumkeyboardViewBtn92 = mynumkeyboardViewBtn92;
    this.mynumkeyboardViewBtn93 = mynumkeyboardViewBtn93;
    this.mynumkeyboardViewBtn95 = mynumkeyboardViewBtn95;
    this.mynumkeyboardViewTypecard = mynumkeyboardViewTypecard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMynumkeyboardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMynumkeyboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; a given parent only supplies
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.public_mynumkeyboard_card, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a layout missing a child is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static PublicMynumkeyboardCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the return inside runs only when all fifteen are found; the
    // first null jumps out with id still holding that lookup's id.
    missingId: {
      // Checked first, so if both this view and a button are missing, the message names this id.
      id = R.id.PopChooseViewLine2;
      View PopChooseViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (PopChooseViewLine2 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn0;
      Button mynumkeyboardViewBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn0 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn1;
      Button mynumkeyboardViewBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn1 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn2;
      Button mynumkeyboardViewBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn2 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn3;
      Button mynumkeyboardViewBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn3 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn4;
      Button mynumkeyboardViewBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn4 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn5;
      Button mynumkeyboardViewBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn5 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn6;
      Button mynumkeyboardViewBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn6 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn7;
      Button mynumkeyboardViewBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn7 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn8;
      Button mynumkeyboardViewBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn8 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn9;
      Button mynumkeyboardViewBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn9 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn91;
      // The result is cast to ImageButton; a view of another class under this id throws
      // ClassCastException instead of breaking out.
      ImageButton mynumkeyboardViewBtn91 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn91 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn92;
      ImageButton mynumkeyboardViewBtn92 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn92 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn93;
      Button mynumkeyboardViewBtn93 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn93 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn95;
      Button mynumkeyboardViewBtn95 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn95 == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after all child checks have passed.
      LinearLayout mynumkeyboardViewTypecard = (LinearLayout) rootView;

      // Arguments must follow the constructor's parameter order; most share the Button type, so a
      // swapped pair would compile and bind the wrong keys.
      return new PublicMynumkeyboardCardBinding((LinearLayout) rootView, PopChooseViewLine2,
          mynumkeyboardViewBtn0, mynumkeyboardViewBtn1, mynumkeyboardViewBtn2,
          mynumkeyboardViewBtn3, mynumkeyboardViewBtn4, mynumkeyboardViewBtn5,
          mynumkeyboardViewBtn6, mynumkeyboardViewBtn7, mynumkeyboardViewBtn8,
          mynumkeyboardViewBtn9, mynumkeyboardViewBtn91, mynumkeyboardViewBtn92,
          mynumkeyboardViewBtn93, mynumkeyboardViewBtn95, mynumkeyboardViewTypecard);
    }
    // Reached only through a break; getResourceName turns the stored id into its package:id/name
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing id, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

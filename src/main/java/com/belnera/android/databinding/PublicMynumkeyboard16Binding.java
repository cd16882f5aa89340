/*
 * Wraps the public_mynumkeyboard_16 layout in a ViewBinding. inflate builds the views and hands
 * the root to bind, which looks up each required child by id and passes them all to the private
 * constructor. The resulting holder keeps final references to seventeen Buttons, one ImageButton
 * and the root LinearLayout, so callers reach each key without their own findViewById calls.
 * Lookups happen once, in bind, and the holder never changes after that. If any required id is
 * absent, bind throws a NullPointerException naming the first missing id.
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
 * Only bind creates instances, since the constructor is private, and every field is set once
 * there.
 */
public final class PublicMynumkeyboard16Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in mynumkeyboardViewType16.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn0 to btn15 are all plain Buttons; fields and lookups follow the names sorted as text, so
   * btn10 to btn15 come before btn2.
   */
  @NonNull
  public final Button mynumkeyboardViewBtn0;

  @NonNull
  public final Button mynumkeyboardViewBtn1;

  @NonNull
  public final Button mynumkeyboardViewBtn10;

  @NonNull
  public final Button mynumkeyboardViewBtn11;

  @NonNull
  public final Button mynumkeyboardViewBtn12;

  @NonNull
  public final Button mynumkeyboardViewBtn13;

  @NonNull
  public final Button mynumkeyboardViewBtn14;

  @NonNull
  public final Button mynumkeyboardViewBtn15;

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
   * The only ImageButton in this layout; bind casts its lookup to this type.
   */
  @NonNull
  public final ImageButton mynumkeyboardViewBtn92;

  @NonNull
  public final Button mynumkeyboardViewBtn93;

  /**
   * The root view itself under a second name, not a separately found child.
   */
  @NonNull
  public final LinearLayout mynumkeyboardViewType16;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private PublicMynumkeyboard16Binding(@NonNull LinearLayout rootView,
      @NonNull Button mynumkeyboardViewBtn0, @NonNull Button mynumkeyboardViewBtn1,
      @NonNull Button mynumkeyboardViewBtn10, @NonNull Button mynumkeyboardViewBtn11,
      @NonNull Button mynumkeyboardViewBtn12, @NonNull Button mynumkeyboardViewBtn13,
      @NonNull Button mynumkeyboardViewBtn14, @NonNull Button mynumkeyboardViewBtn15,
      @NonNull Button mynumkeyboardViewBtn2, @NonNull Button mynumkeyboardViewBtn3,
      @NonNull Button mynumkeyboardViewBtn4, @NonNull Button mynumkeyboardViewBtn5,
      @NonNull Button mynumkeyboardViewBtn6, @NonNull Button mynumkeyboardViewBtn7,
      @NonNull Button mynumkeyboardViewBtn8, @NonNull Button mynumkeyboardViewBtn9,
      @NonNull ImageButton mynumkeyboardViewBtn92, @NonNull Button mynumkeyboardViewBtn93,
      @NonNull LinearLayout mynumkeyboardViewType16) {
    this.rootView = rootView;
    this.mynumkeyboardViewBtn0 = mynumkeyboardViewBtn0;
    this.mynumkeyboardViewBtn1 = mynumkeyboardViewBtn1;
    this.mynumkeyboardViewBtn10 = mynumkeyboardViewBtn10;
    this.mynumkeyboardViewBtn11 = mynumkeyboardViewBtn11;
    this.mynumkeyboardViewBtn12 = mynumkeyboardViewBtn12;
    this.mynumkeyboardViewBtn13 = mynumkeyboardViewBtn13;
    this.mynumkeyboardViewBtn14 = mynumkeyboardViewBtn14;
    this.mynumkeyboardViewBtn15 = mynumkeyboardViewBtn15;
    this.mynumkeyboardViewBtn2 = mynumkeyboardViewBtn2;
    this.mynumkeyboardViewBtn3 = mynumkeyboardViewBtn3;
    this.mynumkeyboardViewBtn4 = mynumkeyboardViewBtn4;
    this.mynumkeyboardViewBtn5 = mynumkeyboardViewBtn5;
    this.mynumkeyboardViewBtn6 = mynumkeyboardViewBtn6;
    this.mynumkeyboardViewBtn7 = mynumkeyboardViewBtn7;
    this.mynumkeyboardViewBtn8 = mynumkeyboardViewBtn8;
    this.mynumkeyboardViewBtn9 = mynumkeyboardViewBtn9;
    this.mynumkeyboardViewBtn92 = mynumkeyboardViewBtn92;
    this.mynumkeyboardViewBtn93 = mynumkeyboardViewBtn93;
    this.mynumkeyboardViewType16 = mynumkeyboardViewType16;
  }

  /**
   * Gives the top view, which callers add to a parent themselves when inflate did not attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMynumkeyboard16Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMynumkeyboard16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent instead of the layout root; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.public_mynumkeyboard_16, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PublicMynumkeyboard16Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The return at the end of this labeled block runs only if no lookup breaks out; any break
    // skips straight to the throw below.
    missingId: {
      id = R.id.mynumkeyboard_view_btn0;
      // findChildViewById returns null when no view under the root has this id; its result is cast
      // to the declared type, so a view of another class throws ClassCastException instead of
      // breaking out.
      Button mynumkeyboardViewBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn0 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn1;
      Button mynumkeyboardViewBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn1 == null) {
        break missingId;
      }

      // With btn2 and btn10 both missing, the error names btn10, because it is checked earlier.
      id = R.id.mynumkeyboard_view_btn10;
      Button mynumkeyboardViewBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn10 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn11;
      Button mynumkeyboardViewBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn11 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn12;
      Button mynumkeyboardViewBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn12 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn13;
      Button mynumkeyboardViewBtn13 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn13 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn14;
      Button mynumkeyboardViewBtn14 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn14 == null) {
        break missingId;
      }

      id = R.id.mynumkeyboard_view_btn15;
      Button mynumkeyboardViewBtn15 = ViewBindings.findChildViewById(rootView, id);
      if (mynumkeyboardViewBtn15 == null) {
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

      // The root is cast directly with no lookup, so a layout whose root is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout mynumkeyboardViewType16 = (LinearLayout) rootView;

      // Arguments must follow the constructor's parameter order; most share the Button type, so a
      // swapped pair would still compile but bind the wrong keys.
      return new PublicMynumkeyboard16Binding((LinearLayout) rootView, mynumkeyboardViewBtn0,
          mynumkeyboardViewBtn1, mynumkeyboardViewBtn10, mynumkeyboardViewBtn11,
          mynumkeyboardViewBtn12, mynumkeyboardViewBtn13, mynumkeyboardViewBtn14,
          mynumkeyboardViewBtn15, mynumkeyboardViewBtn2, mynumkeyboardViewBtn3,
          mynumkeyboardViewBtn4, mynumkeyboardViewBtn5, mynumkeyboardViewBtn6,
          mynumkeyboardViewBtn7, mynumkeyboardViewBtn8, mynumkeyboardViewBtn9,
          mynumkeyboardViewBtn92, mynumkeyboardViewBtn93, mynumkeyboardViewType16);
    }
    // Reached only through a break. Labels and locals live in separate namespaces, so this
    // variable can share the label's name, and getResourceName gives the full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

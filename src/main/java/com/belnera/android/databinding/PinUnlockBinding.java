/*
 * Binds the pin_unlock layout: its root LinearLayout, a Button btnForget and a PinInputView
 * pinInputView. inflate builds the tree from R.layout.pin_unlock and passes it to bind, which
 * looks up btnForget first, then pinInputView, and either returns a binding holding both or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.PinInputView;

public final class PinUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForget;

  @NonNull
  public final PinInputView pinInputView;

  private PinUnlockBinding(@NonNull LinearLayout rootView, @NonNull Button btnForget,
      @NonNull PinInputView pinInputView) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.pinInputView = pinInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root, not the parent, while
    // the parent still supplies layout params; with attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.pin_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      id = R.id.btnForget;
      Button btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.pinInputView;
      // The lookup result is cast to the declared variable type, so a view with this id that is
      // not a PinInputView throws ClassCastException instead of taking the missing-view path.
      PinInputView pinInputView = ViewBindings.findChildViewById(rootView, id);
      if (pinInputView == null) {
        break missingId;
      }

      return new PinUnlockBinding((LinearLayout) rootView, btnForget, pinInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

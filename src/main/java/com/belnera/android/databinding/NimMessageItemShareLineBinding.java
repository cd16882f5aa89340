/*
 * Inflates a layout with a FrameLayout root and binds seven required children into final public
 * fields: one ImageView, four TextViews, a LineChartView and a ConstraintLayout. The capitalised
 * ids are kept as field names, such as LineChart and ConvertedTV. bind looks the children up in a
 * fixed order and stops at the first one missing, throwing with its resource name. Both inflate
 * overloads end in bind, so a returned binding always holds every view.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myui.LineChartView;

public final class NimMessageItemShareLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView CoinIV;

  @NonNull
  public final TextView ConvertedTV;

  @NonNull
  public final TextView LastTV;

  /**
   * bind assigns the lookup result to this type, so a view of another class under the LineChart id
   * fails with ClassCastException rather than being stored.
   */
  @NonNull
  public final LineChartView LineChart;

  @NonNull
  public final TextView NameTV;

  @NonNull
  public final TextView RateTV;

  @NonNull
  public final ConstraintLayout rlBg;

  private NimMessageItemShareLineBinding(@NonNull FrameLayout rootView, @NonNull ImageView CoinIV,
      @NonNull TextView ConvertedTV, @NonNull TextView LastTV, @NonNull LineChartView LineChart,
      @NonNull TextView NameTV, @NonNull TextView RateTV, @NonNull ConstraintLayout rlBg) {
    this.rootView = rootView;
    this.CoinIV = CoinIV;
    this.ConvertedTV = ConvertedTV;
    this.LastTV = LastTV;
    this.LineChart = LineChart;
    this.NameTV = NameTV;
    this.RateTV = RateTV;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemShareLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemShareLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind; the attach step
    // below then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nim_message_item_share_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemShareLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each lookup sets id first; if LineChart is absent, for example, the message names
      // LineChart, and NameTV, RateTV and rlBg are never searched.
      id = R.id.CoinIV;
      ImageView CoinIV = ViewBindings.findChildViewById(rootView, id);
      if (CoinIV == null) {
        break missingId;
      }

      id = R.id.ConvertedTV;
      TextView ConvertedTV = ViewBindings.findChildViewById(rootView, id);
      if (ConvertedTV == null) {
        break missingId;
      }

      id = R.id.LastTV;
      TextView LastTV = ViewBindings.findChildViewById(rootView, id);
      if (LastTV == null) {
        break missingId;
      }

      id = R.id.LineChart;
      LineChartView LineChart = ViewBindings.findChildViewById(rootView, id);
      if (LineChart == null) {
        break missingId;
      }

      id = R.id.NameTV;
      TextView NameTV = ViewBindings.findChildViewById(rootView, id);
      if (NameTV == null) {
        break missingId;
      }

      id = R.id.RateTV;
      TextView RateTV = ViewBindings.findChildViewById(rootView, id);
      if (RateTV == null) {
        break missingId;
      }

      id = R.id.rlBg;
      ConstraintLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child is found, so a root of another type fails
      // here with ClassCastException.
      return new NimMessageItemShareLineBinding((FrameLayout) rootView, CoinIV, ConvertedTV, LastTV,
          LineChart, NameTV, RateTV, rlBg);
    }
    // getResourceName yields a package:type/entry name, so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

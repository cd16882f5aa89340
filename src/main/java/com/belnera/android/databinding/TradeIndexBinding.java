/*
 * Turns the trade_index layout into one typed object that holds forty-six of its child views plus
 * the root. A caller either inflates the layout through one of the two inflate methods or passes
 * an already inflated view to bind. Both routes end in bind, which looks up every required child
 * by resource id in a fixed order and hands them all to the private constructor. Every view
 * reference is a final field set once, and getRoot returns the layout's top view. If any required
 * child is absent, bind throws instead of returning a partly filled binding.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myui.LineChartView;
import com.belnera.android.myview.LoadTextView;
import com.belnera.android.myview.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for {@link com.belnera.android.R.layout#trade_index}.
 */
public final class TradeIndexBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind fills it by casting
   * the view it was given, so it is the same object the caller inflated or passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and is set once by the constructor. Since bind
   * never builds an instance with a missing view, readers need no null checks.
   */
  @NonNull
  public final ImageView HideAmountImgBtn;

  /**
   * Typed as the app's own LineChartView. The element with this id must be that class or a
   * subclass, or the cast inserted at the matching assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LineChartView LineChart;

  @NonNull
  public final RelativeLayout TopView;

  @NonNull
  public final Button btnAccountInfo;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llItem5;

  @NonNull
  public final LinearLayout llItem6;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RelativeLayout rlTrade;

  @NonNull
  public final MyRecycleView rvLock;

  /**
   * Comes from the scwang smartrefresh library rather than the platform, so the layout must use
   * that class at this id.
   */
  @NonNull
  public final SmartRefreshLayout srlList;

  /**
   * tvAmount, tvColdBalance and tvScale share the app's LoadTextView type, while the other text
   * fields use platform or AppCompat classes.
   */
  @NonNull
  public final LoadTextView tvAmount;

  @NonNull
  public final LoadTextView tvColdBalance;

  /**
   * The six tvItemNLast fields are AppCompatTextView while the matching Name and Rate fields are
   * plain TextView. The view found for each Last id must be an AppCompatTextView or a subclass, or
   * bind fails with a cast error.
   */
  @NonNull
  public final AppCompatTextView tvItem1Last;

  @NonNull
  public final TextView tvItem1Name;

  @NonNull
  public final TextView tvItem1Rate;

  @NonNull
  public final AppCompatTextView tvItem2Last;

  @NonNull
  public final TextView tvItem2Name;

  @NonNull
  public final TextView tvItem2Rate;

  @NonNull
  public final AppCompatTextView tvItem3Last;

  @NonNull
  public final TextView tvItem3Name;

  @NonNull
  public final TextView tvItem3Rate;

  @NonNull
  public final AppCompatTextView tvItem4Last;

  @NonNull
  public final TextView tvItem4Name;

  @NonNull
  public final TextView tvItem4Rate;

  @NonNull
  public final AppCompatTextView tvItem5Last;

  @NonNull
  public final TextView tvItem5Name;

  @NonNull
  public final TextView tvItem5Rate;

  @NonNull
  public final AppCompatTextView tvItem6Last;

  @NonNull
  public final TextView tvItem6Name;

  @NonNull
  public final TextView tvItem6Rate;

  @NonNull
  public final TextView tvLockList;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final RadioButton tvMonth;

  @NonNull
  public final LoadTextView tvScale;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final RadioButton tvWeek;

  @NonNull
  public final RadioButton tvYear;

  /**
   * Private, so instances come only from bind, which checks every argument first. The parameters
   * must stay in the same order as the arguments at the return in bind, because many neighbours
   * share a type, for example six LinearLayouts in a row. A swap would still compile while wiring
   * the wrong view to a field.
   */
  private TradeIndexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView HideAmountImgBtn,
      @NonNull LineChartView LineChart, @NonNull RelativeLayout TopView,
      @NonNull Button btnAccountInfo, @NonNull Button btnEdit, @NonNull ImageView image1,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llItem3, @NonNull LinearLayout llItem4, @NonNull LinearLayout llItem5,
      @NonNull LinearLayout llItem6, @NonNull LinearLayout llLock, @NonNull LinearLayout llMore,
      @NonNull RadioGroup rgType, @NonNull RelativeLayout rlTrade, @NonNull MyRecycleView rvLock,
      @NonNull SmartRefreshLayout srlList, @NonNull LoadTextView tvAmount,
      @NonNull LoadTextView tvColdBalance, @NonNull AppCompatTextView tvItem1Last,
      @NonNull TextView tvItem1Name, @NonNull TextView tvItem1Rate,
      @NonNull AppCompatTextView tvItem2Last, @NonNull TextView tvItem2Name,
      @NonNull TextView tvItem2Rate, @NonNull AppCompatTextView tvItem3Last,
      @NonNull TextView tvItem3Name, @NonNull TextView tvItem3Rate,
      @NonNull AppCompatTextView tvItem4Last, @NonNull TextView tvItem4Name,
      @NonNull TextView tvItem4Rate, @NonNull AppCompatTextView tvItem5Last,
      @NonNull TextView tvItem5Name, @NonNull TextView tvItem5Rate,
      @NonNull AppCompatTextView tvItem6Last, @NonNull TextView tvItem6Name,
      @NonNull TextView tvItem6Rate, @NonNull TextView tvLockList, @NonNull TextView tvMarket,
      @NonNull RadioButton tvMonth, @NonNull LoadTextView tvScale, @NonNull TextView tvUnit,
      @NonNull RadioButton tvWeek, @NonNull RadioButton tvYear) {
    this.rootView = rootView;
    this.HideAmountImgBtn = HideAmountImgBtn;
    this.LineChart = LineChart;
    this.TopView = TopView;
    this.btnAccountInfo = btnAccountInfo;
    this.btnEdit = btnEdit;
    this.image1 = image1;
    this.ivIcon = ivIcon;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llItem5 = llItem5;
    this.llItem6 = llItem6;
    this.llLock = llLock;
    this.llMore = llMore;
    this.rgType = rgType;
    this.rlTrade = rlTrade;
    this.rvLock = rvLock;
    this.srlList = srlList;
    this.tvAmount = tvAmount;
    this.tvColdBalance = tvColdBalance;
    this.tvItem1Last = tvItem1Last;
    this.tvItem1Name = tvItem1Name;
    this.tvItem1Rate = tvItem1Rate;
    this.tvItem2Last = tvItem2Last;
    this.tvItem2Name = tvItem2Name;
    this.tvItem2Rate = tvItem2Rate;
    this.tvItem3Last = tvItem3Last;
    this.tvItem3Name = tvItem3Name;
    this.tvItem3Rate = tvItem3Rate;
    this.tvItem4Last = tvItem4Last;
    this.tvItem4Name = tvItem4Name;
    this.tvItem4Rate = tvItem4Rate;
    this.tvItem5Last = tvItem5Last;
    this.tvItem5Name = tvItem5Name;
    this.tvItem5Rate = tvItem5Rate;
    this.tvItem6Last = tvItem6Last;
    this.tvItem6Name = tvItem6Name;
    this.tvItem6Rate = tvItem6Rate;
    this.tvLockList = tvLockList;
    this.tvMarket = tvMarket;
    this.tvMonth = tvMonth;
    this.tvScale = tvScale;
    this.tvUnit = tvUnit;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning RelativeLayout instead of View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to apply to and
   * nothing is attached; the caller must place getRoot into the view tree itself.
   */
  @NonNull
  public static TradeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout params used during inflation. attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static TradeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach.
    // LayoutInflater.inflate with true would return the parent instead of the new root, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.trade_index, parent, false);
    // Attaching happens here, after inflation, by adding the new root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view built from trade_index, whether inflated here or elsewhere. rootView must be
   * a RelativeLayout, because the return casts it, and it must contain every id looked up below.
   */
  @NonNull
  public static TradeIndexBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the missing view.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks out to the error path
    // after the block, while full success returns from inside the block and never reaches that
    // path.
    missingId: {
      // Each step sets id before its lookup, and the step order decides which id is reported when
      // several are missing. For example, if both HideAmountImgBtn and tvYear are absent, only
      // HideAmountImgBtn is named.
      id = R.id.HideAmountImgBtn;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches.
      ImageView HideAmountImgBtn = ViewBindings.findChildViewById(rootView, id);
      // Null means the view tree has no view with this id; bind stops at once rather than looking
      // up the rest.
      if (HideAmountImgBtn == null) {
        break missingId;
      }

      id = R.id.LineChart;
      LineChartView LineChart = ViewBindings.findChildViewById(rootView, id);
      if (LineChart == null) {
        break missingId;
      }

      id = R.id.TopView;
      RelativeLayout TopView = ViewBindings.findChildViewById(rootView, id);
      if (TopView == null) {
        break missingId;
      }

      id = R.id.btnAccountInfo;
      Button btnAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfo == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llItem1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.llItem2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.llItem3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.llItem4;
      LinearLayout llItem4 = ViewBindings.findChildViewById(rootView, id);
      if (llItem4 == null) {
        break missingId;
      }

      id = R.id.llItem5;
      LinearLayout llItem5 = ViewBindings.findChildViewById(rootView, id);
      if (llItem5 == null) {
        break missingId;
      }

      id = R.id.llItem6;
      LinearLayout llItem6 = ViewBindings.findChildViewById(rootView, id);
      if (llItem6 == null) {
        break missingId;
      }

      id = R.id.llLock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rlTrade;
      RelativeLayout rlTrade = ViewBindings.findChildViewById(rootView, id);
      if (rlTrade == null) {
        break missingId;
      }

      id = R.id.rvLock;
      MyRecycleView rvLock = ViewBindings.findChildViewById(rootView, id);
      if (rvLock == null) {
        break missingId;
      }

      id = R.id.srlList;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      LoadTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvColdBalance;
      LoadTextView tvColdBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvColdBalance == null) {
        break missingId;
      }

      id = R.id.tvItem1Last;
      AppCompatTextView tvItem1Last = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Last == null) {
        break missingId;
      }

      id = R.id.tvItem1Name;
      TextView tvItem1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Name == null) {
        break missingId;
      }

      id = R.id.tvItem1Rate;
      TextView tvItem1Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Rate == null) {
        break missingId;
      }

      id = R.id.tvItem2Last;
      AppCompatTextView tvItem2Last = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Last == null) {
        break missingId;
      }

      id = R.id.tvItem2Name;
      TextView tvItem2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Name == null) {
        break missingId;
      }

      id = R.id.tvItem2Rate;
      TextView tvItem2Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Rate == null) {
        break missingId;
      }

      id = R.id.tvItem3Last;
      AppCompatTextView tvItem3Last = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3Last == null) {
        break missingId;
      }

      id = R.id.tvItem3Name;
      TextView tvItem3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3Name == null) {
        break missingId;
      }

      id = R.id.tvItem3Rate;
      TextView tvItem3Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3Rate == null) {
        break missingId;
      }

      id = R.id.tvItem4Last;
      AppCompatTextView tvItem4Last = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4Last == null) {
        break missingId;
      }

      id = R.id.tvItem4Name;
      TextView tvItem4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4Name == null) {
        break missingId;
      }

      id = R.id.tvItem4Rate;
      TextView tvItem4Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4Rate == null) {
        break missingId;
      }

      id = R.id.tvItem5Last;
      AppCompatTextView tvItem5Last = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5Last == null) {
        break missingId;
      }

      id = R.id.tvItem5Name;
      TextView tvItem5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5Name == null) {
        break missingId;
      }

      id = R.id.tvItem5Rate;
      TextView tvItem5Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5Rate == null) {
        break missingId;
      }

      id = R.id.tvItem6Last;
      AppCompatTextView tvItem6Last = ViewBindings.findChildViewById(rootView, id);
      if (tvItem6Last == null) {
        break missingId;
      }

      id = R.id.tvItem6Name;
      TextView tvItem6Name = ViewBindings.findChildViewById(rootView, id);
      if (tvItem6Name == null) {
        break missingId;
      }

      id = R.id.tvItem6Rate;
      TextView tvItem6Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvItem6Rate == null) {
        break missingId;
      }

      id = R.id.tvLockList;
      TextView tvLockList = ViewBindings.findChildViewById(rootView, id);
      if (tvLockList == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      RadioButton tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvScale;
      LoadTextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      RadioButton tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Last lookup; passing it means all forty-six locals are non-null.
      id = R.id.tvYear;
      RadioButton tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a RelativeLayout.
      return new TradeIndexBinding((RelativeLayout) rootView, HideAmountImgBtn, LineChart, TopView,
          btnAccountInfo, btnEdit, image1, ivIcon, llItem1, llItem2, llItem3, llItem4, llItem5,
          llItem6, llLock, llMore, rgType, rlTrade, rvLock, srlList, tvAmount, tvColdBalance,
          tvItem1Last, tvItem1Name, tvItem1Rate, tvItem2Last, tvItem2Name, tvItem2Rate,
          tvItem3Last, tvItem3Name, tvItem3Rate, tvItem4Last, tvItem4Name, tvItem4Rate,
          tvItem5Last, tvItem5Name, tvItem5Rate, tvItem6Last, tvItem6Name, tvItem6Rate, tvLockList,
          tvMarket, tvMonth, tvScale, tvUnit, tvWeek, tvYear);
    }
    // Reached only through a break, so id holds the resource id of the first missing view, which
    // getResourceName turns into its full resource name. This local may reuse the label's name
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that name, so a layout that lacks a required
    // view fails at bind time rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

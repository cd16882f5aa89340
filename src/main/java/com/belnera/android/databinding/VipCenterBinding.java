/*
 * Ties the views of the vip_center layout to typed fields so callers reach each child without
 * doing their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root to bind directly. bind
 * looks up all 37 child views by id in a fixed order, stops at the first one it cannot find and
 * throws with that id's resource name. Only when every lookup succeeds does it build the binding
 * through the private constructor. After that the instance holds final references and does no
 * further lookups.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can take the inflated tree through getRoot without
 * knowing the concrete layout.
 */
public final class VipCenterBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts its argument to RelativeLayout, so the layout's
   * root must be of that type, or bind fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once in the constructor from a lookup that bind has
   * already checked for null, so callers can read them without null checks.
   */
  @NonNull
  public final TextView CellBoolID;

  @NonNull
  public final TextView CellName;

  @NonNull
  public final TextView CellOrder1TV;

  @NonNull
  public final TextView CellOrder2TV;

  @NonNull
  public final TextView CellOrder3TV;

  @NonNull
  public final TextView CellOrder4TV;

  @NonNull
  public final TextView CellOrder5TV;

  @NonNull
  public final TextView CellOrder6TV;

  @NonNull
  public final ImageView CellVip;

  @NonNull
  public final TextView Kind0;

  @NonNull
  public final TextView Kind1;

  @NonNull
  public final TextView Kind2;

  @NonNull
  public final ProgressBar KindBar;

  @NonNull
  public final TextView LevelLab;

  @NonNull
  public final TextView MKind0;

  @NonNull
  public final TextView MKind1;

  @NonNull
  public final TextView MKind2;

  /**
   * Declared as plain View, so callers need their own cast to use any subclass methods on it; the
   * same holds for vSwitchSlider.
   */
  @NonNull
  public final View PhotoView;

  @NonNull
  public final TextView SavingFeeTV;

  /**
   * The layout must declare each id with a class compatible with the field type, because the
   * generic result of findChildViewById is assigned straight to that type. A mismatched class
   * shows up as a ClassCastException inside bind, not as the missing-view message.
   */
  @NonNull
  public final ShadowLayout ShadowLay;

  @NonNull
  public final TextView TKind0;

  @NonNull
  public final TextView TKind1;

  @NonNull
  public final TextView TKind2;

  @NonNull
  public final RelativeLayout UserInfoLay;

  @NonNull
  public final ImageButton ibLevelTip;

  @NonNull
  public final ImageView ivIconTip;

  @NonNull
  public final ImageFilterView ivUserPhoto;

  @NonNull
  public final TextView leftKindTV;

  @NonNull
  public final TextView markTV;

  @NonNull
  public final TextView pointsTV;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rightKindTV;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TextView tvIconTip;

  @NonNull
  public final TextView tvSwitchDisplay;

  @NonNull
  public final TextView tvSwitchHide;

  @NonNull
  public final View vSwitchSlider;

  /**
   * Private, so the only way to get an instance is through bind, which has already made sure each
   * argument is a non-null view found under rootView. The argument order must match the call in
   * bind exactly, because many parameters share the TextView type and a swap would still compile.
   */
  private VipCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView CellBoolID,
      @NonNull TextView CellName, @NonNull TextView CellOrder1TV, @NonNull TextView CellOrder2TV,
      @NonNull TextView CellOrder3TV, @NonNull TextView CellOrder4TV,
      @NonNull TextView CellOrder5TV, @NonNull TextView CellOrder6TV, @NonNull ImageView CellVip,
      @NonNull TextView Kind0, @NonNull TextView Kind1, @NonNull TextView Kind2,
      @NonNull ProgressBar KindBar, @NonNull TextView LevelLab, @NonNull TextView MKind0,
      @NonNull TextView MKind1, @NonNull TextView MKind2, @NonNull View PhotoView,
      @NonNull TextView SavingFeeTV, @NonNull ShadowLayout ShadowLay, @NonNull TextView TKind0,
      @NonNull TextView TKind1, @NonNull TextView TKind2, @NonNull RelativeLayout UserInfoLay,
      @NonNull ImageButton ibLevelTip, @NonNull ImageView ivIconTip,
      @NonNull ImageFilterView ivUserPhoto, @NonNull TextView leftKindTV, @NonNull TextView markTV,
      @NonNull TextView pointsTV, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView rightKindTV, @NonNull RelativeLayout rlSwitch, @NonNull TextView tvIconTip,
      @NonNull TextView tvSwitchDisplay, @NonNull TextView tvSwitchHide,
      @NonNull View vSwitchSlider) {
    this.rootView = rootView;
    this.CellBoolID = CellBoolID;
    this.CellName = CellName;
    this.CellOrder1TV = CellOrder1TV;
    this.CellOrder2TV = CellOrder2TV;
    this.CellOrder3TV = CellOrder3TV;
    this.CellOrder4TV = CellOrder4TV;
    this.CellOrder5TV = CellOrder5TV;
    this.CellOrder6TV = CellOrder6TV;
    this.CellVip = CellVip;
    this.Kind0 = Kind0;
    this.Kind1 = Kind1;
    this.Kind2 = Kind2;
    this.KindBar = KindBar;
    this.LevelLab = LevelLab;
    this.MKind0 = MKind0;
    this.MKind1 = MKind1;
    this.MKind2 = MKind2;
    this.PhotoView = PhotoView;
    this.SavingFeeTV = SavingFeeTV;
    this.ShadowLay = ShadowLay;
    this.TKind0 = TKind0;
    this.TKind1 = TKind1;
    this.TKind2 = TKind2;
    this.UserInfoLay = UserInfoLay;
    this.ibLevelTip = ibLevelTip;
    this.ivIconTip = ivIconTip;
    this.ivUserPhoto = ivUserPhoto;
    this.leftKindTV = leftKindTV;
    this.markTV = markTV;
    this.pointsTV = pointsTV;
    this.refreshLayout = refreshLayout;
    this.rightKindTV = rightKindTV;
    this.rlSwitch = rlSwitch;
    this.tvIconTip = tvIconTip;
    this.tvSwitchDisplay = tvSwitchDisplay;
    this.tvSwitchHide = tvSwitchHide;
    this.vSwitchSlider = vSwitchSlider;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against a
   * container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static VipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The parent then only supplies
    // layout parameters, and the returned view is the layout's own root rather than the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.vip_center, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw here, possibly after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on one from inflate. Lookups search the
   * descendants of rootView, so rootView itself is never matched as one of the children.
   */
  @NonNull
  public static VipCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a break jumps past the return to the throw below, with id still holding the
    // value for the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names exactly the view just
      // searched for. For example, if CellName is absent, id equals R.id.CellName when the block
      // is left.
      id = R.id.CellBoolID;
      TextView CellBoolID = ViewBindings.findChildViewById(rootView, id);
      if (CellBoolID == null) {
        break missingId;
      }

      id = R.id.CellName;
      TextView CellName = ViewBindings.findChildViewById(rootView, id);
      if (CellName == null) {
        break missingId;
      }

      id = R.id.CellOrder1TV;
      TextView CellOrder1TV = ViewBindings.findChildViewById(rootView, id);
      if (CellOrder1TV == null) {
        break missingId;
      }

      id = R.id.CellOrder2TV;
      TextView CellOrder2TV = ViewBindings.findChildViewById(rootView, id);
      if (CellOrder2TV == null) {
        break missingId;
      }

      id = R.id.CellOrder3TV;
      TextView CellOrder3TV = ViewBindings.findChildViewById(rootView, id);
      if (CellOrder3TV == null) {
        break missingId;
      }

      id = R.id.CellOrder4TV;
      TextView CellOrder4TV = ViewBindings.findChildViewById(rootView, id);
      if (CellOrder4TV == null) {
        break missingId;
      }

      id = R.id.CellOrder5TV;
      TextView CellOrder5TV = ViewBindings.findChildViewById(rootView, id);
      if (CellOrder5TV == null) {
        break missingId;
      }

      id = R.id.CellOrder6TV;
      TextView CellOrder6TV = ViewBindings.findChildViewById(rootView, id);
      if (CellOrder6TV == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the earliest is
      // reported. With both CellVip and markTV absent, the message names CellVip.
      id = R.id.CellVip;
      ImageView CellVip = ViewBindings.findChildViewById(rootView, id);
      if (CellVip == null) {
        break missingId;
      }

      id = R.id.Kind0;
      TextView Kind0 = ViewBindings.findChildViewById(rootView, id);
      if (Kind0 == null) {
        break missingId;
      }

      id = R.id.Kind1;
      TextView Kind1 = ViewBindings.findChildViewById(rootView, id);
      if (Kind1 == null) {
        break missingId;
      }

      id = R.id.Kind2;
      TextView Kind2 = ViewBindings.findChildViewById(rootView, id);
      if (Kind2 == null) {
        break missingId;
      }

      id = R.id.KindBar;
      ProgressBar KindBar = ViewBindings.findChildViewById(rootView, id);
      if (KindBar == null) {
        break missingId;
      }

      id = R.id.LevelLab;
      TextView LevelLab = ViewBindings.findChildViewById(rootView, id);
      if (LevelLab == null) {
        break missingId;
      }

      id = R.id.MKind0;
      TextView MKind0 = ViewBindings.findChildViewById(rootView, id);
      if (MKind0 == null) {
        break missingId;
      }

      id = R.id.MKind1;
      TextView MKind1 = ViewBindings.findChildViewById(rootView, id);
      if (MKind1 == null) {
        break missingId;
      }

      id = R.id.MKind2;
      TextView MKind2 = ViewBindings.findChildViewById(rootView, id);
      if (MKind2 == null) {
        break missingId;
      }

      id = R.id.PhotoView;
      View PhotoView = ViewBindings.findChildViewById(rootView, id);
      if (PhotoView == null) {
        break missingId;
      }

      id = R.id.SavingFeeTV;
      TextView SavingFeeTV = ViewBindings.findChildViewById(rootView, id);
      if (SavingFeeTV == null) {
        break missingId;
      }

      id = R.id.ShadowLay;
      ShadowLayout ShadowLay = ViewBindings.findChildViewById(rootView, id);
      if (ShadowLay == null) {
        break missingId;
      }

      id = R.id.TKind0;
      TextView TKind0 = ViewBindings.findChildViewById(rootView, id);
      if (TKind0 == null) {
        break missingId;
      }

      id = R.id.TKind1;
      TextView TKind1 = ViewBindings.findChildViewById(rootView, id);
      if (TKind1 == null) {
        break missingId;
      }

      id = R.id.TKind2;
      TextView TKind2 = ViewBindings.findChildViewById(rootView, id);
      if (TKind2 == null) {
        break missingId;
      }

      id = R.id.UserInfoLay;
      RelativeLayout UserInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (UserInfoLay == null) {
        break missingId;
      }

      id = R.id.ibLevelTip;
      ImageButton ibLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (ibLevelTip == null) {
        break missingId;
      }

      id = R.id.ivIconTip;
      ImageView ivIconTip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTip == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ImageFilterView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.leftKindTV;
      TextView leftKindTV = ViewBindings.findChildViewById(rootView, id);
      if (leftKindTV == null) {
        break missingId;
      }

      id = R.id.markTV;
      TextView markTV = ViewBindings.findChildViewById(rootView, id);
      if (markTV == null) {
        break missingId;
      }

      id = R.id.pointsTV;
      TextView pointsTV = ViewBindings.findChildViewById(rootView, id);
      if (pointsTV == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightKindTV;
      TextView rightKindTV = ViewBindings.findChildViewById(rootView, id);
      if (rightKindTV == null) {
        break missingId;
      }

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.tvIconTip;
      TextView tvIconTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTip == null) {
        break missingId;
      }

      id = R.id.tvSwitchDisplay;
      TextView tvSwitchDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDisplay == null) {
        break missingId;
      }

      id = R.id.tvSwitchHide;
      TextView tvSwitchHide = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchHide == null) {
        break missingId;
      }

      id = R.id.vSwitchSlider;
      View vSwitchSlider = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchSlider == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView happens here, after the
      // lookups, so a root of the wrong type fails only once all children are present.
      return new VipCenterBinding((RelativeLayout) rootView, CellBoolID, CellName, CellOrder1TV,
          CellOrder2TV, CellOrder3TV, CellOrder4TV, CellOrder5TV, CellOrder6TV, CellVip, Kind0,
          Kind1, Kind2, KindBar, LevelLab, MKind0, MKind1, MKind2, PhotoView, SavingFeeTV, ShadowLay,
          TKind0, TKind1, TKind2, UserInfoLay, ibLevelTip, ivIconTip, ivUserPhoto, leftKindTV,
          markTV, pointsTV, refreshLayout, rightKindTV, rlSwitch, tvIconTip, tvSwitchDisplay,
          tvSwitchHide, vSwitchSlider);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows the layout
    // id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a handler for other exception types will not catch a
    // layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

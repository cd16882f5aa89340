/*
 * Binds the user_index screen layout, a RelativeLayout root holding twenty-two views: row layouts,
 * text fields for cell, order, currency, language and level values, images, a SwitchButton and a
 * SmartRefreshLayout. Callers get an instance from inflate or bind and then read the public final
 * fields. None of these fields is null, because bind builds the object only after every lookup
 * succeeds. The root stays private and getRoot returns it typed as RelativeLayout.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout AboutLay;

  @NonNull
  public final TextView CellBoolID;

  @NonNull
  public final TextView CellName;

  /**
   * The four CellOrder fields are separate views, each found by its own id; nothing here groups
   * them or ties their numbers to any value.
   */
  @NonNull
  public final TextView CellOrder1TV;

  @NonNull
  public final TextView CellOrder2TV;

  @NonNull
  public final TextView CellOrder3TV;

  @NonNull
  public final TextView CellOrder4TV;

  @NonNull
  public final TextView CellTitle;

  @NonNull
  public final RelativeLayout CurrencyLay;

  @NonNull
  public final TextView CurrencyTV;

  @NonNull
  public final RelativeLayout LanguageLay;

  @NonNull
  public final RelativeLayout UserInfoLay;

  @NonNull
  public final TextView WorkBadgeTV;

  @NonNull
  public final RelativeLayout WorkLay;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The lookup result is cast to this type when it is assigned, so the layout must declare an
   * ImageFilterView under this id or bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivUserPhoto;

  @NonNull
  public final SwitchButton modeSwitchBtn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView userLevelTV;

  /**
   * Declared as plain View, so any view class with this id in the layout satisfies the binding;
   * only its presence is required.
   */
  @NonNull
  public final View vVersionBadge;

  /**
   * The argument order in bind must match this parameter order, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private UserIndexBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout AboutLay,
      @NonNull TextView CellBoolID, @NonNull TextView CellName, @NonNull TextView CellOrder1TV,
      @NonNull TextView CellOrder2TV, @NonNull TextView CellOrder3TV,
      @NonNull TextView CellOrder4TV, @NonNull TextView CellTitle,
      @NonNull RelativeLayout CurrencyLay, @NonNull TextView CurrencyTV,
      @NonNull RelativeLayout LanguageLay, @NonNull RelativeLayout UserInfoLay,
      @NonNull TextView WorkBadgeTV, @NonNull RelativeLayout WorkLay, @NonNull ImageView imgLevel,
      @NonNull ImageView ivArrow, @NonNull ImageFilterView ivUserPhoto,
      @NonNull SwitchButton modeSwitchBtn, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvLanguage, @NonNull TextView userLevelTV, @NonNull View vVersionBadge) {
    this.rootView = rootView;
    this.AboutLay = AboutLay;
    this.CellBoolID = CellBoolID;
    this.CellName = CellName;
    this.CellOrder1TV = CellOrder1TV;
    this.CellOrder2TV = CellOrder2TV;
    this.CellOrder3TV = CellOrder3TV;
    this.CellOrder4TV = CellOrder4TV;
    this.CellTitle = CellTitle;
    this.CurrencyLay = CurrencyLay;
    this.CurrencyTV = CurrencyTV;
    this.LanguageLay = LanguageLay;
    this.UserInfoLay = UserInfoLay;
    this.WorkBadgeTV = WorkBadgeTV;
    this.WorkLay = WorkLay;
    this.imgLevel = imgLevel;
    this.ivArrow = ivArrow;
    this.ivUserPhoto = ivUserPhoto;
    this.modeSwitchBtn = modeSwitchBtn;
    this.refreshLayout = refreshLayout;
    this.tvLanguage = tvLanguage;
    this.userLevelTV = userLevelTV;
    this.vVersionBadge = vVersionBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params,
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is inflated detached and added
    // by hand, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIndexBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces a chain of nested ifs: each of the twenty-two steps sets id, tries
    // the lookup and breaks out on null, so control reaches the code after the block only on a
    // failure, and id then names the missing view.
    missingId: {
      id = R.id.AboutLay;
      RelativeLayout AboutLay = ViewBindings.findChildViewById(rootView, id);
      if (AboutLay == null) {
        break missingId;
      }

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

      id = R.id.CellTitle;
      TextView CellTitle = ViewBindings.findChildViewById(rootView, id);
      if (CellTitle == null) {
        break missingId;
      }

      id = R.id.CurrencyLay;
      RelativeLayout CurrencyLay = ViewBindings.findChildViewById(rootView, id);
      if (CurrencyLay == null) {
        break missingId;
      }

      id = R.id.CurrencyTV;
      TextView CurrencyTV = ViewBindings.findChildViewById(rootView, id);
      if (CurrencyTV == null) {
        break missingId;
      }

      id = R.id.LanguageLay;
      RelativeLayout LanguageLay = ViewBindings.findChildViewById(rootView, id);
      if (LanguageLay == null) {
        break missingId;
      }

      id = R.id.UserInfoLay;
      RelativeLayout UserInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (UserInfoLay == null) {
        break missingId;
      }

      id = R.id.WorkBadgeTV;
      TextView WorkBadgeTV = ViewBindings.findChildViewById(rootView, id);
      if (WorkBadgeTV == null) {
        break missingId;
      }

      id = R.id.WorkLay;
      RelativeLayout WorkLay = ViewBindings.findChildViewById(rootView, id);
      if (WorkLay == null) {
        break missingId;
      }

      id = R.id.imgLevel;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ImageFilterView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.modeSwitchBtn;
      SwitchButton modeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.userLevelTV;
      TextView userLevelTV = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTV == null) {
        break missingId;
      }

      // This is the last check; once it passes every local is set and control leaves through the
      // return, never reaching the throw.
      id = R.id.vVersionBadge;
      View vVersionBadge = ViewBindings.findChildViewById(rootView, id);
      if (vVersionBadge == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new UserIndexBinding((RelativeLayout) rootView, AboutLay, CellBoolID, CellName,
          CellOrder1TV, CellOrder2TV, CellOrder3TV, CellOrder4TV, CellTitle, CurrencyLay,
          CurrencyTV, LanguageLay, UserInfoLay, WorkBadgeTV, WorkLay, imgLevel, ivArrow, ivUserPhoto,
          modeSwitchBtn, refreshLayout, tvLanguage, userLevelTV, vVersionBadge);
    }
    // Example: if the layout lacks modeSwitchBtn, the seventeen earlier lookups succeed, id holds
    // R.id.modeSwitchBtn, and getResourceName returns its package:id/modeSwitchBtn form, which the
    // NullPointerException message carries. refreshLayout and the lookups after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

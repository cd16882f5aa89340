/*
 * Binds the user_login layout, a RelativeLayout root with seventeen named views: eight TextViews,
 * two EditTexts, an ImageButton, an ImageView, two LinearLayouts, two RelativeLayouts and a plain
 * View. inflate builds the tree and delegates to bind, which resolves each view by id in field
 * order and builds the binding only when all are present; otherwise it throws, naming the first
 * missing id. The object holds only references into one inflated tree.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class UserLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView despite the name, so code using it gets only TextView methods unless it
   * casts.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLoginType;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final LinearLayout llLanguageView;

  @NonNull
  public final RelativeLayout rlCountry;

  /**
   * This RelativeLayout is found by id among the root's descendants, so it is a different object
   * from rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMainView;

  /**
   * Declared as plain View, so only its presence is required, not a particular widget class.
   */
  @NonNull
  public final View sideLine;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvLang1;

  @NonNull
  public final TextView tvLang2;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvZh;

  /**
   * Arguments are positional and several neighbours share a type, so the call in bind must list
   * them in exactly this order.
   */
  private UserLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnLoginType, @NonNull EditText etEmail, @NonNull EditText etMobile,
      @NonNull ImageButton ibClose, @NonNull ImageView ivCountry, @NonNull LinearLayout llLang,
      @NonNull LinearLayout llLanguageView, @NonNull RelativeLayout rlCountry,
      @NonNull RelativeLayout rlMainView, @NonNull View sideLine, @NonNull TextView tvCode,
      @NonNull TextView tvEn, @NonNull TextView tvLang1, @NonNull TextView tvLang2,
      @NonNull TextView tvLoginType, @NonNull TextView tvZh) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginType = btnLoginType;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.ibClose = ibClose;
    this.ivCountry = ivCountry;
    this.llLang = llLang;
    this.llLanguageView = llLanguageView;
    this.rlCountry = rlCountry;
    this.rlMainView = rlMainView;
    this.sideLine = sideLine;
    this.tvCode = tvCode;
    this.tvEn = tvEn;
    this.tvLang1 = tvLang1;
    this.tvLang2 = tvLang2;
    this.tvLoginType = tvLoginType;
    this.tvZh = tvZh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to inflate; the root is inflated detached and then added by the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id pointing at the view that was
    // absent; the lookups stop at the first null.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginType;
      TextView btnLoginType = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginType == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.llLang;
      LinearLayout llLang = ViewBindings.findChildViewById(rootView, id);
      if (llLang == null) {
        break missingId;
      }

      id = R.id.llLanguageView;
      LinearLayout llLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageView == null) {
        break missingId;
      }

      id = R.id.rlCountry;
      RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rlMainView;
      RelativeLayout rlMainView = ViewBindings.findChildViewById(rootView, id);
      if (rlMainView == null) {
        break missingId;
      }

      id = R.id.sideLine;
      View sideLine = ViewBindings.findChildViewById(rootView, id);
      if (sideLine == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvLang1;
      TextView tvLang1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLang1 == null) {
        break missingId;
      }

      id = R.id.tvLang2;
      TextView tvLang2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLang2 == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tvZh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the root cast here throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new UserLoginBinding((RelativeLayout) rootView, btnLogin, btnLoginType, etEmail,
          etMobile, ibClose, ivCountry, llLang, llLanguageView, rlCountry, rlMainView, sideLine,
          tvCode, tvEn, tvLang1, tvLang2, tvLoginType, tvZh);
    }
    // Example: with tvLang2 missing, fourteen lookups succeed, id is R.id.tvLang2, and the message
    // is the fixed prefix followed by that id's resource name; tvLoginType and tvZh are left
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

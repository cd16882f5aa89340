/*
 * Binds the popu_main_mean layout: a RelativeLayout root and four TextViews, tvAddFriend,
 * tvRegularTeam, tvScan and tvWallet. inflate builds the tree from R.layout.popu_main_mean and
 * delegates to bind, which fills all four fields or throws a NullPointerException naming the first
 * missing id. Callers reach the views through the public fields and the root through getRoot.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class PopuMainMeanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvRegularTeam;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvWallet;

  private PopuMainMeanBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAddFriend,
      @NonNull TextView tvRegularTeam, @NonNull TextView tvScan, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.tvAddFriend = tvAddFriend;
    this.tvRegularTeam = tvRegularTeam;
    this.tvScan = tvScan;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuMainMeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuMainMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so the inflated root is what bind receives; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popu_main_mean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuMainMeanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      // The field tvAddFriend is looked up under R.id.tv_add_friend, an underscore id, while the
      // other three fields share their id's name; renaming that id in the layout means changing
      // this line.
      id = R.id.tv_add_friend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvRegularTeam;
      TextView tvRegularTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularTeam == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      return new PopuMainMeanBinding((RelativeLayout) rootView, tvAddFriend, tvRegularTeam, tvScan,
          tvWallet);
    }
    // If tvScan is absent, the first two lookups succeed and id holds R.id.tvScan, so the message
    // names tvScan and the tvWallet lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the index layout, a RelativeLayout root containing a FrameLayout, a notice LinearLayout
 * and a TextView, a BottomBarLayout, one BottomBarItem and a NoScrollViewPager. inflate builds the
 * tree from R.layout.index and passes the root to bind. bind resolves the six children one after
 * another and assembles the holder only when none is missing. Callers then reach the views through
 * the public final fields and the root through getRoot.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.BottomBarItem;
import com.belnera.android.myview.BottomBarLayout;
import com.belnera.android.myview.NoScrollViewPager;

public final class IndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout IndexPageFrameLayout;

  @NonNull
  public final LinearLayout Notice1Lay;

  @NonNull
  public final TextView Notice1TitleVT;

  @NonNull
  public final BottomBarLayout bottomLayout;

  /**
   * tradeBar is searched for from the root, not from bottomLayout, so it is found wherever it sits
   * below the root.
   */
  @NonNull
  public final BottomBarItem tradeBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private IndexBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout IndexPageFrameLayout, @NonNull LinearLayout Notice1Lay,
      @NonNull TextView Notice1TitleVT, @NonNull BottomBarLayout bottomLayout,
      @NonNull BottomBarItem tradeBar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.IndexPageFrameLayout = IndexPageFrameLayout;
    this.Notice1Lay = Notice1Lay;
    this.Notice1TitleVT = Notice1TitleVT;
    this.bottomLayout = bottomLayout;
    this.tradeBar = tradeBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id first, so a break leaves it naming the missing view. If
    // bottomLayout is absent, for example, the exception names bottomLayout, and tradeBar and
    // view_pager are never searched.
    missingId: {
      id = R.id.IndexPageFrameLayout;
      FrameLayout IndexPageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (IndexPageFrameLayout == null) {
        break missingId;
      }

      id = R.id.Notice1Lay;
      LinearLayout Notice1Lay = ViewBindings.findChildViewById(rootView, id);
      if (Notice1Lay == null) {
        break missingId;
      }

      id = R.id.Notice1TitleVT;
      TextView Notice1TitleVT = ViewBindings.findChildViewById(rootView, id);
      if (Notice1TitleVT == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      BottomBarLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tradeBar;
      BottomBarItem tradeBar = ViewBindings.findChildViewById(rootView, id);
      if (tradeBar == null) {
        break missingId;
      }

      // The field viewPager is filled from the id view_pager; the resource id, not the field name,
      // decides what is looked up.
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new IndexBinding((RelativeLayout) rootView, IndexPageFrameLayout, Notice1Lay,
          Notice1TitleVT, bottomLayout, tradeBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * ButterKnife view binding for CountryList: the constructor finds the list and the side bar in the
 * given root view and assigns them to the fragment's fields, and unbind clears those fields again.
 */
package com.belnera.android.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnera.android.R;
import com.belnera.android.myview.SideBar.SideBar;
import com.belnera.android.myview.WrapRecyclerView;

public class CountryList_ViewBinding implements Unbinder {
  private CountryList target;

  public CountryList_ViewBinding(CountryList target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", WrapRecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    CountryList target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.sideBar = null;
  }
}

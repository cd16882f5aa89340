/*
 * Connects Move to its inflated layout in the ButterKnife manner. The constructor looks up six
 * views by ID and stores them in Move's fields. It also hooks four clickable views to Move.onClick
 * through DebouncingOnClickListener and keeps its own references to them. unbind reverses this: it
 * clears the fields and detaches the listeners. A binding can be unbound only once.
 */
package com.belnera.android.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public class Move_ViewBinding implements Unbinder {
  private Move target;

  /**
   * These references exist only so that unbind can remove the listeners it set.
   */
  private View coinLayView;

  private View exchangeIBView;

  private View buttonView;

  private View tvAllView;

  public Move_ViewBinding(Move target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the given description text when the ID is missing or the view has
    // a different type.
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tvWallet, "field 'tvWallet'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.coinIV = Utils.findRequiredViewAsType(source, R.id.CoinIV, "field 'coinIV'", ImageView.class);
    target.coinTV = Utils.findRequiredViewAsType(source, R.id.CoinTV, "field 'coinTV'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", AppCompatEditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.CoinLay, "method 'onClick'");
    coinLayView = view;
    // DebouncingOnClickListener drops a click that follows another click too closely, so a fast
    // double tap on Button leads to one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share the one onClick, which tells them apart by view ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ExchangeIB, "method 'onClick'");
    exchangeIBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'onClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Move target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment once the binding is released.
    target.tvWallet = null;
    target.tvAccount = null;
    target.coinIV = null;
    target.coinTV = null;
    target.etAmount = null;
    target.tvTip = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    coinLayView.setOnClickListener(null);
    coinLayView = null;
    exchangeIBView.setOnClickListener(null);
    exchangeIBView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}

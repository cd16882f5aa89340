/*
 * Connects a Receive fragment to its inflated layout. The constructor looks up each required view
 * by id and stores the typed views in the fragment's fields. It also routes clicks on the copy,
 * coin, save and share views to Receive.onClick through debouncing listeners. unbind reverses this
 * by clearing the fragment's fields and the listeners, and it may be called only once per binding.
 */
package com.belnera.android.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public class Receive_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Receive target;

  /**
   * Clickable views are kept so their listeners can be removed on unbind, including CoinLay,
   * SaveBtn and ShareBtn, which have no field on the fragment.
   */
  private View copyTVView;

  private View coinLayView;

  private View saveBtnView;

  private View shareBtnView;

  public Receive_ViewBinding(Receive target, View source) {
    this.target = target;

    View view;
    target.coinIV = Utils.findRequiredViewAsType(source, R.id.CoinIV, "field 'coinIV'", ImageView.class);
    target.coinTV = Utils.findRequiredViewAsType(source, R.id.CoinTV, "field 'coinTV'", TextView.class);
    target.markTV = Utils.findRequiredViewAsType(source, R.id.MarkTV, "field 'markTV'", TextView.class);
    // CopyTV is both a field and a click target, so it is found once and then cast; the
    // description text names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.CopyTV, "field 'copyTV' and method 'onClick'");
    target.copyTV = Utils.castView(view, R.id.CopyTV, "field 'copyTV'", TextView.class);
    copyTVView = view;
    // Debouncing listeners drop rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.QRCode, "field 'qrCode'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.CoinLay, "method 'onClick'");
    coinLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SaveBtn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ShareBtn, "method 'onClick'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Receive target = this.target;
    // A second call throws IllegalStateException instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinIV = null;
    target.coinTV = null;
    target.markTV = null;
    target.copyTV = null;
    target.qrCode = null;
    target.tvTip = null;

    copyTVView.setOnClickListener(null);
    copyTVView = null;
    coinLayView.setOnClickListener(null);
    coinLayView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}

/*
 * Binds the views of a Send screen into fields of a Send object and routes clicks on nine views to
 * its single onClick method, while unbind reverses both. The constructor finds each view in the
 * given source view and casts it to the field's widget type. It also keeps its own reference to
 * every clickable view so the listener can be removed later. The constructor must run before
 * unbind, and unbind works only once per instance.
 */
package com.belnera.android.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

public class Send_ViewBinding implements Unbinder {
  /**
   * Holds the Send whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private Send target;

  /**
   * Each ...View field keeps the raw view for one click target so unbind can detach its listener
   * without going through target. This includes rlFeeNormal, rlFeeFast and button, which are also
   * stored on target.
   */
  private View rlFeeNormalView;

  private View rlFeeFastView;

  private View buttonView;

  private View coinLayView;

  private View ivScanView;

  private View ivContactView;

  private View tvAllView;

  private View ibChangeView;

  private View tvInfoView;

  /**
   * Each lookup throws if its id is missing from source or the view is not of the requested type,
   * and the quoted description goes into the message. A layout that lacks any of these ids
   * therefore fails here rather than at first use.
   */
  public Send_ViewBinding(final Send target, View source) {
    this.target = target;

    View view;
    target.coinIV = Utils.findRequiredViewAsType(source, R.id.CoinIV, "field 'coinIV'", ImageView.class);
    target.coinTV = Utils.findRequiredViewAsType(source, R.id.CoinTV, "field 'coinTV'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tvAmountTitle, "field 'tvAmountTitle'", TextView.class);
    target.tvPriceLab = Utils.findRequiredViewAsType(source, R.id.tvPriceLab, "field 'tvPriceLab'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AppCompatEditText.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.llFeeLevel = Utils.findRequiredViewAsType(source, R.id.llFeeLevel, "field 'llFeeLevel'", LinearLayout.class);
    // Views that are both a field and a click target are fetched once as a plain View and then
    // cast, so the same instance gets the listener and lands in the field.
    view = Utils.findRequiredView(source, R.id.rlFeeNormal, "field 'rlFeeNormal' and method 'onClick'");
    target.rlFeeNormal = Utils.castView(view, R.id.rlFeeNormal, "field 'rlFeeNormal'", RelativeLayout.class);
    rlFeeNormalView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap calls onClick once. Every listener forwards to the same target.onClick,
    // which must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFeeNormalLab = Utils.findRequiredViewAsType(source, R.id.tvFeeNormalLab, "field 'tvFeeNormalLab'", TextView.class);
    target.tvFeeNormal = Utils.findRequiredViewAsType(source, R.id.tvFeeNormal, "field 'tvFeeNormal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFeeFast, "field 'rlFeeFast' and method 'onClick'");
    target.rlFeeFast = Utils.castView(view, R.id.rlFeeFast, "field 'rlFeeFast'", RelativeLayout.class);
    rlFeeFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFeeFastLab = Utils.findRequiredViewAsType(source, R.id.tvFeeFastLab, "field 'tvFeeFastLab'", TextView.class);
    target.tvFeeFast = Utils.findRequiredViewAsType(source, R.id.tvFeeFast, "field 'tvFeeFast'", TextView.class);
    target.tvSendAmount = Utils.findRequiredViewAsType(source, R.id.tvSendAmount, "field 'tvSendAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.Button, "field 'button'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // CoinLay, ivScan, ivContact, tvAll, ibChange and tvInfo are only click targets; they are kept
    // in this binding for unbind, not stored on Send.
    view = Utils.findRequiredView(source, R.id.CoinLay, "method 'onClick'");
    coinLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivContact, "method 'onClick'");
    ivContactView = view;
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
    view = Utils.findRequiredView(source, R.id.ibChange, "method 'onClick'");
    ibChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInfo, "method 'onClick'");
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target into a local before clearing the field so the nulling below still has it; a
   * second call finds null and throws.
   */
  @Override
  public void unbind() {
    Send target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets Send drop its references once the screen's views are gone.
    target.coinIV = null;
    target.coinTV = null;
    target.etAmount = null;
    target.tvBalance = null;
    target.tvAmountTitle = null;
    target.tvPriceLab = null;
    target.etAddress = null;
    target.tvFee = null;
    target.llFeeLevel = null;
    target.rlFeeNormal = null;
    target.tvFeeNormalLab = null;
    target.tvFeeNormal = null;
    target.rlFeeFast = null;
    target.tvFeeFastLab = null;
    target.tvFeeFast = null;
    target.tvSendAmount = null;
    target.button = null;

    // Each anonymous listener captured target, so a listener left attached would keep the Send
    // instance reachable through its view.
    rlFeeNormalView.setOnClickListener(null);
    rlFeeNormalView = null;
    rlFeeFastView.setOnClickListener(null);
    rlFeeFastView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    coinLayView.setOnClickListener(null);
    coinLayView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivContactView.setOnClickListener(null);
    ivContactView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    ibChangeView.setOnClickListener(null);
    ibChangeView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
  }
}

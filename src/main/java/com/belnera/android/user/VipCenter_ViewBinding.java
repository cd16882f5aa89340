/*
 * Looks up the views of a VipCenter layout from the given source view, stores them in fields of
 * the target, and sends clicks from ten views to the target's single onClick handler. The
 * constructor does all the binding at once, and unbind undoes it. The private click fields exist
 * only so unbind can later remove the listeners it attached. Every lookup is required, so a layout
 * that lacks any of these ids, or has a view of another type under one of them, fails inside the
 * constructor rather than leaving a null field.
 */
package com.belnera.android.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VipCenter_ViewBinding implements Unbinder {

    /**
     * The bound screen; unbind sets it to null, and that null is how a second unbind is detected.
     */
    private VipCenter target;

    /**
     * Views that received a click listener, kept so unbind can detach the listeners; these are set
     * only in the constructor, so unbind can rely on all of them being non-null.
     */
    private View pageRightBtnClick;
    private View rlSwitchClick;
    private View ivIconTipClick;
    private View aboutIBClick;
    private View cellOrder1TVClick;
    private View cellOrder2TVClick;
    private View cellOrder3TVClick;
    private View cellOrder4TVClick;
    private View cellOrder5TVClick;
    private View cellOrder6TVClick;

    public VipCenter_ViewBinding(final VipCenter target, View source) {
        this.target = target;
        View view;

        // The description string only feeds the error message Butterknife raises when the id is
        // absent from the layout.
        View pageRightBtn = Utils.findRequiredView(source, R.id.PageRightBtn, "field 'pageRightBtn' and method 'onClick'");
        // castView checks that the found view really is a Button before it is stored on the
        // target.
        target.pageRightBtn = Utils.castView(pageRightBtn, R.id.PageRightBtn, "field 'pageRightBtn'", Button.class);
        pageRightBtnClick = pageRightBtn;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once. All ten listeners call the same target.onClick with the clicked
        // view as argument, so that handler has to tell the views apart itself.
        pageRightBtn.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shadowLay = Utils.findRequiredViewAsType(source, R.id.ShadowLay, "field 'shadowLay'", ShadowLayout.class);

        target.userInfoLay = Utils.findRequiredViewAsType(source, R.id.UserInfoLay, "field 'userInfoLay'", RelativeLayout.class);
        // photoView is stored as a plain View with no type check, unlike the typed lookups around
        // it.
        target.photoView = Utils.findRequiredView(source, R.id.PhotoView, "field 'photoView'");
        target.levelLab = Utils.findRequiredViewAsType(source, R.id.LevelLab, "field 'levelLab'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.userPhotoImg = Utils.findRequiredViewAsType(source, R.id.ivUserPhoto, "field 'userPhotoImg'", ImageFilterView.class);
        target.cellName = Utils.findRequiredViewAsType(source, R.id.CellName, "field 'cellName'", TextView.class);
        target.cellVip = Utils.findRequiredViewAsType(source, R.id.CellVip, "field 'cellVip'", ImageView.class);
        target.cellBoolID = Utils.findRequiredViewAsType(source, R.id.CellBoolID, "field 'cellBoolID'", TextView.class);
        // The shared local view is reused for each view that gets both a field and a listener, and
        // its value is copied to the matching click field before it is overwritten.
        view = Utils.findRequiredView(source, R.id.rlSwitch, "field 'rlSwitch' and method 'onClick'");
        target.rlSwitch = Utils.castView(view, R.id.rlSwitch, "field 'rlSwitch'", RelativeLayout.class);
        rlSwitchClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vSwitchSlider = Utils.findRequiredView(source, R.id.vSwitchSlider, "field 'vSwitchSlider'");
        target.tvSwitchHide = Utils.findRequiredViewAsType(source, R.id.tvSwitchHide, "field 'tvSwitchHide'", TextView.class);
        target.tvSwitchDisplay = Utils.findRequiredViewAsType(source, R.id.tvSwitchDisplay, "field 'tvSwitchDisplay'", TextView.class);
        target.tvIconTip = Utils.findRequiredViewAsType(source, R.id.tvIconTip, "field 'tvIconTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivIconTip, "field 'ivIconTip' and method 'onClick'");
        target.ivIconTip = Utils.castView(view, R.id.ivIconTip, "field 'ivIconTip'", ImageView.class);
        ivIconTipClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.leftKindTV = Utils.findRequiredViewAsType(source, R.id.leftKindTV, "field 'leftKindTV'", TextView.class);
        target.rightKindTV = Utils.findRequiredViewAsType(source, R.id.rightKindTV, "field 'rightKindTV'", TextView.class);
        target.pointsTV = Utils.findRequiredViewAsType(source, R.id.pointsTV, "field 'pointsTV'", TextView.class);
        // The layout id ibLevelTip is bound to the field aboutIB, so a search by either name alone
        // misses the other.
        view = Utils.findRequiredView(source, R.id.ibLevelTip, "field 'aboutIB' and method 'onClick'");
        target.aboutIB = Utils.castView(view, R.id.ibLevelTip, "field 'aboutIB'", ImageButton.class);
        aboutIBClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.markTV = Utils.findRequiredViewAsType(source, R.id.markTV, "field 'markTV'", TextView.class);
        target.kindBar = Utils.findRequiredViewAsType(source, R.id.KindBar, "field 'kindBar'", ProgressBar.class);

        target.savingFeeTV = Utils.findRequiredViewAsType(source, R.id.SavingFeeTV, "field 'savingFeeTV'", TextView.class);

        target.kind2 = Utils.findRequiredViewAsType(source, R.id.Kind2, "field 'kind2'", TextView.class);
        target.mKind2 = Utils.findRequiredViewAsType(source, R.id.MKind2, "field 'mKind2'", TextView.class);
        target.tKind2 = Utils.findRequiredViewAsType(source, R.id.TKind2, "field 'tKind2'", TextView.class);
        target.kind1 = Utils.findRequiredViewAsType(source, R.id.Kind1, "field 'kind1'", TextView.class);
        target.mKind1 = Utils.findRequiredViewAsType(source, R.id.MKind1, "field 'mKind1'", TextView.class);
        target.tKind1 = Utils.findRequiredViewAsType(source, R.id.TKind1, "field 'tKind1'", TextView.class);
        target.kind0 = Utils.findRequiredViewAsType(source, R.id.Kind0, "field 'kind0'", TextView.class);
        target.mKind0 = Utils.findRequiredViewAsType(source, R.id.MKind0, "field 'mKind0'", TextView.class);
        target.tKind0 = Utils.findRequiredViewAsType(source, R.id.TKind0, "field 'tKind0'", TextView.class);

        (cellOrder1TVClick = Utils.findRequiredView(source, R.id.CellOrder1TV, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // CellOrder1TV through CellOrder6TV get click handlers but no field on the target, so
            // the cellOrderNTVClick fields are the only references to them that unbind can use.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        (cellOrder2TVClick = Utils.findRequiredView(source, R.id.CellOrder2TV, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        (cellOrder3TVClick = Utils.findRequiredView(source, R.id.CellOrder3TV, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        (cellOrder4TVClick = Utils.findRequiredView(source, R.id.CellOrder4TV, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        (cellOrder5TVClick = Utils.findRequiredView(source, R.id.CellOrder5TV, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        (cellOrder6TVClick = Utils.findRequiredView(source, R.id.CellOrder6TV, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Releases the target's view references and detaches every listener so the views no longer
     * call back into the screen. A second call throws IllegalStateException.
     */
    public void unbind() {
        VipCenter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the bindings as released before any other field is
        // touched, so any later call fails the null check above.
        this.target = null;
        // Each view field the constructor set is nulled so the target stops holding the view
        // hierarchy after unbind.
        target.pageRightBtn = null;
        target.shadowLay = null;

        target.userInfoLay = null;
        target.photoView = null;
        target.levelLab = null;
        target.mRefreshLayout = null;
        target.userPhotoImg = null;
        target.cellName = null;
        target.cellVip = null;
        target.cellBoolID = null;
        target.rlSwitch = null;
        target.vSwitchSlider = null;
        target.tvSwitchHide = null;
        target.tvSwitchDisplay = null;
        target.tvIconTip = null;
        target.ivIconTip = null;
        target.leftKindTV = null;
        target.rightKindTV = null;
        target.pointsTV = null;
        target.aboutIB = null;
        target.markTV = null;
        target.kindBar = null;

        target.savingFeeTV = null;

        target.kind2 = null;
        target.mKind2 = null;
        target.tKind2 = null;
        target.kind1 = null;
        target.mKind1 = null;
        target.tKind1 = null;
        target.kind0 = null;
        target.mKind0 = null;
        target.tKind0 = null;

        // Each listener is removed before its reference is dropped; after that the reference is
        // gone and the listener could no longer be removed.
        pageRightBtnClick.setOnClickListener(null);
        pageRightBtnClick = null;
        rlSwitchClick.setOnClickListener(null);
        rlSwitchClick = null;
        ivIconTipClick.setOnClickListener(null);
        ivIconTipClick = null;
        aboutIBClick.setOnClickListener(null);
        aboutIBClick = null;
        cellOrder1TVClick.setOnClickListener(null);
        cellOrder1TVClick = null;
        cellOrder2TVClick.setOnClickListener(null);
        cellOrder2TVClick = null;
        cellOrder3TVClick.setOnClickListener(null);
        cellOrder3TVClick = null;
        cellOrder4TVClick.setOnClickListener(null);
        cellOrder4TVClick = null;
        cellOrder5TVClick.setOnClickListener(null);
        cellOrder5TVClick = null;
        cellOrder6TVClick.setOnClickListener(null);
        cellOrder6TVClick = null;
    }
}

/*
 * Connects the BindPayPassword fragment to its layout: each annotated field gets its view from the
 * inflated root, and the submit, show-password and close buttons send clicks to the fragment's
 * single onClick. unbind reverses all of this and can run only once.
 */
package com.belnera.android.user;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

/**
 * Holds the fragment and the three clicked views so unbind can later detach their listeners.
 */
public class BindPayPassword_ViewBinding implements Unbinder {
    private BindPayPassword target;

    private View submitButtonView;
    private View btnShowPwdView;
    private View closeBtnView;

    /**
     * Each lookup fails at once if the layout lacks the id or the view has a different type, so a
     * layout change shows up here rather than later as a null field.
     */
    public BindPayPassword_ViewBinding(BindPayPassword target, View source) {
        this.target = target;

        target.nameET = Utils.findRequiredViewAsType(source, R.id.NameET, "field 'nameET'", AppCompatEditText.class);
        target.payPwdET = Utils.findRequiredViewAsType(source, R.id.PayPwdET, "field 'payPwdET'", AppCompatEditText.class);
        target.conformPayPwdET = Utils.findRequiredViewAsType(source, R.id.ConfirmPayPwdET, "field 'conformPayPwdET'", AppCompatEditText.class);
        target.payPwdHintET = Utils.findRequiredViewAsType(source, R.id.PayPwdHintET, "field 'payPwdHintET'", AppCompatEditText.class);
        target.etRecBoolID = Utils.findRequiredViewAsType(source, R.id.etRecBoolID, "field 'etRecBoolID'", AppCompatEditText.class);

        target.level1TV = Utils.findRequiredViewAsType(source, R.id.Level1TV, "field 'level1TV'", TextView.class);
        target.level2TV = Utils.findRequiredViewAsType(source, R.id.Level2TV, "field 'level2TV'", TextView.class);
        target.level3TV = Utils.findRequiredViewAsType(source, R.id.Level3TV, "field 'level3TV'", TextView.class);
        target.level4TV = Utils.findRequiredViewAsType(source, R.id.Level4TV, "field 'level4TV'", TextView.class);

        // DebouncingOnClickListener drops extra clicks that arrive before the previous one has
        // been let through, so a quick double tap on submit calls onClick once.
        submitButtonView = Utils.findRequiredView(source, R.id.SubmitButton, "method 'onClick'");
        submitButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        btnShowPwdView = Utils.findRequiredView(source, R.id.btnShowPwd, "method 'onClick'");
        btnShowPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        closeBtnView = Utils.findRequiredView(source, R.id.CloseBtn, "method 'onClick'");
        closeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears the fragment's view fields and click listeners so the views no longer point back to
     * the fragment.
     */
    @Override
    public void unbind() {
        BindPayPassword target = this.target;
        // A second call finds target already null and throws, since the bindings were cleared by
        // the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameET = null;
        target.payPwdET = null;
        target.conformPayPwdET = null;
        target.payPwdHintET = null;
        target.etRecBoolID = null;

        target.level1TV = null;
        target.level2TV = null;
        target.level3TV = null;
        target.level4TV = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;

        btnShowPwdView.setOnClickListener(null);
        btnShowPwdView = null;

        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}

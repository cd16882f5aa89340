/*
 * Connects the login screen's views to fields of a UserLogin instance and routes taps on eight of
 * them to its onClick method. The constructor looks up each view by id inside source and casts it
 * to the field's widget type. For each clickable view it also keeps the View in a private field,
 * so unbind can detach the listener later. unbind is meant to run once after construction: it
 * clears the target's fields, removes every listener set here and drops its own references, and a
 * second call throws.
 */
package com.belnera.android.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;

/**
 * 登录页
 */
public class UserLogin_ViewBinding implements Unbinder {
    /**
     * Holds the bound screen until unbind sets it to null; a null here is how unbind detects a
     * repeated call.
     */
    private UserLogin target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners;
     * btnLoginView has no matching field on the target.
     */
    private View ibCloseView;
    private View llLangView;
    private View tvLang2View;
    private View rlCountryView;
    private View btnLoginTypeView;
    private View tvEnView;
    private View tvZhView;
    private View btnLoginView;


    /**
     * findRequiredView throws when an id is missing from source, and the description string names
     * the field or method in that error, so the layout must contain every id used below. Each
     * clickable view is fetched once and reused for both its typed field and its listener.
     */
    public UserLogin_ViewBinding(final UserLogin target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ibClose, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ibClose, "field 'ibClose'", ImageButton.class);
        ibCloseView = view;
        // All clickable views forward to the same target.onClick, which must tell them apart by
        // the View it receives; the debouncing listener drops taps that come in rapid succession
        // before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llLang, "field 'llLang' and method 'onClick'");
        target.llLang = Utils.castView(view, R.id.llLang, "field 'llLang'", LinearLayout.class);
        llLangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // sideLine is bound as a plain View, so no cast is needed.
        target.sideLine = Utils.findRequiredView(source, R.id.sideLine, "field 'sideLine'");
        target.tvLang1 = Utils.findRequiredViewAsType(source, R.id.tvLang1, "field 'tvLang1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLang2, "field 'tvLang2' and method 'onClick'");
        target.tvLang2 = Utils.castView(view, R.id.tvLang2, "field 'tvLang2'", TextView.class);
        tvLang2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tvLoginType, "field 'tvLoginType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlCountry, "field 'rlCountry' and method 'onClick'");
        target.rlCountry = Utils.castView(view, R.id.rlCountry, "field 'rlCountry'", RelativeLayout.class);
        rlCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCountry = Utils.findRequiredViewAsType(source, R.id.ivCountry, "field 'ivCountry'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnLoginType, "field 'btnLoginType' and method 'onClick'");
        target.btnLoginType = Utils.castView(view, R.id.btnLoginType, "field 'btnLoginType'", TextView.class);
        btnLoginTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlMainView = Utils.findRequiredViewAsType(source, R.id.rlMainView, "field 'rlMainView'", ViewGroup.class);
        target.llLanguageView = Utils.findRequiredViewAsType(source, R.id.llLanguageView, "field 'llLanguageView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvEn, "field 'tvEn' and method 'onClick'");
        target.tvEn = Utils.castView(view, R.id.tvEn, "field 'tvEn'", TextView.class);
        tvEnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvZh, "field 'tvZh' and method 'onClick'");
        target.tvZh = Utils.castView(view, R.id.tvZh, "field 'tvZh'", TextView.class);
        tvZhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnLogin only gets a click handler; no field on the target is set for it.
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        // Copies target into a local so the fields below can still be cleared after this.target is
        // set to null.
        UserLogin target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind call hit the exception above.
        this.target = null;

        target.ibClose = null;
        target.llLang = null;
        target.sideLine = null;
        target.tvLang1 = null;
        target.tvLang2 = null;
        target.tvLoginType = null;
        target.rlCountry = null;
        target.ivCountry = null;
        target.tvCode = null;
        target.etMobile = null;
        target.etEmail = null;
        target.btnLoginType = null;
        target.rlMainView = null;
        target.llLanguageView = null;
        target.tvEn = null;
        target.tvZh = null;

        // The listeners are anonymous classes that capture target, so they are removed from the
        // retained views before those references are dropped.
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
        llLangView.setOnClickListener(null);
        llLangView = null;
        tvLang2View.setOnClickListener(null);
        tvLang2View = null;
        rlCountryView.setOnClickListener(null);
        rlCountryView = null;
        btnLoginTypeView.setOnClickListener(null);
        btnLoginTypeView = null;
        tvEnView.setOnClickListener(null);
        tvEnView = null;
        tvZhView.setOnClickListener(null);
        tvZhView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}

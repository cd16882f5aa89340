/*
 * Binds the bind_pay_password layout, a RelativeLayout root with twelve required children: five
 * AppCompatEditTexts, five TextViews, one Button and one ImageButton, each exposed as a public
 * final field named after its id. The inflate overloads produce the view hierarchy and hand it to
 * bind, which walks the ids in a fixed order, stops at the first one that is absent and throws
 * with its resource name, or else passes all twelve views to the private constructor. The fields
 * are assigned once and never changed.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * A view binding class for the layout at {@code layout/bind_pay_password.xml}.
 */
public final class BindPayPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button CloseBtn;

    @NonNull
    public final AppCompatEditText ConfirmPayPwdET;

    @NonNull
    public final TextView Level1TV;

    @NonNull
    public final TextView Level2TV;

    @NonNull
    public final TextView Level3TV;

    @NonNull
    public final TextView Level4TV;

    @NonNull
    public final AppCompatEditText NameET;

    @NonNull
    public final AppCompatEditText PayPwdET;

    @NonNull
    public final AppCompatEditText PayPwdHintET;

    /**
     * Declared as TextView despite its name, so only TextView methods are available on it without
     * a cast, unlike CloseBtn, which is a Button.
     */
    @NonNull
    public final TextView SubmitButton;

    @NonNull
    public final ImageButton btnShowPwd;

    @NonNull
    public final AppCompatEditText etRecBoolID;

    /**
     * Parameter order matches the lookup order in bind; the constructor only stores the references
     * and runs no checks of its own.
     */
    private BindPayPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button CloseBtn,
            @NonNull AppCompatEditText ConfirmPayPwdET, @NonNull TextView Level1TV,
            @NonNull TextView Level2TV, @NonNull TextView Level3TV, @NonNull TextView Level4TV,
            @NonNull AppCompatEditText NameET, @NonNull AppCompatEditText PayPwdET,
            @NonNull AppCompatEditText PayPwdHintET, @NonNull TextView SubmitButton,
            @NonNull ImageButton btnShowPwd, @NonNull AppCompatEditText etRecBoolID) {
        this.rootView = rootView;
        this.CloseBtn = CloseBtn;
        this.ConfirmPayPwdET = ConfirmPayPwdET;
        this.Level1TV = Level1TV;
        this.Level2TV = Level2TV;
        this.Level3TV = Level3TV;
        this.Level4TV = Level4TV;
        this.NameET = NameET;
        this.PayPwdET = PayPwdET;
        this.PayPwdHintET = PayPwdHintET;
        this.SubmitButton = SubmitButton;
        this.btnShowPwd = btnShowPwd;
        this.etRecBoolID = etRecBoolID;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindPayPasswordBinding inflate(@NonNull    LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added with addView instead,
        // which needs a non-null parent whenever the flag is true.
        View root = inflater.inflate(R.layout.bind_pay_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindPayPasswordBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the twelve lookups, so on a break it holds exactly the
        // id that failed.
        missingId: {
            // Order of checks: CloseBtn, ConfirmPayPwdET, Level1TV to Level4TV, NameET, PayPwdET,
            // PayPwdHintET, SubmitButton, btnShowPwd, etRecBoolID; when several are missing, only
            // the earliest in this list is reported.
            id = R.id.CloseBtn;
            Button CloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (CloseBtn == null) {
                break missingId;
            }

            id = R.id.ConfirmPayPwdET;
            AppCompatEditText ConfirmPayPwdET = ViewBindings.findChildViewById(rootView, id);
            if (ConfirmPayPwdET == null) {
                break missingId;
            }

            id = R.id.Level1TV;
            TextView Level1TV = ViewBindings.findChildViewById(rootView, id);
            if (Level1TV == null) {
                break missingId;
            }

            id = R.id.Level2TV;
            TextView Level2TV = ViewBindings.findChildViewById(rootView, id);
            if (Level2TV == null) {
                break missingId;
            }

            id = R.id.Level3TV;
            TextView Level3TV = ViewBindings.findChildViewById(rootView, id);
            if (Level3TV == null) {
                break missingId;
            }

            id = R.id.Level4TV;
            TextView Level4TV = ViewBindings.findChildViewById(rootView, id);
            if (Level4TV == null) {
                break missingId;
            }

            id = R.id.NameET;
            AppCompatEditText NameET = ViewBindings.findChildViewById(rootView, id);
            if (NameET == null) {
                break missingId;
            }

            // Example: if PayPwdET and etRecBoolID are both missing, the seven earlier checks
            // pass, id becomes R.id.PayPwdET, the break skips the remaining four lookups, and the
            // message names PayPwdET.
            id = R.id.PayPwdET;
            AppCompatEditText PayPwdET = ViewBindings.findChildViewById(rootView, id);
            if (PayPwdET == null) {
                break missingId;
            }

            id = R.id.PayPwdHintET;
            AppCompatEditText PayPwdHintET = ViewBindings.findChildViewById(rootView, id);
            if (PayPwdHintET == null) {
                break missingId;
            }

            id = R.id.SubmitButton;
            TextView SubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (SubmitButton == null) {
                break missingId;
            }

            id = R.id.btnShowPwd;
            ImageButton btnShowPwd = ViewBindings.findChildViewById(rootView, id);
            if (btnShowPwd == null) {
                break missingId;
            }

            id = R.id.etRecBoolID;
            AppCompatEditText etRecBoolID = ViewBindings.findChildViewById(rootView, id);
            if (etRecBoolID == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException, not the NullPointerException below, if
            // the layout root is not a RelativeLayout.
            return new BindPayPasswordBinding((RelativeLayout) rootView, CloseBtn, ConfirmPayPwdET,
                    Level1TV, Level2TV, Level3TV, Level4TV, NameET, PayPwdET, PayPwdHintET,
                    SubmitButton, btnShowPwd, etRecBoolID);
        }
        // The label missingId and this local share a name; Java keeps labels and variables in
        // separate namespaces, so both are legal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the layout R.layout.public_mynumkeyboard_point so callers reach them as
 * fields: fifteen required children and the LinearLayout root. The inflate overloads inflate the
 * layout and optionally attach it, then pass the tree to bind. bind looks up each child id in
 * order and builds the binding only when all are present; otherwise it throws with the first
 * absent id. Unlike the comma binding, it requires btn94 rather than btn95.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

/**
 * A final ViewBinding whose getRoot returns the LinearLayout root. Creation goes through the
 * static inflate and bind methods only.
 */
public final class PublicMynumkeyboardPointBinding implements ViewBinding {
    /**
     * Private; getRoot hands it out typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Kept as a plain View, so bind accepts any widget under this id, while the Button and
     * ImageButton fields require their exact type through a cast.
     */
    @NonNull
    public final View PopChooseViewLine2;

    @NonNull
    public final Button mynumkeyboardViewBtn0;

    @NonNull
    public final Button mynumkeyboardViewBtn1;

    @NonNull
    public final Button mynumkeyboardViewBtn2;

    @NonNull
    public final Button mynumkeyboardViewBtn3;

    @NonNull
    public final Button mynumkeyboardViewBtn4;

    @NonNull
    public final Button mynumkeyboardViewBtn5;

    @NonNull
    public final Button mynumkeyboardViewBtn6;

    @NonNull
    public final Button mynumkeyboardViewBtn7;

    @NonNull
    public final Button mynumkeyboardViewBtn8;

    @NonNull
    public final Button mynumkeyboardViewBtn9;

    /**
     * These two are ImageButtons, so their ids must sit on ImageButton views in the layout; a
     * Button there fails the cast in bind.
     */
    @NonNull
    public final ImageButton mynumkeyboardViewBtn91;

    @NonNull
    public final ImageButton mynumkeyboardViewBtn92;

    @NonNull
    public final Button mynumkeyboardViewBtn93;

    /**
     * btn94 is required by this binding and by no other binding in this package; removing it from
     * the layout makes every bind call throw.
     */
    @NonNull
    public final Button mynumkeyboardViewBtn94;

    /**
     * bind assigns the root itself here, so this field and getRoot return the same object.
     */
    @NonNull
    public final LinearLayout mynumkeyboardViewTypepoint;

    /**
     * Called only from bind, with arguments in exactly this order. Many parameters are Buttons, so
     * a misordered call would compile yet bind the wrong views.
     */
    private PublicMynumkeyboardPointBinding(@NonNull LinearLayout rootView,
            @NonNull View PopChooseViewLine2, @NonNull Button mynumkeyboardViewBtn0,
            @NonNull Button mynumkeyboardViewBtn1, @NonNull Button mynumkeyboardViewBtn2,
            @NonNull Button mynumkeyboardViewBtn3, @NonNull Button mynumkeyboardViewBtn4,
            @NonNull Button mynumkeyboardViewBtn5, @NonNull Button mynumkeyboardViewBtn6,
            @NonNull Button mynumkeyboardViewBtn7, @NonNull Button mynumkeyboardViewBtn8,
            @NonNull Button mynumkeyboardViewBtn9, @NonNull ImageButton mynumkeyboardViewBtn91,
            @NonNull ImageButton mynumkeyboardViewBtn92, @NonNull Button mynumkeyboardViewBtn93,
            @NonNull Button mynumkeyboardViewBtn94, @NonNull LinearLayout mynumkeyboardViewTypepoint) {
        this.rootView = rootView;
        this.PopChooseViewLine2 = PopChooseViewLine2;
        this.mynumkeyboardViewBtn0 = mynumkeyboardViewBtn0;
        this.mynumkeyboardViewBtn1 = mynumkeyboardViewBtn1;
        this.mynumkeyboardViewBtn2 = mynumkeyboardViewBtn2;
        this.mynumkeyboardViewBtn3 = mynumkeyboardViewBtn3;
        this.mynumkeyboardViewBtn4 = mynumkeyboardViewBtn4;
        this.mynumkeyboardViewBtn5 = mynumkeyboardViewBtn5;
        this.mynumkeyboardViewBtn6 = mynumkeyboardViewBtn6;
        this.mynumkeyboardViewBtn7 = mynumkeyboardViewBtn7;
        this.mynumkeyboardViewBtn8 = mynumkeyboardViewBtn8;
        this.mynumkeyboardViewBtn9 = mynumkeyboardViewBtn9;
        this.mynumkeyboardViewBtn91 = mynumkeyboardViewBtn91;
        this.mynumkeyboardViewBtn92 = mynumkeyboardViewBtn92;
        this.mynumkeyboardViewBtn93 = mynumkeyboardViewBtn93;
        this.mynumkeyboardViewBtn94 = mynumkeyboardViewBtn94;
        this.mynumkeyboardViewTypepoint = mynumkeyboardViewTypepoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root without another lookup.
        return rootView;
    }

    @NonNull
    public static PublicMynumkeyboardPointBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and its XML layout_ attributes wait until
        // a caller adds it to a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicMynumkeyboardPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams suited to parent,
        // while the attach step is left to the check below. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.public_mynumkeyboard_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so if an id is missing, the exception is thrown with
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static PublicMynumkeyboardPointBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before every lookup means that after a break it holds the failed id. For
            // example, if only btn94 is missing, all fourteen earlier checks pass, id holds
            // R.id.mynumkeyboard_view_btn94, and the message names it.
            id = R.id.PopChooseViewLine2;
            // Only descendants of rootView are searched, never rootView itself; that is why the
            // root field is filled by a cast, not a lookup.
            View PopChooseViewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (PopChooseViewLine2 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn0;
            // Assigning to a Button casts the found view, so a view of another class with this id
            // throws ClassCastException before the null check.
            Button mynumkeyboardViewBtn0 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn0 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn1;
            Button mynumkeyboardViewBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn1 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn2;
            Button mynumkeyboardViewBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn2 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn3;
            Button mynumkeyboardViewBtn3 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn3 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn4;
            Button mynumkeyboardViewBtn4 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn4 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn5;
            Button mynumkeyboardViewBtn5 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn5 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn6;
            Button mynumkeyboardViewBtn6 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn6 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn7;
            Button mynumkeyboardViewBtn7 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn7 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn8;
            Button mynumkeyboardViewBtn8 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn8 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn9;
            Button mynumkeyboardViewBtn9 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn9 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn91;
            // This result is cast to ImageButton, so the id must belong to an ImageButton or one
            // of its subclasses.
            ImageButton mynumkeyboardViewBtn91 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn91 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn92;
            ImageButton mynumkeyboardViewBtn92 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn92 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn93;
            Button mynumkeyboardViewBtn93 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn93 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn94;
            Button mynumkeyboardViewBtn94 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn94 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout, even
            // when every child was found.
            LinearLayout mynumkeyboardViewTypepoint = (LinearLayout) rootView;

            // Reached only when all fifteen lookups succeeded, so every @NonNull field receives a
            // non-null view.
            return new PublicMynumkeyboardPointBinding((LinearLayout) rootView, PopChooseViewLine2,
                    mynumkeyboardViewBtn0, mynumkeyboardViewBtn1, mynumkeyboardViewBtn2,
                    mynumkeyboardViewBtn3, mynumkeyboardViewBtn4, mynumkeyboardViewBtn5,
                    mynumkeyboardViewBtn6, mynumkeyboardViewBtn7, mynumkeyboardViewBtn8,
                    mynumkeyboardViewBtn9, mynumkeyboardViewBtn91, mynumkeyboardViewBtn92,
                    mynumkeyboardViewBtn93, mynumkeyboardViewBtn94, mynumkeyboardViewTypepoint);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name, and it throws Resources.NotFoundException if these resources do
        // not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id appears in the message; ids after it in the lookup order are
        // not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

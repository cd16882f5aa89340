/*
 * Builds a typed holder over the views of the public_mynumkeyboard_string layout, so callers reach
 * its keys without their own findViewById calls. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or hand an existing view tree straight to
 * bind. bind looks up seventeen child views by id, one after another, and then either passes them
 * all to the private constructor or throws, naming the first id it could not find. Once built, the
 * object only stores references: its fields are final and are not re-checked if the view tree
 * later changes.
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

public final class PublicMynumkeyboardStringBinding implements ViewBinding {
    /**
     * The layout's outermost view; bind casts the passed root to LinearLayout, so a layout whose
     * root is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so bind accepts any widget class under this id, and callers get
     * only View methods without a cast.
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
     * This field and the next are typed ImageButton while their neighbours are Button. bind casts
     * whatever view carries each id to the declared type, so changing the widget class in the
     * layout without changing the field throws ClassCastException inside bind.
     */
    @NonNull
    public final ImageButton mynumkeyboardViewBtn91;

    @NonNull
    public final ImageButton mynumkeyboardViewBtn92;

    @NonNull
    public final Button mynumkeyboardViewBtn93;

    @NonNull
    public final Button mynumkeyboardViewBtn95;

    @NonNull
    public final Button mynumkeyboardViewBtn96;

    @NonNull
    public final Button mynumkeyboardViewBtn97;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both arguments;
     * this field and getRoot return one view.
     */
    @NonNull
    public final LinearLayout mynumkeyboardViewTypestring;

    /**
     * Private, so instances only come from bind, which has already checked every argument for null
     * before calling.
     */
    private PublicMynumkeyboardStringBinding(@NonNull LinearLayout rootView,
        @NonNull View PopChooseViewLine2, @NonNull Button mynumkeyboardViewBtn0,
        @NonNull Button mynumkeyboardViewBtn1, @NonNull Button mynumkeyboardViewBtn2,
        @NonNull Button mynumkeyboardViewBtn3, @NonNull Button mynumkeyboardViewBtn4,
        @NonNull Button mynumkeyboardViewBtn5, @NonNull Button mynumkeyboardViewBtn6,
        @NonNull Button mynumkeyboardViewBtn7, @NonNull Button mynumkeyboardViewBtn8,
        @NonNull Button mynumkeyboardViewBtn9, @NonNull ImageButton mynumkeyboardViewBtn91,
        @NonNull ImageButton mynumkeyboardViewBtn92, @NonNull Button mynumkeyboardViewBtn93,
        @NonNull Button mynumkeyboardViewBtn95, @NonNull Button mynumkeyboardViewBtn96,
        @NonNull Button mynumkeyboardViewBtn97, @NonNull LinearLayout mynumkeyboardViewTypestring) {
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
        this.mynumkeyboardViewBtn95 = mynumkeyboardViewBtn95;
        this.mynumkeyboardViewBtn96 = mynumkeyboardViewBtn96;
        this.mynumkeyboardViewBtn97 = mynumkeyboardViewBtn97;
        this.mynumkeyboardViewTypestring = mynumkeyboardViewTypestring;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicMynumkeyboardStringBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent until the
        // caller attaches it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicMynumkeyboardStringBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params that match the parent's type.
        // attachToRoot is false, so the inflater returns the layout's own root rather than parent,
        // and bind always receives that root.
        View root = inflater.inflate(R.layout.public_mynumkeyboard_string, parent, false);
        // When attachToParent is true, the caller must supply a non-null parent; otherwise addView
        // is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicMynumkeyboardStringBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order and each one sets id before it searches. If both btn0 and
        // btn5 are absent, the block is left at btn0 and the message names only btn0.
        missingId: {
            id = R.id.PopChooseViewLine2;
            // findChildViewById searches below rootView and returns null instead of throwing when
            // nothing matches, which is what lets every check route to the single error path after
            // the block.
            View PopChooseViewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (PopChooseViewLine2 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn0;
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

            id = R.id.mynumkeyboard_view_btn95;
            Button mynumkeyboardViewBtn95 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn95 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn96;
            Button mynumkeyboardViewBtn96 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn96 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn97;
            Button mynumkeyboardViewBtn97 = ViewBindings.findChildViewById(rootView, id);
            if (mynumkeyboardViewBtn97 == null) {
                break missingId;
            }

            // No lookup for this field: the root itself is cast, so the layout's root must be a
            // LinearLayout. A mismatch throws ClassCastException here rather than reaching the
            // missing-id path.
            LinearLayout mynumkeyboardViewTypestring = (LinearLayout) rootView;

            // Reached only after all seventeen lookups returned non-null, which is what the
            // constructor's NonNull parameters rely on.
            return new PublicMynumkeyboardStringBinding((LinearLayout) rootView,
                    PopChooseViewLine2, mynumkeyboardViewBtn0, mynumkeyboardViewBtn1,
                    mynumkeyboardViewBtn2, mynumkeyboardViewBtn3, mynumkeyboardViewBtn4,
                    mynumkeyboardViewBtn5, mynumkeyboardViewBtn6, mynumkeyboardViewBtn7,
                    mynumkeyboardViewBtn8, mynumkeyboardViewBtn9, mynumkeyboardViewBtn91,
                    mynumkeyboardViewBtn92, mynumkeyboardViewBtn93, mynumkeyboardViewBtn95,
                    mynumkeyboardViewBtn96, mynumkeyboardViewBtn97, mynumkeyboardViewTypestring);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name, so the
        // message shows the layout's id name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException rather than a dedicated type, so a
        // caller that guards bind must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

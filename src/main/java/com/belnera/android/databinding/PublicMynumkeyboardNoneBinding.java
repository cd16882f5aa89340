/*
 * Wraps the layout R.layout.public_mynumkeyboard_none in an object that holds its views: fourteen
 * required child views and the LinearLayout root, each reached through a final field. Either
 * inflate overload builds the tree and passes it to bind. bind checks each child id in a fixed
 * order and constructs the binding only when none is missing, so a half-filled instance never
 * exists. Unlike the comma and point bindings, it requires neither btn94 nor btn95.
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
 * Meets the ViewBinding contract by exposing the LinearLayout root. The class is final, and its
 * constructor is private, so instances come only from inflate or bind.
 */
public final class PublicMynumkeyboardNoneBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so this id may belong to any widget class; unlike the Button fields,
     * it imposes no type cast in bind.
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
     * btn91 and btn92 are ImageButtons here, so the layout must give these two ids to ImageButton
     * views, not to Buttons.
     */
    @NonNull
    public final ImageButton mynumkeyboardViewBtn91;

    @NonNull
    public final ImageButton mynumkeyboardViewBtn92;

    /**
     * btn93 is the last child this binding requires. An extra btn94 or btn95 in the layout would
     * simply be left unbound.
     */
    @NonNull
    public final Button mynumkeyboardViewBtn93;

    /**
     * bind sets this to the root itself, so it refers to the same LinearLayout that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout mynumkeyboardViewTypenone;

    /**
     * The parameter order is fixed by the single call in bind. Because many parameters are
     * Buttons, misordering them would still compile but would bind the wrong views.
     */
    private PublicMynumkeyboardNoneBinding(@NonNull LinearLayout rootView,
            @NonNull View PopChooseViewLine2, @NonNull Button mynumkeyboardViewBtn0,
            @NonNull Button mynumkeyboardViewBtn1, @NonNull Button mynumkeyboardViewBtn2,
            @NonNull Button mynumkeyboardViewBtn3, @NonNull Button mynumkeyboardViewBtn4,
            @NonNull Button mynumkeyboardViewBtn5, @NonNull Button mynumkeyboardViewBtn6,
            @NonNull Button mynumkeyboardViewBtn7, @NonNull Button mynumkeyboardViewBtn8,
            @NonNull Button mynumkeyboardViewBtn9, @NonNull ImageButton mynumkeyboardViewBtn91,
            @NonNull ImageButton mynumkeyboardViewBtn92, @NonNull Button mynumkeyboardViewBtn93,
            @NonNull LinearLayout mynumkeyboardViewTypenone) {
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
        this.mynumkeyboardViewTypenone = mynumkeyboardViewTypenone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored field and does not search the tree again.
        return rootView;
    }

    @NonNull
    public static PublicMynumkeyboardNoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached. Its XML layout_ attributes only
        // take effect once a caller adds it to a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicMynumkeyboardNoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to build matching LayoutParams; attachToRoot is false
        // so that attaching stays under this method's control. When attachToParent is true, parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.public_mynumkeyboard_none, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because binding follows the attach step, a missing id throws after the root is already a
        // child of parent.
        return bind(root);
    }

    @NonNull
    public static PublicMynumkeyboardNoneBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before each lookup, so after a break it holds the id that failed. For
            // example, if btn0 is missing, PopChooseViewLine2 passes, id becomes
            // R.id.mynumkeyboard_view_btn0, and btn1 through btn93 are never searched.
            id = R.id.PopChooseViewLine2;
            // The search covers the descendants of rootView but not rootView itself, so the root
            // field is filled by a cast further down rather than by a lookup.
            View PopChooseViewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (PopChooseViewLine2 == null) {
                break missingId;
            }

            id = R.id.mynumkeyboard_view_btn0;
            // The result is cast to Button on assignment. A non-Button view carrying this id ends
            // bind with ClassCastException, not with the missing-view exception.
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
            // Cast to ImageButton; a plain Button with this id would throw ClassCastException,
            // since Button does not extend ImageButton.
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

            // If rootView is not a LinearLayout, this cast throws ClassCastException even when
            // every child was found.
            LinearLayout mynumkeyboardViewTypenone = (LinearLayout) rootView;

            // Only reached after all fourteen null checks have passed, so the constructor receives
            // no null arguments.
            return new PublicMynumkeyboardNoneBinding((LinearLayout) rootView, PopChooseViewLine2,
                    mynumkeyboardViewBtn0, mynumkeyboardViewBtn1, mynumkeyboardViewBtn2,
                    mynumkeyboardViewBtn3, mynumkeyboardViewBtn4, mynumkeyboardViewBtn5,
                    mynumkeyboardViewBtn6, mynumkeyboardViewBtn7, mynumkeyboardViewBtn8,
                    mynumkeyboardViewBtn9, mynumkeyboardViewBtn91, mynumkeyboardViewBtn92,
                    mynumkeyboardViewBtn93, mynumkeyboardViewTypenone);
        }
        // Runs only after a break. getResourceName gives the id's full resource name for the
        // message, and it throws Resources.NotFoundException if the id is not known to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names just the first missing id; later missing views go unreported until
        // that one exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

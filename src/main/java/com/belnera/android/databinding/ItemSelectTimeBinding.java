/*
 * Binds the item_select_time layout, a FrameLayout root holding a TextView and a CheckBox, to
 * typed fields. inflate builds the tree and hands it to bind. bind resolves TimeTv first and then
 * checkBox, and either returns a binding holding both or throws naming the first ID it could not
 * find.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class ItemSelectTimeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView TimeTv;

    @NonNull
    public final CheckBox checkBox;

    private ItemSelectTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView TimeTv,
                                  @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.TimeTv = TimeTv;
        this.checkBox = checkBox;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout detached, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind always receives the layout's own root instead of
        // parent. Attaching is done separately right after.
        View root = inflater.inflate(R.layout.item_select_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If TimeTv is missing, the block is left with id still equal to R.id.TimeTv, and
            // checkBox is not looked up.
            id = R.id.TimeTv;
            TextView TimeTv = ViewBindings.findChildViewById(rootView, id);
            if (TimeTv == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when bind is given a view that is not a
            // FrameLayout.
            return new ItemSelectTimeBinding((FrameLayout) rootView, TimeTv, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

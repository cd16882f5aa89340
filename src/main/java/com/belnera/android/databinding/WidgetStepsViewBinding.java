/*
 * Binds the widget_steps_view layout: a LinearLayout root holding one StepsViewIndicator. Both
 * inflate methods end in bind, which succeeds only when that single view is found under the root.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.StepsViewIndicator;

public final class WidgetStepsViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StepsViewIndicator stepsIndicatorView;

    private WidgetStepsViewBinding(@NonNull LinearLayout rootView,
            @NonNull StepsViewIndicator stepsIndicatorView) {
        this.rootView = rootView;
        this.stepsIndicatorView = stepsIndicatorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetStepsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is returned detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetStepsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the widget root itself; it is attached below only on request,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.widget_steps_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetStepsViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource ID is steps_indicator_view while the field is stepsIndicatorView, so an
            // error message shows the resource name, not the field name.
            id = R.id.steps_indicator_view;
            StepsViewIndicator stepsIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (stepsIndicatorView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // the indicator was found.
            return new WidgetStepsViewBinding((LinearLayout) rootView, stepsIndicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

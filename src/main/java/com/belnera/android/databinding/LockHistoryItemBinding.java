/*
 * Binds the lock_history_item layout, a RelativeLayout row with two ImageViews and four TextViews,
 * and also exposes the root as CellLay. bind first casts the root, then looks up IconIV, IncomeTV,
 * KindIV, TagTV, TitleVT and YieldTV in that order, stopping at the first missing one with an
 * exception that names it. A binding is built only when all six children are found. The inflate
 * overloads create the row from R.layout.lock_history_item and route it through bind.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class LockHistoryItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, assigned in bind by casting the root.
     */
    @NonNull
    public final RelativeLayout CellLay;

    @NonNull
    public final ImageView IconIV;

    @NonNull
    public final TextView IncomeTV;

    @NonNull
    public final ImageView KindIV;

    @NonNull
    public final TextView TagTV;

    @NonNull
    public final TextView TitleVT;

    @NonNull
    public final TextView YieldTV;

    private LockHistoryItemBinding(@NonNull RelativeLayout rootView,
                                   @NonNull RelativeLayout CellLay, @NonNull ImageView IconIV, @NonNull TextView IncomeTV,
                                   @NonNull ImageView KindIV, @NonNull TextView TagTV, @NonNull TextView TitleVT,
                                   @NonNull TextView YieldTV) {
        this.rootView = rootView;
        this.CellLay = CellLay;
        this.IconIV = IconIV;
        this.IncomeTV = IncomeTV;
        this.KindIV = KindIV;
        this.TagTV = TagTV;
        this.TitleVT = TitleVT;
        this.YieldTV = YieldTV;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LockHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through the inflater is always disabled so the returned view is the row root,
        // which bind requires. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.lock_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Because the cast comes before any lookup, a root that is not a RelativeLayout fails
            // with ClassCastException before any ID is checked.
            RelativeLayout CellLay = (RelativeLayout) rootView;

            // Each id assignment comes before its lookup so the failure message is accurate. For
            // example, if KindIV is missing, IconIV and IncomeTV were found, id is R.id.KindIV,
            // and TagTV, TitleVT and YieldTV are not searched.
            id = R.id.IconIV;
            ImageView IconIV = ViewBindings.findChildViewById(rootView, id);
            if (IconIV == null) {
                break missingId;
            }

            id = R.id.IncomeTV;
            TextView IncomeTV = ViewBindings.findChildViewById(rootView, id);
            if (IncomeTV == null) {
                break missingId;
            }

            id = R.id.KindIV;
            ImageView KindIV = ViewBindings.findChildViewById(rootView, id);
            if (KindIV == null) {
                break missingId;
            }

            id = R.id.TagTV;
            TextView TagTV = ViewBindings.findChildViewById(rootView, id);
            if (TagTV == null) {
                break missingId;
            }

            id = R.id.TitleVT;
            TextView TitleVT = ViewBindings.findChildViewById(rootView, id);
            if (TitleVT == null) {
                break missingId;
            }

            id = R.id.YieldTV;
            TextView YieldTV = ViewBindings.findChildViewById(rootView, id);
            if (YieldTV == null) {
                break missingId;
            }

            return new LockHistoryItemBinding((RelativeLayout) rootView, CellLay, IconIV,
                    IncomeTV, KindIV, TagTV, TitleVT, YieldTV);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

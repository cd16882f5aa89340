/*
 * Binds the wallet_list layout: a RelativeLayout root, eight directly typed child views and one
 * included block, ButtonColumnHorizontal, which is wrapped in its own
 * PublicButtonColumnHorizontalBinding. bind resolves the included block first, then the other
 * views in field order, and builds the binding only when every lookup succeeds; both inflate
 * methods end in bind. The included block's views are reached through the nested binding field
 * rather than through this class.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;

public final class WalletListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding for the included block, so its views are reached as fields of this object
     * rather than as direct fields here.
     */
    @NonNull
    public final PublicButtonColumnHorizontalBinding ButtonColumnHorizontal;

    @NonNull
    public final LinearLayout SegColumnLay;

    @NonNull
    public final ImageFilterView ivCoin;

    /**
     * llHead is a ConstraintLayout while llMove, llReceive and llSend are LinearLayouts; the casts
     * in bind follow these field types, so a mismatch under the same ID throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llHead;

    @NonNull
    public final LinearLayout llMove;

    @NonNull
    public final LinearLayout llReceive;

    @NonNull
    public final LinearLayout llSend;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBalance;

    private WalletListBinding(@NonNull RelativeLayout rootView,
            @NonNull PublicButtonColumnHorizontalBinding ButtonColumnHorizontal,
            @NonNull LinearLayout SegColumnLay, @NonNull ImageFilterView ivCoin,
            @NonNull ConstraintLayout llHead, @NonNull LinearLayout llMove,
            @NonNull LinearLayout llReceive, @NonNull LinearLayout llSend,
            @NonNull TextView tvAmount, @NonNull TextView tvBalance) {
        this.rootView = rootView;
        this.ButtonColumnHorizontal = ButtonColumnHorizontal;
        this.SegColumnLay = SegColumnLay;
        this.ivCoin = ivCoin;
        this.llHead = llHead;
        this.llMove = llMove;
        this.llReceive = llReceive;
        this.llSend = llSend;
        this.tvAmount = tvAmount;
        this.tvBalance = tvBalance;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the wallet_list root; attaching, if asked for, is
        // done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.wallet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletListBinding bind(@NonNull View rootView) {
        int id;
        // The label scopes every lookup, and a break leaves id at the failed ID; for example, a
        // missing llSend leaves id equal to R.id.llSend and the message names that resource.
        missingId: {
            id = R.id.ButtonColumnHorizontal;
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View ButtonColumnHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (ButtonColumnHorizontal == null) {
                break missingId;
            }
            // The nested bind runs before SegColumnLay and the later views are looked up, so
            // anything it throws propagates from here before this method's own missing-ID check
            // can report a later view.
            PublicButtonColumnHorizontalBinding binding_ButtonColumnHorizontal = PublicButtonColumnHorizontalBinding.bind(ButtonColumnHorizontal);

            id = R.id.SegColumnLay;
            LinearLayout SegColumnLay = ViewBindings.findChildViewById(rootView, id);
            if (SegColumnLay == null) {
                break missingId;
            }

            id = R.id.ivCoin;
            ImageFilterView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.llHead;
            ConstraintLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.llMove;
            LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
            if (llMove == null) {
                break missingId;
            }

            id = R.id.llReceive;
            LinearLayout llReceive = ViewBindings.findChildViewById(rootView, id);
            if (llReceive == null) {
                break missingId;
            }

            id = R.id.llSend;
            LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
            if (llSend == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            // The nested binding, not the raw included view, goes to the constructor, and the root
            // is cast to RelativeLayout.
            return new WalletListBinding((RelativeLayout) rootView, binding_ButtonColumnHorizontal,
                    SegColumnLay, ivCoin, llHead, llMove, llReceive, llSend, tvAmount, tvBalance);
        }
        // Reached only through a break; it turns the failed ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

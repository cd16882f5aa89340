/*
 * Holds typed references to the eighteen identified child views of the wallet_index layout,
 * together with its ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or call bind on a view tree they already have.
 * bind looks up each view by ID in a fixed order and builds an instance only when every lookup
 * succeeds, so every public field of a returned binding refers to a view that exists. The fields
 * are final and set once by the private constructor, so a binding keeps pointing at the tree it
 * was bound to.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.LoadTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WalletIndexBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; it is typed as
     * ConstraintLayout because bind casts the passed view to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public view fields are filled only from bind's lookups and cannot be reassigned, so a
     * newly inflated tree needs a new binding.
     */
    @NonNull
    public final LinearLayout AccountLay;

    @NonNull
    public final TextView AllBalancesSymbolTV;

    @NonNull
    public final TextView AllLab;

    @NonNull
    public final ImageButton HideAmountImgBtn;

    @NonNull
    public final FrameLayout MoneyLay;

    @NonNull
    public final RelativeLayout ReceiveLay;

    @NonNull
    public final RelativeLayout SendLay;

    @NonNull
    public final TextView TradeAmountSymbolTV;

    @NonNull
    public final ImageButton TransformImgBtn;

    @NonNull
    public final TextView WalletAmountSymbolTV;

    @NonNull
    public final AppCompatCheckBox cbSmallAssets;

    @NonNull
    public final ImageButton ibScan;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlAssets;

    @NonNull
    public final LoadTextView tvAllAmount;

    @NonNull
    public final LoadTextView tvTradeAmount;

    @NonNull
    public final LoadTextView tvWalletAmount;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private WalletIndexBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout AccountLay,
            @NonNull TextView AllBalancesSymbolTV, @NonNull TextView AllLab,
            @NonNull ImageButton HideAmountImgBtn, @NonNull FrameLayout MoneyLay,
            @NonNull RelativeLayout ReceiveLay, @NonNull RelativeLayout SendLay,
            @NonNull TextView TradeAmountSymbolTV, @NonNull ImageButton TransformImgBtn,
            @NonNull TextView WalletAmountSymbolTV, @NonNull AppCompatCheckBox cbSmallAssets,
            @NonNull ImageButton ibScan, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlAssets,
            @NonNull LoadTextView tvAllAmount, @NonNull LoadTextView tvTradeAmount,
            @NonNull LoadTextView tvWalletAmount) {
        this.rootView = rootView;
        this.AccountLay = AccountLay;
        this.AllBalancesSymbolTV = AllBalancesSymbolTV;
        this.AllLab = AllLab;
        this.HideAmountImgBtn = HideAmountImgBtn;
        this.MoneyLay = MoneyLay;
        this.ReceiveLay = ReceiveLay;
        this.SendLay = SendLay;
        this.TradeAmountSymbolTV = TradeAmountSymbolTV;
        this.TransformImgBtn = TransformImgBtn;
        this.WalletAmountSymbolTV = WalletAmountSymbolTV;
        this.cbSmallAssets = cbSmallAssets;
        this.ibScan = ibScan;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlAssets = rlAssets;
        this.tvAllAmount = tvAllAmount;
        this.tvTradeAmount = tvTradeAmount;
        this.tvWalletAmount = tvWalletAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static WalletIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent, since the parent is dereferenced to
     * add the root.
     */
    @NonNull
    public static WalletIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated root rather than the parent,
        // while a non-null parent still supplies layout parameters for it; attaching is then done
        // by hand below.
        View root = inflater.inflate(R.layout.wallet_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    /**
     * The tree's root must be a ConstraintLayout; otherwise the cast at construction throws
     * ClassCastException even after all lookups have passed.
     */
    @NonNull
    public static WalletIndexBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still holds the ID that was not found.
        int id;
        // The labeled block ends at the first failed lookup, and falling out of it is the only way
        // to reach the throw, because success returns from inside. For example, if ibScan, the
        // twelfth lookup, is absent, the eleven views found before it are dropped and the error
        // names ibScan's resource.
        missingId: {
            // Each lookup searches rootView's descendants, and the result is cast to the local's
            // type on assignment, so a view of another type under this ID ends in a
            // ClassCastException rather than the missing-view error.
            id = R.id.AccountLay;
            LinearLayout AccountLay = ViewBindings.findChildViewById(rootView, id);
            if (AccountLay == null) {
                break missingId;
            }

            id = R.id.AllBalancesSymbolTV;
            TextView AllBalancesSymbolTV = ViewBindings.findChildViewById(rootView, id);
            if (AllBalancesSymbolTV == null) {
                break missingId;
            }

            id = R.id.AllLab;
            TextView AllLab = ViewBindings.findChildViewById(rootView, id);
            if (AllLab == null) {
                break missingId;
            }

            id = R.id.HideAmountImgBtn;
            ImageButton HideAmountImgBtn = ViewBindings.findChildViewById(rootView, id);
            if (HideAmountImgBtn == null) {
                break missingId;
            }

            id = R.id.MoneyLay;
            FrameLayout MoneyLay = ViewBindings.findChildViewById(rootView, id);
            if (MoneyLay == null) {
                break missingId;
            }

            id = R.id.ReceiveLay;
            RelativeLayout ReceiveLay = ViewBindings.findChildViewById(rootView, id);
            if (ReceiveLay == null) {
                break missingId;
            }

            id = R.id.SendLay;
            RelativeLayout SendLay = ViewBindings.findChildViewById(rootView, id);
            if (SendLay == null) {
                break missingId;
            }

            id = R.id.TradeAmountSymbolTV;
            TextView TradeAmountSymbolTV = ViewBindings.findChildViewById(rootView, id);
            if (TradeAmountSymbolTV == null) {
                break missingId;
            }

            id = R.id.TransformImgBtn;
            ImageButton TransformImgBtn = ViewBindings.findChildViewById(rootView, id);
            if (TransformImgBtn == null) {
                break missingId;
            }

            id = R.id.WalletAmountSymbolTV;
            TextView WalletAmountSymbolTV = ViewBindings.findChildViewById(rootView, id);
            if (WalletAmountSymbolTV == null) {
                break missingId;
            }

            id = R.id.cbSmallAssets;
            AppCompatCheckBox cbSmallAssets = ViewBindings.findChildViewById(rootView, id);
            if (cbSmallAssets == null) {
                break missingId;
            }

            id = R.id.ibScan;
            ImageButton ibScan = ViewBindings.findChildViewById(rootView, id);
            if (ibScan == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlAssets;
            RelativeLayout rlAssets = ViewBindings.findChildViewById(rootView, id);
            if (rlAssets == null) {
                break missingId;
            }

            id = R.id.tvAllAmount;
            LoadTextView tvAllAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAllAmount == null) {
                break missingId;
            }

            id = R.id.tvTradeAmount;
            LoadTextView tvTradeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeAmount == null) {
                break missingId;
            }

            id = R.id.tvWalletAmount;
            LoadTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletAmount == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups returned views; the argument order must
            // match the constructor's parameter order.
            return new WalletIndexBinding((ConstraintLayout) rootView, AccountLay,
                    AllBalancesSymbolTV, AllLab, HideAmountImgBtn, MoneyLay, ReceiveLay, SendLay,
                    TradeAmountSymbolTV, TransformImgBtn, WalletAmountSymbolTV, cbSmallAssets,
                    ibScan, recyclerView, refreshLayout, rlAssets, tvAllAmount, tvTradeAmount,
                    tvWalletAmount);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, which keeps the @NonNull contract of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the public_pullrefreshview layout: a PullRefreshView root holding one ListView found by
 * id. bind checks for the ListView first and throws with its resource name if it is absent, then
 * casts the root and returns an instance holding both references.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.belnera.android.myview.PullRefreshView;

public final class PublicPullrefreshviewBinding implements ViewBinding {
    @NonNull
    private final PullRefreshView rootView;

    @NonNull
    public final ListView ListView;

    /**
     * Same object as rootView and getRoot; bind passes the one cast root for both.
     */
    @NonNull
    public final PullRefreshView PullRefreshView;

    private PublicPullrefreshviewBinding(@NonNull PullRefreshView rootView,
        @NonNull ListView ListView, @NonNull PullRefreshView PullRefreshView) {
        this.rootView = rootView;
        this.ListView = ListView;
        this.PullRefreshView = PullRefreshView;
    }

    @Override
    @NonNull
    public PullRefreshView getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPullrefreshviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPullrefreshviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attachToParent true still requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.public_pullrefreshview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPullrefreshviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ListView;
            // This is the only lookup, so the error path can only ever name ListView.
            ListView ListView = ViewBindings.findChildViewById(rootView, id);
            if (ListView == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a wrong root type throws ClassCastException only
            // when the ListView was found.
            PullRefreshView PullRefreshView = (PullRefreshView) rootView;

            return new PublicPullrefreshviewBinding((PullRefreshView) rootView, ListView,
                    PullRefreshView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

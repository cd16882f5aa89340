// Replacement of the IM kit for this project's local build: one row of a TAdapter list; kept as the row view's tag.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TViewHolder {
    protected Context context;
    protected View view;
    protected TAdapter adapter;

    protected abstract int getResId();

    /** Finds the views; view is set. */
    protected abstract void inflate();

    protected abstract void refresh(Object item);

    View create(TAdapter adapter, ViewGroup parent) {
        this.adapter = adapter;
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(getResId(), parent, false);
        inflate();
        return view;
    }

    protected <T extends View> T findView(int id) {
        return view.findViewById(id);
    }
}

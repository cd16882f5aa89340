/*
 * Holds the row's text view and its surrounding RelativeLayout, looked up once when the row view
 * is created so binding can reuse them.
 */
package com.belnera.android.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;

public class CheckBoolHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public RelativeLayout cellLay;

    public CheckBoolHolder(View parent) {
        super(parent);
        textView = parent.findViewById(R.id.CellBoolTV);
        cellLay = parent.findViewById(R.id.CellBool);
    }
}

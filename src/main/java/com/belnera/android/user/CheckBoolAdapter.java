/*
 * Shows a list of strings in a RecyclerView, one row per string, and passes the tapped string to
 * one registered listener. setData replaces the whole list and redraws it, and rows are bound
 * through CheckBoolHolder.
 */
package com.belnera.android.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;

import java.util.ArrayList;
import java.util.List;

public class CheckBoolAdapter extends RecyclerView.Adapter<CheckBoolHolder> {

    Context context;
    List<String> list = new ArrayList<>();
    MyFunction myFunc = new MyFunction();

    public CheckBoolAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given strings into the adapter's own list, so later changes to the caller's list
     * do not show until setData is called again.
     */
    public void setData(List<String> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public CheckBoolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.check_boolid_item, parent, false);
        CheckBoolHolder Holder = new CheckBoolHolder(v);
        return Holder;
    }

    @Override
    public void onBindViewHolder(final CheckBoolHolder holder, final int position) {
        String item = list.get(position);

        // Only the first three rows get a 15 dp top padding, which dp2px converts to pixels.
        if (position < 3) {
            holder.cellLay.setPadding(0, myFunc.dp2px(context, 15), 0, 0);
        }

        holder.textView.setText(item);

        // The listener field is read at tap time, so a listener set after binding still gets
        // clicks. With no listener set, taps are ignored.
        holder.textView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //自定义的接口
    public interface OnItemClickListener {
        void onClick(String item);
    }
}

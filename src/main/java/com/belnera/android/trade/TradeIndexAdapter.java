/*
 * Binds a list of ContentValues rows, each describing a coin product, into cards with an icon,
 * title, annualized yield, an optional lock period and a status badge. Each card is read from
 * fixed keys: "CoinName", "Title", "AnnualizedYield", "LockType", "LockStartTime", "LockEndTime"
 * and "IsAllowSubCheck". Call setIsAll before binding when the full list is shown, so the last
 * card gets a bottom-rounded background. Taps are passed to the listener set through
 * setOnItemClickListener.
 */
package com.belnera.android.trade;

import android.content.ContentValues;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;

import java.util.List;

public class TradeIndexAdapter extends RecyclerView.Adapter<TradeIndexAdapter.ViewHolder> {
    private final List<ContentValues> dataList;
    private ItemClickListener mItemClickListener;

    /**
     * When true, the last row gets the bottom-rounded background. setIsAll does not request a
     * redraw, so set it before rows are bound.
     */
    boolean isAll = false;
    /**
     * One helper instance is shared by every bind for icon lookup and date formatting.
     */
    MyFunction myFunc = new MyFunction();

    public void setIsAll(boolean all) {
        isAll = all;
    }

    // 创建ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views of one card are looked up once here, so each bind reuses them instead of
         * searching the layout again.
         */
        private final ConstraintLayout cellLay;
        private final ImageView iconIV;
        private final TextView titleTV;
        private final TextView yieldTV;
        private final TextView timeTV;
        private final TextView statusTV;

        public ViewHolder(View itemView) {
            super(itemView);

            cellLay = itemView.findViewById(R.id.CellLay);
            iconIV = itemView.findViewById(R.id.IconIV);
            titleTV = itemView.findViewById(R.id.TitleVT);
            yieldTV = itemView.findViewById(R.id.YieldTV);
            timeTV = itemView.findViewById(R.id.TimeTV);
            statusTV = itemView.findViewById(R.id.StatusTV);
        }

        public ConstraintLayout getCellLay() {
            return cellLay;
        }

        public ImageView getIcon() {
            return iconIV;
        }
        public TextView getTitle() {
            return titleTV;
        }
        public TextView getYield() {
            return yieldTV;
        }
        public TextView getTime() {
            return timeTV;
        }

        public TextView getStatus() { return statusTV; }
    }

    public TradeIndexAdapter(List<ContentValues> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public TradeIndexAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trade_index_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TradeIndexAdapter.ViewHolder holder, int position) {
        ContentValues data = dataList.get(position);

        // Only the last row is matched here; with 5 rows, only position 4 satisfies position + 1
        // == 5.
        if (isAll) {
            if (position + 1 == dataList.size()) {
                holder.getCellLay().setBackgroundResource(R.drawable.public_cell_bg_r8_bottom);
            }
        }

        // A nonzero id selects a bundled icon and clears any pending Glide load on the view.
        // Otherwise the icon is loaded from a URL built from the coin name.
        int drawableId = myFunc.getIconByName(data.getAsString("CoinName"));
        if (drawableId != 0) {
            Glide.with(MyApp.getContext()).clear(holder.getIcon());
            holder.getIcon().setImageResource(drawableId);
        } else {
            Glide.with(MyApp.getContext()).load(new UrlUnit().getApiIconByName(data.getAsString("CoinName"))).into(holder.getIcon());
        }
        holder.getTitle().setText(data.getAsString("Title"));
        // The stored text is shown with a percent sign added, so "12.5" becomes "12.5%".
        holder.getYield().setText(data.getAsString("AnnualizedYield") + "%");

        // LockType 1 shows a "start to end" line built from both timestamps, with the localized
        // t_to word between them. Any other type hides the line with GONE, so it takes no space.
        if (data.getAsInteger("LockType") == 1) {
            holder.getTime().setVisibility(View.VISIBLE);
            holder.getTime().setText(myFunc.timeStampToDate(data.getAsLong("LockStartTime")) + " " + MyApp.getString_(R.string.t_to) + " " + myFunc.timeStampToDate(data.getAsLong("LockEndTime")));
        } else {
            holder.getTime().setVisibility(View.GONE);
        }

        // This flag picks the badge style: true gives white text on shape_lock, false gives green
        // text on shape_locking.
        boolean isLock = data.getAsBoolean("IsAllowSubCheck");

        if (isLock) {
            holder.getStatus().setTextColor(MyApp.getContext().getResources().getColor(R.color.whiteColor));
            holder.getStatus().setBackgroundResource(R.drawable.shape_lock);
        } else {
            holder.getStatus().setTextColor(MyApp.getContext().getResources().getColor(R.color.greenColor));
            holder.getStatus().setBackgroundResource(R.drawable.shape_locking);
        }

        holder.itemView.setOnClickListener(view -> {
            // The listener receives the position from this bind, captured when the lambda was
            // created.
            mItemClickListener.onItemClick(holder, position);
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}

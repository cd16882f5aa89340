/*
 * Shows a list of markets as checkable rows with an icon and lets the user tick at most three of
 * them. The constructor seeds a name-to-Boolean map with every market name set to false.
 * onBindViewHolder reads that map to set each box, and the box's click listener flips the entry
 * after counting the ticked entries with selected. A tap on a fourth box undoes the tick and posts
 * a SelectTipEvent(true) on the given EventBus instead. Callers read the choices through getMap
 * and may replace them with setMap, which redraws every row.
 */
package com.belnera.android.trade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.trade.bean.Market;
import com.belnera.android.trade.bean.SelectTipEvent;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SelectFollowCoinAdapter extends RecyclerView.Adapter<SelectFollowCoinAdapter.ItemViewHolder> {

    private final List<Market> mItems;
    private ItemClickListener mItemClickListener;

    /**
     * Keyed by market name, so markets that share a name also share one entry.
     */
    public HashMap<String, Boolean> map;
    private final EventBus eventBus;

    public SelectFollowCoinAdapter(List<Market> items, EventBus eventBus) {
        mItems = items;
        this.eventBus = eventBus;
        map = new HashMap<String, Boolean>();
        init();
    }

    /**
     * Every name starts unticked; with a null or empty list the map stays empty.
     */
    private void init() {
        if (mItems != null && mItems.size() > 0) {
            int cnt = mItems.size();
            for (int i = 0; i < cnt; i++) {
                map.put(mItems.get(i).getName(), false);
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_follow_coin_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (mItems != null && mItems.size() > 0) {
            // The label turns "-" into " / ", so "BTC-USDT" shows as "BTC / USDT". The raw name
            // goes into the tag so the click listener can find the map key.
            holder.checkBox.setText(mItems.get(position).getName().replace("-", " / "));
            holder.checkBox.setTag(mItems.get(position).getName());

            MyFunction myFunction = new MyFunction();
            int drawableId = myFunction.getIconByInstrument(mItems.get(position).getName());
            // A nonzero id means a bundled drawable exists. Clearing Glide first keeps a load
            // still pending for this recycled holder from overwriting it. Otherwise the icon is
            // fetched from the address UrlUnit builds from the name.
            if (drawableId != 0) {
                Glide.with(MyApp.getContext()).clear(holder.iconIV);
                holder.iconIV.setImageResource(drawableId);
            } else {
                Glide.with(MyApp.getContext()).load(new UrlUnit().getApiIconByInstrument(mItems.get(position).getName())).into(holder.iconIV);
            }

            // Holders are recycled, so the check state is restored from the map on every bind
            // rather than kept in the view.
            if (map != null) {
                holder.checkBox.setChecked(map.get(mItems.get(position).getName()));
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setOnClickListener(view -> {
                // The key comes from the tag rather than a captured position, so it always names
                // the row currently bound to this holder.
                String key = (String) holder.checkBox.getTag();
                if (map != null) {

                    // at most three entries may be selected at once
                    if (selected(map) >= 3 && !map.get(key)) {

                        // The CheckBox has already toggled itself by the time the click arrives,
                        // so it is set back to unchecked and the map is left alone. For example,
                        // with three entries ticked, a tap on an unticked box counts 3 and is
                        // reverted.
                        holder.checkBox.setChecked(false);
                        eventBus.post(new SelectTipEvent(true));

                    } else {

                        // Otherwise the entry is flipped to match the box's new state; unticking
                        // is allowed even when three are ticked.
                        if (map.get(key))
                            map.put(key, false);
                        else
                            map.put(key, true);

                    }
                }
            });
            // A row tap reports the holder's current absolute position, not the one from this
            // bind.
            holder.itemView.setOnClickListener(v -> {
                mItemClickListener.onItemClick(holder, holder.getAbsoluteAdapterPosition());
            });
        }
    }

    /**
     * Walks every key and counts the true values, so each click costs a pass over the whole map.
     */
    private int selected(HashMap<String, Boolean> map) {
        int cnt = 0;
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            if (map.get(key)) cnt++;
        }
        return cnt;
    }


    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public HashMap<String, Boolean> getMap() {
        return map;
    }

    /**
     * Replaces the whole selection; notifyDataSetChanged rebinds the visible rows so their boxes
     * reflect the new map.
     */
    public void setMap(HashMap<String, Boolean> map) {
        this.map = map;
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final ImageView iconIV;
        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            iconIV = itemView.findViewById(R.id.iconIV);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}

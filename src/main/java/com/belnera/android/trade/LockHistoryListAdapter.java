/*
 * Binds lock-record rows for LockHistoryList, one ContentValues per row. On every bind, the
 * RowProject string is parsed into a second ContentValues that supplies the account kind and the
 * annualized yield. Row views are reused through a ViewHolder tag. Icons come from a local
 * resource or a Glide URL load, and amounts are masked with asterisks when showAssets is false.
 * Any exception while binding is logged, and the view is returned as far as it was filled.
 */
package com.belnera.android.trade;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.myui.MyAdapter;
import com.belnera.android.utils.CoinUtil;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;

import java.util.List;

public class LockHistoryListAdapter extends MyAdapter {
    static final String TAG = "LockHistoryListAdapter";

    /**
     * Set by the fragment before each notifyDataSetChanged; false masks both the locked amount and
     * the profit.
     */
    boolean showAssets;

    public void setShowAssets(boolean showAssets) {
        this.showAssets = showAssets;
    }

    public LockHistoryListAdapter(Context context, List<ContentValues> list) {
        super(context, list);

        hasBlankCell = true;

        blankCellHeight = 12;
    }

    @Override
    public View getContentCellView(int position, View convertView,
                                   ViewGroup parent) {
        ViewHolder holder;
        try {
            // A recycled view is reused only if its tag is exactly a ViewHolder; anything else
            // forces a fresh inflate and a new holder.
            if (convertView == null || convertView.getTag() == null || !convertView.getTag().getClass().equals(ViewHolder.class)) {
                convertView = mInflater.inflate(R.layout.lock_history_item,
                        parent, false);
                holder = new ViewHolder();

                holder.cellLay = convertView.findViewById(R.id.CellLay);
                holder.iconIV = convertView.findViewById(R.id.IconIV);
                holder.titleTV = convertView.findViewById(R.id.TitleVT);
                holder.yieldTV = convertView.findViewById(R.id.YieldTV);
                holder.incomeTV = convertView.findViewById(R.id.IncomeTV);
                holder.kindIV = convertView.findViewById(R.id.KindIV);
                holder.tagTV = convertView.findViewById(R.id.TagTV);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ContentValues values = getItem(position);

            // RowProject is converted from its string form on every bind, so this cost repeats for
            // each row shown.
            ContentValues projectDic = myFunc.jsonObjectToContentValues(values.getAsString("RowProject"));

            int iconID = myFunc.getIconByName(values.getAsString("CoinName"));
            // A nonzero resource ID means a bundled icon. Glide is cleared first so a pending URL
            // load on a recycled row cannot overwrite it. Otherwise the icon is loaded from the
            // URL that getApiIconByName builds.
            if (iconID != 0) {
                Glide.with(MyApp.getContext()).clear(holder.iconIV);
                holder.iconIV.setImageResource(iconID);
            } else {
                Glide.with(MyApp.getContext()).load(new UrlUnit().getApiIconByName(values.getAsString("CoinName")))
                        .into(holder.iconIV);
            }

            // ToAccountKind 2 shows the svip badge, 1 the vip badge, and anything else hides it. A
            // missing key unboxes null, throws, and ends in the catch, leaving the rest of the row
            // unbound.
            if (projectDic.getAsInteger("ToAccountKind") == 2) {
                holder.kindIV.setImageResource(R.mipmap.user_ic_svip);
                holder.kindIV.setVisibility(View.VISIBLE);
            } else if (projectDic.getAsInteger("ToAccountKind") == 1) {
                holder.kindIV.setImageResource(R.mipmap.user_ic_vip);
                holder.kindIV.setVisibility(View.VISIBLE);
            } else {
                holder.kindIV.setVisibility(View.GONE);
            }

            // UnLockType 2 gets the advance-unlock tag with its own text color and background;
            // every other value gets the expire tag.
            if (values.getAsInteger("UnLockType") == 2) {
                holder.tagTV.setText(R.string.lock_unlock_advance);
                holder.tagTV.setTextColor(0xFFF18800);
                holder.tagTV.setBackgroundResource(R.drawable.shape_lock_tag_y);
            } else {
                holder.tagTV.setText(R.string.lock_unlock_expire);
                holder.tagTV.setTextColor(0xFF447BF9);
                holder.tagTV.setBackgroundResource(R.drawable.shape_lock_tag_b);
            }

            String title;
            // When shown, the title is the coin-formatted LockAmount followed by a space and
            // CoinName. When hidden, it is "******" plus a space and CoinName, so the coin stays
            // visible.
            if (showAssets){
                title = CoinUtil.formatToAmountMaxByCoin(values.getAsString("LockAmount"), values.getAsString("CoinName"), true, 4) + " " + values.getAsString("CoinName");
            }else {
                title = "******" + " " + values.getAsString("CoinName");
            }
            holder.titleTV.setText(title);

            // The yield text is shown as received, even while amounts are masked.
            holder.yieldTV.setText(projectDic.getAsString("AnnualizedYield"));
            // The profit gets a "+ " prefix only when visible; masked, the whole field is
            // asterisks.
            if (showAssets) {
                holder.incomeTV.setText("+ " + CoinUtil.formatToAmountMaxByCoin(values.getAsString("LockProfit"), values.getAsString("CoinName"), true, 4));
            }else {
                holder.incomeTV.setText("******");
            }

        } catch (Exception e) {
            Log.e(TAG, "getContentCellView: ", e);
        }

        return convertView;
    }

    @Override
    public View getNoContentCellView(ViewGroup parent) {
        // Inflated fresh on each call with no reuse, and given the empty-list icon.
        View convertView = mInflater.inflate(R.layout.public_cell_empty, parent, false);

        ImageView imgV = convertView.findViewById(R.id.CellTipsImgV);
        imgV.setImageResource(R.mipmap.public_ic_list_empty);

        return convertView;
    }

    /**
     * Stored as the row's tag so that rebinding skips the findViewById lookups.
     */
    static class ViewHolder {
        RelativeLayout cellLay;
        ImageView iconIV;
        TextView titleTV;
        TextView yieldTV;
        TextView incomeTV;
        ImageView kindIV;
        TextView tagTV;
    }
}

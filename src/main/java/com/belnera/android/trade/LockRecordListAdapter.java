/*
 * Builds each row of the lock record list from a record ContentValues whose RowProject field holds
 * the project as a JSON string. getContentCellView reuses a view only when its tag is this class's
 * ViewHolder, then fills the coin icon, account-kind badge, amount, yield, status mark and income.
 * The showAssets flag set by the fragment decides whether the amount and income appear or are
 * masked with asterisks. getNoContentCellView supplies the empty-list placeholder. getItem, the
 * blank cell and the paging state used by the fragment come from MyAdapter.
 */
package com.belnera.android.trade;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.myui.MyAdapter;
import com.belnera.android.utils.CoinUtil;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;

import java.util.List;

public class LockRecordListAdapter extends MyAdapter {
    static final String TAG = "LockRecordListAdapter";

    /**
     * Set by the fragment before each notifyDataSetChanged. It defaults to false, so rows stay
     * masked until the fragment sets it.
     */
    boolean showAssets;

    public void setShowAssets(boolean showAssets) {
        this.showAssets = showAssets;
    }


    public LockRecordListAdapter(Context context, List<ContentValues> list) {
        super(context, list);

        hasBlankCell = true;
        blankCellHeight = 12;
    }

    @Override
    public View getContentCellView(int position, View viewObj, ViewGroup parent) {
        ViewHolder viewHolder = null;

        try {
            // A recycled view is reused only if its tag is exactly a ViewHolder. Any other view,
            // such as the empty placeholder, is inflated afresh, so the cast below cannot fail.
            if (viewObj == null || viewObj.getTag() == null || !viewObj.getTag().getClass().equals(ViewHolder.class)) {
                viewObj = mInflater.inflate(R.layout.lock_record_list_item, parent, false);

                viewHolder = new ViewHolder();

                viewHolder.iconIV = viewObj.findViewById(R.id.IconIV);
                viewHolder.titleTV = viewObj.findViewById(R.id.TitleVT);
                viewHolder.yieldTV = viewObj.findViewById(R.id.YieldTV);
                viewHolder.incomeTV = viewObj.findViewById(R.id.IncomeTV);
                viewHolder.markTV = viewObj.findViewById(R.id.MarkTV);
                viewHolder.kindIV = viewObj.findViewById(R.id.KindIV);
                viewHolder.tvYearLab = viewObj.findViewById(R.id.tvYearLab);

                viewObj.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) viewObj.getTag();
            }

            ContentValues row_ = getItem(position);
            // The project JSON is parsed again on every bind. A missing or bad RowProject throws,
            // and the row keeps whatever the recycled view last showed.
            ContentValues rowProject = myFunc.jsonObjectToContentValues(row_.getAsString("RowProject"));

            // A bundled icon takes priority. Glide is cleared first so that a remote load still
            // pending for a recycled row cannot later overwrite the local image. Coins without a
            // bundled icon load theirs from the API icon URL.
            int iconResID = myFunc.getIconByName(row_.getAsString("CoinName"));
            if (iconResID != 0) {
                Glide.with(MyApp.getContext()).clear(viewHolder.iconIV);
                viewHolder.iconIV.setImageResource(iconResID);
            } else {
                String iconUrl = new UrlUnit().getApiIconByName(row_.getAsString("CoinName"));

                Glide.with(MyApp.getContext()).load(iconUrl).into(viewHolder.iconIV);
            }

            // ToAccountKind 2 shows the svip badge, 1 shows the vip badge, and any other value
            // hides the badge.
            if (rowProject.getAsInteger("ToAccountKind") == 2) {
                viewHolder.kindIV.setVisibility(View.VISIBLE);
                viewHolder.kindIV.setImageResource(R.mipmap.user_ic_svip);
            } else if (rowProject.getAsInteger("ToAccountKind") == 1) {
                viewHolder.kindIV.setVisibility(View.VISIBLE);
                viewHolder.kindIV.setImageResource(R.mipmap.user_ic_vip);
            } else {
                viewHolder.kindIV.setVisibility(View.GONE);
            }

            String title;
            if(showAssets)
                title = CoinUtil.formatToAmountMaxByCoin(row_.getAsString("LockAmount"), row_.getAsString("CoinName"), true);
            else
                title = "******";

            viewHolder.titleTV.setText(title + " " + row_.getAsString("CoinName"));

            viewHolder.yieldTV.setText(rowProject.getAsString("AnnualizedYield"));
            // The label is reset to yesterday's profit on every bind, because only status 3
            // changes it. Without this reset, a recycled status-3 view would keep the total-profit
            // label.
            viewHolder.tvYearLab.setText(R.string.lock_yesterdayProfit);

            // Status 1 counts the days from LockStartTime, in seconds, to now and has no income
            // yet, so it shows "--". Status 2 shows the lock length and end date with yesterday's
            // profit to 4 decimals. Status 3 shows the total profit and hides the mark.
            if (row_.getAsInteger("Status") == 1) {
                int lockDaysTotal = myFunc.getDateDays(row_.getAsLong("LockStartTime"), System.currentTimeMillis() / 1000, false);
                viewHolder.markTV.setText(MyApp.getString_(R.string.lock_start_dayLeft, lockDaysTotal));
                viewHolder.markTV.setVisibility(View.VISIBLE);

                if(showAssets)
                    viewHolder.incomeTV.setText("--");
                else
                    viewHolder.incomeTV.setText("******");

            } else if (row_.getAsInteger("Status") == 2) {
                String endTime = myFunc.timeStampToTime(row_.getAsLong("LockEndTime"));

                viewHolder.markTV.setVisibility(View.VISIBLE);
                viewHolder.markTV.setText(MyApp.getString_(R.string.lock_end_dayLeft, rowProject.getAsInteger("LockDays"), endTime));

                if(showAssets)
                    viewHolder.incomeTV.setText("+ " + CoinUtil.formatToAmountMaxByCoin(row_.getAsString("RecordProfitYesterday"), row_.getAsString("CoinName"), true, 4));
                else
                    viewHolder.incomeTV.setText("******");

            } else if (row_.getAsInteger("Status") == 3) {
                viewHolder.tvYearLab.setText(R.string.lock_totalProfit);

                if(showAssets)
                    viewHolder.incomeTV.setText("+ " + CoinUtil.formatToAmountMaxByCoin(row_.getAsString("LockProfit"), row_.getAsString("CoinName"), true, 4));
                else
                    viewHolder.incomeTV.setText("******");

                viewHolder.markTV.setVisibility(View.GONE);
            }

            // LockType 4 replaces the mark with the project's UnLockText and shows it for every
            // status, including status 3, which had just hidden it.
            if ( rowProject.getAsInteger("LockType") == 4) {
                viewHolder.markTV.setText(rowProject.getAsString("UnLockText"));
                viewHolder.markTV.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            // The exception is only logged, and the partly filled view is still returned.
            Log.e(TAG, "getContentCellView: ", ex);
        }
        return viewObj;
    }

    @Override
    public View getNoContentCellView(ViewGroup parent) {
        View viewObj = mInflater.inflate(R.layout.public_cell_empty, parent, false);

        ImageView imgView = viewObj.findViewById(R.id.CellTipsImgV);
        imgView.setImageResource(R.mipmap.public_ic_list_empty);

        TextView textView = viewObj.findViewById(R.id.CellMessageTV);
        textView.setText(R.string.lock_empty);

        return viewObj;
    }

    static class ViewHolder {
        ImageView iconIV;
        TextView titleTV;
        TextView yieldTV;
        TextView incomeTV;
        TextView markTV;
        ImageView kindIV;
        TextView tvYearLab;
    }
}

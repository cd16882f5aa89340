/*
 * Renders each lock project row from a ContentValues item as a coin icon, a title, the annual
 * yield with a percent sign, a start-to-end date range for LockType 1, and a status label whose
 * colours depend on IsAllowSubCheck. Row views are reused through a ViewHolder kept as the view's
 * tag, and getNoContentCellView builds a placeholder cell with an image.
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
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;

import java.util.List;

public class LockProjectListAdapter extends MyAdapter {
    static final String TAG = "LockProjectListAdapter";

    boolean showAssets;
    public void setShowAssets(boolean b){
        showAssets=b;
    }

    public LockProjectListAdapter(Context context, List<ContentValues> listData) {
        super(context, listData);
    }

    /**
     * Caches the five child views of a lock_project_item row so a reused row skips the
     * findViewById lookups.
     */
    static class ViewHolder{
        ImageView iconIV;
        TextView titleTV;
        TextView yieldTV;
        TextView timeTV;
        TextView statusTV;
    }
    @Override
    public View getContentCellView(int position, View convertView, ViewGroup parent) {
        try{
            ViewHolder viewHolder ;
            // The tag's class must equal ViewHolder exactly; any other view, such as the
            // placeholder from getNoContentCellView whose tag is never set here, is replaced by a
            // freshly inflated row.
            if (convertView != null && convertView.getTag() != null && convertView.getTag().getClass().equals(ViewHolder.class)) {
                viewHolder = (ViewHolder)convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.lock_project_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.iconIV = convertView.findViewById(R.id.IconIV);
                viewHolder.titleTV = convertView.findViewById(R.id.TitleVT);
                viewHolder.yieldTV = convertView.findViewById(R.id.YieldTV);
                viewHolder.timeTV = convertView.findViewById(R.id.TimeTV);
                viewHolder.statusTV = convertView.findViewById(R.id.StatusTV);
                convertView.setTag(viewHolder);
            }

            ContentValues rs = getItem(position);
            // A non-zero result is used as a bundled drawable id; zero makes the row load the icon
            // from a URL built from the same coin name.
            int icon=myFunc.getIconByName(rs.getAsString("CoinName"));
            if(icon!=0){
                // Clearing any Glide request on this reused ImageView stops an earlier remote load
                // from replacing the local icon once it finishes.
                Glide.with(MyApp.getContext()).clear(viewHolder.iconIV);
                viewHolder.iconIV.setImageResource(icon);
            }else{
                UrlUnit urlUnit=new UrlUnit();
                Glide.with(MyApp.getContext()).load(urlUnit.getApiIconByName(rs.getAsString("CoinName"))).into(viewHolder.iconIV);
            }
            viewHolder.titleTV.setText(rs.getAsString("Title"));
            // The stored string is shown as is, so "5.2" becomes "5.2%"; a missing value becomes
            // "null%".
            viewHolder.yieldTV.setText(rs.getAsString("AnnualizedYield")+"%");
            // A missing LockType unboxes null and throws, and the catch below logs it, leaving the
            // remaining views as the reused row had them.
            if(rs.getAsInteger("LockType")==1){
                viewHolder.timeTV.setVisibility(View.VISIBLE);
                viewHolder.timeTV.setText(myFunc.timeStampToDate(rs.getAsLong("LockStartTime"))+" "+ MyApp.getString_(R.string.t_to) +" "+myFunc.timeStampToDate(rs.getAsLong("LockEndTime")));
            }else{
                // Hiding the view stops a reused row from still showing the date range of an
                // earlier LockType 1 item.
                viewHolder.timeTV.setVisibility(View.GONE);
            }
            // Allowed items get white text on shape_lock, and the others get green text on
            // shape_locking.
            if(rs.getAsBoolean("IsAllowSubCheck")){
                viewHolder.statusTV.setTextColor(MyApp.getContext().getResources().getColor(R.color.whiteColor));
                viewHolder.statusTV.setBackgroundResource(R.drawable.shape_lock);
            }else{
                viewHolder.statusTV.setTextColor(MyApp.getContext().getResources().getColor(R.color.greenColor));
                viewHolder.statusTV.setBackgroundResource(R.drawable.shape_locking);
            }
        } catch (Exception ex) {
            // Errors are only logged; the row view is still returned so the list can draw.
            Log.e(TAG, "getContentCellView: ", ex);
        }
        return convertView;
    }

    @Override
    public View getNoContentCellView(ViewGroup parent) {
        // A new placeholder view is inflated on every call rather than reused.
        View convertView = mInflater.inflate(R.layout.public_cell_empty, parent, false);
        ImageView tipsIV=convertView.findViewById(R.id.CellTipsImgV);
        tipsIV.setImageResource(R.mipmap.public_ic_list_empty);
        return convertView;
    }
}

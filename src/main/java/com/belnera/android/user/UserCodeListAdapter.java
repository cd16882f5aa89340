/*
 * Builds the rows of the exchange-code list. Each row shows the code's tier, its length in days,
 * the code itself and an action that depends on its status. The Kind, Days, Code and Status keys
 * of each ContentValues item drive the row, and getNoContentCellView supplies the cell shown for
 * an empty list.
 */
package com.belnera.android.user;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.myui.MyAdapter;

import java.util.List;

public class UserCodeListAdapter extends MyAdapter {
    static final String TAG = "UserCodeListAdapter";
    boolean showAssets;

    public void setShowAssets(boolean showAssets) {
        this.showAssets = showAssets;
    }

    public UserCodeListAdapter(Context context, List<ContentValues> list){
        super(context, list);
        hasBlankCell = true;
    }

    @Override
    public View getContentCellView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder;
            // A recycled view is reused only when its tag is a ViewHolder. The empty-list cell
            // sets no tag, so it is never filled as a code row.
            if (convertView != null && convertView.getTag() != null && convertView.getTag().getClass().equals(ViewHolder.class)){
                holder = (ViewHolder) convertView.getTag();
            }else{
                convertView = mInflater.inflate(R.layout.user_code_item, parent, false);
                holder = new ViewHolder();
                holder.cellLay = convertView.findViewById(R.id.cellLay);
                holder.tvName = convertView.findViewById(R.id.tvName);
                holder.tvDay = convertView.findViewById(R.id.tvDay);
                holder.tvUnit = convertView.findViewById(R.id.tvUnit);
                holder.tvCode = convertView.findViewById(R.id.tvCode);
                holder.tvHandle = convertView.findViewById(R.id.tvHandle);
                convertView.setTag(holder);
            }
            ContentValues item = getItem(position);
            // Kind 2 shows the SVIP label and icon; every other Kind value falls to VIP.
            if (item.getAsInteger("Kind")==2){
                holder.tvName.setText("SVIP " + MyApp.getString_(R.string.vip_center_redeem));
                holder.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(myContext, R.mipmap.user_ic_svip), null, null, null);
            }else{
                holder.tvName.setText("VIP " + MyApp.getString_(R.string.vip_center_redeem));
                holder.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(myContext, R.mipmap.user_ic_vip), null, null, null);
            }
            holder.tvDay.setText(item.getAsString("Days"));
            // Days above 1 take the plural unit, so 30 shows "30" with the days string, while 1 or
            // 0 use the singular one.
            holder.tvUnit.setText(item.getAsInteger("Days") > 1 ? R.string.t_days : R.string.t_day);
            holder.tvCode.setText(item.getAsString("Code"));
            // Clears any click handler left on a recycled row, so a used or expired code does not
            // copy the code of the row this view showed before.
            holder.tvHandle.setOnClickListener(null);
            // Status 1 turns the action into a copy button; the code is kept in the view's tag and
            // read back at click time. Status 2 and 3 show used or expired in the subtitle color.
            if (item.getAsInteger("Status")==1){
                holder.tvHandle.setText(R.string.t_copy);
                holder.tvHandle.setTag(item.getAsString("Code"));
                holder.tvHandle.setOnClickListener(v -> {
                    ClipboardUtils.copyText("Label", v.getTag().toString());
                    ToastUtils.showShort(R.string.t_copied_success);
                });
            }else if (item.getAsInteger("Status")==2){
                holder.tvHandle.setText(R.string.code_used);
                holder.tvHandle.setTextColor(myContext.getResources().getColor(R.color.subtitleColor));
            }else if (item.getAsInteger("Status")==3){
                holder.tvHandle.setText(R.string.code_expired);
                holder.tvHandle.setTextColor(myContext.getResources().getColor(R.color.subtitleColor));
            }
        } catch (Exception e) {
            // An error while filling the row is logged and the view is still returned, so one
            // malformed item leaves its row partly filled instead of breaking the list.
            Log.e(TAG, "getContentCellView: ", e);
        }
        return convertView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getNoContentCellView(ViewGroup parentView) {
        View convertView = mInflater.inflate(R.layout.public_cell_empty, parentView, false);
        ImageView imgV = convertView.findViewById(R.id.CellTipsImgV);
        imgV.setImageResource(R.mipmap.public_ic_list_empty);
        return convertView;
    }
    static class ViewHolder{
        LinearLayout cellLay;
        TextView tvName;
        TextView tvDay;
        TextView tvUnit;
        TextView tvCode;
        TextView tvHandle;
    }
}

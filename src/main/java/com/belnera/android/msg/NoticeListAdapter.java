/*
 * Renders notice rows for NoticeList on top of MyAdapter, supplying both the empty-list cell and
 * content cells. Each content cell reuses a ViewHolder stored in the row view's tag. It fills the
 * title, description and date, and shows an unread dot, from that position's ContentValues.
 */
package com.belnera.android.msg;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnera.android.R;
import com.belnera.android.myui.MyAdapter;

import java.util.List;

public class NoticeListAdapter extends MyAdapter {

    static final String TAG = "NoticeListAdapter";

    public NoticeListAdapter(Context context, List<ContentValues> list) {
        super(context, list);
    }//NoticeListAdapter

    @Override
    public View getNoContentCellView(ViewGroup parent) {
        View convertView = mInflater.inflate(R.layout.public_cell_empty, parent, false);
        ImageView cellTipsImg = (ImageView) convertView.findViewById(R.id.CellTipsImgV);
        cellTipsImg.setImageResource(R.mipmap.public_ic_list_empty);
        return convertView;
    }//getNoContentCellView

    @Override
    public View getContentCellView(final int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder cache;
            // The tag's class is checked because a recycled view may carry another tag or none, as
            // the empty cell might; only a real ViewHolder is reused, otherwise a new row is
            // inflated.
            if (convertView != null && convertView.getTag() != null && convertView.getTag().getClass().equals(ViewHolder.class)) {
                cache = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.notice_list_item, parent, false);
                cache = new ViewHolder();
                cache.titleTV = (TextView) convertView.findViewById(R.id.TitleVT);
                cache.redV = convertView.findViewById(R.id.RedV);
                cache.abstractTV = (TextView) convertView.findViewById(R.id.AbstractTV);
                cache.timeTV = (TextView) convertView.findViewById(R.id.TimeTV);
                convertView.setTag(cache);
            }

            ContentValues rowData = this.getItem(position);

            //未读标记
            if (rowData.getAsInteger("Status") == 1 && rowData.getAsInteger("IsRead") == 0) {
                cache.redV.setVisibility(View.VISIBLE);
            } else {
                cache.redV.setVisibility(View.INVISIBLE);
            }

            //标题
            cache.titleTV.setText(rowData.getAsString("Title"));

            //摘要
            cache.abstractTV.setText(rowData.getAsString("Description"));

            //时间
            cache.timeTV.setText(myFunc.timeStampToDate(rowData.getAsInteger("CreateTime")));
        } catch (Exception e) {
            // Any error while binding is logged, and the possibly partly filled view is still
            // returned, so one bad row does not stop the list from drawing.
            Log.e(TAG, "getContentCellView: ", e);
        }
        return convertView;
    }//getContentCellView


    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        TextView titleTV;
        View redV;
        TextView abstractTV;
        TextView timeTV;
    }
}

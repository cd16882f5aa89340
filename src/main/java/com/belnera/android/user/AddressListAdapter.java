/*
 * Adapter for one address-book column: each row shows the chain icon, the name and the address
 * from a ContentValues record. When there are no rows, the base adapter's empty cell shows the
 * "list empty" image. AddressList creates one instance per column, sets its tag and callObject,
 * and replaces its list with setList after each load.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.belnera.android.R;
import com.belnera.android.myui.MyAdapter;

import java.util.List;

public class AddressListAdapter extends MyAdapter {
    static final String TAG = "AddressListAdapter";

    public AddressListAdapter(Context context, List<ContentValues> dataArr) {
        super(context, dataArr);
    }

    @Override
    public View getContentCellView(int position, View cellView, ViewGroup parent) {
        try {
            ViewHolder holder = null;
            // A recycled view is reused only if its tag is this ViewHolder; views without that tag
            // get a fresh row layout.
            if (cellView == null || cellView.getTag() == null ||
                    (!cellView.getTag().getClass().equals(ViewHolder.class))) {
                cellView = mInflater.inflate(R.layout.address_list_item, parent, false);
                holder = new ViewHolder();
                holder.ivIcon = cellView.findViewById(R.id.ivIcon);
                holder.tvName = cellView.findViewById(R.id.tvName);
                holder.tvAddress = cellView.findViewById(R.id.tvAddress);
                cellView.setTag(holder);
            } else {
                holder = (ViewHolder) cellView.getTag();
            }

            final ContentValues item = getItem(position);

            // The icon is looked up from the row's ChainType; 0 means no match, so the image is
            // not set.
            int imageId = myFunc.getIconByName(item.getAsString("ChainType"));
            if (imageId != 0) holder.ivIcon.setImageResource(imageId);
            holder.tvName.setText(item.getAsString("Name"));
            holder.tvAddress.setText(item.getAsString("Addr"));
        } catch (Exception e) {
            Log.e(TAG, "getContentCellView: ", e);
        }
        return cellView;
    }

    @Override
    public View getNoContentCellView(ViewGroup parent) {
        // The placeholder cell, built with the standard empty-list image.
        View cellView = mInflater.inflate(R.layout.public_cell_empty, parent, false);
        final ImageView CellTipsImgV = (ImageView) cellView.findViewById(R.id.CellTipsImgV);
        CellTipsImgV.setImageResource(R.mipmap.public_ic_list_empty);
        return cellView;
    }

    /**
     * Caches the three row views so reused rows skip findViewById.
     */
    static class ViewHolder {
        ImageFilterView ivIcon;
        TextView tvName;
        TextView tvAddress;
    }
}

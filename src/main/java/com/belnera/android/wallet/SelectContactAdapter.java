/*
 * Adapter for the address picker that draws each row in one of two forms, chosen by the tab index
 * in tag. Tab 0 rows show a chain icon, a name and an Addr. Other tabs show a friend avatar loaded
 * with Glide, a name and a BoolID. An empty list gets its own placeholder cell.
 */
package com.belnera.android.wallet;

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
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;

import java.util.List;

public class SelectContactAdapter extends MyAdapter {

    static final String TAG = "SelectContactAdapter";

    public SelectContactAdapter(Context context, List<ContentValues> myData) {
        super(context, myData);
    }

    @Override
    public View getContentCellView(int position, View oldView, ViewGroup parent) {
        try {
            ViewHolder holder;

            // Cell - 定义
            if (oldView == null || oldView.getTag() == null || !oldView.getTag().getClass().equals(ViewHolder.class)) {
                // 视图
                oldView = mInflater.inflate(R.layout.address_list_item, parent, false);
                // 视图 - 元素
                holder = new ViewHolder();
                //初始化组件对象
                holder.ivIcon = oldView.findViewById(R.id.ivIcon);

                holder.tvName = oldView.findViewById(R.id.tvName);
                holder.tvAddress = oldView.findViewById(R.id.tvAddress);

                // 设置标识
                oldView.setTag(holder);
            } else {
                holder = (ViewHolder) oldView.getTag();
            }
            // 绑定数据 - 元素改值
            ContentValues cellDic = getItem(position);

            // The tab index set by SelectContact picks the row form; 0 means the chain address
            // tab.
            if (this.tag == 0) {
                //本链地址
                int objectLogo = myFunc.getIconByName(cellDic.getAsString("ChainType"));
                // A zero resource id means no icon matched the ChainType name, so the image is
                // left unchanged.
                if (objectLogo != 0) {
                    holder.ivIcon.setImageResource(objectLogo);
                }
                holder.tvName.setText(cellDic.getAsString("Name"));
                holder.tvAddress.setText(cellDic.getAsString("Addr")); //Address

            } else {
                //boolid
                String img_url = new UrlUnit().getImgUrl();
                Glide.with(myContext).load(img_url + cellDic.getAsString("Photo"))
                        .error(R.mipmap.user_ic_portrait)
                        .placeholder(R.mipmap.user_ic_portrait)
                        .fallback(R.mipmap.user_ic_portrait)
                        .into(holder.ivIcon);

                holder.tvName.setText(cellDic.getAsString("Name"));
                holder.tvAddress.setText(cellDic.getAsString("BoolID"));
            }

        } catch (Exception e) {
            // 错误提示
            Log.e(TAG, "getContentCellView: ", e);
        }

        // On an exception the view is still returned, possibly only partly filled.
        return oldView;
    }

    // 列表项视图缓存
    static class ViewHolder {
        ImageFilterView ivIcon;
        TextView tvName, tvAddress;
    }

    // 无数据的 searchCellView
    @Override
    public View getNoContentCellView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.public_cell_empty, parent, false);
        // 视图 - 元素
        ImageView tag_image_1 = view.findViewById(R.id.CellTipsImgV);
        tag_image_1.setImageResource(R.mipmap.public_ic_list_empty);
        return view;
    }

}

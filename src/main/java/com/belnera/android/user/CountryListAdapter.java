/*
 * Binds CountryBean entries to rows that show an icon, a name and a code with a leading plus sign.
 * addAll replaces the whole list and redraws it.
 */
package com.belnera.android.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.MyRecycleHolder> {
    private List<CountryBean> contactBeanList;
    private Context mContext;

    public CountryListAdapter(Context context) {
        this.mContext = context;
        contactBeanList = new ArrayList<>();
    }

    /**
     * Replaces rather than appends: the current entries are cleared before the new ones are copied
     * in.
     */
    public void addAll(List<CountryBean> datas) {
        if (contactBeanList.size() > 0) {
            contactBeanList.clear();
        }
        contactBeanList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_list_item, parent, false);
        return new MyRecycleHolder(v);
    }

    @Override
    public void onBindViewHolder(MyRecycleHolder holder, int position) {
        // Positions past the end leave the recycled row as it was instead of throwing.
        if (contactBeanList == null || contactBeanList.size() == 0 || contactBeanList.size() <= position) {
            return;
        }

        CountryBean mContactBean = contactBeanList.get(position);
        if (null != mContactBean) {
            // The icon string is resolved by name to a mipmap resource id through getResID.
            holder.iv_img.setImageResource(new MyFunction().getResID(MyApp.getContext(), "mipmap", mContactBean.getIcon()));
            holder.tv_name.setText(mContactBean.getName());
            // A "+" is put in front of the stored code, so 86 shows as +86.
            holder.tv_code.setText("+" + mContactBean.getCode());
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so indexes match the displayed rows and addAll
     * changes it in place.
     */
    public List<CountryBean> getList() {
        return contactBeanList;
    }

    @Override
    public int getItemCount() {
        return contactBeanList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public static class MyRecycleHolder extends RecyclerView.ViewHolder {
        public final TextView tv_name;
        public final ImageView iv_img;
        public final TextView tv_code;

        public MyRecycleHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_img = view.findViewById(R.id.iv_img);
            tv_code = view.findViewById(R.id.tv_code);
        }
    }
}

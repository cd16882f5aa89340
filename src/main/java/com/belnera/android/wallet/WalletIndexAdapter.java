/*
 * Binds each coin row built by WalletIndex to a list item: icon and name from "Coin", then the
 * amount from "Num" and the prefixed legal value from "AmountUnit" plus "Amount", or "******" when
 * asset display is turned off.
 */
package com.belnera.android.wallet;

import android.content.ContentValues;

import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.utils.BigDecimalUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.MmkvUtilKt;

import java.util.ArrayList;

/**
 * Function: wallet
 */
public class WalletIndexAdapter extends BaseQuickAdapter<ContentValues, BaseViewHolder> {

    MyFunction myFun = new MyFunction();

    public WalletIndexAdapter(int layoutResId, ArrayList<ContentValues> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentValues item) {
        helper.setImageResource(R.id.ivIcon, myFun.getIconByName(item.getAsString("Coin")))
                .setText(R.id.tvName, item.getAsString("Coin"));
        // Visibility is read for each bound row, so a notifyDataSetChanged after the toggle masks
        // or reveals every row.
        if (!MmkvUtilKt.isShowAssets()) {
            helper.setText(R.id.tvNum, "******")
                    .setText(R.id.tvAmount, "******");
        } else {
            helper.setText(R.id.tvNum, BigDecimalUtil.showMoney(item.getAsString("Num"), 4))
                    .setText(R.id.tvAmount, item.getAsString("AmountUnit") + item.getAsString("Amount"));
        }
    }
}

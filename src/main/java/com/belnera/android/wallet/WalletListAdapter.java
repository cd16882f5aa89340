/*
 * Draws each transaction row of WalletList: a direction icon, a type label, a signed amount with
 * its unit, a status with confirmations, and the creation time. Paging state (pageArr,
 * getThisPage, getNextPage) comes from MyAdapter and is filled by WalletList, which also sets the
 * page coin through setCoin. That coin decides whether a row shows its amount or only its fee.
 * Missing fields throw inside the try block and are logged, leaving the row partly filled.
 */
package com.belnera.android.wallet;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.belnera.android.R;
import com.belnera.android.myui.MyAdapter;
import com.belnera.android.utils.BigDecimalUtil;
import com.belnera.android.utils.CoinUtil;

import java.util.List;

public class WalletListAdapter extends MyAdapter {
    static final String TAG = "WalletListAdapter";
    /**
     * Empty until WalletList calls setCoin after a successful load; while it is empty, no row's
     * coin matches it, so rows show fee amounts.
     */
    String coin = "";

    public WalletListAdapter(Context ctx, List<ContentValues> dataArr) {
        super(ctx, dataArr);
    }

    public void setCoin(String coin){
        this.coin = coin;
    }

    @Override
    public View getContentCellView(int row, View itemView, ViewGroup parent) {
        //获取数据
        ContentValues dic;
        String sign = "+", amountText;

        try {
            ViewHolder viewHolder;
            //第一启动该页面，itemView为空
            if (itemView == null || itemView.getTag() == null || !itemView.getTag().getClass().equals(ViewHolder.class)) {
                itemView = mInflater.inflate(R.layout.wallet_list_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.ibIcon = itemView.findViewById(R.id.ibIcon);
                viewHolder.tvType = itemView.findViewById(R.id.tvType);
                viewHolder.tvAmount = itemView.findViewById(R.id.tvAmount);
                viewHolder.tvTime = itemView.findViewById(R.id.tvTime);
                viewHolder.tvStatus = itemView.findViewById(R.id.tvStatus);
                itemView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) itemView.getTag();
            }
            dic = this.getItem(row);
            // For a row in the page coin whose fee is also paid in that coin, amount and fee are
            // added, e.g. 1.5 BTC plus 0.01 BTC fee shows 1.51. A row in another coin shows only
            // its fee, with FeeUnit as the unit.
            amountText = CoinUtil.toAmountMaxByCoin(dic.getAsString("Amount"), dic.getAsString("CoinName"), false, 8);
            String feeText = CoinUtil.toAmountMaxByCoin(dic.getAsString("Fee"), dic.getAsString("FeeUnit"), false);
            if (dic.getAsString("CoinName").equals(coin)) {
                if (dic.getAsString("FeeUnit").equals(dic.getAsString("CoinName"))) {
                    amountText = BigDecimalUtil.add(feeText, amountText, 8);
                }
            } else {
                amountText = feeText;
            }

            // Type 3 is drawn as a transfer, with the sign taken from the source account; other
            // types take their icon, label and sign from TransDirection.
            int relatedType = dic.getAsInteger("RelatedType");
            if (relatedType == 3) {
                //钱包内划转
                viewHolder.ibIcon.setBackgroundResource(R.drawable.selector_wallet_bg_btn_move_r4);
                viewHolder.ibIcon.setImageResource(R.mipmap.wallet_ic_move);
                viewHolder.tvType.setText(transDirectionText(dic.getAsString("From"), dic.getAsString("To")));
                // The minus sign is used only when From equals the localized wallet account label
                // text.
                if (!dic.getAsString("From").equals(myContext.getString(R.string.wallet_list_wallet_account))) {
                    sign = "+";
                } else {
                    sign = "-";
                }
                amountText = sign + " " + amountText;
            } else {
                if (dic.getAsString("TransDirection").equals("TransIn")) {
                    //转账转入
                    viewHolder.ibIcon.setBackgroundResource(R.drawable.selector_wallet_bg_btn_receive_r4);
                    viewHolder.ibIcon.setImageResource(R.mipmap.wallet_ic_receive);
                    // Types 13 and 12 get fixed cold-wallet labels; any other type names the
                    // counterparty from "From".
                    if (relatedType == 13) {
                        //转入冷钱包";
                        viewHolder.tvType.setText(myContext.getString(R.string.wallet_list_receive_cold_wallet_text));
                    } else if (relatedType == 12) {
                        //内部转入冷钱包";
                        viewHolder.tvType.setText(myContext.getString(R.string.wallet_list_internal_receive_cold_wallet_text));
                    } else {
                        viewHolder.tvType.setText(myContext.getString(R.string.wallet_receive) + " " + dic.getAsString("From"));
                    }
                    sign = "+";
                    amountText = sign + " " + amountText;
                } else if (dic.getAsString("TransDirection").equals("TransOut")) {
                    //转账转出
                    viewHolder.ibIcon.setBackgroundResource(R.drawable.selector_wallet_bg_btn_send_r4);
                    viewHolder.ibIcon.setImageResource(R.mipmap.wallet_ic_send);
                    if (relatedType == 13) {
                        //转出到冷钱包";
                        viewHolder.tvType.setText(myContext.getString(R.string.wallet_list_send_cold_wallet_text));
                    } else if (relatedType == 12) {
                        //内部转出冷钱包";
                        viewHolder.tvType.setText(myContext.getString(R.string.wallet_list_internal_send_cold_wallet_text));
                    } else {
                        viewHolder.tvType.setText(myContext.getString(R.string.wallet_send) + " " + dic.getAsString("To"));
                    }
                    sign = "-";
                    amountText = sign + " " + amountText;
                }
            }

            // The unit follows the same rule as the amount: the coin name when the row is in the
            // page coin, otherwise the fee unit.
            if (coin.equals(dic.getAsString("CoinName"))) {
                viewHolder.tvAmount.setText(amountText + " " + dic.getAsString("CoinName"));
            } else {
                viewHolder.tvAmount.setText(amountText + " " + dic.getAsString("FeeUnit"));
            }

            // An empty ConfirmationsText adds nothing; a value such as "3" appends " (3)" after
            // the status text.
            String confirmationsText = "".equals(dic.getAsString("ConfirmationsText")) ? "" : " (" + dic.getAsString("ConfirmationsText") + ")";
            viewHolder.tvStatus.setText(this.walletTransStatus(dic.getAsInteger("Status")) + confirmationsText);
            viewHolder.tvTime.setText(myFunc.timeStampToTime(dic.getAsLong("CreateTime"), "yyyy-MM-dd HH:mm:ss"));

        } catch (Exception ex) {
            Log.e(TAG, "getContentCellView: ", ex);
        }
        return itemView;
    }


    //交易状态 0:处理中 1:等待确认区块 2:已完成 3:失败
    private String walletTransStatus(int status) {
        String statusText;
        switch (status) {
            case 0:
                //处理中
                statusText = myContext.getString(R.string.wallet_transfer_status_processing);
                break;
            case 1:
                //等待确认区块
                statusText = myContext.getString(R.string.wallet_transfer_status_pending);
                break;
            case 2:
                //已完成
                statusText = myContext.getString(R.string.wallet_transfer_status_completed);
                break;
            case 3:
                //失败
                statusText = myContext.getString(R.string.wallet_transfer_status_failed);
                break;
            default:
                statusText = myContext.getString(R.string.wallet_transfer_status_unknown);
                break;
        }
        return statusText;
    }

    /**
     * Transfers out of the wallet account or the trade account get fixed labels; anything else
     * reads "<from> <to-word> <to>". In that last branch from matches neither label, so
     * shortTransDirection returns it unchanged.
     */
    private String transDirectionText(String from, String to) {
        if (from.equals(myContext.getString(R.string.wallet_list_wallet_account))) {
            return myContext.getString(R.string.wallet_list_to_trade_account);
        } else if (from.equals(myContext.getString(R.string.wallet_list_trade_account))) {
            return myContext.getString(R.string.wallet_list_from_trade_account);
        } else {
            return shortTransDirection(from) + " " + myContext.getString(R.string.t_to) + " " + to;//"交易账户 至 币币账户
        }
    }

    //缩短划转方向
    private String shortTransDirection(String tType) {
        String tStr;
        if (tType.equals(myContext.getString(R.string.wallet_list_wallet_account))) {
            tStr = myContext.getString(R.string.wallet_list_to_trade_account);
        } else if (tType.equals(myContext.getString(R.string.wallet_list_trade_account))) {
            tStr = myContext.getString(R.string.wallet_list_from_trade_account);
        } else {
            tStr = tType;
        }
        return tStr;
    }


    @Override
    public View getNoContentCellView(ViewGroup parent) {
        // Empty-state cell with no ViewHolder tag, so the check in getContentCellView never reuses
        // it as a row.
        View view = mInflater.inflate(R.layout.public_cell_empty, parent, false);
        ImageView tipsImgV = view.findViewById(R.id.CellTipsImgV);
        tipsImgV.setImageResource(R.mipmap.public_ic_list_empty);
        return view;
    }

    /**
     * Caches the row's child views in the view tag, so findViewById runs only when a row is
     * inflated.
     */
    static class ViewHolder {
        AppCompatImageButton ibIcon;
        TextView tvType;
        TextView tvAmount;
        TextView tvTime;
        TextView tvStatus;
    }

}

/*
 * Chat message view holder for a coin transfer. It shows whether the transfer went out from the
 * user or came in, the amount with its unit, and a coin icon, and it opens the transfer's detail
 * page when tapped. `inflateContentView` must run before `bindContentView`, because it sets the
 * view fields that binding fills. `bindContentView` stores the attachment whose transaction ID
 * `onItemClick` later reads.
 */
package com.belnera.android.nim;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.msg.WebPageActivity;
import com.netease.nim.uikit.business.session.attach.TransCoinAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class TransCoinHolder extends MsgViewHolderBase {

    private View rlBg;
    private TextView tvTip;
    private ImageView ivCoin;
    private TextView tvAmount;
    protected TransCoinAttachment attachment;

    public TransCoinHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_transfer;
    }

    @Override
    public void inflateContentView() {
        rlBg = findViewById(R.id.rlBg);
        ivCoin = findViewById(R.id.ivCoin);
        tvAmount = findViewById(R.id.tvAmount);
        tvTip = findViewById(R.id.tvTip);
    }

    @Override
    public void bindContentView() {
        // The attachment is saved in a field so `onItemClick` can read its transaction ID after
        // binding.
        attachment = (TransCoinAttachment) message.getAttachment();

        // Sent messages get the right-hand image and the "transfer to other" tip. Received
        // messages get the left-hand image and the "transfer to you" tip.
        if (!isReceivedMessage()) {
            rlBg.setBackgroundResource(R.mipmap.nim_trans_msg_right);
            tvTip.setText(R.string.im_transfer_to_other);
        } else {
            rlBg.setBackgroundResource(R.mipmap.nim_trans_msg_left);
            tvTip.setText(R.string.im_transfer_to_you);
        }
        tvAmount.setText(attachment.getAmount() + attachment.getUnit());
        // The string switch matches exactly and is case-sensitive, so "btc" falls to the default
        // icon. A null coin name makes the switch throw `NullPointerException`.
        switch (attachment.getCoinName()) {
            case "BTC":
                ivCoin.setImageResource(R.mipmap.ico_btc_shadow);
                break;
            case "BTT":
                ivCoin.setImageResource(R.mipmap.ico_btt_shadow);
                break;
            case "ETH":
                ivCoin.setImageResource(R.mipmap.ico_eth_shadow);
                break;
            case "FTC":
                ivCoin.setImageResource(R.mipmap.ico_ftc_shadow);
                break;
            case "TRX":
                ivCoin.setImageResource(R.mipmap.ico_tron_shadow);
                break;
            case "AXS":
                ivCoin.setImageResource(R.mipmap.co_axs);
                break;
            // Any coin without its own case, including USDT itself, shows the USDT icon.
            default:
                ivCoin.setImageResource(R.mipmap.ico_usdt_shadow);
                break;
        }
    }


    /**
     * Both bubble backgrounds are transparent because `rlBg` already draws the transfer image set
     * in `bindContentView`.
     */
    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;

    }

    @Override
    public void onItemClick() {
        Bundle _bundle = new Bundle();
        _bundle.putString("pageName", MyApp.getString_(R.string.wallet_transfer_detail));
        // A transaction ID "abc" opens pagePath "detail?ID=abc", titled with the wallet transfer
        // detail string.
        _bundle.putString("pagePath", "detail?ID=" + attachment.getTxId());
        ActivityUtils.startActivity(_bundle, WebPageActivity.class);
    }

}

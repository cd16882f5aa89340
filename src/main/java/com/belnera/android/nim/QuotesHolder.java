/*
 * Chat message view holder that renders a quote card for a coin (name, latest price, price change
 * and rate, plus an icon) and opens that coin's chart page when tapped. `inflateContentView` must
 * run before `bindContentView`, because it fills the view fields that `bindContentView` writes to.
 * `onItemClick` reads the symbol from the attachment that `bindContentView` stored. Both bubble
 * backgrounds are transparent because `rlBg` draws its own background image.
 */
package com.belnera.android.nim;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.msg.WebPageActivity;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.attach.QuotesAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class QuotesHolder extends MsgViewHolderBase {
    MyFunction myFun = new MyFunction();
    protected QuotesAttachment attachment;
    private TextView rateTV;
    private TextView rate1TV;
    private TextView nameTV;
    private TextView lastTV;
    private TextView priceChangeTV;
    private ImageView coinIV;
    private View rlBg;

    public QuotesHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        rlBg = findViewById(R.id.rlBg);
        coinIV = findViewById(R.id.CoinIV);
        lastTV = findViewById(R.id.LastTV);
        nameTV = findViewById(R.id.NameTV);
        rateTV = findViewById(R.id.RateTV);
        rate1TV = findViewById(R.id.Rate1TV);
        priceChangeTV = findViewById(R.id.PriceChangeTV);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_share;
    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    @Override
    public void bindContentView() {
        // Storing the attachment in a field lets `onItemClick` reuse it without fetching it from
        // the message again.
        attachment = (QuotesAttachment) message.getAttachment();
        int _15dp = myFun.dp2px(MyApp.getContext(), 15);
        int _20dp = myFun.dp2px(MyApp.getContext(), 20);
        // Sent messages use the right-hand image with 15dp start and 20dp end padding. Received
        // messages mirror both the image and the padding.
        if (!isReceivedMessage()) {
            rlBg.setBackgroundResource(R.mipmap.nim_bg_quotes_right_bg);
            rlBg.setPaddingRelative(_15dp, 0, _20dp, 0);
        } else {
            rlBg.setBackgroundResource(R.mipmap.nim_bg_quotes_left_bg);
            rlBg.setPaddingRelative(_20dp, 0, _15dp, 0);
        }
        nameTV.setText(attachment.getName());
        // Each label string is simply prefixed to the raw attachment value, with no formatting of
        // the number.
        lastTV.setText(MyApp.getString_(R.string.trade_price_new_d) + attachment.getLast());
        priceChangeTV.setText(MyApp.getString_(R.string.trade_price_num_d) + attachment.getPriceChange());
        rateTV.setText(MyApp.getString_(R.string.trade_price_24h_d) + attachment.getRate());
        rate1TV.setText(attachment.getRate());
        // The colour is green if a '+' appears anywhere in the rate text and red otherwise, so
        // "+2.1%" is green while "-2.1%" and an unsigned "0.00%" are red.
        rate1TV.setTextColor(MyApp.getColor_(attachment.getRate().indexOf('+') >= 0 ? R.color.greenColor : R.color.redColor));
        // Use a bundled icon if there is one, otherwise load it from the API
        int _resID = myFun.getIconByName(attachment.getName());
        if (_resID != 0) {
            // Clearing any pending Glide request stops an earlier network load on this recycled
            // holder from later replacing the bundled icon.
            Glide.with(MyApp.getContext()).clear(coinIV);
            coinIV.setImageResource(_resID);
        } else
            Glide.with(MyApp.getContext()).load(new UrlUnit().getApiIconByName(attachment.getName())).into(coinIV);
    }

    @Override
    public void onItemClick() {
        Bundle _bundle = new Bundle();
        String _Symbol = attachment.getName();
        // For the name "BTC" this builds pageName "BTC/USDT" and pagePath "kline?Symbol=BTC-USDT",
        // so the pair is always quoted against USDT.
        _bundle.putString("pageName", _Symbol + "/USDT");
        _bundle.putString("pagePath", "kline?Symbol=" + _Symbol + "-USDT");
        ActivityUtils.startActivity(_bundle, WebPageActivity.class);
    }
}

/*
 * Chat message view holder that renders a coin quote with a small line chart built from a
 * comma-separated price snapshot, and opens the coin's chart page when tapped.
 * `inflateContentView` must run before `bindContentView`, which sets up the views and the chart.
 * `bindContentView` also stores the attachment that `onItemClick` later reads for the symbol. The
 * background, padding and icon logic matches the plain quote holder. The chart data is rebuilt
 * from scratch on every bind.
 */
package com.belnera.android.nim;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.msg.WebPageActivity;
import com.belnera.android.myui.LineChartView;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.attach.QuotesLineAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuotesLineHolder extends MsgViewHolderBase {
    MyFunction myFun = new MyFunction();
    private TextView rateTV;
    private TextView lastTV;
    private TextView convertedTV;
    private TextView nameTV;
    private ImageView coinIV;
    private LineChartView lineChart;
    private List<LineChartView.ItemBean> mItems;
    private View rlBg;

    protected QuotesLineAttachment attachment;

    public QuotesLineHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        rlBg = findViewById(R.id.rlBg);
        coinIV = findViewById(R.id.CoinIV);
        nameTV = findViewById(R.id.NameTV);
        lastTV = findViewById(R.id.LastTV);
        convertedTV = findViewById(R.id.ConvertedTV);
        rateTV = findViewById(R.id.RateTV);
        lineChart = view.findViewById(R.id.LineChart);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_share_line;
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
        // The attachment is kept in a field because `onItemClick` needs its name after binding.
        attachment = (QuotesLineAttachment) message.getAttachment();
        int _15dp = myFun.dp2px(MyApp.getContext(), 15);
        int _20dp = myFun.dp2px(MyApp.getContext(), 20);
        // Sent messages get the right-hand image with 15dp start and 20dp end padding. Received
        // messages get the mirrored image and padding.
        if (!isReceivedMessage()) {
            rlBg.setBackgroundResource(R.mipmap.nim_bg_quotes_right_bg);
            rlBg.setPaddingRelative(_15dp, 0, _20dp, 0);
        } else {
            rlBg.setBackgroundResource(R.mipmap.nim_bg_quotes_left_bg);
            rlBg.setPaddingRelative(_20dp, 0, _15dp, 0);
        }
        // Use a bundled icon if there is one, otherwise load it from the API
        int _resID = myFun.getIconByName(attachment.getName());
        if (_resID != 0) {
            // Clearing pending Glide work keeps an earlier network load for a recycled holder from
            // overwriting the bundled icon.
            Glide.with(MyApp.getContext()).clear(coinIV);
            coinIV.setImageResource(_resID);
        } else
            Glide.with(MyApp.getContext()).load(new UrlUnit().getApiIconByName(attachment.getName())).into(coinIV);
        nameTV.setText(attachment.getName());
        lastTV.setText(attachment.getLast());
        convertedTV.setText(attachment.getConverted());
        rateTV.setText(attachment.getRate());
        // The colour is green only when the rate text contains '+', so a negative or unsigned rate
        // shows red.
        rateTV.setTextColor(MyApp.getColor_(attachment.getRate().indexOf('+') >= 0 ? R.color.greenColor : R.color.redColor));
        // A fresh list per bind prevents points from a message previously shown in this recycled
        // holder from carrying over.
        mItems = new ArrayList<>();
        // A null or empty snapshot falls back to the single value "0". That gives 100/0, which is
        // Infinity, and 0 times Infinity is NaN, which the int cast turns into 0, so the chart
        // gets one point at 0.
        String[] _snapshot = {"0"};
        if (attachment.getSnapshot() != null && attachment.getSnapshot().length() > 0)
            _snapshot = attachment.getSnapshot().split(",");
        int _k;
        List<Integer> _snap = new ArrayList<>();
        double _percentage = 1;
        // Scale all points so that the first one is 100
        for (int _i = 0; _i < _snapshot.length; _i++) {
            // The first value fixes the scale factor, so later points are relative to it. For
            // example, "50,55,45" gives a factor of 2 and points 100, 110 and 90.
            if (_i == 0) _percentage = 100.0 / Double.parseDouble(_snapshot[_i]);
            // Truncating to int drops fractions, so 101.7 becomes 101.
            _k = (int) (Double.parseDouble(_snapshot[_i]) * _percentage);
            _snap.add(_k);
            mItems.add(new LineChartView.ItemBean(_i, _k));
        }
        lineChart.newDraw();
        // The bounds add headroom around the data. For points 100, 110 and 90, the max is
        // (int)115.5 = 115 and the min is (int)72.0 = 72.
        lineChart.setMax((int) (Collections.max(_snap) * 1.05));
        lineChart.setMin((int) (Collections.min(_snap) * 0.8));
        lineChart.setItems(mItems);
        // The shade uses the same RGB colour three times, with alpha falling from 120 to 25 to 0.
        lineChart.setShadeColors(new int[]{Color.argb(120, 54, 123, 247), Color.argb(25, 54, 123, 247), Color.argb(0, 54, 123, 247)});
        lineChart.setPercentage(1);
    }

    @Override
    public void onItemClick() {
        Bundle _bundle = new Bundle();
        String _Symbol = attachment.getName();
        // A symbol such as "ETH" opens "ETH/USDT" at "kline?Symbol=ETH-USDT".
        _bundle.putString("pageName", _Symbol + "/USDT");
        _bundle.putString("pagePath", "kline?Symbol=" + _Symbol + "-USDT");
        ActivityUtils.startActivity(_bundle, WebPageActivity.class);
    }
}

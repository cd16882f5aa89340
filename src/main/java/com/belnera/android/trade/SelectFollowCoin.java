/*
 * Lets the user pick favorite markets from ticker names passed in as TickerList and saves up to
 * three of them per user ID through MmkvUtilKt. initData builds one Market per ticker and a
 * name-to-checked map seeded from the saved JSON array, then hands both, together with the
 * EventBus, to SelectFollowCoinAdapter. The fragment registers on the default EventBus in initView
 * and unregisters in onDestroyView, and it shows a tip for each SelectTipEvent. The done button
 * saves the checked names in ticker order and calls callback.
 */
package com.belnera.android.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.trade.bean.Market;
import com.belnera.android.trade.bean.SelectTipEvent;
import com.netease.nim.uikit.MmkvUtilKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class SelectFollowCoin extends MyFragment {

    private RecyclerView recyclerView; // 列表
    private EventBus event; // 事件总线
    private SelectFollowCoinAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.select_follow_coin, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setNavigationBackButton();
        setNavigationTitle(getString(R.string.trade_favorite));

        Button doneBtn = findViewById(R.id.PageRightBtn);
        doneBtn.setVisibility(View.VISIBLE);
        doneBtn.setTextColor(getResources().getColor(R.color.greenColor));
        doneBtn.setText(R.string.t_done);
        doneBtn.setOnClickListener(v -> rightBtnClickCall());

        Bundle bundle = getArguments();
        // tickerArr must be set here before initData runs, because initData iterates over it.
        if (bundle != null && bundle.containsKey("TickerList")) {
            tickerArr = bundle.getStringArray("TickerList");
        }

        initView();
        initData();
    }

    // 初始化视图
    private void initView() {
        event = EventBus.getDefault();
        // Registration here is paired with the unregister call in onDestroyView.
        event.register(SelectFollowCoin.this);
        recyclerView = findViewById(R.id.recyclerview);
    }

    String[] tickerArr;

    // 初始化数据
    private void initData() {
        List<String> selectMarketList = new ArrayList<>();
        final HashMap<String, Boolean> map = new HashMap<>();
        try {
            // The saved value is a JSON array of names. Any parse failure falls back to an empty
            // list, so every ticker starts unchecked.
            String selectMarky = MmkvUtilKt.getSelectMarket(user.getID());
            if (selectMarky != null) {
                selectMarketList = myFunc.jsonArrToList(new JSONArray(selectMarky));
            }
        } catch (Exception e) {
            selectMarketList = new ArrayList<>();
        }

        final List<Market> list = new ArrayList<>();

        for (int i = 0; i < tickerArr.length; i++) {
            final Market market = new Market();
            market.setId(i);
            market.setName(tickerArr[i]);

            list.add(market);

            // The map is keyed by ticker name, so duplicate names in tickerArr share one checked
            // state.
            map.put(tickerArr[i], selectMarketList.contains(tickerArr[i]));
        }

        adapter = new SelectFollowCoinAdapter(list, event);
        adapter.setMap(map);
        // Tapping a row clicks its checkbox, so the row and the box change the same state.
        adapter.setOnItemClickListener((holder, position) -> ((SelectFollowCoinAdapter.ItemViewHolder) holder).checkBox.performClick());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(myContext));
    }

    /**
     * Runs on the main thread, as the toast requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectTipEvent event) {
        ToastUtils.showShort(getString(R.string.trade_favorite_tips));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        event.unregister(SelectFollowCoin.this);
    }

    public void rightBtnClickCall() {
        final HashMap<String, Boolean> map = adapter.getMap();
        int chooseCoin = 0;

        List<String> list = new ArrayList<>();
        // Walks tickerArr in order and keeps the first three checked names. For example, if A, B,
        // C and D are all checked, only A, B and C are saved.
        for (String s : tickerArr) {
            if (map.get(s) && chooseCoin < 3) {
                list.add(s);
                chooseCoin++;
            }
        }

        // The saved JSON array replaces the previous favorites for this user ID.
        MmkvUtilKt.setSelectMarket(user.getID(),myFunc.listToJSONArr(list).toString());

        callback("");
    }
}

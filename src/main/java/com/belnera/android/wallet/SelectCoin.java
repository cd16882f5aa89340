/*
 * Shows a fixed list of coins picked by the Type argument and hands the tapped coin back through
 * callback. onActivityCreated reads Type and creates dataList only when isFirstStart is set.
 * drawView then rebuilds the list and binds a new SelectCoinAdapter to the recycler view on every
 * call. Each Type value has its own set and order of coins.
 */
package com.belnera.android.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectCoin extends MyFragment {

    /**
     * Empty by default, so with no Type argument no switch case matches and the list stays empty.
     */
    String type = "";
    /**
     * Cleared and refilled by each drawView call; the adapter is built on this same list object.
     */
    List<CoinClass> dataList;
    SelectCoinAdapter adapter;

    LinearLayout layout_empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.select_coin, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments and the list are set up only on a first start; later calls keep the earlier
        // type and list, which drawView clears and refills.
        if (isFirstStart) {
            Bundle args = getArguments();
            if (args != null && args.containsKey("Type")) type = args.getString("Type");
            dataList = new ArrayList<>();
        }

        setNavigationTitle(getString(R.string.wallet_select_coin));
        setNavigationBackButton();

        drawView();
    }

    //绘制界面视图
    private void drawView() {
        //数据
        dataList.clear();
        // Matched exactly and case-sensitively; any other value leaves dataList empty after the
        // clear above.
        switch (type) {
            case "Send_Inner":
                //内转
                dataList.add(myFunc.coinUSDT());
                dataList.add(myFunc.coinBTC());
                dataList.add(myFunc.coinETH());
                dataList.add(myFunc.coinTRX());
                dataList.add(myFunc.coinAXS());
                dataList.add(myFunc.coinFTC_TRC10());
                break;
            case "Move":
                //转账（归集/归总）
                dataList.add(myFunc.coinUSDT());
                dataList.add(myFunc.coinBTC());
                dataList.add(myFunc.coinETH());
                dataList.add(myFunc.coinTRX());
                dataList.add(myFunc.coinFTC());
                break;
            case "Receive":
                //充值
                dataList.add(myFunc.coinUSDT_TRC20());
                dataList.add(myFunc.coinUSDT_ERC20());
                dataList.add(myFunc.coinBTC());
                dataList.add(myFunc.coinETH());
                dataList.add(myFunc.coinTRX());
                dataList.add(myFunc.coinFTC_TRC10());
                break;
            case "Send":
                //提现
                dataList.add(myFunc.coinUSDT_TRC20());
                dataList.add(myFunc.coinUSDT_ERC20());
                dataList.add(myFunc.coinBTC());
                dataList.add(myFunc.coinETH());
                dataList.add(myFunc.coinTRX());
                dataList.add(myFunc.coinAXS_ERC20());
                dataList.add(myFunc.coinFTC_TRC10());
                break;
            case "AddAddress":
                //转出地址管理
                dataList.add(myFunc.coinBTC());
                dataList.add(myFunc.coinETH());
                dataList.add(myFunc.coinTRX());
                break;
        }

        //定义列表视图
        WrapRecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(myContext));//必须设置，否则项不显示
        adapter = new SelectCoinAdapter(dataList);
        recycleView.setAdapter(adapter);
        // The click reads the coin from the adapter's own list by position, so callback receives
        // the CoinClass of the tapped row.
        adapter.setOnItemClickListener((itemView, position) -> callback(adapter.getList().get(position)));

        layout_empty = findViewById(R.id.layout_empty);

    }

}

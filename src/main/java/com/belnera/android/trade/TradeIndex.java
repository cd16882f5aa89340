/*
 * Builds a trading home screen with four parts: the total cold-asset balance and its change over a
 * snapshot period, a line chart of asset snapshots, six market ticker slots, and a list of lock
 * projects. loadData sends four API requests. Each callback reposts to myHandler and branches on
 * the response's Code: 200 stores the data and redraws, 202 clears the user and re-checks login,
 * and any other code toasts Msg. The callbacks write coldAssetsArr, tickerList, projectList,
 * diversity and divRate, and the draw methods read them later. A handler task reschedules itself
 * every 5 seconds and reloads when the last request is more than 5 seconds old.
 */
package com.belnera.android.trade;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.databinding.TradeIndexBinding;
import com.belnera.android.myui.LineChartView;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.nim.event.ShowAssetsEvent;
import com.belnera.android.utils.BigDecimalUtil;
import com.belnera.android.utils.CoinUtil;
import com.netease.nim.uikit.MmkvUtilKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeIndex extends MyFragment implements View.OnClickListener {

    /**
     * Rebuilt on every drawLockView call, so it always wraps the list drawn last.
     */
    TradeIndexAdapter adapter;

    static final String TAG = "TradeIndex";

    /**
     * Maps each coin key to a JSON string holding a "Total" field. It is set only by a successful
     * loadColdAssetsCall and stays null until then.
     */
    ContentValues coldAssetsArr;

    /**
     * First snapshot value minus last snapshot value, as a string in raw USDT units. It is "0"
     * until a snapshot response arrives.
     */
    String diversity;
    /**
     * diversity divided by the last snapshot value, rounded to 4 decimals, then times 100. For
     * example, 100 over 1000 gives 0.1, shown as 10.0 percent.
     */
    double divRate;

    /**
     * Tickers whose status is neither 2 nor 3. initMarket adds the computed "rate" and "wave" keys
     * to each entry.
     */
    List<ContentValues> tickerList;
    /**
     * Only projects whose IsAllowSubCheck is true; each response replaces the whole list.
     */
    List<ContentValues> projectList;
    boolean isShowAll;
    /**
     * Written only by loadData when the user is logged in; autoRun5Second compares against it.
     */
    private long lastRequestTime;
    private TradeIndexBinding mBind;
    /**
     * The number of lock projects shown while the list is collapsed.
     */
    final int SHOW_LOCK_NUM = 10;
    /**
     * Kept as a single instance so removeCallbacks cancels exactly the runnable that was posted.
     */
    private final Runnable autoRunTask = this::autoRun5Second;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = TradeIndexBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // State is reset only when isFirstStart is set, so lists loaded earlier survive when the
        // view is recreated.
        if (isFirstStart) {
            diversity = "0";
            divRate = 0;
            lastRequestTime = 0;
            tickerList = new ArrayList<>();
            projectList = new ArrayList<>();
            isShowAll = false;
            registerBroadcast();
        }
        // EventBus throws if the same subscriber is registered twice, and this method can run
        // again for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clearing the stored slot 3–5 selection makes the first initMarket after view creation
        // pick the top movers again.
        MmkvUtilKt.removeShowMarket();
        initView();
        drawView();
        // Removing any pending run first prevents two polling chains. The first run comes after
        // 500 ms; if lastRequestTime is still 0, it reloads right away.
        myHandler.removeCallbacks(autoRunTask);
        myHandler.postDelayed(autoRunTask, 500);
    }


    @Override
    protected void receiveBroadcastUserLogin(Context context, Intent intent) {
        super.receiveBroadcastUserLogin(context, intent);
        // Reloads all sections once a login is broadcast.
        loadData();
    }


    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        // Redraws the balance when this fragment becomes visible again, in case the show/hide flag
        // changed on another screen.
        if (isTrueVisible()) {
            drawColdAssetsView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowAssetsEvent event) {
        // Reacts only to events tagged for this screen. Its own toggle posts "WalletIndex", so
        // that event does not loop back here.
        if (event.getPos().equals("TradeIndex")) {
            drawColdAssetsView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the 5-second polling chain so it doesn't outlive the fragment.
        myHandler.removeCallbacks(autoRunTask);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void initView() {
        ViewGroup.LayoutParams Params = mBind.TopView.getLayoutParams();
        // The top view's height is half the screen width minus 18, passed through dp2px.
        Params.height = myFunc.dp2px(myContext, (myFunc.screenWidth(myContext) / 2) - 18.0F);
        mBind.TopView.setLayoutParams(Params);
        mBind.srlList.setEnableLoadMore(false);
        // Pull-to-refresh reloads every section. Only loadTickerCall ends the refresh indicator.
        mBind.srlList.setOnRefreshListener(refreshLayout -> loadData());
        mBind.HideAmountImgBtn.setOnClickListener(this);
        mBind.btnAccountInfo.setOnClickListener(this);
        // The week option is checked before the listener is attached, so this call sends no
        // snapshot request. Later changes do.
        mBind.rgType.check(R.id.tvWeek);
        mBind.rgType.setOnCheckedChangeListener((group, checkedId) -> loadSnapshotData());
        mBind.btnEdit.setOnClickListener(this);
        mBind.llItem1.setOnClickListener(this);
        mBind.llItem2.setOnClickListener(this);
        mBind.llItem3.setOnClickListener(this);
        mBind.llItem4.setOnClickListener(this);
        mBind.llItem5.setOnClickListener(this);
        mBind.llItem6.setOnClickListener(this);
        mBind.tvMarket.setOnClickListener(this);
        mBind.rlTrade.setOnClickListener(this);
        mBind.tvLockList.setOnClickListener(this);
        mBind.llMore.setOnClickListener(this);
    }

    private void drawView() {
        if (user.isLogin()) {
            mBind.tvUnit.setText(user.getSymbol());
        }
    }

    private void drawColdAssetsView() {
        // The eye icon always follows the stored show flag, even if the amounts below fail to
        // draw.
        mBind.HideAmountImgBtn.setImageDrawable(AppCompatResources.getDrawable(myContext, MmkvUtilKt.isShowAssets() ? R.mipmap.wallet_visible_icon : R.mipmap.wallet_invisible_icon));
        if (user.isLogin()) {
            mBind.tvUnit.setText(user.getSymbol());
        }
        try {
            if (MmkvUtilKt.isShowAssets()) {
                String hvsAmount = "0";
                // Each coin's Total is scaled by that coin's decimals, converted to fiat, and
                // added to a running sum kept at 2 decimals.
                for (Map.Entry entry : coldAssetsArr.valueSet()) {
                    // 去除 币种精度，转换单位
                    JSONObject itObj = new JSONObject(entry.getValue().toString());
                    String amount = CoinUtil.getFormatUnit(itObj.getString("Total"), CoinUtil.getDecimals((String) entry.getKey(), true));
                    // 转法币数量
                    amount = user.coinToLegal(amount, (String) entry.getKey());
                    hvsAmount = BigDecimalUtil.add(hvsAmount, amount, 2);
                }
                mBind.ivIcon.setVisibility(View.VISIBLE);
                // A zero change counts as up.
                if (divRate < 0) {
                    mBind.ivIcon.setImageResource(R.mipmap.public_ic_down);
                } else {
                    mBind.ivIcon.setImageResource(R.mipmap.public_ic_up);
                }
                // Clamps the displayed rate to ±9999.99; for example, 12345.6 is shown as 9999.99.
                String rate = String.valueOf(divRate);
                if (divRate >= 9999.99) {
                    rate = "9999.99";
                } else if (divRate <= -9999.99) {
                    rate = "-9999.99";
                }
                mBind.tvScale.setText(BigDecimalUtil.showMoney(rate) + " %");
                mBind.tvColdBalance.setText(BigDecimalUtil.showMoney(Double.valueOf(Double.parseDouble(hvsAmount))));
                // The change amount is scaled by USDT decimals and converted to fiat. Its sign is
                // printed separately from the formatted absolute value, so -250 becomes "-", the
                // symbol, then 250.
                String diversityAmount = CoinUtil.getFormatUnit(diversity, CoinUtil.getDecimals("USDT", true));
                // 转法币数量
                diversityAmount = user.coinToLegal(diversityAmount, "USDT");
                String flag = Double.parseDouble(diversityAmount) < 0 ? "-" : "+";
                mBind.tvAmount.setText(flag + " " + user.getSymbol() + " " + BigDecimalUtil.showMoney(Double.valueOf(Math.abs(Double.parseDouble(diversityAmount)))));
            } else {
                // Hidden mode masks the three amounts and hides the direction icon.
                mBind.ivIcon.setVisibility(View.INVISIBLE);
                mBind.tvScale.setText("******" + " %");
                mBind.tvColdBalance.setText("******");
                mBind.tvAmount.setText(user.getSymbol() + " ******");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Scales the series so its first nonzero value plots as 1000. Each later nonzero value is
     * multiplied by 1000 divided by that first value and rounded to an integer. For example, the
     * series 0, 200, 250 plots as 0, 1000, 1250. Zero points plot at 0 but are left out of the
     * min/max range.
     */
    public void initSnapshot(ArrayList<String> datas) {
        List<LineChartView.ItemBean> items = new ArrayList<>();
        List<Integer> its = new ArrayList<>();
        String percentage = "0";
        for (int x = 0; x < datas.size(); x++) {
            if (percentage.equals("0") && BigDecimalUtil.compareTo(datas.get(x), "0") != 0) {
                percentage = BigDecimalUtil.div("1000", datas.get(x), 8);
            }
            // Also true for the same x that just set percentage, so the first nonzero point plots
            // as 1000.
            if (!percentage.equals("0") && BigDecimalUtil.compareTo(datas.get(x), "0") != 0) {
                String value = BigDecimalUtil.mul(percentage, datas.get(x), 0);
                if (BigDecimalUtil.compareTo(value, "0") == 0) {
                    items.add(new LineChartView.ItemBean(x, 0));
                } else {
                    int y = Integer.parseInt(value);
                    if (y != 0) {
                        its.add(y);
                    }
                    items.add(new LineChartView.ItemBean(x, y));
                }
            } else {
                items.add(new LineChartView.ItemBean(x, 0));
            }
        }
        mBind.LineChart.newDraw();
        // The maximum is the largest nonzero point, and the minimum is 90% of the smallest,
        // floored. For example, points 1000 and 1250 give a range of 900 to 1250. With no nonzero
        // points, both are 10.
        mBind.LineChart.setMax(its.size() == 0 ? 10 : (Collections.max(its)));
        mBind.LineChart.setMin(its.size() == 0 ? 10 : (int) Math.floor(Collections.min(its) * 0.9));
        mBind.LineChart.setItems(items);
        mBind.LineChart.setShadeColors(new int[]{
                Color.argb(255, 123, 178, 253),
                Color.argb(255, 123, 178, 253),
                Color.argb(255, 123, 178, 253)
        });
        mBind.LineChart.setPercentage(1.0F);
    }

    /**
     * Fills display slot `to`, which runs from 0 to 5; any other value changes nothing. The tag
     * holds the instrument id that onClick reads to open the kline page.
     */
    public void drawMarketView(ContentValues item, int to) {
        String instrumentId = item.getAsString("instrument_id");
        // For example, "AAA-BBB" is shown as "AAA / BBB".
        String title = instrumentId.replace("-", " / ");
        String last = myFunc.formatMoneyText(item.getAsString("last"), 8);
        double rate = item.getAsDouble("rate");
        // A rate of zero or more gets a "+" sign and green text; a negative rate is red.
        String rate_ = (rate >= 0 ? "+" : "") + rate + "%";
        int textColor = MyApp.getColor_(rate >= 0 ? R.color.greenColor : R.color.redColor);
        switch (to) {
            case 0:
                mBind.llItem1.setTag(instrumentId);
                mBind.tvItem1Name.setText(title);
                mBind.tvItem1Last.setText(last);
                mBind.tvItem1Last.setTextColor(textColor);
                mBind.tvItem1Rate.setText(rate_);
                mBind.tvItem1Rate.setTextColor(textColor);
                break;
            case 1:
                mBind.llItem2.setTag(instrumentId);
                mBind.tvItem2Name.setText(title);
                mBind.tvItem2Last.setText(last);
                mBind.tvItem2Last.setTextColor(textColor);
                mBind.tvItem2Rate.setText(rate_);
                mBind.tvItem2Rate.setTextColor(textColor);
                break;
            case 2:
                mBind.llItem3.setTag(instrumentId);
                mBind.tvItem3Name.setText(title);
                mBind.tvItem3Last.setText(last);
                mBind.tvItem3Last.setTextColor(textColor);
                mBind.tvItem3Rate.setText(rate_);
                mBind.tvItem3Rate.setTextColor(textColor);
                break;
            case 3:
                mBind.llItem4.setTag(instrumentId);
                mBind.tvItem4Name.setText(title);
                mBind.tvItem4Last.setText(last);
                mBind.tvItem4Last.setTextColor(textColor);
                mBind.tvItem4Rate.setText(rate_);
                mBind.tvItem4Rate.setTextColor(textColor);
                break;
            case 4:
                mBind.llItem5.setTag(instrumentId);
                mBind.tvItem5Name.setText(title);
                mBind.tvItem5Last.setText(last);
                mBind.tvItem5Last.setTextColor(textColor);
                mBind.tvItem5Rate.setText(rate_);
                mBind.tvItem5Rate.setTextColor(textColor);
                break;
            case 5:
                mBind.llItem6.setTag(instrumentId);
                mBind.tvItem6Name.setText(title);
                mBind.tvItem6Last.setText(last);
                mBind.tvItem6Last.setTextColor(textColor);
                mBind.tvItem6Rate.setText(rate_);
                mBind.tvItem6Rate.setTextColor(textColor);
                break;
        }
    }

    /**
     * Fills slots 0–2 from the user's followed symbols and slots 3–5 from a stored list, falling
     * back to the three biggest movers. If the ticker list is empty, it returns early and every
     * slot keeps its old content.
     */
    public void initMarket() {
        //缓存币种对
        List<String> symbolList = new ArrayList<>();
        if (tickerList.size() == 0) {
            return;
        }
        for (ContentValues item : tickerList) {
            symbolList.add(item.getAsString("instrument_id"));
            double last = Double.parseDouble(item.getAsString("last"));
            double open24h = Double.parseDouble(item.getAsString("open_24h"));
            // The 24h change is (last - open_24h) / open_24h, rounded to 4 decimals, then times
            // 100. For example, last 105 and open 100 give 0.05, which becomes 5.0.
            double rate = BigDecimalUtil.mul(Double.parseDouble(BigDecimalUtil.div(String.valueOf(BigDecimalUtil.sub(last, open24h)), item.getAsString("open_24h"), 4)), Double.parseDouble("100"));
            item.put("rate", rate);
            item.put("wave", Math.abs(rate));
        }

        List<String> selectSymbol = new ArrayList<>();
        int selectSymbolLen = 0;
        try {
            // The followed list is stored per user ID. If it is unreadable, an empty selection is
            // used.
            String selectMarket = MmkvUtilKt.getSelectMarket(user.getID());
            if (selectMarket != null) {
                selectSymbol = myFunc.jsonArrToList(new JSONArray(selectMarket));
            }
        } catch (Exception e) {
            selectSymbol = new ArrayList<>();
        }
        // 按顺序补足三个币种
        selectSymbol.retainAll(symbolList);
        selectSymbolLen = selectSymbol.size();
        for (String symbol : symbolList) {
            if (selectSymbol.size() >= 3) {
                break;
            } else {
                if (!selectSymbol.contains(symbol)) {
                    selectSymbol.add(symbol);
                }
            }
        }
        // The list is written back only when the stored one had fewer than 3 valid entries, so a
        // user's longer list is kept as is.
        if (selectSymbolLen < 3) {
            MmkvUtilKt.setSelectMarket(user.getID(), myFunc.listToJSONArr(selectSymbol).toString());
        }
        // Slots follow tickerList order, not the stored order, and at most 3 are drawn.
        int to = 0;
        for (int x = 0; x < tickerList.size(); x++) {
            if (selectSymbol.contains(tickerList.get(x).getAsString("instrument_id"))) {
                drawMarketView(tickerList.get(x), to);
                to++;
                if (to == 3) {
                    break;
                }
            }
        }
        boolean showMarketExists = false;
        try {
            // A stored list is used only if it parses and holds exactly 3 entries. A stored symbol
            // missing from tickerList leaves its slot unchanged, but the stored list still counts
            // as used.
            String showMarket = MmkvUtilKt.getShowMarket();
            selectSymbol = myFunc.jsonArrToList(new JSONArray(showMarket));
            if (selectSymbol.size() == 3) {
                for (int s = 0; s < selectSymbol.size(); s++) {
                    for (int x = 0; x < tickerList.size(); x++) {
                        if (selectSymbol.get(s).equals(tickerList.get(x).getAsString("instrument_id"))) {
                            drawMarketView(tickerList.get(x), s + 3);
                        }
                    }
                }
                showMarketExists = true;
            }
        } catch (Exception e) {
            showMarketExists = false;
        }
        if (!showMarketExists) {
            try {
                selectSymbol = new ArrayList<>();
                List<ContentValues> temp = new ArrayList<>(tickerList);
                // Sorts by wave, highest first. Equal waves keep their list order.
                Collections.sort(temp, (o1, o2) -> {
                    return Double.compare(o2.getAsDouble("wave"), o1.getAsDouble("wave"));
                });
                // With fewer than 3 tickers, get throws partway through. The slots drawn so far
                // stay, and nothing is stored.
                for (int i = 0; i < 3; i++) {
                    selectSymbol.add(temp.get(i).getAsString("instrument_id"));
                    drawMarketView(temp.get(i), i + 3);
                }
                MmkvUtilKt.setShowMarket(myFunc.listToJSONArr(selectSymbol).toString());
            } catch (Exception e1) {
            }
        }
    }

    private void drawLockView() {
        // An empty list hides the section. Up to SHOW_LOCK_NUM projects, or the whole list when
        // isShowAll is set, are shown with no "more" row. A longer collapsed list shows its first
        // 10 and the "more" row; for example, 15 projects show 10. isAll is true only when a
        // nonempty list is shown in full.
        List<ContentValues> datas = projectList;
        boolean isAll = true;
        if (projectList.size() == 0) {
            mBind.llLock.setVisibility(View.GONE);
            isAll = false;
        } else {
            mBind.llLock.setVisibility(View.VISIBLE);
            if (isShowAll) {
                mBind.llMore.setVisibility(View.GONE);
            } else if (projectList.size() <= SHOW_LOCK_NUM) {
                mBind.llMore.setVisibility(View.GONE);
            } else {
                datas = projectList.subList(0, SHOW_LOCK_NUM);
                mBind.llMore.setVisibility(View.VISIBLE);
                isAll = false;
            }
        }
        adapter = new TradeIndexAdapter(datas);
        adapter.setIsAll(isAll);
        mBind.rvLock.setAdapter(adapter);
        mBind.rvLock.setLayoutManager(new LinearLayoutManager(myContext));
        adapter.setOnItemClickListener((itemView, position) -> {
            Bundle bd = new Bundle();
            // position indexes projectList directly. This is correct because the collapsed data is
            // always a prefix of it.
            bd.putInt("ProjectID", projectList.get(position).getAsInteger("ID"));
            startFragment(new LockProject(), bd, 1, true);
        });
    }

    /**
     * Reloads only when more than 5000 ms have passed since the last request. A pull-to-refresh
     * therefore pushes back the next automatic reload. The task reschedules itself every 5 seconds
     * whether or not it reloaded.
     */
    public void autoRun5Second() {
        try {
            if (System.currentTimeMillis() - lastRequestTime > 5000) {
                loadData();
            }
            myHandler.postDelayed(autoRunTask, 5000);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Flips the stored flag, tells the wallet screen through the event tag, and redraws
            // this screen directly.
            case R.id.HideAmountImgBtn:
                MmkvUtilKt.changeShowAssets();
                EventBus.getDefault().post(new ShowAssetsEvent("WalletIndex"));
                drawColdAssetsView();
                break;
            case R.id.btnAccountInfo:
                push(getString(R.string.trade_account_detail), "account");
                break;
            case R.id.btnEdit:
                // Passes the current instrument ids to the selection screen. Its callback closes
                // that screen and re-runs initMarket, which reads the updated stored selection.
                String[] tickers = new String[tickerList.size()];
                for (int i = 0; i < tickerList.size(); i++) {
                    tickers[i] = tickerList.get(i).getAsString("instrument_id");
                }
                Bundle bd = new Bundle();
                bd.putStringArray("TickerList", tickers);
                startFragment(new SelectFollowCoin().setOnFragmentCallbackListener((fragment, result) -> {
                    fragment.closeFragment();
                    initMarket();
                }), bd);
                break;
            case R.id.llMore:
                isShowAll = !isShowAll;
                drawLockView();
                break;
            case R.id.rlTrade:
                push(getString(R.string.cold_trade), "cold_trade");
                break;
            case R.id.tvLockList:
                startFragment(new LockRecordList());
                break;
            case R.id.tvMarket:
                push(getString(R.string.trade_market), "market");
                break;
            case R.id.llItem1:
            case R.id.llItem2:
            case R.id.llItem3:
            case R.id.llItem4:
            case R.id.llItem5:
            case R.id.llItem6:
                // The tag is null until drawMarketView has filled that slot, so such clicks are
                // ignored. "AAA-BBB" opens "kline?Symbol=AAA-BBB" titled "AAA/BBB".
                String symbol = (String) view.getTag();
                if (symbol != null) {
                    String parent = symbol.replace("-", "/");
                    push(parent, "kline?Symbol=" + symbol);
                }
                break;
        }
    }

    public void loadData() {
        try {
            if (user.isLogin()) {
                // The timestamp is set before the requests go out, so the poller won't fire again
                // while they are pending.
                lastRequestTime = System.currentTimeMillis();
                //总资产
                ContentValues params = new ContentValues();
                params.put("ScriptPath", "cold_assets/all_balance");
                // The second argument matches the name of the callback method below that handles
                // the response.
                apiRequest.post(params, "loadColdAssetsCall");
                //行情列表
                params = new ContentValues();
                params.put("ScriptPath", "public/spot_instruments_ticker");
                apiRequest.post(params, "loadTickerCall");
                //锁仓项目列表
                params = new ContentValues();
                params.put("ScriptPath", "cold_lock/project_search");
                params.put("InStatus", "0,1,2");
                params.put("Page", "1");
                // A page size of 999 asks for the project list in one page.
                params.put("PageSize", 999);
                apiRequest.post(params, "loadProjectCall");
                loadSnapshotData();
            }
        } catch (Exception e) {
        }
    }

    public void loadColdAssetsCall(ContentValues values, String response) {
        // Parsing and drawing run through myHandler rather than on the thread that delivered the
        // response.
        myHandler.post(() -> {
            try {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                JSONObject j = new JSONObject(response);
                //解析数据
                if (!j.has("Code")) {
                    return;
                }
                if (j.getInt("Code") == 200) {
                    // The Data object becomes a map keyed by coin, which drawColdAssetsView
                    // iterates.
                    coldAssetsArr = myFunc.jsonObjectToContentValues(j.getJSONObject("Data"));
                    drawColdAssetsView();
                } else if (j.getInt("Code") == 202) {
                    user.clearUserDic();
                    user.checkLogin(fragmentManager);
                } else {
                    ToastUtils.showShort(j.getString("Msg"));
                }
            } catch (JSONException e) {
                String tag = "loadColdAssetsCall: ";
                Log.e(TAG, tag, e);
            }
        });
    }

    public void loadTickerCall(ContentValues values, String response) {
        myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject j = new JSONObject(response);
                    //解析数据
                    if (j.has("Code")) {
                        if (j.getInt("Code") == 200) {
                            //解析JsonArray
                            tickerList.clear();
                            List<ContentValues> list = myFunc.jsonArrToListContentValues(j.getJSONArray("Data"));
                            // 排除状态为 2、3 的交易对
                            for (ContentValues item : list) {
                                if (item.getAsInteger("status") != 2 && item.getAsInteger("status") != 3) {
                                    tickerList.add(item);
                                }
                            }
                            initMarket();
                        } else if (j.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(j.getString("Msg"));
                        }
                    }
                }
            } catch (JSONException e) {
                String tag = "loadTickerCall: ";
                Log.e(TAG, tag, e);
            }
            // Runs after every response, success or not, except when an exception other than
            // JSONException occurs, so pull-to-refresh stops spinning.
            if (mBind != null) {
                mBind.srlList.finishRefresh(true);
            }
        });
    }

    public void loadProjectCall(ContentValues values, String response) {
        myHandler.post(() -> {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject j = new JSONObject(response);
                //解析数据
                if (!j.has("Code")) {
                    return;
                }
                if (j.getInt("Code") == 200) {
                    //解析JsonArray
                    List<ContentValues> allowDatas = new ArrayList<>();
                    List<ContentValues> datas = myFunc.jsonArrToListContentValues(j.getJSONObject("Data").getJSONArray("Results"));
                    for (ContentValues item : datas) {
                        if (item.getAsBoolean("IsAllowSubCheck")) {
                            allowDatas.add(item);
                        }
                    }
                    // The list is replaced rather than changed in place.
                    projectList = allowDatas;
                    drawLockView();
                } else if (j.getInt("Code") == 202) {
                    user.clearUserDic();
                    user.checkLogin(fragmentManager);
                } else {
                    ToastUtils.showShort(j.getString("Msg"));
                }
            } catch (JSONException e) {
                String tag = "loadProjectCall: ";
                Log.e(TAG, tag, e);
            }
        });
    }

    public void loadSnapshotData() {
        try {
            if (user.isLogin()) {
                //资产快照
                ContentValues params = new ContentValues();
                params.put("ScriptPath", "cold_assets/snapshot_search");
                params.put("Page", 1);
                //传参额外数据
                int distance = 7;
                if (mBind.rgType.getCheckedRadioButtonId() == R.id.tvMonth) {
                    distance = 31;
                } else if (mBind.rgType.getCheckedRadioButtonId() == R.id.tvYear) {
                    distance = 365;
                }
                params.put("PageSize", distance);
                apiRequest.post(params, "loadSnapshotDataCall");
            }
        } catch (Exception e) {
        }
    }

    public void loadSnapshotDataCall(ContentValues values, String response) {
        myHandler.post(() -> {
            try {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                JSONObject j = new JSONObject(response);
                //解析数据
                if (!j.has("Code")) {
                    return;
                }
                if (j.getInt("Code") == 200) {
                    //解析JsonArray
                    List<ContentValues> list = myFunc.jsonArrToListContentValues(j.getJSONObject("Data").getJSONArray("Results"));
                    ArrayList<String> temp = new ArrayList<>();
                    if (list.size() > 0) {
                        List<String> items = new ArrayList<>();
                        // For the year range, results are averaged in groups of 10 with integer
                        // rounding. For example, 365 results give 36 full groups plus one group of
                        // 5, so 37 averages.
                        if (values.getAsInteger("PageSize") == 365) {
                            //按照每10条数据分组
                            String total = "0";
                            int index = 0;
                            for (int x = 0; x < list.size(); x++) {
                                if (x % 10 == 0) {
                                    total = "0";
                                    index = 0;
                                }
                                total = BigDecimalUtil.add(total, list.get(x).getAsString("SumToUSDT"), 0);
                                index++;
                                if (x % 10 == 9 || x == list.size() - 1) {
                                    items.add(BigDecimalUtil.div(total, String.valueOf(index), 0));
                                }
                            }
                        } else {
                            for (int x = 0; x < list.size(); x++) {
                                items.add(list.get(x).getAsString("SumToUSDT"));
                            }
                        }
                        // Only the stored change values are updated here. drawColdAssetsView shows
                        // them on the next balance response or visibility change.
                        diversity = BigDecimalUtil.sub(items.get(0), items.get(items.size() - 1), 0);
                        divRate = BigDecimalUtil.mul(Double.parseDouble(BigDecimalUtil.div(diversity, items.get(items.size() - 1), 4)), Double.parseDouble("100"));
                        // The chart has maxLen history points plus the current value. Short
                        // histories are padded with leading zeros; for example, 20 items in a
                        // 31-day range give 11 zeros, then items 19 down to 0. Extra year averages
                        // beyond 31 are dropped.
                        int maxLen = values.getAsInteger("PageSize") == 365 ? 31 : values.getAsInteger("PageSize");
                        for (int x = 0; x < maxLen; x++) {
                            if (maxLen - items.size() > x) {
                                temp.add("0");
                            } else {
                                temp.add(items.get(maxLen - x - 1));
                            }
                        }
                    }
                    // The current total is always the last point. With no history, it is the only
                    // point, and diversity and divRate keep their old values.
                    temp.add(j.getJSONObject("Data").getJSONObject("Current").getString("SumToUSDT"));
                    initSnapshot(temp);
                } else if (j.getInt("Code") == 202) {
                    user.clearUserDic();
                    user.checkLogin(fragmentManager);
                } else {
                    ToastUtils.showShort(j.getString("Msg"));
                }
            } catch (JSONException e) {
                String tag = "loadSnapshotDataCall: ";
                Log.e(TAG, tag, e);
            }
        });
    }
}

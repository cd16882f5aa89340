/*
 * Shows the user's lock records as a paged list below three summary totals converted into the
 * user's legal currency unit. onActivityCreated sets up the list state once, then initView wires
 * the header, the amount-hiding toggle, scroll paging, row taps and pull-to-refresh, and
 * loadStatistics fetches the totals. Each request goes through apiRequest.post with the name of a
 * callback method. Both callbacks post to myHandler before parsing and touching views, and they
 * branch on the response Code: 200 applies the data, 202 clears the user and checks login, and any
 * other code shows Msg. The showAssets flag is shared by the header and the adapter and decides
 * whether money figures are shown or replaced by asterisks.
 */
package com.belnera.android.trade;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myview.PullRefreshView;
import com.belnera.android.utils.BigDecimalUtil;
import com.belnera.android.utils.CoinUtil;
import com.netease.nim.uikit.MmkvUtilKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LockRecordList extends MyFragment {
    static final String TAG = "LockRecordList";
    PullRefreshView pullRefreshView = null;
    /**
     * Backing list owned by this fragment and handed to the adapter. loadRecordCall clears and
     * refills it in place for page 1 and merges rows into it for later pages.
     */
    private List<ContentValues> dataList = null;
    private LockRecordListAdapter adapter = null;
    ImageButton hideAmountImgBtn;
    Boolean showAssets;
    /**
     * Each map holds coin name to raw amount, one map per header total. Each statistics response
     * replaces all three maps, and initStatisticsView sums them.
     */
    ContentValues lockingAmountValues, totalLockProfitValues, lockProfitValues;

    String legalUnit;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lock_record_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list, adapter and maps are built only on the first start, so a later
        // onActivityCreated on the same instance keeps the loaded rows and paging state instead of
        // starting empty.
        if(isFirstStart)
        {
            dataList = new ArrayList<>();
            adapter = new LockRecordListAdapter(myContext, dataList);
            lockingAmountValues = new ContentValues();
            totalLockProfitValues = new ContentValues();
            lockProfitValues = new ContentValues();
        }
        // The saved flag is read again on every onActivityCreated, so a change made on another
        // screen applies here too.
        showAssets = MmkvUtilKt.isShowAssets();

        initView();
        loadStatistics();
    }

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();

        // Only redraws when visible and holding rows. It pushes the field value of showAssets, not
        // a fresh read of the saved flag, and reloads the rows a record detail may have changed.
        if(isTrueVisible() && dataList.size() > 0)
        {
            adapter.setShowAssets(showAssets);
            adapter.notifyDataSetChanged();
            // Reloads page 1, which loadRecordCall treats as a full replacement of the rows.
            loadRecord(1);
        }
    }

    public void initView()
    {
        setNavigationTitle(getString(R.string.lock_project_my));
        setNavigationBackButton();

        ImageView rightIV = findViewById(R.id.PageRightImgBtn);
        rightIV.setImageResource(R.mipmap.trade_ic_lock_history);
        rightIV.setVisibility(View.VISIBLE);
        rightIV.setOnClickListener((View view) -> startFragment(new LockHistoryList()));

        // The unit is read once per initView and fills the templates of the three header labels.
        legalUnit = user.getLegalUnit();

        TextView tv = findViewById(R.id.LockingAmountLab);
        tv.setText(getString(R.string.lock_totalAmount_converted, legalUnit));
        tv = findViewById(R.id.TotalProfitLab);
        tv.setText(getString(R.string.lock_profit_converted, legalUnit));
        tv = findViewById(R.id.YesterdayProfitLab);
        tv.setText(getString(R.string.lock_yesterdayProfit_converted, legalUnit));

        hideAmountImgBtn = findViewById(R.id.HideAmountImgBtn);
        // The toggle flips the flag and saves it before initStatisticsView runs, because that
        // method reads the flag back from storage; saving in the other order would redraw with the
        // old value.
        hideAmountImgBtn.setOnClickListener(view -> {
            showAssets = !showAssets;
            MmkvUtilKt.setShowAssets(showAssets);

            initStatisticsView();
            adapter.setShowAssets(showAssets);
            adapter.notifyDataSetChanged();
        });
        // Sets the starting eye icon so it matches the flag read in onActivityCreated.
        if (showAssets) {
            hideAmountImgBtn.setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.wallet_visible_icon));
        } else {
            hideAmountImgBtn.setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.wallet_invisible_icon));
        }

        pullRefreshView = findViewById(R.id.PullRefreshView);
        ListView listView = pullRefreshView.findViewById(R.id.ListView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Lists with zero or one item never trigger paging.
                if (totalItemCount > 1) {
                    int lastVisibleItemPosition = (firstVisibleItem + visibleItemCount);

                    // The bottom is reached when the first visible position plus the visible count
                    // reaches the total. For example, 5 plus 5 against 10 items gives 10 >= 10, so
                    // the next page loads. onScroll can fire many times at the bottom, and only
                    // hasNextPage limits the calls.
                    if (lastVisibleItemPosition >= totalItemCount) {
                        if (adapter.hasNextPage()) loadNextPage();
                    }
                }
            }
        });

        listView.setOnItemClickListener((adapterView, view, position, l) -> {
            // Positions with no record return null and are ignored. Otherwise the record's ID is
            // passed as RecordID to the detail screen.
            ContentValues row_ = adapter.getItem(position);

            if (row_ != null) {
                Bundle bundle = new Bundle();
                bundle.putString("RecordID", row_.getAsString("ID"));

                startFragment(new LockRecordDetail(), bundle);
            }
        });

        // A pull waits 200 ms and then goes through refreshRecord, which checks the connection
        // first.
        pullRefreshView.setRefreshListener(view -> myHandler.postDelayed(this::refreshRecord, 200));

        // The first page is requested 500 ms after setup, while loadStatistics is called right
        // after initView without a delay.
        myHandler.postDelayed(() -> loadRecord(1), 500);
    }

    /**
     * Each of the three totals starts at "0". For each coin in its map, the raw amount is
     * normalized by CoinUtil.toAmountMaxByCoin, converted with user.coinToLegal, and added into
     * the running total with 2 passed to BigDecimalUtil.add. An empty map therefore shows a total
     * of 0. Any exception ends the update silently, and fields already written keep their new
     * text.
     */
    public void initStatisticsView()
    {TextView stv;

        try
        {
            // Overwrites the field from storage, so the header always follows the saved flag
            // rather than the in-memory value.
            showAssets = MmkvUtilKt.isShowAssets();
            if (showAssets) {
                hideAmountImgBtn.setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.wallet_visible_icon));
            } else {
                hideAmountImgBtn.setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.wallet_invisible_icon));
            }

            String coinName, coinAmount;
            String legalAmount;
            Map.Entry<String, Object> item;
            Iterator<Map.Entry<String, Object>> iterator;

            if(showAssets)
            {
                legalAmount = "0";
                iterator = lockingAmountValues.valueSet().iterator();
                while (iterator.hasNext())
                {
                    item = iterator.next();
                    coinName = item.getKey();
                    coinAmount = CoinUtil.toAmountMaxByCoin(item.getValue().toString(), coinName, true);
                    legalAmount = BigDecimalUtil.add(legalAmount, user.coinToLegal(coinAmount, coinName), 2);
                }

                stv = findViewById(R.id.SumLockingAmountTV);
                stv.setText(BigDecimalUtil.showMoney(legalAmount));

                legalAmount = "0";
                iterator = totalLockProfitValues.valueSet().iterator();
                while (iterator.hasNext())
                {
                    item = iterator.next();
                    coinName = item.getKey();
                    coinAmount = CoinUtil.toAmountMaxByCoin(item.getValue().toString(), coinName, true);
                    legalAmount = BigDecimalUtil.add(legalAmount, user.coinToLegal(coinAmount, coinName), 2);
                }

                stv = findViewById(R.id.SumTotalLockProfitTV);
                stv.setText(BigDecimalUtil.showMoney(legalAmount));

                legalAmount = "0";
                iterator = lockProfitValues.valueSet().iterator();
                while (iterator.hasNext())
                {
                    item = iterator.next();
                    coinName = item.getKey();
                    coinAmount = CoinUtil.toAmountMaxByCoin(item.getValue().toString(), coinName, true);
                    legalAmount = BigDecimalUtil.add(legalAmount, user.coinToLegal(coinAmount, coinName), 2);
                }

                stv = findViewById(R.id.SumYesterdayLockProfitTV);
                // Only the yesterday total gets a "+ " prefix.
                stv.setText("+ " + BigDecimalUtil.showMoney(legalAmount));
            }
            else
            {
                hideAmountImgBtn.setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.wallet_invisible_icon));

                stv = findViewById(R.id.SumLockingAmountTV);
                stv.setText("******");

                stv = findViewById(R.id.SumTotalLockProfitTV);
                stv.setText("******");

                stv = findViewById(R.id.SumYesterdayLockProfitTV);
                stv.setText("******");
            }
        }
        catch (Exception ex)
        {
            ;
        }
    }

    /**
     * When offline, it shows a toast and ends the refresh animation, because no callback will
     * arrive to end it. It reloads only the records, not the statistics.
     */
    public void refreshRecord() {
        try {
            if (!myFunc.isEnableInternet(myContext)) {
                ToastUtils.showShort(R.string.t_network_no_fail);
                if(pullRefreshView != null) pullRefreshView.finishRefresh();
                return;
            }

            loadRecord(1);
        } catch (Exception ex) {
            ;
        }
    }

    /**
     * Requests the page number the adapter reports as next, and only while the adapter says one
     * exists.
     */
    public void loadNextPage() {
        try {
            if (adapter.hasNextPage()) loadRecord(adapter.getNextPage());
        } catch (Exception ex) {
            ;
        }
    }

    private void loadStatistics() {
        // The loading animation started here is stopped only in loadRecordCall's finally block,
        // not in loadStatisticsCall.
        loadingAnimationView.startAnimation();

        ContentValues requestMap = new ContentValues();
        requestMap.put("ScriptPath", "cold_lock/lock_statistics");
        // The callback is named by a string, so renaming loadStatisticsCall breaks delivery of the
        // response.
        apiRequest.post(requestMap, "loadStatisticsCall");
    }
    public void loadStatisticsCall(ContentValues requestMap, String responseString) {
        myHandler.post(() -> {
            JSONObject obj, data, tmpObj;

            try {
                if (!TextUtils.isEmpty(responseString)) {
                    obj = new JSONObject(responseString);

                    if (obj.has("Code")) {
                        if (obj.getInt("Code") == 200) {
                            data = myFunc.getJsonObject(obj, "Data");
                            // Data must contain LockStatistics with three objects:
                            // SumLockingAmount, SumTotalLockProfit and SumYesterdayLockProfit. If
                            // any is missing, the exception is logged and the previous totals stay
                            // in place.
                            tmpObj = data.getJSONObject("LockStatistics");

                            lockingAmountValues = myFunc.jsonObjectToContentValues(tmpObj.getJSONObject("SumLockingAmount"));
                            totalLockProfitValues = myFunc.jsonObjectToContentValues(tmpObj.getJSONObject("SumTotalLockProfit"));
                            lockProfitValues = myFunc.jsonObjectToContentValues(tmpObj.getJSONObject("SumYesterdayLockProfit"));

                            initStatisticsView();
                        } else if (obj.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(obj.getString("Msg"));
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.t_network_fail);
                }
            } catch (Exception ex) {
                Log.e(TAG, "loadRecordCall: ", ex);
            } finally
            {
                // Ends the pull-refresh state whatever the outcome, including parse failures.
                pullRefreshView.finishRefresh();
            }
        });
    }

    /**
     * Asks for ten records per page in statuses 1, 2 and 3, the three statuses the adapter
     * renders.
     */
    public void loadRecord(int thisPage) {
        ContentValues requestMap = new ContentValues();
        requestMap.put("ScriptPath", "cold_lock/record_search");
        requestMap.put("Page", thisPage);
        requestMap.put("InStatus", "1,2,3");
        requestMap.put("PageSize", 10);

        // As with statistics, the string must match the callback method name exactly.
        apiRequest.post(requestMap, "loadRecordCall");
    }
    public void loadRecordCall(ContentValues requestMap, String responseString) {
        myHandler.post(() -> {
            JSONObject obj, data;
            JSONArray arr;
            try {
                if (!TextUtils.isEmpty(responseString)) {
                    obj = new JSONObject(responseString);

                    if (obj.has("Code")) {
                        if (obj.getInt("Code") == 200) {
                            data = myFunc.getJsonObject(obj, "Data");
                            // The ResultPage object is stored on the adapter before the rows are
                            // handled, because getThisPage, hasNextPage and getNextPage read it.
                            adapter.pageArr = myFunc.jsonObjectToContentValues(data.getJSONObject("ResultPage"));
                            arr = data.getJSONArray("Results");

                            // Page 1 replaces the whole list, so a refresh drops stale rows. Later
                            // pages go through checkAndWriteToArr one row at a time instead of
                            // being appended blindly.
                            if (adapter.getThisPage() == 1)
                            {
                                dataList.clear();

                                for(int i = 0; i < arr.length(); i++) {
                                    dataList.add(myFunc.jsonObjectToContentValues(arr.getJSONObject(i)));
                                }
                            }
                            else
                            {
                                for(int i = 0; i < arr.length(); i++) {
                                    adapter.checkAndWriteToArr(dataList, myFunc.jsonObjectToContentValues(arr.getJSONObject(i)));
                                }
                            }
                            adapter.setList(dataList);
                            // The current flag is pushed with every data change so that new rows
                            // render masked or unmasked like the header.
                            adapter.setShowAssets(showAssets);
                            adapter.notifyDataSetChanged();
                        } else if (obj.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(obj.getString("Msg"));
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.t_network_fail);
                }
            } catch (Exception ex) {
                Log.e(TAG, "loadRecordCall: ", ex);
            } finally {
                // Stops both the loading animation and the pull-refresh state for every outcome.
                loadingAnimationView.stopAnimation();
                pullRefreshView.finishRefresh();
            }
        });
    }
}

/*
 * Shows the wallet home screen: total, wallet and cold-asset balances, plus one row per coin in a
 * fixed coin order. loadData sends two requests, one for wallet balances and one for cold assets.
 * Their callbacks store walletAssetsArr and tradeAmount, then redraw: drawView rebuilds coinList
 * and walletAmount, and drawColdAssets writes the totals. A handler task repeats every 5 seconds
 * and reloads when the last request is more than 5 seconds old. The show/hide amounts toggle is
 * kept through MmkvUtilKt and passed to other screens over EventBus.
 */
package com.belnera.android.wallet;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.WalletIndexBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.nim.event.ShowAssetsEvent;
import com.belnera.android.utils.BigDecimalUtil;
import com.belnera.android.utils.CoinUtil;
import com.belnera.android.utils.SwitchAccountUtil;
import com.netease.nim.uikit.MmkvUtilKt;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包
 */
public class WalletIndex extends MyFragment implements View.OnClickListener {
    static final String TAG = "WalletIndex";

    private WalletIndexBinding mBind;
    //上次请求时间
    private long lastRequestTime;
    //钱包资产
    private ContentValues walletAssetsArr;
    private ArrayList<String> coinIndexList;

    //钱包列表
    private ArrayList<ContentValues> coinList;
    // 钱包列表Adapter
    private WalletIndexAdapter mAdapter;
    //钱包资产总额
    private String walletAmount;
    //冷钱包资产总额
    private String tradeAmount;
    //自动更新任务
    private final Runnable autoRunTask = this::autoRun5Second;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = WalletIndexBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // State is created only while isFirstStart is set, so later calls keep the loaded balances
        // and the same coinList instance that the adapter holds.
        if (isFirstStart) {
            walletAssetsArr = new ContentValues();
            walletAmount = "0";
            tradeAmount = "0";
            //币种顺序
            coinIndexList = new ArrayList<>();
            // This list fixes both which coins can appear and their order; response keys not
            // listed here are never shown, and listed coins missing from the response are skipped.
            coinIndexList.add("USDT");
            coinIndexList.add("BTC");
            coinIndexList.add("ETH");
            coinIndexList.add("TRX");
            coinIndexList.add("AXS");
            coinIndexList.add("FTC");

            //钱包列表
            coinList = new ArrayList<>();

            //注册广播
            registerBroadcast();
            lastRequestTime = 0;
        }

        //注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard is needed because EventBus throws if the same subscriber registers twice,
            // and this method can run again for one instance.
            EventBus.getDefault().register(this);
        }

        //初始化布局
        initView();

        //如果登录，且已验证支付密码，且本地账户个数是0，把当前账号写入本地
        if (user.isLogin()) {
            // The first screen draw happens here only when checkBindPayPwd returns true; otherwise
            // the screen waits for data callbacks or the show-assets event.
            if (user.checkBindPayPwd(fragmentManager)) {
                try {
                    // The current account is written to the local account list only when that list
                    // is empty.
                    if (new SwitchAccountUtil().getAllAccount().size() == 0) {
                        new SwitchAccountUtil().addAccount(user.detail());
                    }
                } catch (Exception e) {

                }
                //画面
                drawView();

            }
        }

        //更新金额
        myHandler.removeCallbacks(autoRunTask);
        // Removing the task before posting it keeps a single 5-second loop running when this
        // method runs again.
        myHandler.postDelayed(autoRunTask, 500);

    }

    @Override
    public void onFragmentManagerBackStackChanged() {
        super.onFragmentManagerBackStackChanged();
        // This reloads balances when the fragment is visible again after a back-stack change, for
        // example on return from WalletList.
        if (isTrueVisible()) {
            loadData();
        }
    }


    @Override
    protected void receiveBroadcastUserLogin(Context context, Intent intent) {
        super.receiveBroadcastUserLogin(context, intent);
        // After a login broadcast, the pay-password binding check runs only when the login-time
        // pay-password check does not pass.
        if (!user.isLoginVerifyPayPwd(fragmentManager)) {
            user.checkBindPayPwd(fragmentManager);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowAssetsEvent event) {
        // Only events addressed to this TAG redraw this screen; the hide-amount button posts to
        // "TradeIndex" and redraws this screen directly.
        if (event.getPos().equals(TAG)) {
            drawView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacks(autoRunTask);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 初始化
     */
    public void initView() {
        mBind.ibScan.setOnClickListener(this);

        mBind.HideAmountImgBtn.setOnClickListener(this);
        mBind.TransformImgBtn.setOnClickListener(this);
        mBind.ReceiveLay.setOnClickListener(this);
        mBind.AccountLay.setOnClickListener(this);
        mBind.SendLay.setOnClickListener(this);

        //隐藏小额资产
        mBind.cbSmallAssets.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MmkvUtilKt.setHideSmallBalances(isChecked);
            drawView();
        });

        mBind.refreshLayout.setEnableLoadMore(false);
        mBind.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());

        mBind.recyclerView.setLayoutManager(new GridLayoutManager(myContext, 1));
        // The adapter holds coinList itself, so drawView must clear and refill that same list
        // rather than assign a new one.
        mAdapter = new WalletIndexAdapter(R.layout.wallet_index_item, coinList);
        mBind.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 18dp on each side and 10dp below, and only position 0 also gets
                // 10dp above, so the gap between items is 10dp rather than 20dp.
                int spaceLR = myFunc.dp2px(myContext, 18);
                int spaceBT = myFunc.dp2px(myContext, 10);
                outRect.left = spaceLR;
                outRect.right = spaceLR;
                outRect.bottom = spaceBT;
                int cp = parent.getChildAdapterPosition(view);
                if (cp == 0) {
                    outRect.top = spaceBT;
                }
            }
        });
        mBind.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position indexes coinList directly because coinList is the adapter's data.
            ContentValues cv = coinList.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Coin", cv.getAsString("Coin"));
            startFragment(new WalletList(), bundle);
        });
    }

    /**
     * 画面
     */
    public void drawView() {
        //当前单位
        String symbol = user.getSymbol();
        //显示资产
        if (MmkvUtilKt.isShowAssets()) {
            mBind.HideAmountImgBtn.setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.wallet_visible_icon));
        } else {
            mBind.HideAmountImgBtn.setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.wallet_invisible_icon));
        }
        //版本标识
        if (user.isFullVersion()) {
            // In the full version the extra money row is shown and the symbol sits 45dp from the
            // top; otherwise the row is gone and the margin grows to 70dp.
            mBind.MoneyLay.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBind.AllBalancesSymbolTV.getLayoutParams();
            layoutParams.topMargin = myFunc.dp2px(myContext, 45);
            mBind.AllBalancesSymbolTV.setLayoutParams(layoutParams);

        } else {
            mBind.MoneyLay.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBind.AllBalancesSymbolTV.getLayoutParams();
            layoutParams.topMargin = myFunc.dp2px(myContext, 70);
            mBind.AllBalancesSymbolTV.setLayoutParams(layoutParams);
        }

        //设置单位
        mBind.AllBalancesSymbolTV.setText(symbol);
        mBind.WalletAmountSymbolTV.setText(symbol);
        mBind.TradeAmountSymbolTV.setText(symbol);

        //隐藏小额资产
        mBind.cbSmallAssets.setChecked(MmkvUtilKt.isHideSmallBalances());

        try {
            //清空列表
            coinList.clear();
            // The total is reset before summing, so repeated draws do not add the same balances
            // twice.
            walletAmount = "0";
            for (String coin : coinIndexList) {
                ContentValues cv = new ContentValues();
                cv.put("Coin", coin);
                // The row prefix is "≈", the currency symbol and a space; with symbol "$" it is
                // "≈$ ", and the adapter places it before Amount.
                cv.put("AmountUnit", "≈" + symbol + " ");

                if (walletAssetsArr.containsKey(coin)) {
                    // Each stored value is a JSON object string, and only its "Total" field is
                    // read; the false flag asks for wallet decimals, while cold assets pass true.
                    String balance = new JSONObject(walletAssetsArr.getAsString(coin)).getString("Total");
                    int iCoinDecimals = CoinUtil.getDecimals(coin, false);
                    balance = CoinUtil.getFormatUnit(balance, iCoinDecimals);
                    //换算法定货币
                    String legal = user.coinToLegal(balance, coin);

                    cv.put("Num", balance);
                    // The legal amount is summed into walletAmount at 2 decimals even when the row
                    // itself is filtered out, so hidden small balances still count in the total.
                    cv.put("Amount", BigDecimalUtil.showMoney(legal));

                    //总金额
                    walletAmount = BigDecimalUtil.add(walletAmount, legal, 2);

                    //未隐藏小额资产时显示非AXS币种，余额不小于0.0001时总是显示
                    if (!MmkvUtilKt.isHideSmallBalances() && !"AXS".equals(coin) ||
                            !(cv.getAsDouble("Num") < 0.0001)) {
                        // Example: with hide off, BTC at 0 is added through the first clause; with
                        // hide on, any coin at 0.00005 is skipped; AXS at 0 with hide off is also
                        // skipped.
                        coinList.add(cv);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            //冷钱包画面
            drawColdAssets();
        } catch (Exception ignored) {
        }
    }

    private void drawColdAssets() {
        // Cold totals are drawn only after wallet data exists, so the cold callback arriving first
        // does not show a total without wallet amounts; drawView calls this again later.
        if (walletAssetsArr.size() == 0) return;

        // The combined wallet plus cold total is converted to BTC and saved before the masking
        // check, so it is stored whether or not amounts are visible.
        String btc = user.legalToCoin(BigDecimalUtil.add(walletAmount, tradeAmount, 2), "BTC");
        MmkvUtilKt.setTotalAssetsToBTC(btc);
        if (MmkvUtilKt.isShowAssets()) {
            mBind.tvWalletAmount.setText(BigDecimalUtil.showMoney(walletAmount));
            mBind.tvTradeAmount.setText(BigDecimalUtil.showMoney(tradeAmount));
            mBind.tvAllAmount.setText(BigDecimalUtil.showMoney(BigDecimalUtil.add(walletAmount, tradeAmount, 2)));
        } else {
            mBind.tvWalletAmount.setText("******");
            mBind.tvTradeAmount.setText("******");
            mBind.tvAllAmount.setText("******");
        }
    }

    /**
     * 请求数据
     */
    public void loadData() {
        try {
            if (user.isLogin()) {
                // The time is recorded before sending, so autoRun5Second skips its next tick after
                // a manual or pull-to-refresh load.
                lastRequestTime = System.currentTimeMillis();
                // 请求钱包资产
                ContentValues cvParams = new ContentValues();
                cvParams.put("ScriptPath", "wallet_assets/all_balance");
                // The second argument matches the name of loadWalletAssetsCall below, so renaming
                // either one needs the other changed too.
                apiRequest.post(cvParams, "loadWalletAssetsCall");
                // 请求冷钱包资产
                ContentValues c = new ContentValues();
                c.put("ScriptPath", "cold_assets/all_balance");
                apiRequest.post(c, "loadColdAssetsCall");
            }
        } catch (Exception ignored) {

        }

    }

    // 请求钱包资产回调
    public void loadWalletAssetsCall(ContentValues cvParams, String result) {
        // The response is handled through myHandler, so the view updates run on that handler's
        // thread.
        myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject r = new JSONObject(result);
                    if (r.has("Code")) {
                        if (r.getInt("Code") == 200) {
                            // A 200 reply replaces the whole wallet map, so coins missing from the
                            // reply drop out of the list on the next draw.
                            walletAssetsArr = myFunc.jsonObjectToContentValues(r.getJSONObject("Data"));
                            drawView();
                        } else if (r.getInt("Code") == 202) {
                            // Code 202 clears the stored user data and sends the user through the
                            // login check.
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(r.getString("Msg"));
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "run: ", e);
            }
        });
    }

    // 请求冷钱包资产回调
    public void loadColdAssetsCall(ContentValues cvParams, String result) {
        myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject r = new JSONObject(result);
                    if (r.has("Code")) {
                        if (r.getInt("Code") == 200) {
                            ContentValues cvT = myFunc.jsonObjectToContentValues(r.getJSONObject("Data"));
                            // tradeAmount is rebuilt from zero, summing each coin's Total
                            // converted to legal currency at 2 decimals; the true flag selects
                            // cold-asset decimals.
                            tradeAmount = "0";
                            for (Map.Entry<String, Object> entry : cvT.valueSet()) {
                                JSONObject c = new JSONObject(entry.getValue().toString());
                                String balance = c.getString("Total");
                                int iCoinDecimals = CoinUtil.getDecimals(entry.getKey(), true);
                                balance = CoinUtil.getFormatUnit(balance, iCoinDecimals);
                                String legal = user.coinToLegal(balance, entry.getKey());
                                tradeAmount = BigDecimalUtil.add(tradeAmount, legal, 2);
                            }
                            drawColdAssets();
                        } else if (r.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(r.getString("Msg"));
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "run: ", e);
            } finally {
                // The refresh indicator is stopped only by the cold-assets callback, and the
                // finally block makes this happen even when parsing fails.
                mBind.refreshLayout.finishRefresh(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibScan://扫一扫
                startFragment(new Scan(), null, 1, true);
                break;
            case R.id.HideAmountImgBtn: // 隐藏金额
                MmkvUtilKt.changeShowAssets();
                // The event tells the "TradeIndex" screen to redraw with the new visibility, while
                // this screen redraws itself on the next line.
                EventBus.getDefault().post(new ShowAssetsEvent("TradeIndex"));
                drawView();
                break;
            case R.id.TransformImgBtn: // 闪电划转
                startFragment(new Move());
                break;
            case R.id.ReceiveLay: // 收款
                startFragment(new Receive());
                break;
            case R.id.SendLay: // 转账
                startFragment(new Send());
                break;
            case R.id.AccountLay:// 全部账户
                // This opens the account detail screen through push, with the trade account detail
                // string as title and "account" as its key.
                push(getString(R.string.trade_account_detail), "account");
                break;
            default:
                break;
        }
    }

    /**
     * 自动更新金额
     */
    public void autoRun5Second() {
        // This task is first posted 500ms after onActivityCreated, reposts itself every 5 seconds
        // and is removed in onDestroy; a load 3 seconds earlier means this tick skips loadData.
        try {
            //间隔5秒刷新一次
            if (System.currentTimeMillis() - lastRequestTime > 5000) {
                loadData();
            }
            //循环
            myHandler.postDelayed(autoRunTask, 5000);
        } catch (Exception ignored) {

        }
    }
}

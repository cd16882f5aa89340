/*
 * Moves an amount of one coin between two account types, 1 and 2. The exchange flag sets the
 * direction: when false the request goes from type 1 to type 2 and the tip shows walletBalance;
 * when true both are reversed and coldBalance is shown. onActivityCreated picks the coin and then
 * calls initView, which calls loadData; its reply in loadDataCall fills both balances. The swap
 * button animates the two labels and flips the flag. submitData checks the amount and posts the
 * transfer, and on success submitDataCall reloads the balances. Both replies are handled on
 * myHandler.
 */
package com.belnera.android.wallet;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.CoinUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Move extends MyFragment {
    final static String TAG = "Move";
    private final static long ANIMATION_DURATION = 500;
    @BindView(R.id.tvWallet)
    TextView tvWallet;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.CoinIV)
    ImageView coinIV;
    @BindView(R.id.CoinTV)
    TextView coinTV;
    @BindView(R.id.etAmount)
    AppCompatEditText etAmount;
    @BindView(R.id.tvTip)
    TextView tvTip;
    /**
     * Direction and balance state are kept in fields, so they survive when the view is rebuilt and
     * isFirstStart is false.
     */
    String coinName;
    int icon;
    Boolean exchange = false;
    String coldBalance;
    String walletBalance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.move, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the first start reads the arguments and resets the balances and direction; later
        // starts keep the existing state.
        if (isFirstStart) {
            Bundle args = getArguments();
            if (args != null && args.containsKey("CoinName")) {
                coinName = args.getString("CoinName");
                assert coinName != null;
                switch (coinName) {
                    case "USDT":
                        icon = R.mipmap.co_usdt;
                        break;
                    case "BTC":
                        icon = R.mipmap.co_btc;
                        break;
                    case "ETH":
                        icon = R.mipmap.co_eth;
                        break;
                    case "FTC":
                        icon = R.mipmap.co_ftc;
                        break;
                    case "TRX":
                        icon = R.mipmap.co_trx;
                        break;
                    // A coin name outside the five handled ones falls back to USDT with its icon.
                    default:
                        coinName = "USDT";
                        icon = R.mipmap.co_usdt;
                        break;
                }
            } else {
                coinName = "USDT";
                icon = R.mipmap.co_usdt;
            }
            // Balances stay "0" until the loadData reply replaces them.
            coldBalance = "0";
            walletBalance = "0";
            exchange = false;
        } else if (exchange) {
            // The new views stand in the default order, so they are moved to the kept direction.
            tvWallet.setTranslationY(tvWallet.getLayoutParams().height);
            // Layout params height is used because freshly inflated views have not been measured
            // yet, so getHeight would still be 0.
            tvAccount.setTranslationY(-tvAccount.getLayoutParams().height);
        }
        initView();
    }

    public void initView() {
        setNavigationTitle(getString(R.string.wallet_move_title));
        setNavigationBackButton();
        // Shows "--" in place of the balance until drawBalance runs with data from the server.
        tvTip.setText(getString(R.string.wallet_move_tip, "--", coinName));
        loadData();
        drawView();
    }

    public void drawView() {
        // Icon and coin name are drawn only for a logged-in user.
        if (user.isLogin()) {
            try {
                coinIV.setImageResource(icon);
                coinTV.setText(coinName);
            } catch (Exception e) {
                Log.e(TAG, "drawView: ", e);
            }
        }
    }

    public void drawBalance() {
        // The boolean passed to CoinUtil follows exchange, so the balance is formatted for the
        // side it was read from.
        if (exchange) {
            tvTip.setText(getString(R.string.wallet_move_tip, CoinUtil.formatToAmountMaxByCoin(coldBalance, coinName, true), coinName));
        } else {
            tvTip.setText(getString(R.string.wallet_move_tip, CoinUtil.formatToAmountMaxByCoin(walletBalance, coinName, false), coinName));
        }
    }

    @OnClick({R.id.Button, R.id.ExchangeIB, R.id.CoinLay, R.id.tvAll})
    public void onClick(View v) {
        switch (v.getId()) {
            // The argument order depends on the current direction, so each tap undoes the previous
            // one. With 100px views, the first tap moves tvWallet from 0 to +100 and tvAccount
            // from 0 to -100, and the second tap brings both back to 0.
            case R.id.ExchangeIB:
                if (exchange) {
                    swapViewUpDown(tvAccount, tvWallet);
                } else {
                    swapViewUpDown(tvWallet, tvAccount);
                }
                // The flag is flipped only after the animation is started, because the branch
                // above needs the old value.
                exchange = !exchange;
                drawBalance();
                break;
            case R.id.Button:
                submitData();
                break;
            case R.id.tvAll:
                if (exchange) {
                    // Fills in the whole balance of the current source side, taken from the same
                    // field that drawBalance shows.
                    etAmount.setText(CoinUtil.toAmountMaxByCoin(coldBalance, coinName, true));
                } else {
                    etAmount.setText(CoinUtil.toAmountMaxByCoin(walletBalance, coinName, false));
                }
                break;
            case R.id.CoinLay:
                Bundle bundle = new Bundle();
                bundle.putString("Type", "Move");
                // The callback closes the picker, takes the chosen CoinClass, redraws the coin and
                // refetches balances for it; the direction is kept.
                startFragment(new SelectCoin().setOnFragmentCallbackListener((jumpFragment, msg) -> {
                    jumpFragment.closeFragment();
                    CoinClass coinClass = (CoinClass) msg;
                    coinName = coinClass.getName();
                    icon = coinClass.getIcon();
                    drawView();
                    loadData();
                }), bundle);
                break;
        }
    }

    /**
     * 上下交换 View
     */
    public void swapViewUpDown(View v, View o) {
        // translationYBy is relative, so repeated swaps add up: v moves down by its own height and
        // o moves up by its own height.
        v.animate().translationYBy(v.getHeight()).setDuration(ANIMATION_DURATION).setInterpolator(new OvershootInterpolator());
        o.animate().translationYBy(-o.getHeight()).setDuration(ANIMATION_DURATION).setInterpolator(new OvershootInterpolator());
    }

    public void loadData() {
        // The animation is stopped in loadDataCall, on every path that runs there.
        loadingAnimationView.startAnimation();
        ContentValues postData = new ContentValues();
        postData.put("ScriptPath", "assets_transfer/all_account_balance");
        postData.put("CoinName", coinName);
        // The second argument names loadDataCall, the method below with the matching signature
        // that parses the reply.
        apiRequest.post(postData, "loadDataCall");
    }

    public void loadDataCall(ContentValues received, String back) {
        // All parsing and view updates are posted to myHandler.
        myHandler.post(() -> {
            try {
                loadingAnimationView.stopAnimation();
                if (!TextUtils.isEmpty(back)) {
                    JSONObject backObject = new JSONObject(back);
                    // Code 200 stores both balances from Data and redraws the tip. Code 202 clears
                    // the stored user and asks for login. Any other code shows Msg. A reply
                    // without Code changes nothing apart from stopping the animation.
                    if (backObject.has("Code")) {
                        if (backObject.getInt("Code") == 200) {
                            walletBalance = backObject.getJSONObject("Data").getString("WalletBalance");
                            coldBalance = backObject.getJSONObject("Data").getString("ColdBalance");
                            drawBalance();
                        } else if (backObject.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(backObject.getString("Msg"));
                        }
                    }
                }
            } catch (JSONException jsonException) {
                Log.e(TAG, "loadDataCall: ", jsonException);
            }
        });
    }

    public void submitData() {
        String amount = etAmount.getText().toString().trim();
        // inputAmount
        if (amount.length() == 0) {
            ToastUtils.showLong(getString(R.string.wallet_move_quantity_tips));
            return;
        }

        try {
            if (Double.parseDouble(amount) <= 0) {
                ToastUtils.showLong(getString(R.string.wallet_move_quantity_tips));
                return;
            }
        } catch (Exception ignored) {
            ToastUtils.showLong(getString(R.string.wallet_move_quantity_tips));
            return;
        }

        try {
            loadingAnimationView.startAnimation();
            ContentValues postData = new ContentValues();
            postData.put("ScriptPath", "assets_transfer/create");
            // The from and to types are always opposite: 1 to 2 when exchange is false and 2 to 1
            // when it is true.
            postData.put("FromAccountType", exchange ? 2 : 1);
            postData.put("ToAccountType", exchange ? 1 : 2);
            postData.put("CoinName", coinName);
            // The amount is read again without trimming and converted by CoinUtil into its
            // minimum-unit form for the request.
            postData.put("AmountMin", CoinUtil.toAmountMinByCoin(etAmount.getText().toString(), coinName, false));
            apiRequest.post(postData, "submitDataCall");
        } catch (Exception ignored) {

        }

    }

    public void submitDataCall(ContentValues received, String back) {
        myHandler.post(() -> {
            try {
                loadingAnimationView.stopAnimation();
                if (!TextUtils.isEmpty(back)) {
                    JSONObject jsonObject = new JSONObject(back);
                    if (jsonObject.has("Code")) {
                        if (jsonObject.getInt("Code") == 200) {
                            // A 200 reply without Data only stops the animation; with Data the
                            // input is cleared, the previous fragment is marked to refresh and the
                            // balances are fetched again.
                            if (jsonObject.has("Data")) {
                                ToastUtils.showShort(R.string.t_move_success);
                                etAmount.setText("");
                                fromFragment.isNeedToRefresh = true;
                                loadData();
                            }
                        } else if (jsonObject.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                }
            } catch (JSONException jsonException) {
                Log.e(TAG, "submitDataCall: ", jsonException);
            }
        });
    }


}

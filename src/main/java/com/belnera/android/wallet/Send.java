/*
 * Wallet send screen: the user picks a coin, enters a destination address or a short in-app ID,
 * and enters an amount as a coin quantity or as legal currency. The amount is checked against the
 * spendable balance before a transfer is submitted. Balance, per-address transfer info and
 * transfer creation each go out through apiRequest.post, and each reply arrives in a public *Call
 * handler that posts its work to myHandler before touching views. Shared fields carry state
 * between steps: balanceMin and the fee from transInfo give canSendAmountMin, and the input gives
 * sendAmountMax. configFee recomputes the limit, fee and total labels whenever one of these
 * changes, and submitting runs local checks, an optional recipient dialog, the auth_data request,
 * the password and code dialogs that transAuthData calls for, and finally wallet_trans/create.
 */
package com.belnera.android.wallet;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CodeBean;
import com.belnera.android.myui.dialog.MultiCodeDialog;
import com.belnera.android.myui.dialog.PaymentDialog;
import com.belnera.android.myui.dialog.SendInfoDialog;
import com.belnera.android.myui.dialog.TipDialog;
import com.belnera.android.utils.BigDecimalUtil;
import com.belnera.android.utils.CoinUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Send extends MyFragment {
    static final String TAG = "Send";

    /**
     * Period and Zero are the literal tokens the amount filter in initView tests the text against.
     */
    private static final String Period = ".";
    private static final String Zero = "0";
    /**
     * Largest number of digits the amount field keeps after the decimal point; digits typed beyond
     * this are cut off by the TextWatcher in initView.
     */
    private int decimalDigits = 18;
    /**
     * Coin being sent. It is replaced by the arguments, a scan result, handleAddressChange or the
     * coin picker, and its name is the CoinName sent with every request.
     */
    CoinClass rowCoin;
    String toAddr;
    int amountType = 1;  // 1表示按数量发送  2按金额发送
    /**
     * Balance as returned by the balance request, handled in the coin's smallest unit (it is shown
     * only after formatToAmountMaxByCoin); it stays "0" until loadBalanceCall succeeds.
     */
    String balanceMin;
    /**
     * sendAmountMax is the amount to send in whole-coin units, taken from the input directly or
     * through legalToCoin. canSendAmountMin is the spendable limit in smallest units: the balance,
     * less the fee when the fee is paid in the same coin.
     */
    String sendAmountMax, canSendAmountMin;
    /**
     * Verification requirements returned by auth_data; showVerifyPayPassword and authDataCall
     * search it for substrings to decide which dialogs to show.
     */
    String transAuthData;
    /**
     * Server data for the current coin and address: fee unit, fee amounts, target chain and
     * recipient account. Null means no valid lookup yet, which hides the fee row and stops the
     * send button.
     */
    ContentValues transInfo;
    /**
     * Either "Normal" or "Fast". getFeeAmountMin reads the fee field that matches it, and any
     * value other than "Normal" falls through to the fast fee.
     */
    String feeLevel;

    @BindView(R.id.CoinTV)
    TextView coinTV;
    @BindView(R.id.CoinIV)
    ImageView coinIV;
    @BindView(R.id.etAddress)
    AppCompatEditText etAddress;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.Button)
    TextView button;
    @BindView(R.id.tvFee)
    TextView tvFee;

    @BindView(R.id.llFeeLevel)
    LinearLayout llFeeLevel;
    @BindView(R.id.rlFeeNormal)
    RelativeLayout rlFeeNormal;
    @BindView(R.id.tvFeeNormalLab)
    TextView tvFeeNormalLab;
    @BindView(R.id.tvFeeNormal)
    TextView tvFeeNormal;
    @BindView(R.id.rlFeeFast)
    RelativeLayout rlFeeFast;
    @BindView(R.id.tvFeeFastLab)
    TextView tvFeeFastLab;
    @BindView(R.id.tvFeeFast)
    TextView tvFeeFast;

    @BindView(R.id.tvAmountTitle)
    TextView tvAmountTitle;
    @BindView(R.id.tvPriceLab)
    TextView tvPriceLab;
    @BindView(R.id.tvSendAmount)
    TextView tvSendAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here fills every @BindView field; no method below may touch a view before this
        // has run.
        View v = inflater.inflate(R.layout.send, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults are set only on the first start, so coming back to this fragment keeps the
        // chosen coin, fee level and amounts. initView below still runs each time to rewire
        // listeners and refresh data.
        if (isFirstStart) {
            // 取得参数传入的内容
            Bundle bArgs = getArguments();
            if (bArgs != null && bArgs.containsKey("ToAddr")) {
                toAddr = bArgs.getString("ToAddr");
            } else {
                toAddr = "";
            }
            // Default coin when there is no CoinName argument or the name matches none of the
            // cases below; the scan callback repeats the same mapping.
            rowCoin = myFunc.coinUSDT_TRC20();
            if (bArgs != null && bArgs.containsKey("CoinName")) {
                switch (bArgs.getString("CoinName")) {
                    case "BTC":
                        rowCoin = myFunc.coinBTC();
                        break;
                    case "ETH":
                        rowCoin = myFunc.coinETH();
                        break;
                    case "FTC":
                        rowCoin = myFunc.coinFTC();
                        break;
                    case "TRX":
                        rowCoin = myFunc.coinTRX();
                        break;
                    case "AXS":
                        rowCoin = myFunc.coinAXS_ERC20();
                        break;
                }
            }
            // Until the balance and transfer info arrive, canSendAmountMin stays "0", so the send
            // button's limit check refuses any positive amount.
            balanceMin = "0";
            amountType = 1;
            transAuthData = "";
            feeLevel = "Normal";   // 默认普通网络转账
            sendAmountMax = "0";   // 转账最大额度
            canSendAmountMin = "0";
        }

        initView();
    }

    /**
     * Wires the address and amount listeners, restores the prefilled address and starts both
     * network lookups. handleAddressChange runs last so its lookup uses the address set here.
     */
    public void initView() {
        setNavigationTitle(getString(R.string.wallet_send_title));
        setNavigationBackButton();

        // 地址框失去焦点触发
        etAddress.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                handleAddressChange();
            }
        });
        if (!TextUtils.isEmpty(toAddr)) {
            etAddress.setText(toAddr);
        }

        // 数量框增加变更监听器
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The listener is removed while the text is rewritten, because editable.replace would
            // otherwise call afterTextChanged again from inside itself. It is added back before
            // the amounts are recomputed.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String temp = editable.toString();
                    etAmount.removeTextChangedListener(this);
                    // 小数点后最多输入 decimalDigits 位
                    if (temp.contains(Period)) {
                        // Counts the digits after the point. With decimalDigits at 18, an input
                        // with 19 fraction digits is cut back to the integer part, the point and
                        // 18 digits.
                        if ((temp.length() - 1 - temp.indexOf(Period)) > decimalDigits) {
                            temp = temp.substring(0, temp.indexOf(Period) + decimalDigits + 1);
                            editable.replace(0, editable.length(), temp.trim());
                        }
                    }
                    // 判断第一位输入的是不是小数点
                    if (temp.trim().equals(Period)) {
                        temp = Zero + temp;
                        editable.replace(0, editable.length(), temp.trim());
                    }
                    // 判断第一位输入0后面如果不是小数点就不能再输入
                    if (temp.startsWith(Zero)) {
                        if (temp.trim().length() > 1) {
                            if (!temp.substring(1, 2).equals(Period)) {
                                editable.replace(0, editable.length(), "0");
                            }
                        }
                    }
                    etAmount.addTextChangedListener(this);

                    // Runs after every change, including the rewrites above, so sendAmountMax
                    // always follows the final text.
                    handleAmountChange();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The price label shows the unit that is not being typed: the legal currency symbol while
        // entering a coin quantity, and the coin name while entering money.
        if (amountType == 1) {
            tvPriceLab.setText(getString(R.string.t_deng, user.getSymbol(), "--"));
        } else {
            tvPriceLab.setText(getString(R.string.t_deng, "--", rowCoin.getName()));
        }

        // drawView and configFee run before any reply arrives, so the fee area starts hidden
        // unless transInfo is still set from an earlier visit.
        drawView();
        configFee();

        loadBalance();
        handleAddressChange();
    }

    /**
     * Updates the coin icon and name only for a logged-in user; an error from the icon resource is
     * logged and not shown.
     */
    public void drawView() {
        if (user.isLogin()) {
            try {
                coinIV.setImageResource(rowCoin.getIcon());
                coinTV.setText(rowCoin.getName());
            } catch (Exception e) {
                Log.e(TAG, "drawView: ", e);
            }
        }
    }

    // 金额框变更时，更新对应货币数量
    private void handleAmountChange() {
        // Turns the input into sendAmountMax, the coin quantity to send. In quantity mode it is
        // the text itself, in money mode it is the result of user.legalToCoin, and an empty field
        // resets it to "0".
        String amount = etAmount.getText().toString().trim();
        if (amountType == 1) {
            if (TextUtils.isEmpty(amount)) {
                sendAmountMax = "0";
                tvPriceLab.setText(getString(R.string.t_deng, user.getSymbol(), "--"));
                tvSendAmount.setText("--");
            } else {
                sendAmountMax = amount;
                // In quantity mode the label shows the money value of the quantity, rounded to two
                // decimals by showMoney.
                tvPriceLab.setText(getString(R.string.t_deng, user.getSymbol(),
                        BigDecimalUtil.showMoney(user.coinToLegal(amount, rowCoin.getName()), 2)));
            }
        } else {
            if (TextUtils.isEmpty(amount)) {
                sendAmountMax = "0";
                tvPriceLab.setText(getString(R.string.t_deng, "--", rowCoin.getName()));
                tvSendAmount.setText("--");
            } else {
                sendAmountMax = user.legalToCoin(amount, rowCoin.getName());
                // In money mode the label shows the converted coin quantity, formatted to six
                // decimals.
                tvPriceLab.setText(getString(R.string.t_deng, myFunc.formatMoneyText(sendAmountMax, 6), rowCoin.getName()));
            }
        }

        // Recomputes the fee, the total and the over-limit warning from the new amount.
        configFee();
    }

    // 地址框失去焦点时，自动查询交易信息
    private void handleAddressChange() {
        // Non-empty inputs shorter than 10 characters are treated as in-app account IDs and switch
        // the coin to its in-app variant. Longer or empty inputs switch back to the on-chain
        // variant.
        String addr = etAddress.getText().toString().trim();
        if (rowCoin.getName().equals("USDT")) {
            if (!TextUtils.isEmpty(addr) && addr.length() < 10) {
                rowCoin = myFunc.coinUSDT();
            } else {
                // For a long or empty address, a coin marked "(ERC20)" is kept as it is; any other
                // mark is reset to the TRC20 variant.
                if (!rowCoin.getMark().equals("(ERC20)")) {
                    rowCoin = myFunc.coinUSDT_TRC20();
                }
            }
            drawView();
        } else if (rowCoin.getName().equals("AXS")) {
            if (!TextUtils.isEmpty(addr) && addr.length() < 10) {
                rowCoin = myFunc.coinAXS();
            } else {
                rowCoin = myFunc.coinAXS_ERC20();
            }
            drawView();
        }

        // The lookup runs after the coin switch, so the CoinName in the request matches the
        // variant just chosen.
        if (!TextUtils.isEmpty(addr)) {
            loadTransInfo();
        }
    }

    /**
     * Works only from shared state, so it must run after any change to transInfo, balanceMin,
     * feeLevel or sendAmountMax. With no transInfo it only hides and clears the fee display.
     */
    private void configFee() {
        if (myFunc.isNullObject(transInfo)) {
            llFeeLevel.setVisibility(View.GONE);
            tvFee.setText("--");
            tvSendAmount.setText("--");
        } else {
            // When the fee is paid in the coin being sent, the spendable amount is the balance
            // less the fee, both in smallest units, clamped at zero. For example, a balance of 500
            // and a fee of 30 give 470, and a fee of 600 gives 0 instead of -100; otherwise the
            // whole balance is spendable.
            if (rowCoin.getName().equals(transInfo.getAsString("TransFeeUnit"))) {
                canSendAmountMin = BigDecimalUtil.sub(balanceMin, getFeeAmountMin(), 6);   // 可发送数量
                if (BigDecimalUtil.compareTo(canSendAmountMin, "0") == -1) {
                    canSendAmountMin = "0";
                }
            } else {
                canSendAmountMin = balanceMin;
            }

            // The fee is held in smallest units and shown in whole units of TransFeeUnit, with up
            // to eight decimals.
            String transFeeTV = CoinUtil.toAmountMaxByCoin(getFeeAmountMin(), transInfo.getAsString("TransFeeUnit"), false, 8) + " " + transInfo.getAsString("TransFeeUnit");
            tvFee.setText(transFeeTV);

            if (etAmount.getText().toString().trim().length() > 0) {
                String tvSendAmountTV = sendAmountMax + " " + rowCoin.getName();
                // The total adds the fee to the amount only when both are in the same coin; a fee
                // paid in another coin is left out of the total.
                if (rowCoin.getName().equals(transInfo.getAsString("TransFeeUnit"))) {
                    tvSendAmountTV = BigDecimalUtil.add(sendAmountMax, CoinUtil.toAmountMaxByCoin(getFeeAmountMin(), rowCoin.getName(), false), 8) + " " + rowCoin.getName();
                }
                tvSendAmount.setText(tvSendAmountTV);

                // This only warns and blocks nothing; the send button repeats the check. The
                // message gives the limit in whole coins, or in money mode the limit converted
                // with coinToLegal and labelled with the legal unit.
                if (BigDecimalUtil.compareTo(CoinUtil.toAmountMinByCoin(sendAmountMax, rowCoin.getName(), false), canSendAmountMin) == 1) {   // 按最小单位对比，高于可发送余额则提示超过最大可发
                    if (amountType == 1) {
                        ToastUtils.showShort(getString(R.string.wallet_send_quantity_maximum,
                                CoinUtil.toAmountMaxByCoin(canSendAmountMin, rowCoin.getName(), false), rowCoin.getName()));
                    } else {
                        ToastUtils.showShort(getString(R.string.wallet_send_quantity_maximum,
                                user.coinToLegal(CoinUtil.toAmountMaxByCoin(canSendAmountMin, rowCoin.getName(), false), rowCoin.getName()), user.getLegalUnit()));
                    }
                }
            } else {
                tvSendAmount.setText("--");
            }
        }
    }

    /**
     * Returns the fee in smallest units for the selected level, or "0" when there is no transfer
     * info, so callers can do arithmetic on it without a null check.
     */
    private String getFeeAmountMin() {
        if (myFunc.isNullObject(transInfo)) {
            return "0";
        } else {
            if ("Normal".equals(feeLevel)) {
                return transInfo.getAsString("TransFeeNormalMin");
            } else {
                return transInfo.getAsString("TransFeeFastMin");
            }
        }
    }

    /**
     * Hides the keyboard for both fields and clears their focus. Clearing focus on the address
     * field fires its focus listener, which can start a transfer info lookup.
     */
    private void hiddenKeyboard() {
        InputMethodManager imm = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etAddress.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(etAmount.getWindowToken(), 0);
        etAddress.clearFocus();
        etAmount.clearFocus();
    }

    @OnClick({R.id.CoinLay, R.id.ivContact, R.id.ivScan, R.id.Button, R.id.ibChange,
            R.id.rlFeeNormal, R.id.rlFeeFast, R.id.tvAll, R.id.tvInfo})
    public void onClick(View v) {
        Bundle bArgs;
        // One handler serves every clickable control, switching on the view ID; each branch hides
        // the keyboard first.
        switch (v.getId()) {
            case R.id.CoinLay:   // 货币类型打开选择
                hiddenKeyboard();
                bArgs = new Bundle();
                String addr = etAddress.getText().toString().trim();
                // The picker is told through the Type argument whether the address looks like an
                // in-app ID, that is, non-empty and fewer than 10 characters.
                if (!TextUtils.isEmpty(addr) && addr.length() < 10) {
                    bArgs.putString("Type", "Send_Inner");
                } else {
                    bArgs.putString("Type", "Send");
                }
                startFragment(new SelectCoin().setOnFragmentCallbackListener((fragment, responseData) -> {
                    fragment.closeFragment();

                    // The selection is copied field by field into the existing rowCoin object
                    // instead of replacing the reference, and only when the chain type or name
                    // differs. Choosing the same coin keeps the address and amount.
                    CoinClass oldRowCoin = rowCoin;
                    CoinClass newRowCoin = (CoinClass) responseData;

                    // The old coin's balance is cleared before the reload so the limit is not
                    // computed from it.
                    balanceMin = "0";
                    tvBalance.setText("");

                    if (!oldRowCoin.getChainType().equals(newRowCoin.getChainType())
                            || !newRowCoin.getName().equals(oldRowCoin.getName())) {
                        oldRowCoin.setName(newRowCoin.getName());
                        oldRowCoin.setChainType(newRowCoin.getChainType());
                        oldRowCoin.setIcon(newRowCoin.getIcon());
                        oldRowCoin.setMark(newRowCoin.getMark());
                        drawView();
                        etAddress.setText("");
                        etAmount.setText("");
                        tvFee.setText("--");
                        tvSendAmount.setText("--");
                        if (amountType == 1) {
                            tvPriceLab.setText(getString(R.string.t_deng, user.getSymbol(), "--"));
                        } else {
                            tvPriceLab.setText(getString(R.string.t_deng, "--", rowCoin.getName()));
                        }
                        // transInfo belongs to the old coin and address, so it is dropped, and
                        // configFee hides the fee area until a new lookup succeeds.
                        transInfo = null;
                        configFee();
                    }

                    // The balance is reloaded even when the coin did not change.
                    loadBalance();
                }), bArgs);
                break;
            case R.id.ibChange:   // 按数量/金额切换
                hiddenKeyboard();
                // Clearing the text fires the TextWatcher, which resets sendAmountMax to "0" under
                // the old mode before amountType flips.
                etAmount.setText("");
                if (amountType == 1) {
                    amountType = 2;
                    tvAmountTitle.setText(getString(R.string.wallet_send_quantity_money, user.getSymbol()));
                    etAmount.setHint(R.string.wallet_send_quantity_money_hint);
                    etAmount.setHint(R.string.wallet_send_quantity_money_hint);
                    tvPriceLab.setText(getString(R.string.t_deng, "--", rowCoin.getName()));
                } else {
                    amountType = 1;
                    tvAmountTitle.setText(R.string.wallet_send_quantity);
                    etAmount.setHint(R.string.wallet_send_quantity_hint);
                    tvPriceLab.setText(getString(R.string.t_deng, user.getSymbol(), "--"));
                }
                break;
            case R.id.ivScan:   // 扫描二维码写入地址
                hiddenKeyboard();
                bArgs = new Bundle();
                bArgs.putString("fromPage", "Send");
                startFragment(new Scan().setOnFragmentCallbackListener((fragment, responseData) -> {
                    fragment.closeFragment();

                    Bundle backData = (Bundle) responseData;
                    // Applies the same coin mapping as onActivityCreated to the CoinName in the
                    // scan result; a missing or unknown name falls back to the default coin.
                    rowCoin = myFunc.coinUSDT_TRC20();
                    if (backData.containsKey("CoinName")) {
                        switch (backData.getString("CoinName")) {
                            case "BTC":
                                rowCoin = myFunc.coinBTC();
                                break;
                            case "ETH":
                                rowCoin = myFunc.coinETH();
                                break;
                            case "FTC":
                                rowCoin = myFunc.coinFTC();
                                break;
                            case "TRX":
                                rowCoin = myFunc.coinTRX();
                                break;
                            case "AXS":
                                rowCoin = myFunc.coinAXS_ERC20();
                                break;
                        }
                    }
                    balanceMin = "0";
                    tvBalance.setText("");
                    drawView();
                    etAddress.setText(backData.getString("ToAddr"));
                    etAmount.setText("");
                    tvFee.setText("--");
                    tvSendAmount.setText("--");
                    if (amountType == 1) {
                        tvPriceLab.setText(getString(R.string.t_deng, user.getSymbol(), "--"));
                    } else {
                        tvPriceLab.setText(getString(R.string.t_deng, "--", rowCoin.getName()));
                    }
                    transInfo = null;
                    configFee();

                    loadBalance();
                    // Setting the address text does not move focus, so the coin check and address
                    // lookup are started directly here.
                    handleAddressChange();
                }), bArgs);
                break;
            case R.id.ivContact:   // 从联系人写入地址
                hiddenKeyboard();
                bArgs = new Bundle();
                // The contact list is filtered by the current coin's chain type.
                bArgs.putString("ChainType", rowCoin.getChainType());
                startFragment(new SelectContact().setOnFragmentCallbackListener((fragment, responseData) -> {
                    fragment.closeFragment();

                    String address = (String) responseData;
                    etAddress.setText(address);

                    // Called directly because picking a contact does not fire the address field's
                    // focus listener.
                    handleAddressChange();
                }), bArgs);
                break;
            case R.id.Button:   // 确定
                hiddenKeyboard();

                // The checks run in order and the first failure stops the send: an address is
                // present, the amount is above zero, the amount is within the limit, transfer info
                // is loaded, and the info's target chain matches the coin's chain.
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.wallet_send_toAddr_hint);
                    return;
                }
                if (TextUtils.isEmpty(etAmount.getText().toString().trim())
                        || Double.parseDouble(etAmount.getText().toString()) <= 0) {
                    ToastUtils.showShort(R.string.wallet_send_quantity_hint);
                    return;
                }

                // 按最小单位对比，高于可发送余额则提示超过最大可发
                if (BigDecimalUtil.compareTo(CoinUtil.toAmountMinByCoin(sendAmountMax, rowCoin.getName(), false), canSendAmountMin) == 1) {
                    if (amountType == 1) {
                        ToastUtils.showShort(getString(R.string.wallet_send_quantity_maximum,
                                CoinUtil.toAmountMaxByCoin(canSendAmountMin, rowCoin.getName(), false), rowCoin.getName()));
                    } else {
                        ToastUtils.showShort(getString(R.string.wallet_send_quantity_maximum,
                                user.coinToLegal(CoinUtil.toAmountMaxByCoin(canSendAmountMin, rowCoin.getName(), false), rowCoin.getName()), user.getLegalUnit()));
                    }
                    return;
                }

                // 地址没有获取到，数据有误
                if (myFunc.isNullObject(transInfo)) {
                    ToastUtils.showShort(R.string.wallet_send_toAddr_invalid);
                    configFee();
                    return;
                }

                // 选择的币种和地址所属链不同
                if (!transInfo.getAsString("ToChainType").equals(rowCoin.getChainType())) {
                    ToastUtils.showShort(R.string.wallet_send_toAddr_invalid);
                    configFee();
                    return;
                }

                // Its callback ignores the index and continues with authData; addresses longer
                // than 10 characters skip the dialog and go straight to authData.
                if (etAddress.getText().toString().trim().length() <= 10) {
                    // 站内转账（BoolID），弹窗提示对方账户信息
                    new SendInfoDialog(myContext,
                            transInfo.getAsString("ToAccountPhoto"),
                            transInfo.getAsString("ToAccountBoolID"),
                            transInfo.getAsString("ToAccountName"),
                            index -> authData()).show();
                } else {
                    authData();
                }
                break;
            case R.id.rlFeeNormal:   // 网络 普通
                hiddenKeyboard();
                // Switching level changes which fee getFeeAmountMin returns, so configFee
                // recomputes the limit and total; the background and icon swaps only mirror the
                // choice.
                feeLevel = "Normal";
                rlFeeNormal.setBackgroundResource(R.drawable.shape_btn_r6_send_fee_select);
                rlFeeFast.setBackgroundResource(R.drawable.shape_btn_r6_send_fee_unselect);
                tvFeeNormalLab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(myContext, R.mipmap.wallet_ic_fee_select), null, null, null);
                tvFeeFastLab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(myContext, R.mipmap.wallet_ic_fee_unselect), null, null, null);
                configFee();
                break;
            case R.id.rlFeeFast:   // 网络 快速
                hiddenKeyboard();
                feeLevel = "Fast";
                rlFeeNormal.setBackgroundResource(R.drawable.shape_btn_r6_send_fee_unselect);
                rlFeeFast.setBackgroundResource(R.drawable.shape_btn_r6_send_fee_select);
                tvFeeNormalLab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(myContext, R.mipmap.wallet_ic_fee_unselect), null, null, null);
                tvFeeFastLab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(myContext, R.mipmap.wallet_ic_fee_select), null, null, null);
                configFee();
                break;
            case R.id.tvAll:   // 全部余额
                hiddenKeyboard();
                // Fills the field with the whole spendable amount in coin units, or with its money
                // value in money mode. Setting the text then runs handleAmountChange, which
                // derives sendAmountMax again from the field.
                sendAmountMax = CoinUtil.toAmountMaxByCoin(canSendAmountMin, rowCoin.getName(), false);
                if (amountType == 1) {  // 按数量
                    etAmount.setText(sendAmountMax);
                } else {  // 按金额
                    etAmount.setText(user.coinToLegal(sendAmountMax, rowCoin.getName()));
                }
                break;
            case R.id.tvInfo:   // 网络费说明
                hiddenKeyboard();
                new TipDialog(myContext, getString(R.string.wallet_send_fee_detail), getString(R.string.wallet_send_fee), false).show();
                break;
        }
    }

    /**
     * First step of submission: asks the server which verification this transfer needs, sending
     * the amount in smallest units with trailing zeros removed. The reply arrives in authDataCall,
     * whose name matches the string passed to post.
     */
    private void authData() {
        ContentValues mSaveMap = new ContentValues();
        mSaveMap.put("ScriptPath", "wallet_trans/auth_data");
        mSaveMap.put("CoinName", rowCoin.getName());
        mSaveMap.put("ToAddrOrBoolID", etAddress.getText().toString().trim());
        mSaveMap.put("AmountMin", CoinUtil.toRemoveZeros(CoinUtil.toAmountMinByCoin(sendAmountMax, rowCoin.getName(), false)));
        apiRequest.post(mSaveMap, "authDataCall");
    }

    /**
     * On Code 200 it stores TransAuthData and picks the next step: a PayPassword requirement opens
     * the password dialog, and otherwise the transfer is created at once with no password or
     * codes. Code 202 clears the user data and hands over to checkLogin, any other code shows the
     * server message, and empty or unparsable replies only log.
     */
    public void authDataCall(ContentValues cv, String responseData) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(responseData)) {
                try {
                    JSONObject jsonObj = new JSONObject(responseData);
                    if (jsonObj.has("Code")) {
                        if (jsonObj.getInt("Code") == 200) {
                            transAuthData = jsonObj.getJSONObject("Data").getString("TransAuthData");
                            if (transAuthData.contains("PayPassword")) {
                                showVerifyPayPassword();
                            } else {
                                transCreate("", null);
                            }
                        } else if (jsonObj.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(jsonObj.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "authDataCall: ", e);
                }
            }
        });
    }

    private void showVerifyPayPassword() {
        // The payment password is asked first. If transAuthData also names either of the code
        // requirements checked here, a second dialog collects those codes, and the password and
        // codes go to transCreate together.
        PaymentDialog dialog = new PaymentDialog(myContext, value -> {
            if (transAuthData.contains("EmailCode") || transAuthData.contains("GoogleAuth/SMSCode")) {
                new MultiCodeDialog(myContext, transAuthData, codeBean ->
                        transCreate(value, codeBean)).show();
            } else {
                transCreate(value, null);
            }
        });
        dialog.show();
    }

    /**
     * Starts the loading animation, which loadBalanceCall stops in its finally block whatever the
     * reply.
     */
    public void loadBalance() {
        loadingAnimationView.startAnimation();

        ContentValues mSaveMap = new ContentValues();
        mSaveMap.put("ScriptPath", "wallet_assets/balance");
        mSaveMap.put("CoinName", rowCoin.getName());
        apiRequest.post(mSaveMap, "loadBalanceCall");
    }

    /**
     * Updates balanceMin and the balance label; canSendAmountMin is computed from the new balance
     * the next time configFee runs.
     */
    public void loadBalanceCall(ContentValues cv, String responseData) {
        myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(responseData)) {
                    JSONObject jsonObj = new JSONObject(responseData);
                    if (jsonObj.has("Code")) {
                        if (jsonObj.getInt("Code") == 200) {
                            balanceMin = jsonObj.getJSONObject("Data").getJSONObject("Balance").getString("Balance");
                            String formatMoneyText = CoinUtil.formatToAmountMaxByCoin(balanceMin, rowCoin.getName(), false);
                            tvBalance.setText(formatMoneyText);
                        } else if (jsonObj.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(jsonObj.getString("Msg"));
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "loadBalanceCall: ", e);
            } finally {
                loadingAnimationView.stopAnimation();
            }
        });
    }

    /**
     * Requests transfer info for the current coin and address; an empty address sends nothing and
     * leaves transInfo as it was.
     */
    private void loadTransInfo() {
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) return;

        ContentValues mSaveMap = new ContentValues();
        mSaveMap.put("ScriptPath", "wallet_trans/info");
        mSaveMap.put("CoinName", rowCoin.getName());
        mSaveMap.put("ToAddrOrBoolID", etAddress.getText().toString().trim());
        apiRequest.post(mSaveMap, "loadTransInfoCall");
    }

    /**
     * On success transInfo is rebuilt from Data.TransInfo. When TransFeeLevelIsAllowChoose is 1,
     * the two-level chooser replaces the single fee label, the level resets to Normal, and both
     * fees are shown in whole units. Any other code except 202 clears transInfo, which stops
     * sending until a later lookup succeeds.
     */
    public void loadTransInfoCall(ContentValues cv, String responseData) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(responseData)) {
                try {
                    JSONObject jsonObj = new JSONObject(responseData);
                    if (jsonObj.has("Code")) {
                        if (jsonObj.getInt("Code") == 200) {
                            transInfo = myFunc.jsonObjectToContentValues(jsonObj.getJSONObject("Data").getJSONObject("TransInfo"));
                            if (transInfo.getAsInteger("TransFeeLevelIsAllowChoose") == 1) {
                                llFeeLevel.setVisibility(View.VISIBLE);
                                tvFee.setVisibility(View.GONE);
                                feeLevel = "Normal";
                                rlFeeNormal.setBackgroundResource(R.drawable.shape_btn_r6_send_fee_select);
                                rlFeeFast.setBackgroundResource(R.drawable.shape_btn_r6_send_fee_unselect);
                                tvFeeNormalLab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        AppCompatResources.getDrawable(myContext, R.mipmap.wallet_ic_fee_select), null, null, null);
                                tvFeeFastLab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        AppCompatResources.getDrawable(myContext, R.mipmap.wallet_ic_fee_unselect), null, null, null);
                                String transFeeUnit = transInfo.getAsString("TransFeeUnit");
                                String transFeeNormalTV = CoinUtil.toAmountMaxByCoin(transInfo.getAsString("TransFeeNormalMin"), transFeeUnit, false) + " " + transFeeUnit;
                                tvFeeNormal.setText(transFeeNormalTV);
                                String transFeeFastTV = CoinUtil.toAmountMaxByCoin(transInfo.getAsString("TransFeeFastMin"), transFeeUnit, false) + " " + transFeeUnit;
                                tvFeeFast.setText(transFeeFastTV);
                            } else {
                                llFeeLevel.setVisibility(View.GONE);
                                tvFee.setVisibility(View.VISIBLE);
                            }
                            configFee();
                        } else if (jsonObj.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showLong(jsonObj.getString("Msg"));
                            tvFee.setText("--");
                            tvSendAmount.setText("--");
                            transInfo = null;
                            configFee();
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "loadTransInfoCall: ", e);
                }
            }
        });
    }

    /**
     * Sends the final transfer with the amount in smallest units and the fee level, fee unit and
     * fee amount taken from transInfo. The password and each code are added only when non-empty,
     * so the empty password passed when none was asked adds no PayPassword key; codeBean is null
     * when no code dialog was shown.
     */
    private void transCreate(String payPassword, CodeBean codeBean) {
        try {
            ContentValues mSaveMap = new ContentValues();
            mSaveMap.put("ScriptPath", "wallet_trans/create");
            mSaveMap.put("CoinName", rowCoin.getName());
            mSaveMap.put("ToAddrOrBoolID", etAddress.getText().toString().trim());
            mSaveMap.put("AmountMin", CoinUtil.toAmountMinByCoin(sendAmountMax, rowCoin.getName(), false));
            mSaveMap.put("FeeLevel", feeLevel);
            mSaveMap.put("FeeUnit", transInfo.getAsString("TransFeeUnit"));
            mSaveMap.put("FeeMin", getFeeAmountMin());
            if (payPassword.length() > 0) {
                mSaveMap.put("PayPassword", payPassword); // 支付密码
            }
            if (codeBean != null) {
                if (codeBean.getSmsCode().length() > 0) {
                    mSaveMap.put("SMSCode", codeBean.getSmsCode()); // 短信码
                }
                if (codeBean.getGoogleCode().length() > 0) {
                    mSaveMap.put("GoogleAuthCode", codeBean.getGoogleCode()); // 谷歌验证码
                }
                if (codeBean.getEmailCode().length() > 0) {
                    mSaveMap.put("EmailCode", codeBean.getEmailCode()); // 邮箱码
                }
            }
            apiRequest.post(mSaveMap, "transCreateCall");
        } catch (Exception ignored) {
        }
    }

    /**
     * On success the amount and fee labels are cleared. When the reply carries WalletTransID, the
     * previous fragment is flagged to refresh, this one closes and WalletDetail opens for that
     * transfer; without that ID the screen stays open with the coin and address kept.
     */
    public void transCreateCall(ContentValues cv, String responseData) {
        myHandler.post(() -> {
            if (!TextUtils.isEmpty(responseData)) {
                try {
                    JSONObject jsonObj = new JSONObject(responseData);
                    if (jsonObj.has("Code")) {
                        if (jsonObj.getInt("Code") == 200) {
                            ToastUtils.showShort(R.string.wallet_send_success);
                            etAmount.setText("");
                            tvFee.setText("--");
                            tvSendAmount.setText("--");
                            if (amountType == 1) {
                                tvPriceLab.setText(getString(R.string.t_deng, user.getSymbol(), "--"));
                            } else {
                                tvPriceLab.setText(getString(R.string.t_deng, "--", rowCoin.getName()));
                            }
                            // 执行提币成功后的跳转操作/转出详情
                            if (jsonObj.getJSONObject("Data").has("WalletTransID")) {
                                Bundle bundle= new Bundle();
                                bundle.putString("WalletTransID", jsonObj.getJSONObject("Data").getString("WalletTransID"));

                                fromFragment.isNeedToRefresh = true;
                                closeFragment();
                                startFragment(new WalletDetail(), bundle);
                            }
                        } else if (jsonObj.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showLong(jsonObj.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "transCreateCall: ", e);
                }
            }
        });
    }
}

/*
 * Shows one lock project and lets a logged-in user subscribe an amount to it. onActivityCreated
 * reads the ProjectID argument, wires the listeners and calls loadProject. Its reply,
 * loadProjectCall, stores the project row and totals, then chains loadColdAssets. That reply,
 * loadColdAssetsCall, stores the balances and calls drawMainView, which renders the page and
 * computes allowSubAmount. The MaxTV tap and submitData both read rowProject, assetsArr and
 * allowSubAmount. Once confirmed, a subscription is posted to "cold_lock/project_sub", and subCall
 * opens the resulting record.
 */
package com.belnera.android.trade;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.databinding.LockProjectBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.utils.BigDecimalUtil;
import com.belnera.android.utils.CoinUtil;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class LockProject extends MyFragment implements View.OnClickListener {
    static final String TAG = "LockProject";
    private LockProjectBinding mBind;

    /**
     * Every other method reaches the views through mBind, so it must run after this binding is
     * inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = LockProjectBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    /**
     * Stays 0 when the arguments lack "ProjectID", and that 0 is still sent in the detail request.
     */
    Integer projectID = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both maps are created only when isFirstStart is set; otherwise the values from an
        // earlier load are kept.
        if (isFirstStart) {
            rowProject = new ContentValues();
            assetsArr = new ContentValues();
        }

        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("ProjectID")) {
                this.projectID = args.getInt("ProjectID");
            }
        }

        // Listeners are attached before the detail request is sent.
        this.initView();
        this.loadProject();
    }

    /**
     * Wires the taps to onClick. The agreement checkbox gates SubmitBtn. Any edit to the amount,
     * or leaving the field, recomputes the income line.
     */
    public void initView() {
        this.setNavigationBackButton();
        this.setNavigationTitle(getString(R.string.lock_project));

        this.mBind.MaxTV.setOnClickListener(this);
        this.mBind.ExplainTV.setOnClickListener(this);
        this.mBind.SubmitBtn.setOnClickListener(this);
        // Each check change re-evaluates whether SubmitBtn may be pressed.
        mBind.cbRead.setOnCheckedChangeListener((compoundButton, b) -> {
            showRead();
        });
        mBind.NumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //收益
                showIncome();
            }
        });
        // Leaving the amount field closes the soft keyboard and refreshes the income text.
        mBind.NumberET.setOnFocusChangeListener((v, hasFocus) -> {
            //隐藏键盘
            if (!hasFocus) {
                InputMethodManager inputMethodManager = (InputMethodManager) myContext.getSystemService(myContext.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mBind.NumberET.getWindowToken(), 0);
                //收益
                showIncome();
            }
        });
    }


    /**
     * Keys are copied from Data.RowProject by loadProjectCall. The map stays empty until that
     * reply succeeds.
     */
    ContentValues rowProject;

    /**
     * Renders rowProject and works out allowSubAmount. Any exception, such as a missing key read
     * through getAsInteger and unboxed, is swallowed and leaves the rest of the view undrawn.
     */
    private void drawMainView() {
        try {
            this.mBind.Title.setText(rowProject.getAsString("Title"));
            this.mBind.Yield.setText(getString(R.string.lock_project_annualizedYield) + rowProject.getAsString("AnnualizedYield") + "%");
            final String coinName = rowProject.getAsString("CoinName");
            // BTC, ETH and TRX each get their own background and yield colour; any other coin gets
            // the default shape and greenColor.
            switch (coinName) {
                case "BTC":
                    mBind.CoinBG.setBackgroundResource(R.drawable.shape_lock_project_btc);
                    mBind.Yield.setTextColor(0xFFFFBA24);
                    break;
                case "ETH":
                    mBind.CoinBG.setBackgroundResource(R.drawable.shape_lock_project_eth);
                    mBind.Yield.setTextColor(0xFF747BF1);
                    break;
                case "TRX":
                    mBind.CoinBG.setBackgroundResource(R.drawable.shape_lock_project_trx);
                    mBind.Yield.setTextColor(0xFFFA7B5A);
                    break;
                default:
                    mBind.CoinBG.setBackgroundResource(R.drawable.shape_lock_project);
                    mBind.Yield.setTextColor(this.getResources().getColor(R.color.greenColor));
                    break;
            }
            // A result of 0 means no bundled icon exists for the coin, so Glide loads the icon
            // from the API URL instead.
            int resId = myFunc.getIconByName(coinName);
            if (resId != 0) {
                this.mBind.Icon.setImageResource(resId);
            } else {
                Glide.with(MyApp.getContext()).load(new UrlUnit().getApiIconByName(coinName)).into(this.mBind.Icon);
            }
            if (rowProject.getAsInteger("LockType") == 4) {
                mBind.tvLockTip.setVisibility(View.VISIBLE);
            } else {
                mBind.tvLockTip.setVisibility(View.GONE);
            }
            // Type 1 shows three formatted timestamps. Every other type reuses the SubEndTime row
            // as a term and hides the start and end rows.
            if (rowProject.getAsInteger("LockType") == 1) {
                this.mBind.SubEndTime.setText(myFunc.timeStampToTime(rowProject.getAsLong("SubEndTime")));
                this.mBind.LockStartTime.setText(myFunc.timeStampToTime(rowProject.getAsLong("LockStartTime")));
                this.mBind.LockEndTime.setText(myFunc.timeStampToTime(rowProject.getAsLong("LockEndTime")));
            } else {
                this.mBind.SubEndTimeLab.setText(getString(R.string.lock_project_term));
                if (rowProject.getAsInteger("LockType") == 2) {
                    mBind.llAutoRenewal.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE, so the renewal row still takes its space in the
                    // layout.
                    mBind.llAutoRenewal.setVisibility(View.INVISIBLE);
                }
                if (rowProject.getAsInteger("LockType") == 4) {
                    this.mBind.SubEndTime.setText(rowProject.getAsString("UnLockText"));
                } else {
                    // The unit is singular only when LockDays is exactly 1: 1 gives "1" plus
                    // t_day, 30 gives "30" plus t_days.
                    this.mBind.SubEndTime.setText(rowProject.getAsString("LockDays") + getString(rowProject.getAsInteger("LockDays") == 1 ? R.string.t_day : R.string.t_days));
                }
                this.mBind.LockStartTimeLab.setVisibility(View.GONE);
                this.mBind.LockEndTimeLab.setVisibility(View.GONE);
                this.mBind.LockStartTime.setVisibility(View.GONE);
                this.mBind.LockEndTime.setVisibility(View.GONE);
            }
            this.mBind.LockMinAmount.setText(CoinUtil.formatToAmountMaxByCoin(rowProject.getAsString("LockMinAmount"), coinName, true) + " " + coinName);
            // Only the value 1 shows the "yes" text; any other value shows "no".
            this.mBind.UnLockInAdvance.setText(rowProject.getAsInteger("UnLockInAdvance") == 1 ? R.string.lock_project_unLockInAdvance_yes : R.string.lock_project_unLockInAdvance_no);
            //判断可用申购量
            String allowAmount1 = BigDecimalUtil.sub(rowProject.getAsString("LockLimitAmount"), this.sumProjectLocked, 0);
            String lockMaxAmount = rowProject.getAsString("LockMaxAmount");
            String allowAmount2 = BigDecimalUtil.sub(lockMaxAmount, this.sumUserLocked, 0);
            // When the two amounts are equal, allowAmount1 is taken, which is the same value.
            if (BigDecimalUtil.compareTo(allowAmount1, allowAmount2) > 0) {
                this.allowSubAmount = allowAmount2;
            } else {
                this.allowSubAmount = allowAmount1;
            }
            this.mBind.LockAmount.setText(CoinUtil.formatToAmountMaxByCoin(this.sumUserLocked, coinName, true) + " / " + CoinUtil.formatToAmountMaxByCoin(lockMaxAmount, coinName, true) + " " + coinName);
            // Enabling SubmitBtn here is overridden by showRead a few lines below, which makes the
            // checkbox decide.
            if (this.isAllowSubCheck) {
                this.mBind.FormLay.setVisibility(View.VISIBLE);
                this.mBind.SubmitBtn.setEnabled(true);
            } else {
                this.mBind.FormLay.setVisibility(View.INVISIBLE);
            }
            showRead();
            showIncome();
        } catch (Exception ignored) {
        }
    }

    /**
     * The income line is shown only when the amount is non-blank and LockType is 1 or 2. It is
     * computed as amount × SettlementYield ÷ 100, rounded to the coin's decimals. For example, 200
     * at SettlementYield 5 gives 10. If the calculation throws, for instance on non-numeric input,
     * "0" is shown.
     */
    private void showIncome() {
        if (mBind.NumberET.getText().toString().trim().length() > 0
                && (rowProject.getAsInteger("LockType") == 1 || rowProject.getAsInteger("LockType") == 2)) {
            String profit = "0";
            try {
                profit = BigDecimalUtil.div(BigDecimalUtil.mul(mBind.NumberET.getText().toString().trim(), rowProject.getAsString("SettlementYield")), "100", CoinUtil.getDecimals(rowProject.getAsString("CoinName"), true));
            } catch (Exception ignored) {
            }
            mBind.IncomeTV.setVisibility(View.VISIBLE);
            mBind.IncomeTV.setText(getString(R.string.lock_project_unlock_profit, profit, rowProject.getAsString("CoinName")));
        } else {
            mBind.IncomeTV.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the checkbox listener and from drawMainView, so the agreement state always has
     * the last word on SubmitBtn.
     */
    private void showRead() {
        mBind.SubmitBtn.setEnabled(mBind.cbRead.isChecked());
    }

    /**
     * These four fields are filled from Data by loadProjectCall and keep their "0" or false
     * defaults until then.
     */
    boolean isAllowSubCheck = false;//能否申购
    String projectProfit = "0";//收益
    String sumProjectLocked = "0";//项目已锁仓量
    String sumUserLocked = "0";//用户在项目的锁仓量

    /**
     * Nothing is requested when the user is not logged in. The animation started here is stopped
     * by loadProjectCall on its failure paths and by loadColdAssetsCall on success.
     */
    private void loadProject() {
        try {
            if (user.isLogin()) {
                ContentValues formVars = new ContentValues();
                formVars.put("ScriptPath", "cold_lock/project_detail");
                formVars.put("ProjectID", projectID);
                this.loadingAnimationView.startAnimation();
                // The second argument matches the name of loadProjectCall below, which handles
                // this reply.
                this.apiRequest.post(formVars, "loadProjectCall");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The reply is handled on myHandler, so the views are touched from its thread. On Code 200 the
     * animation is left running, because loadColdAssets continues the same load. Code 202 clears
     * the user and asks for login, and any other code shows the server's Msg.
     */
    public void loadProjectCall(ContentValues formVars, String resultStr) {
        this.myHandler.post(() -> {
            if (!TextUtils.isEmpty(resultStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    if (jsonObject.has("Code")) {
                        if (jsonObject.getInt("Code") == 200) {
                            // All four values come from the same Data object and overwrite earlier
                            // ones, so a later call replaces the whole project state.
                            this.rowProject = myFunc.jsonObjectToContentValues(jsonObject.getJSONObject("Data").getJSONObject("RowProject"));
                            this.isAllowSubCheck = jsonObject.getJSONObject("Data").getBoolean("IsAllowSubCheck");
                            this.projectProfit = jsonObject.getJSONObject("Data").getString("ProjectProfit");
                            this.sumProjectLocked = jsonObject.getJSONObject("Data").getString("SumProjectLocked");
                            this.sumUserLocked = jsonObject.getJSONObject("Data").getString("SumUserLocked");
                            this.loadColdAssets();
                        } else if (jsonObject.getInt("Code") == 202) {
                            this.loadingAnimationView.stopAnimation();
                            user.clearUserDic();
                            user.checkLogin(this.fragmentManager);
                        } else {
                            this.loadingAnimationView.stopAnimation();
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    this.loadingAnimationView.stopAnimation();
                    Log.e(TAG, "run: ", e);
                }
            } else {
                this.loadingAnimationView.stopAnimation();
            }
        });
    }

    /**
     * Starts no animation of its own; the one started by loadProject is still running and is
     * stopped in loadColdAssetsCall.
     */
    private void loadColdAssets() {
        try {
            if (user.isLogin()) {
                ContentValues formVars = new ContentValues();
                formVars.put("ScriptPath", "cold_assets/all_balance");
                this.apiRequest.post(formVars, "loadColdAssetsCall");
            }
        } catch (Exception ignored) {
        }
    }

    ContentValues assetsArr;

    /**
     * assetsArr maps each coin name to a JSON string holding "Balance". Only the current project's
     * coin is read here. The animation is stopped on every path, including an empty response.
     */
    public void loadColdAssetsCall(ContentValues formVars, String resultStr) {
        this.myHandler.post(() -> {
            if (!TextUtils.isEmpty(resultStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    if (jsonObject.has("Code")) {
                        if (jsonObject.getInt("Code") == 200) {
                            this.assetsArr = myFunc.jsonObjectToContentValues(jsonObject.getJSONObject("Data"));
                            String coinAssetsStr = assetsArr.getAsString(rowProject.getAsString("CoinName"));
                            // A coin missing from the balances leaves BalanceTV unchanged but
                            // still draws the page.
                            if (coinAssetsStr != null) {
                                JSONObject coinAssets = new JSONObject(coinAssetsStr);
                                mBind.BalanceTV.setText(getString(R.string.t_balance, CoinUtil.formatToAmountMaxByCoin(coinAssets.getString("Balance"), rowProject.getAsString("CoinName"), true), rowProject.getAsString("CoinName")));
                            }
                            // Drawing waits for both replies, so the page is rendered only after
                            // project data and balances are present.
                            drawMainView();
                        } else if (jsonObject.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(this.fragmentManager);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "run: ", e);
                } finally {
                    this.loadingAnimationView.stopAnimation();
                }
            } else {
                this.loadingAnimationView.stopAnimation();
            }
        });
    }

    /**
     * Set by drawMainView. Until then it is "0", so submitData rejects any amount above zero with
     * the maximum message.
     */
    String allowSubAmount = "0";

    /**
     * Any exception is swallowed and the tap does nothing. This happens, for example, when MaxTV
     * is pressed while assetsArr has no entry for the coin.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.MaxTV:
                    String coinName = rowProject.getAsString("CoinName");
                    JSONObject coinAssets = new JSONObject(this.assetsArr.getAsString(coinName));
                    String balance = coinAssets.getString("Balance");
                    // Fills in the smaller of balance and allowSubAmount. A balance of 50 with 100
                    // allowed fills 50, a balance of 500 fills 100, and an equal pair takes the
                    // balance branch.
                    if (BigDecimalUtil.compareTo(balance, this.allowSubAmount) > 0) {
                        mBind.NumberET.setText(CoinUtil.toAmountMaxByCoin(this.allowSubAmount, coinName, true));
                    } else {
                        mBind.NumberET.setText(CoinUtil.toAmountMaxByCoin(balance, coinName, true));
                    }
                    break;
                case R.id.ExplainTV:
                    this.push(getString(R.string.lock_project_description_title), "lock_project_description");
                    break;
                case R.id.SubmitBtn:
                    this.submitData();
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks a blank amount first, then the minimum, then the maximum. The amount is converted
     * with toAmountMinByCoin before being compared with LockMinAmount and allowSubAmount. With a
     * minimum of 10 and 100 allowed, 5 fails the minimum check, 150 fails the maximum check, and
     * 50 opens the dialog.
     */
    public void submitData() {
        try {
            String Amounts = mBind.NumberET.getText().toString().trim();
            if (Amounts.length() == 0) {
                ToastUtils.showShort(getString(R.string.lock_project_amount_hint));
            } else {
                if (BigDecimalUtil.compareTo(CoinUtil.toAmountMinByCoin(Amounts, rowProject.getAsString("CoinName"), true), rowProject.getAsString("LockMinAmount")) < 0) {
                    ToastUtils.showShort(getString(R.string.lock_project_lockMinAmount) + " " + CoinUtil.formatToAmountMaxByCoin(rowProject.getAsString("LockMinAmount"), rowProject.getAsString("CoinName"), true) + " " + rowProject.getAsString("CoinName"));
                } else if (BigDecimalUtil.compareTo(this.allowSubAmount, CoinUtil.toAmountMinByCoin(Amounts, rowProject.getAsString("CoinName"), true)) < 0) {
                    ToastUtils.showShort(getString(R.string.lock_project_lockMaxAmount) + " " + CoinUtil.formatToAmountMaxByCoin(this.allowSubAmount, rowProject.getAsString("CoinName"), true) + " " + rowProject.getAsString("CoinName"));
                } else {
                    // The dialog cannot be cancelled by back or an outside tap. Only the right
                    // button sends the request; the left button does nothing further.
                    new CommonDialog.Builder(myContext)
                            .setTitle(getString(R.string.lock_project_sub_dialog_title))
                            .setLeftText(getString(R.string.t_cancel))
                            .setRightText(getString(R.string.t_confirm))
                            .setCancelable(false)
                            .setListener(rightButtonClickListener -> {
                                if (rightButtonClickListener == CommonDialog.CLICK_POS_RIGHT) {
                                    ContentValues formVars = new ContentValues();
                                    formVars.put("ScriptPath", "cold_lock/project_sub");
                                    // The project ID sent here is the row's "ID", not the
                                    // projectID argument.
                                    formVars.put("ProjectID", rowProject.getAsString("ID"));
                                    formVars.put("LockAmount", CoinUtil.toAmountMinByCoin(mBind.NumberET.getText().toString().trim(), rowProject.getAsString("CoinName"), true));
                                    // RenewalType is sent only for type 2, the same type for which
                                    // llAutoRenewal is made visible.
                                    if (rowProject.getAsInteger("LockType") == 2) {//自动续期类型，1自动续约，0不续约
                                        formVars.put("RenewalType", mBind.renewalSwitchBtn.isChecked() ? 1 : 0);
                                    }
                                    // Stopped again as the first step of subCall.
                                    this.loadingAnimationView.startAnimation();
                                    this.apiRequest.post(formVars, "subCall");
                                }
                            })
                            .show();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The animation is stopped before any checks, so it ends on every path. Code 200 opens the
     * record detail by RecordID. Other codes show the server's Msg.
     */
    public void subCall(ContentValues formVars, String resultStr) {
        this.myHandler.post(() -> {
            this.loadingAnimationView.stopAnimation();
            if (!TextUtils.isEmpty(resultStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    if (jsonObject.has("Code")) {
                        if (jsonObject.getInt("Code") == 200) {
                            ContentValues data = myFunc.jsonObjectToContentValues(jsonObject.getJSONObject("Data"));
                            Bundle fragmentArgs = new Bundle();
                            fragmentArgs.putString("RecordID", data.getAsString("RecordID"));
                            this.startFragment(new LockRecordDetail(), fragmentArgs);
                        } else ToastUtils.showShort(jsonObject.getString("Msg"));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "sendCall: ", e);
                }
            } else {
                // An empty reply is reported as a network failure; a reply that is not JSON is
                // only logged.
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }
}

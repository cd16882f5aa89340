/*
 * Shows one lock record and lets the user unlock it or change its auto-renewal. onActivityCreated
 * reads RecordID from the arguments and calls loadData, which posts a cold_lock/record_detail
 * request. loadDataCall then runs on myHandler, stores the record, its profit and yesterday's
 * profit in fields, and calls initView to fill the bound views. initView also connects the renewal
 * switch to changeRenewalType and the submit button to unlock, and each of these posts its own
 * request. Its callback runs on myHandler too, and unlockCall reloads the details afterwards.
 */
package com.belnera.android.trade;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.LockRecordDetailBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.utils.CoinUtil;

import java.util.Calendar;
import java.util.Objects;

import org.json.JSONObject;

public class LockRecordDetail extends MyFragment {
    static final String TAG = "LockRecordDetail";
    private LockRecordDetailBinding mBind;


    /**
     * Sent as the record key with the detail, unlock and renewal requests; while it is null,
     * loadData sends nothing.
     */
    String recordID;
    String recordProfit;
    String recordProfitYesterday;

    /**
     * Holds the record's fields from the last successful load, including RowProject, a JSON string
     * that initView and unlock parse to read the project settings.
     */
    ContentValues rowRecord;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = LockRecordDetailBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationBackButton();
        setNavigationTitle(getString(R.string.lock_detail));
        // Defaults are set only when isFirstStart is true; otherwise the values already held by
        // the fragment are kept until the reload below replaces them.
        if(isFirstStart){
            rowRecord=new ContentValues();
            recordProfit="0";
            recordProfitYesterday="0";
        }
        // The arguments are read again on each call, so the record to load always comes from the
        // bundle the fragment was given.
        Bundle args = this.getArguments();
        if(args!=null){
            if(args.containsKey("RecordID"))
                recordID=args.getString("RecordID");
        }
        loadData();
    }

    public void initView(){
        // If the project fragment, found by its class-name tag, is still attached, it is removed,
        // and commitAllowingStateLoss lets this run even after state was saved.
        Fragment prjFragment=fragmentManager.findFragmentByTag("com.belnera.android.trade.LockProject");
        if(prjFragment!=null){
            FragmentTransaction prjFragmentTransaction = fragmentManager.beginTransaction();
            prjFragmentTransaction.remove(Objects.requireNonNull(fragmentManager.findFragmentByTag("com.belnera.android.trade.LockProject")));
            prjFragmentTransaction.commitAllowingStateLoss();
        }

        // Any failure in this block, such as unparsable RowProject, a missing key or a null
        // Status, stops filling views at that point, and the exception is ignored.
        try {
            JSONObject project=new JSONObject(rowRecord.getAsString("RowProject"));
            //基本信息
            mBind.TitleVT.setText(project.getString("Title"));
            mBind.YieldTV.setText(project.getString("AnnualizedYield"));
            mBind.StartTimeTV.setText(getString(R.string.lock_detail_lockTime)+myFunc.timeStampToDate(rowRecord.getAsLong("LockStartTime")));
            mBind.AmountTV.setText(CoinUtil.formatToAmountMaxByCoin(rowRecord.getAsString("LockAmount"),rowRecord.getAsString("CoinName"),true));
            mBind.AmountUnitTV.setText(rowRecord.getAsString("CoinName"));
            mBind.RecordProfitTV.setText(CoinUtil.formatToAmountMaxByCoin(recordProfit,rowRecord.getAsString("CoinName"),true)+" "+rowRecord.getAsString("CoinName"));
            //是否自动续期
            if (project.getInt("LockType") == 2 && (rowRecord.getAsInteger("Status")==1 || rowRecord.getAsInteger("Status")==2)){
                // The switch appears only for LockType 2 with Status 1 or 2, and it starts checked
                // when RenewalType is 1.
                mBind.rlAutoRenewal.setVisibility(View.VISIBLE);
                // The checked state is set before this pass attaches its listener, so showing the
                // stored value does not send a request from this listener.
                mBind.renewalSwitchBtn.setChecked(rowRecord.getAsInteger("RenewalType")==1);
                mBind.renewalSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    //自动续期
                    changeRenewalType(isChecked);
                });
            } else {
                mBind.rlAutoRenewal.setVisibility(View.GONE);
            }
            if (project.getInt("LockType") == 4){
                // For LockType 4 the end field shows the project's UnLockText instead of a date.
                mBind.EndTimeTV.setText(project.getString("UnLockText"));
            } else {
                mBind.EndTimeTV.setText(myFunc.timeStampToDate(rowRecord.getAsLong("LockEndTime")));
            }
            mBind.ProfitTV.setText(CoinUtil.formatToAmountMaxByCoin(recordProfitYesterday,rowRecord.getAsString("CoinName"),true)+" "+rowRecord.getAsString("CoinName"));
            if(rowRecord.getAsInteger("Status")==3||rowRecord.getAsInteger("Status")==4){
                // An unlock time is shown only for Status 3 or 4.
                mBind.UnLockTimeLay.setVisibility(View.VISIBLE);
                mBind.UnLockTimeTV.setText(getString(R.string.lock_detail_unlockTime)+myFunc.timeStampToDate(rowRecord.getAsLong("UnLockTime")));
            }else{
                mBind.UnLockTimeLay.setVisibility(View.GONE);
            }
            // Only Status 2 keeps the button: it is enabled for unlocking when UnLockInAdvance is
            // 1 and disabled with an unavailable label otherwise; every other status hides it.
            if(rowRecord.getAsInteger("Status")==2) {
                if (project.getInt("UnLockInAdvance") == 1) {
                    mBind.SubmitBtn.setText(R.string.lock_detail_unlock);
                    mBind.SubmitBtn.setEnabled(true);
                    mBind.SubmitBtn.setOnClickListener(v -> unlock());
                } else {
                    mBind.SubmitBtn.setText(R.string.lock_detail_unlock_unavailable);
                    mBind.SubmitBtn.setEnabled(false);
                }
            } else {
                mBind.SubmitBtn.setVisibility(View.GONE);
            }

        }catch (Exception ignored){}
    }

    private void loadData(){
        if(recordID!=null){
            // The animation started here is stopped in every branch of loadDataCall.
            loadingAnimationView.startAnimation();
            ContentValues param=new ContentValues();
            param.put("ScriptPath","cold_lock/record_detail");
            param.put("RecordID",recordID);
            // The string matches the name of the callback method below, which receives the
            // response text.
            apiRequest.post(param, "loadDataCall");
        }
    }

    public void loadDataCall(ContentValues param, String val){
        // Every response is handled on myHandler, so the fields and views are updated there.
        myHandler.post(() -> {
            if(!TextUtils.isEmpty(val)){
                try {
                    JSONObject object=new JSONObject(val);
                    if (object.has("Code") ) {
                        // Code 200 stores the data and redraws, 202 clears the user and starts the
                        // login check, and any other code shows the server's Msg; a reply without
                        // Code changes nothing.
                        if (object.getInt("Code") == 200) {
                            rowRecord= myFunc.jsonObjectToContentValues(object.getJSONObject("Data").getJSONObject("RowRecord"));
                            recordProfit=object.getJSONObject("Data").getString("RecordProfit");
                            recordProfitYesterday=object.getJSONObject("Data").getString("RecordProfitYesterday");
                            initView();
                        } else if (object.getInt("Code") == 202) {
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(object.getString("Msg"));
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "sendCall: ",ex );
                }finally {
                    // finally stops the animation whether parsing succeeded or threw.
                    loadingAnimationView.stopAnimation();
                }
            }else{
                loadingAnimationView.stopAnimation();
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }

    public void unlock(){
        try {
            JSONObject project=new JSONObject(rowRecord.getAsString("RowProject"));
            // The estimated unlock moment is local midnight today plus one day plus
            // UnLockDelayHours. For example, with midnight at T seconds and a delay of 8, next is
            // T+86400+28800, which is 08:00 tomorrow. The milliseconds still set in the Calendar
            // are dropped by the integer division by 1000.
            Calendar now=Calendar.getInstance();
            now.set(Calendar.HOUR_OF_DAY,0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            long nowTs= now.getTimeInMillis()/1000;
            long next=nowTs+ 86400+project.getInt("UnLockDelayHours")*60*60;
            // The formatted time is inserted into the confirmation message so the user sees when
            // the unlock is expected.
            String serverTime=myFunc.timeStampToTime(next);

            CommonDialog.Builder unlockDialog=new CommonDialog.Builder(myContext)
                            .setTitle(getString(R.string.lock_detail_unlock_confirm_title))
                            .setContentText(getString(R.string.lock_detail_unlock_confirm_msg,serverTime))
                            .setLeftText(getString(R.string.t_cancel))
                            .setRightText(getString(R.string.t_confirm))
                            .setCancelable(false)
                            .setListener(btnAction -> {
                                // Only the right button sends the unlock request; any other action sends
                                // nothing.
                                if(btnAction== CommonDialog.CLICK_POS_RIGHT){
                                    ContentValues param=new ContentValues();
                                    param.put("ScriptPath","cold_lock/record_unlock");
                                    param.put("RecordID",recordID);
                                    apiRequest.post(param, "unlockCall");
                                }

                            });
            unlockDialog.show();


        }catch (Exception ignore){}
    }

    /**
     * Shows a success or server message for the unlock and then reloads the record only when the
     * reply has a Code, so the status and button reflect the server's state.
     */
    public void unlockCall(ContentValues param, String val){
        myHandler.post(() -> {
            if(!TextUtils.isEmpty(val)){
                try {
                    JSONObject object=new JSONObject(val);
                    if (object.has("Code") ) {
                        if (object.getInt("Code") == 200) {
                            ToastUtils.showShort(getString(R.string.lock_detail_unlock_success));
                        } else {
                            ToastUtils.showShort(object.getString("Msg"));
                        }
                        loadData();
                    }

                } catch (Exception ex) {
                    Log.e(TAG, "unlockCall: ",ex);
                }
            }else{
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }

    /**
     * The choice is sent as 1 or 0, and the loading dialog shown here is dismissed first thing in
     * changeRenewalTypeCall.
     */
    public void changeRenewalType(Boolean RenewalType){
        showLoadingDialog();


        ContentValues param=new ContentValues();
        param.put("ScriptPath","cold_lock/record_update_renewal_type");
        param.put("RecordID",recordID);
        param.put("RenewalType",RenewalType?1:0);
        apiRequest.post(param, "changeRenewalTypeCall");
    }

    public void changeRenewalTypeCall(ContentValues param, String val){
        myHandler.post(() -> {
            // Dismissing before any parsing means the dialog closes for every outcome, including
            // an empty reply or a thrown exception.
            dismissDialog();
            if(!TextUtils.isEmpty(val)){
                try {
                    JSONObject object=new JSONObject(val);
                    if (object.has("Code") ) {
                        // A failed update turns the switch back without sending again.
                        if (object.getInt("Code") == 200) {
                            ToastUtils.showShort(getString(R.string.t_modified_success));
                        } else {
                            ToastUtils.showShort(object.getString("Msg"));
                            mBind.renewalSwitchBtn.toggleNoEvent();
                        }
                    }

                } catch (Exception ex) {
                    Log.e(TAG, "changeRenewalType: ",ex);
                }
            }else{
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }
}

/*
 * Lets the user add a contact address or edit an existing contact, choosing its network from a
 * picker or from a scanned code. onActivityCreated reads the page type and edit data from the
 * arguments and derives the network name and icon, then initView fills the form and attaches
 * listeners. The chainType and icon fields are shared by the scan callback, the network-picker
 * callback and drawChainTypeView, which redraws them after each change. handleAddr validates the
 * form and posts a create or update request, and handleAddrCall reacts to the server code by
 * closing the page or returning the edited name and address to the caller.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.AddressBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.wallet.CoinClass;
import com.belnera.android.wallet.Scan;
import com.belnera.android.wallet.SelectCoin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加地址
 * 编辑联系人
 */
public class Address extends MyFragment implements View.OnClickListener {

    private static final String TAG = "Address";

    private AddressBinding mBind;

    /**
     * Only 0 and 2 are handled. 0 enables the network picker and sends a create request;
     * handleAddr treats any other value as an edit, but only 2 pre-fills the form and sets a
     * title.
     */
    private Integer pageType = 0; //本页面类型 0:添加地址 2:编辑联系人

    /**
     * Holds the contact being edited, read from the Data argument. handleAddr takes its ID and
     * Mark, and initView takes its Name and Addr; it stays empty in add mode.
     */
    private ContentValues data = new ContentValues(); // 编辑模式数据
    /**
     * Empty means no network is chosen yet, so drawChainTypeView shows the prompt text and
     * handleAddr refuses to add.
     */
    private String chainType = ""; //网络类型

    /**
     * Drawable resource id for the network. 0 means no icon, and the icon view is then hidden.
     */
    private int icon = 0; // 网络icon

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = AddressBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle!=null){

            if (bundle.containsKey("PageType")){
                // 本页面类型 0:添加地址 2:编辑联系人
                pageType = bundle.getInt("PageType",0);
            }

            if (bundle.containsKey("Data")){
                // 编辑模式 数据
                data = bundle.getParcelable("Data");
            }
        }

        // Network name and icon are derived from the arguments only while isFirstStart holds;
        // otherwise the fields keep the values last set by a scan or the network picker.
        if (isFirstStart){

            if (data.containsKey("ChainType")){
                // 网络名称
                chainType = data.getAsString("ChainType");

                // 图标ID
                switch (chainType){
                    case "BTC":
                        icon = R.mipmap.co_btc;
                        break;
                    case "ETH":
                        icon = R.mipmap.co_eth;
                        break;
                    case "TRON":
                        icon = R.mipmap.co_tron;
                        break;
                }
            }else{
                chainType = "";
                icon = 0;
            }
        }

        initView();
    }

    /**
     * 初始化
     */
    public void initView(){

        //  设置头部 ////////////////////////////////////////////////////////////////////////////////
        setNavigationBackButton();

        // 设置头部
        if (pageType == 0){
            setNavigationTitle(getString(R.string.t203));

            // 选择网络
            mBind.llSelectChainType.setOnClickListener(this);
        }else if (pageType == 2){
            setNavigationTitle(getString(R.string.t205));

            // Edit mode copies the stored name and address into the inputs; the network picker
            // listener is attached only in add mode.
            mBind.etName.setText(data.getAsString("Name"));
            mBind.etAddress.setText(data.getAsString("Addr"));
        }

        // 扫一扫
        mBind.ivScan.setOnClickListener(this);

        // 下一步
        mBind.tvNext.setOnClickListener(this);

        // 画网络 图标
        drawChainTypeView();
    }

    /**
     * 画网络
     */
    public void drawChainTypeView(){

        // A chosen network is shown by name, otherwise a prompt string; for example, after picking
        // ETH the row reads ETH with its icon.
        if (chainType.equals("")){
            mBind.tvChainType.setText(getString(R.string.t206));
        }else{
            mBind.tvChainType.setText(chainType);
        }

        if (icon == 0){
            mBind.ivChainType.setVisibility(View.GONE);
        }else{
            mBind.ivChainType.setImageResource(icon);
            mBind.ivChainType.setVisibility(View.VISIBLE);
        }
    }

    //**********************************************************************************************//
    //*********************************************** 点击 ******************************************//
    //**********************************************************************************************//
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.ivScan:
                // 扫一扫 ///////////////////////////////////////////////////////////////////////////////////////////////
                hideKeyboard();

                Bundle data = new Bundle();
                data.putString("fromPage","AddAddress");

                Scan scan = new Scan();
                // The scan result arrives as a Bundle, and the scan page is closed first. The coin
                // name then maps to a network, with TRX stored as TRON to match the names used
                // elsewhere in this page. An unknown or absent coin name leaves the current
                // network unchanged, while the scanned ToAddr always replaces the address text.
                scan.setOnFragmentCallbackListener((fragment, result) -> {
                    fragment.closeFragment();

                    Bundle bundle01 = (Bundle) result;

                    if (bundle01.containsKey("CoinName")){
                        switch (bundle01.getString("CoinName")) {
                            case "BTC":
                                chainType = "BTC";
                                icon = R.mipmap.co_btc;

                                break;
                            case "ETH":
                                chainType = "ETH";
                                icon = R.mipmap.co_eth;

                                break;
                            case "TRX":
                                chainType = "TRON";
                                icon = R.mipmap.co_tron;

                                break;
                        }
                    }

                    mBind.etAddress.setText(bundle01.getString("ToAddr"));
                    drawChainTypeView();
                });

                startFragment(scan, data);
                break;
            case R.id.llSelectChainType:
                // 选择网络 ///////////////////////////////////////////////////////////////////////////////////////////////
                hideKeyboard();

                Bundle data02 = new Bundle();
                data02.putString("Type", "AddAddress");

                SelectCoin selectCoin = new SelectCoin();
                // The picker returns a CoinClass whose chain type and icon replace the current
                // selection before the row is redrawn.
                selectCoin.setOnFragmentCallbackListener((fragment, result) -> {
                    fragment.closeFragment();

                    CoinClass coin = (CoinClass) result;
                    chainType = coin.getChainType();
                    icon = coin.getIcon();

                    drawChainTypeView();
                });

                startFragment(selectCoin, data02);
                break;
            case R.id.tv_delete:

                hideKeyboard();

                CommonDialog.Builder builder = new CommonDialog.Builder(myContext)
                        .setTitle(getString(R.string.t199))
                        .setLeftText(getString(R.string.t_cancel))
                        .setRightText(getString(R.string.t_confirm))
                        .setListener(code -> {
                            // 点击右侧确认按钮
                            if (code == CommonDialog.CLICK_POS_RIGHT){

                                // 显示提交 框
                                showLoadingDialog(getString(R.string.t200));

                                // After confirmation the request goes through handleAddr, the same
                                // path as the next button.
                                handleAddr();
                            }
                        });

                builder.show();

                break;
            case R.id.tv_next:

                hideKeyboard();

                // Validation and the request happen in handleAddr; nothing is sent if a field is
                // missing.
                handleAddr();
                break;
        }
    }

    //**********************************************************************************************//
    //*********************************************** 请求 ******************************************//
    //**********************************************************************************************//
    /**
     * 处理 添加/编辑 地址
     */
    public void handleAddr(){

        ContentValues param = new ContentValues();

        // 名称
        String name = mBind.etName.getText().toString().trim();
        // Checks run in the order name, address, then network (for adds only); the first failure
        // shows its toast and returns without sending anything.
        if (TextUtils.isEmpty(name)){
            ToastUtils.showShort(getString(R.string.t201));
            return;
        }

        // 地址
        String address = mBind.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)){
            ToastUtils.showShort(getString(R.string.t202));
            return;
        }

        // Add mode sends the chosen network and an empty Mark. Edit mode instead identifies the
        // contact by its stored ID, keeps its stored Mark and sends no chain type.
        if (pageType == 0){
            // 添加
            if (TextUtils.isEmpty(chainType)){
                ToastUtils.showShort(getString(R.string.t207));
                return;
            }

            param.put("ScriptPath","contact/create");
            param.put("ChainType", chainType);
            param.put("Mark","");

        }else{
            // 编辑
            param.put("ScriptPath","contact/update");
            param.put("ContactID", data.getAsString("ID"));
            param.put("Mark", data.getAsString("Mark"));

        }

        param.put("Name", name);
        param.put("Addr", address);
        // Kind carries the page type in the request parameters, which handleAddrCall receives back
        // as paramObj and uses to pick the success path; for example, pageType 2 sends
        // contact/update with Kind 2.
        param.put("Kind", pageType); // 本页面类型 0:添加地址 2:编辑联系人

        apiRequest.post(param, "handleAddrCall");
    }

    /**
     *  处理添加编辑 回调
     * @param paramObj 传递过去的参数
     * @param data 回调内容
     */
    public void handleAddrCall(ContentValues paramObj, String data) {
        // Handling is posted to myHandler, so toasts, view changes and closing run on that
        // handler's thread. An empty response, or one without Code, does nothing.
        myHandler.post(() -> {

            if (!TextUtils.isEmpty(data)){
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    if (jsonObject.has("Code")){
                        if (jsonObject.getInt("Code") == 200) {

                            // Kind was stored as an Integer in handleAddr and reads back here as
                            // the page type; values other than 0 and 2 do nothing on success.
                            switch (paramObj.getAsInteger("Kind")){
                                case 0:
                                    ToastUtils.showShort(R.string.t_add_success);

                                    // 告诉上一页刷新数据
                                    fromFragment.isNeedToRefresh = true;
                                    // The page closes 500 ms after the success toast.
                                    myHandler.postDelayed(this::closeFragment, 500);
                                    break;
                                case 2:
                                    ToastUtils.showShort(R.string.t_change_success);

                                    // 告诉上一页刷新数据
                                    fromFragment.isNeedToRefresh = true;
                                    // Edit success hands the saved name and address back to the
                                    // opener through callback after 500 ms instead of closing
                                    // itself; in AddressDetail that listener closes this page.
                                    myHandler.postDelayed(() -> {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Name",paramObj.getAsString("Name"));
                                        bundle.putString("Addr",paramObj.getAsString("Addr"));
                                        callback(bundle);
                                    }, 500);
                                    break;
                            }

                        }else if (jsonObject.getInt("Code") == 202){
                            // Code 202 clears the stored user and hands over to the login check.
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        }else{
                            // Any other code shows the server's Msg text.
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "handleAddrCall: ", e);
                }
            }
        });
    }
}

/*
 * Shows one saved contact with its name, address and network, and lets the user edit or delete it.
 * onActivityCreated takes the contact from the data argument and derives the network name and icon
 * before initView fills the page. The edit button opens Address in edit mode with the same
 * contact. The values it returns update both the inputs and the local contact, so later edits
 * start from them. Deleting asks for confirmation, then delData posts a delete request whose reply
 * is handled in delDataCall.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.AddressDetailBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人详情
 */
public class AddressDetail extends MyFragment implements View.OnClickListener {

    private static final String TAG = "AddressDetail";

    private AddressDetailBinding mBind;


    /**
     * Fields read here are ID, Name, Addr and ChainType; the same object is handed to Address for
     * editing.
     */
    private ContentValues data = new ContentValues(); // 联系人数据

    private String chainType = ""; //网络类型

    private int icon = 0; // 网络icon

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = AddressDetailBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey("data")){
            // 联系人数据
            data = bundle.getParcelable("data");
        }

        // If ChainType is missing, chainType becomes null and the switch on it throws. The catch
        // swallows that, and initView then shows the prompt text because TextUtils.isEmpty treats
        // null as empty. Unknown names keep icon at 0.
        if (isFirstStart){

            try {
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

            }catch (Exception ignored){}
        }

        initView();
    }

    /**
     * 初始化
     */
    public void initView(){

        //  设置头部 ////////////////////////////////////////////////////////////////////////////////
        setNavigationTitle(getString(R.string.t204));
        setNavigationBackButton();

        // 右边 编辑
        Button editBtn = (Button) findViewById(R.id.PageRightBtn);
        // The shared right header button is reused as the edit button and gets its text, main
        // color and visibility here.
        editBtn.setText(R.string.t_edit);
        editBtn.setTextColor(getResources().getColor(R.color.main_color));
        editBtn.setVisibility(View.VISIBLE);
        editBtn.setOnClickListener(v -> {

            Bundle data = new Bundle();
            // 本页面类型 0:添加地址 2:编辑联系人
            data.putInt("PageType", 2);
            // 编辑模式 数据
            data.putParcelable("Data", this.data);

            // Address opens with PageType 2 and this contact under Data, the keys it reads for
            // edit mode.
            Address address = new Address();
            // Address calls back only after a successful update. This listener closes it, shows
            // the returned name and address, writes them into data so the next edit or delete uses
            // current values, and flags the opener to refresh.
            address.setOnFragmentCallbackListener((fragment, result) -> {
                fragment.closeFragment();

                Bundle bundle01 = (Bundle) result;

                mBind.etName.setText(bundle01.getString("Name"));
                mBind.etAddress.setText(bundle01.getString("Addr"));
                this.data.put("Name", bundle01.getString("Name"));
                this.data.put("Addr", bundle01.getString("Addr"));

                // 告诉上一页刷新数据
                fromFragment.isNeedToRefresh = true;
            });

            startFragment(address, data);
        });

        mBind.etName.setText(data.getAsString("Name"));
        mBind.etAddress.setText(data.getAsString("Addr"));

        // 删除记录
        mBind.tvDelete.setOnClickListener(this);

        // 设置网络
        if (TextUtils.isEmpty(chainType)){
            mBind.tvChainType.setText(getString(R.string.t206));
        }else{
            mBind.tvChainType.setText(chainType);
        }

        // 网络icon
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
            // Only the delete row is handled, and the confirm dialog runs delData only for the
            // right button.
            case R.id.tv_delete:
                // 删除 ///////////////////////////////////////////////////////////////////////////////////////////////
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

                                delData();
                            }
                        });

                builder.show();

                break;
        }
    }

    //**********************************************************************************************//
    //*********************************************** 请求 ******************************************//
    //**********************************************************************************************//
    /**
     * 删除记录
     */
    public void delData(){

        // The delete request carries only the contact ID, and its reply goes to delDataCall.
        ContentValues params = new ContentValues();
        params.put("ScriptPath","contact/delete");
        params.put("ContactID", data.getAsString("ID"));

        apiRequest.post(params, "delDataCall");
    }

    /**
     * 删除记录 回调
     * @param paramObj 传递过去的参数
     * @param data 回调内容
     */
    public void delDataCall(ContentValues paramObj, String data) {
        // The response is posted to myHandler, so toasts and closing run on that handler's thread.
        // The loading dialog closes first; empty responses or responses without "Code" do nothing else.
        myHandler.post(() -> {
            dismissDialog();
            if (!TextUtils.isEmpty(data)){
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    if (jsonObject.has("Code")){
                        // Code 200 flags the opener to refresh and closes this page 500 ms after
                        // the success toast.
                        if (jsonObject.getInt("Code") == 200) {

                            ToastUtils.showShort(R.string.t_del_success);

                            // 告诉上一页刷新数据
                            fromFragment.isNeedToRefresh = true;

                            myHandler.postDelayed(this::closeFragment, 500);

                        }else if (jsonObject.getInt("Code") == 202){
                            // Code 202 clears the stored user and starts the login check; any
                            // other code shows the server's Msg.
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        }else{
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "delDataCall: ", e);
                }
            }
        });
    }
}

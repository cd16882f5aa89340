/*
 * Lets the user pick a display currency. initView zips three parallel string arrays into rows,
 * marks the user's current legal unit and sets a tap handler. Tapping a different currency selects
 * it right away and posts accounts/update_legal_unit. updateLegalUnitCall writes the returned user
 * data and closes the screen after 500 ms, clears the login on code 202, or shows the server
 * message otherwise.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UnitList extends MyFragment {
    static final String TAG = "UnitList";
    private UnitListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.unit_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationTitle(getString(R.string.my_currency));
        setNavigationBackButton();
        initView();
    }

    private void initView() {
        String[] nameArr = getResources().getStringArray(R.array.currency_name);
        String[] codeArr = getResources().getStringArray(R.array.currency_code);
        String[] symbolArr = getResources().getStringArray(R.array.currency_symbol);
        List<ContentValues> list = new ArrayList<>();
        // The arrays are read by the same index, bounded by nameArr, so currency_code and
        // currency_symbol need at least as many entries as currency_name.
        for (int i = 0; i < nameArr.length; i++) {
            ContentValues values = new ContentValues();
            values.put("Name", nameArr[i]);
            values.put("Code", codeArr[i]);
            values.put("Symbol", symbolArr[i]);
            list.add(values);
        }
        WrapRecyclerView listView = (WrapRecyclerView) findViewById(R.id.recycleView);
        listView.setLayoutManager(new LinearLayoutManager(myContext));
        adapter = new UnitListAdapter(list);
        String currentUnit = user.getLegalUnit();
        // The row matching the stored legal unit is shown as selected from the start.
        adapter.setSelect(currentUnit);
        listView.setAdapter(adapter);
        //短按 切换货币
        adapter.setOnItemClickListener((holder, position) -> {
            ContentValues item = adapter.getList().get(position);
            // The stored legal unit is the reference, so tapping the currency already saved sends
            // nothing.
            if (!item.getAsString("Code").equals(user.getLegalUnit())) {
                // The selection changes before the server replies, and a failed update does not
                // move it back.
                adapter.setSelect(item.getAsString("Code"));
                updateLegalUnit(item.getAsString("Code"));
            }
        });
    }

    public void updateLegalUnit(String code) {
        loadingAnimationView.startAnimation();
        ContentValues myMap = new ContentValues();
        myMap.put("ScriptPath", "accounts/update_legal_unit");
        myMap.put("LegalUnit", code);
        // The response handler is named by string, so this name must stay in step with
        // updateLegalUnitCall.
        apiRequest.post(myMap, "updateLegalUnitCall");
    }

    public void updateLegalUnitCall(ContentValues myMap, String result) {
        myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("Code")) {
                        int code = jsonObject.getInt("Code");
                        if (code == 200) {
                            //操作成功
                            ToastUtils.showShort(getString(R.string.t_change_success));
                            //写入基础信息
                            JSONObject jsonData = jsonObject.getJSONObject("Data");
                            // The returned Data replaces the stored user details, which are the
                            // source for getLegalUnit.
                            user.writeUserDic(jsonData);
                            myHandler.postDelayed(() -> {
                                closeFragment();
                            }, 500);
                        } else if (code == 202) {
                            //未登录
                            user.clearUserDic();
                            user.checkLogin(fragmentManager);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Msg"));
                        }
                    }
                } else {
                    // An empty reply is treated as a network failure.
                    ToastUtils.showShort(R.string.t_network_fail);
                }
            } catch (Exception e) {
                Log.e(TAG, "updateLegalUnitCall: ", e);
            } finally {
                // The animation stops on every path, including exceptions thrown while parsing.
                loadingAnimationView.stopAnimation();
            }
        });
    }
}

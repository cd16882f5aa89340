/*
 * Fragment that lists the accounts on the current user's blacklist. The list object is created
 * once and shared with the adapter. Every onResume clears and refills it, using cached user info
 * at once, fetching the rest asynchronously, and toggling an empty-state layout. Tapping a row
 * opens NimUserProfileActivity for that account.
 */
package com.belnera.android.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ImBlackList extends MyFragment {
    static final String TAG = "ImBlackList";

    LinearLayout layout_empty;
    ImBlockListAdapter adapter;
    ArrayList<UserInfo> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view=inflater.inflate(R.layout.im_black_list,container,false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is created only on the first start, so the adapter built in initView always
        // wraps the same list that initData refills.
        if(isFirstStart) {
            data = new ArrayList<>();
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        setNavigationTitle(getString(R.string.im_block_list));
        setNavigationBackButton();

        RecyclerView mRecyclerView=(RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(myContext,1));
        adapter=new ImBlockListAdapter(R.layout.item_blacklist,data);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            UserInfo item=data.get(position);
            Bundle bundle=new Bundle();
            // The profile page receives the account under the imAccid key.
            bundle.putString("imAccid", item.getAccount());
            ActivityUtils.startActivity(bundle, NimUserProfileActivity.class);
        });
        layout_empty = (LinearLayout) findViewById(R.id.layout_empty);
    }

    private void initData() {
        // Clearing first keeps repeated resumes from listing the same users twice.
        data.clear();
        List<String> blackList = NIMClient.getService(FriendService.class).getBlackList();
        List<String> toBeFetched = new ArrayList<>();
        if (blackList != null) {
            for (String account: blackList) {
                UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
                if (user == null) {
                    // Accounts missing from the cache are fetched together in one batch.
                    toBeFetched.add(account);
                } else {
                    data.add(user);
                }
            }
        }
        if (!toBeFetched.isEmpty()) {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(toBeFetched, (success, userList, code) -> {
                // On success the fetched users are added after the cached ones; on any other code
                // only the cached users remain.
                if (code == ResponseCode.RES_SUCCESS) {
                    data.addAll(userList);
                    adapter.notifyDataSetChanged();
                    showEmpty();
                }
            });
        } else {
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        // Runs at once for the cached users; the callback above runs it again once the fetched
        // users arrive.
        showEmpty();
    }

    private void showEmpty() {
        if (data.isEmpty()) {
            layout_empty.setVisibility(View.VISIBLE);
        } else {
            layout_empty.setVisibility(View.GONE);
        }
    }
}

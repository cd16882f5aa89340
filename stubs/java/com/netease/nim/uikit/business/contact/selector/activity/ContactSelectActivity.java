// Replacement of the IM kit for this project's local build: picks friends (extra "EXTRA_DATA": Option); returns their accounts under RESULT_DATA.
package com.netease.nim.uikit.business.contact.selector.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactSelectActivity extends AppCompatActivity {
    public static final String RESULT_DATA = "RESULT_DATA";

    public static class Option implements Serializable {
        public int maxSelectNum = Integer.MAX_VALUE;
        /** Shown as members already; not offered. */
        public ArrayList<String> alreadySelectedAccounts = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Option option = (Option) getIntent().getSerializableExtra("EXTRA_DATA");
        // Always lists the account's friends; the kit's Option also has a select type for team
        // members or teams, which this Option lacks.
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        accounts.removeAll(option.alreadySelectedAccounts);
        List<String> names = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names);
        Runnable fill = () -> {
            names.clear();
            for (String a : accounts) {
                names.add(UserInfoHelper.getUserDisplayName(a));
            }
            adapter.notifyDataSetChanged();
        };
        fill.run();
        NimUIKitImpl.I.getUserInfoAsync(accounts, (ok, l, code) -> fill.run());
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(adapter);
        list.setOnItemClickListener((p, v, position, id) -> {
            if (list.getCheckedItemCount() > option.maxSelectNum) {
                list.setItemChecked(position, false);
                ToastHelper.showToast(this, "At most " + option.maxSelectNum);
            }
        });
        Button ok = new Button(this);
        ok.setText(R.string.t_confirm);
        ok.setOnClickListener(v -> {
            ArrayList<String> picked = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < accounts.size(); i++) {
                if (checked.get(i)) {
                    picked.add(accounts.get(i));
                }
            }
            if (!picked.isEmpty()) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_DATA, picked));
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(ok);
        setContentView(root);
    }
}

// Replacement of the IM kit for this project's local build: team creation helpers.
package com.netease.nim.uikit.business.team.helper;

import android.content.Context;

import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamHelper {
    /** Friends to pick for a new team: at most capacity, the given ones shown as already in. */
    public static ContactSelectActivity.Option getCreateContactSelectOption(List<String> memberAccounts, int capacity) {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.maxSelectNum = capacity;
        option.alreadySelectedAccounts = memberAccounts == null ? new ArrayList<>() : new ArrayList<>(memberAccounts);
        return option;
    }

    /** Says which invited accounts could not join (they are in too many teams). */
    public static void onMemberTeamNumOverrun(List<String> failedAccounts, Context context) {
        StringBuilder s = new StringBuilder();
        for (String a : failedAccounts) {
            s.append(s.length() == 0 ? "" : ", ").append(UserInfoHelper.getUserDisplayName(a));
        }
        ToastHelper.showToastLong(context, "Could not join the team: " + s);
    }
}

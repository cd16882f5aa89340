/*
 * Keeps the switchable accounts as one JSON array string under the MMKV key
 * CACHE_SWITCH_ACCOUNT_LIST. Every change reads the whole list through getAllAccount, edits it in
 * memory, turns it back into a JSONArray with MyFunction and writes the full string again, so the
 * stored list is replaced on each call. Each entry is a ContentValues matched by its integer ID.
 * Any exception is swallowed, and in the mutators this means nothing is written.
 */
package com.belnera.android.utils;

import android.content.ContentValues;

import com.belnera.android.inc.MyFunction;
import com.netease.nim.uikit.MmkvUtilKt;

import java.util.ArrayList;

import org.json.JSONArray;

public class SwitchAccountUtil {

    public ArrayList<ContentValues> getAllAccount() {
    ArrayList<ContentValues> list = new ArrayList<>();
        try {
            // The "[]" default makes a missing key read as an empty list; a parse failure also
            // leaves the empty list created above.
            String json_ = MmkvUtilKt.getMmkv().getString("CACHE_SWITCH_ACCOUNT_LIST", "[]");
            if (json_ != null) {
                JSONArray jsonArr = new JSONArray(json_);
                list = new MyFunction().jsonArrToListContentValues(jsonArr);
            }
        } catch (Exception ignored) {

        }
        return list;
    }

    public void addAccount(ContentValues contentValues) {
        try {
            ArrayList<ContentValues> currentAccountList = getAllAccount();
            // Drops the first entry with the same ID and then inserts the new one at the front, so
            // the newest account comes first; with [A(1), B(2)], adding B'(2) gives [B', A].
            for (int i = 0; i < currentAccountList.size(); i++) {
                ContentValues cv_ = currentAccountList.get(i);
                if (cv_.getAsInteger("ID").equals(contentValues.getAsInteger("ID"))) {
                    currentAccountList.remove(i);
                    break;
                }
            }
            currentAccountList.add(0, contentValues);
            JSONArray jsonArr = new MyFunction().listToJSONArr(currentAccountList);
            MmkvUtilKt.getMmkv().putString("CACHE_SWITCH_ACCOUNT_LIST", jsonArr.toString());
        } catch (Exception ignored) {

        }
    }

    public void removeAccountByIndex(int index) {
        try {
            ArrayList<ContentValues> currentAccountList = getAllAccount();
            // An index past the end leaves the list unchanged, but the list is still written back.
            if (currentAccountList.size() - 1 >= index) {
                currentAccountList.remove(index);
            }
            JSONArray jsonArr = new MyFunction().listToJSONArr(currentAccountList);
            MmkvUtilKt.getMmkv().putString("CACHE_SWITCH_ACCOUNT_LIST", jsonArr.toString());
        } catch (Exception ignored) {

        }
    }

    public void removeAll() {
        try {
            // Writes an empty JSON array rather than deleting the key, so getAllAccount afterwards
            // returns an empty list.
            ArrayList<ContentValues> currentAccountList = new ArrayList<>();
            JSONArray jsonArr = new MyFunction().listToJSONArr(currentAccountList);
            MmkvUtilKt.getMmkv().putString("CACHE_SWITCH_ACCOUNT_LIST", jsonArr.toString());
        } catch (Exception ignored) {

        }
    }

    public void exitAccount(Integer ID) {
        try {
            ArrayList<ContentValues> currentAccountList = getAllAccount();
            for (ContentValues cv_ : currentAccountList) {
                // Matching entries keep their place in the list and only have Token set to an
                // empty string.
                if (cv_.getAsInteger("ID").equals(ID)) {
                    cv_.put("Token", "");
                }
            }
            JSONArray jsonArr = new MyFunction().listToJSONArr(currentAccountList);
            MmkvUtilKt.getMmkv().putString("CACHE_SWITCH_ACCOUNT_LIST", jsonArr.toString());
        } catch (Exception ignored) {

        }
    }

}

/*
 * Lets the user look up another account by an ID that is typed in, scanned, or passed in the
 * fragment arguments under "BoolID", and opens that account's profile. onActivityCreated reads the
 * argument and calls initView, which wires the scan and next buttons. Every path ends in
 * checkClick, which posts an "im/info" request naming checkCall as the method to call back.
 * checkCall handles the reply on myHandler, rejects the user's own account, resolves the account
 * through NimUIKit's user info provider and then starts NimUserProfileActivity. The loading
 * animation starts in checkClick and stops in checkCall's finally block.
 */
package com.belnera.android.msg;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.wallet.Scan;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.ResponseCode;

import org.json.JSONObject;

public class AddFriend extends MyFragment {

    /**
     * Also sent to Scan as the "fromPage" value, so the scanner can tell which page opened it.
     */
    static final String TAG = "AddFriend";
    EditText boolIDET;
    /**
     * Starts empty, so unless an argument fills it, onActivityCreated skips the automatic lookup.
     */
    String boolID = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.add_friend, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are read only on the first start. On later starts boolID keeps its earlier
        // value, so a non-empty ID runs the lookup again.
        if (isFirstStart) {
            Bundle args = getArguments();
            if (args != null && args.containsKey("BoolID"))
                boolID = args.getString("BoolID");
            else
                boolID = "";
        }

        setNavigationTitle(getString(R.string.im_friend_add));
        setNavigationBackButton();
        initView();
        // A pre-filled ID is put in the field and looked up at once, without waiting for the next
        // button.
        if (!TextUtils.isEmpty(boolID)) {
            boolIDET.setText(boolID);
            checkClick();
        }
    }

    private void initView() {
        ImageButton rightIBtn = (ImageButton) findViewById(R.id.PageRightImgBtn);
        rightIBtn.setVisibility(View.VISIBLE);
        rightIBtn.setImageResource(R.mipmap.nim_ic_scan);
        // The scan callback closes the scanner, casts the result to String, writes it into the
        // field and runs the lookup. Unlike the next button, this path does not check for an empty
        // value.
        rightIBtn.setOnClickListener(v -> {
            hiddenKeyboard();
            Bundle bundle = new Bundle();
            bundle.putString("fromPage", TAG);
            startFragment(new Scan().setOnFragmentCallbackListener((fra, data) -> {
                fra.closeFragment();
                boolIDET.setText((String) data);
                checkClick();
            }), bundle);
        });
        boolIDET = (EditText) findViewById(R.id.BoolIDET);
        findViewById(R.id.btnNext).setOnClickListener(v -> {
            // Only the emptiness check uses the trimmed text; checkClick still sends the field's
            // text untrimmed.
            if (TextUtils.isEmpty(boolIDET.getText().toString().trim())) {
                ToastUtils.showShort(R.string.im_friend_id_hint);
            } else {
                hiddenKeyboard();
                checkClick();
            }
        });
    }

    /**
     * Uses boolIDET's window token, so it can run only after initView has assigned the field.
     */
    public void hiddenKeyboard() {
        InputMethodManager imm = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(boolIDET.getWindowToken(), 0);
        boolIDET.clearFocus();
    }

    /**
     * The string "checkCall" names the method that apiRequest calls with the request values and
     * the raw JSON reply. Any exception while building or posting the request is dropped.
     */
    public void checkClick() {
        try {
            ContentValues requestData = new ContentValues();
            requestData.put("ScriptPath", "im/info");    //apiPath
            requestData.put("BoolID", boolIDET.getText().toString());
            loadingAnimationView.startAnimation();
            apiRequest.post(requestData, "checkCall");
        } catch (Exception e) {
        }
    }

    /**
     * Reply checks run in order: an empty body shows the network-failure toast; a missing "Code"
     * or "Data" returns silently; a Code other than 200 shows the server's "Msg". For example,
     * {"Code":200,"Data":{"IMAccID":"a1"}} passes on to the self check with account "a1".
     */
    public void checkCall(ContentValues requestData, String resultJson) {
        myHandler.post(() -> {
            try {
                if (TextUtils.isEmpty(resultJson)) {
                    ToastUtils.showShort(R.string.t_network_fail);
                    return;
                }
                JSONObject jsonObject = new JSONObject(resultJson);
                if (!jsonObject.has("Code"))
                    return;
                if (jsonObject.getInt("Code") != 200) {
                    ToastUtils.showShort(jsonObject.getString("Msg"));
                    return;
                }
                if (!jsonObject.has("Data"))
                    return;
                JSONObject data = myFunc.getJsonObject(jsonObject, "Data");
                // Rejects an ID that resolves to the signed-in user's own IMAccID.
                if (data.getString("IMAccID").equals(user.detail().getAsString("IMAccID"))) {
                    ToastUtils.showShort(R.string.im_friend_add_error);
                    return;
                }
                String account = data.getString("IMAccID");

                // On success with no user info, the t196 toast is shown. A found user opens the
                // profile with "imAccid" and "nim_user_page" 0, then closes this fragment.
                // Failures map a timeout or an exception code to their own messages and show any
                // other code in the text.
                NimUIKit.getUserInfoProvider().getUserInfoAsync(account, (success, _t, code) -> {
                    if (success) {
                        if (null == _t) {
                            ToastUtils.showShort(R.string.t196);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("imAccid", account);
                            bundle.putInt("nim_user_page", 0);
                            ActivityUtils.startActivity(bundle, NimUserProfileActivity.class);
                            closeFragment();
                        }
                    } else {
                        if (code == ResponseCode.RES_ETIMEOUT) {
                            ToastUtils.showShort(R.string.network_is_not_available);
                        } else if (code == ResponseCode.RES_EXCEPTION) {
                            ToastUtils.showShort("on exception");
                        } else {
                            ToastUtils.showShort("on failed:" + code);
                        }
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "sendCall: ", e);
            } finally {
                // Runs when the server reply has been handled, even on the early returns above. It
                // does not wait for the asynchronous user-info lookup.
                loadingAnimationView.stopAnimation();
            }

        });
    }
}

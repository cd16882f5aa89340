/*
 * Collects a payment password, with an optional nickname, a hint and a RecBoolID value, from a
 * logged-in user, checks it locally and posts it to the accounts/bind_pay_password script.
 * initView decides which fields are shown from the stored user detail and attaches a watcher that
 * rebuilds levelArr on every password edit. submit reads the fields, validates them in a fixed
 * order and only proceeds when levelArr holds all four rules. On success submitCall stores the
 * returned user data, removes the web page fragment, closes this one and broadcasts
 * UpdateUserInfo, while the close button logs the user out and returns to the login check.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.nim.event.PagePosEvent;
import com.belnera.android.nim.event.UpdateUserInfo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BindPayPassword extends MyFragment {
    static final String TAG = "BindPayPassword";

    @BindView(R.id.etRecBoolID)
    AppCompatEditText etRecBoolID;

    @BindView(R.id.NameET)
    AppCompatEditText nameET;

    @BindView(R.id.PayPwdET)
    AppCompatEditText payPwdET;

    @BindView(R.id.ConfirmPayPwdET)
    AppCompatEditText conformPayPwdET;

    @BindView(R.id.PayPwdHintET)
    AppCompatEditText payPwdHintET;

    @BindView(R.id.Level1TV)
    TextView level1TV;

    @BindView(R.id.Level2TV)
    TextView level2TV;

    @BindView(R.id.Level3TV)
    TextView level3TV;

    @BindView(R.id.Level4TV)
    TextView level4TV;

    /**
     * Password rules currently met, as the numbers 1 to 4, rebuilt by the password watcher on each
     * edit; submit only checks its size, so it must reflect the current text of payPwdET.
     */
    List<Integer> levelArr = new ArrayList<>();
    String name, payPassword, confirmPayPassword, payPasswordHint;
    /**
     * Boxed flag toggled by the show-password button; it is set to false in onActivityCreated only
     * when isFirstStart is true.
     */
    Boolean showPayPassword;
    boolean isMustName = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bind_pay_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Field values are reset only on the first start, so a recreated view keeps the earlier
        // values and the visibility flag.
        if (isFirstStart) {
            name = payPassword = confirmPayPassword = payPasswordHint = "";
            showPayPassword = false;
        }
        this.initView();
    }

    public void initView() {
        // Reset before every call so a user whose name no longer matches the rule below is not
        // asked for a name again.
        isMustName = false;
        if (user.isLogin()) {
            try {
                String un = user.detail().getAsString("Name");
                // The name field becomes required only for a stored Name of exactly 10 characters
                // starting with "Bool", e.g. "Bool123456"; a missing detail or Name throws and
                // leaves isMustName false.
                if (un.length() == 10 && un.startsWith("Bool")) {
                    isMustName = true;
                }
            } catch (Exception ignored) {
            }
            // The RecBoolID field is hidden for full-version users; when the user is not logged in
            // its visibility is left as the layout sets it.
            if (user.isFullVersion()) {
                etRecBoolID.setVisibility(View.GONE);
            } else {
                etRecBoolID.setVisibility(View.VISIBLE);
            }
        }

        if (isMustName) {
            nameET.setVisibility(View.VISIBLE);
        } else {
            nameET.setVisibility(View.GONE);
        }

        // The filter sees only the text being inserted, and matches() needs that whole text to be
        // one character from the set, so a single typed symbol such as "@" is dropped while longer
        // inserted text is kept as typed.
        nameET.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    String stringChars = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                    Pattern p = Pattern.compile(stringChars);
                    Matcher m = p.matcher(source.toString());
                    // Returning an empty string discards the insertion; returning null accepts it
                    // unchanged.
                    if (m.matches()) {
                        return "";
                    }
                    return null;
                }
        });

        payPwdET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = payPwdET.getText().toString();
                // The list is cleared first so rules that no longer hold, e.g. after deleting the
                // only digit, drop out again.
                levelArr.clear();
                if (pwd.matches(".*?[a-z]+.*?") && !levelArr.contains(1)) {
                    levelArr.add(1);
                }
                if (pwd.matches(".*?[A-Z]+.*?") && !levelArr.contains(2)) {
                    levelArr.add(2);
                }
                if (pwd.matches(".*?[\\d]+.*?") && !levelArr.contains(3)) {
                    levelArr.add(3);
                }
                // Example: "abcD1234" meets lowercase, uppercase, digit and length 8, giving [1,
                // 2, 3, 4] and four green labels; "abc123" gives only [1, 3].
                if (pwd.length() >= 8 && !levelArr.contains(4)) {
                    levelArr.add(4);
                }

                int greenColor = getResources().getColor(R.color.greenColor);
                int contentColor = getResources().getColor(R.color.contentColor);

                Drawable confirmIcon = AppCompatResources.getDrawable(myContext, R.mipmap.public_ic_checked);
                Drawable checkIcon = AppCompatResources.getDrawable(myContext, R.mipmap.public_ic_check);

                // 1
                level1TV.setTextColor(levelArr.contains(1) ? greenColor : contentColor);
                // Each label turns green with the checked icon when its rule is in levelArr,
                // otherwise it shows the content colour and the unchecked icon.
                level1TV.setCompoundDrawablesRelativeWithIntrinsicBounds(levelArr.contains(1) ? confirmIcon : checkIcon, null, null, null);

                // 2
                level2TV.setTextColor(levelArr.contains(2) ? greenColor : contentColor);
                level2TV.setCompoundDrawablesRelativeWithIntrinsicBounds(levelArr.contains(2) ? confirmIcon : checkIcon, null, null, null);

                // 3
                level3TV.setTextColor(levelArr.contains(3) ? greenColor : contentColor);
                level3TV.setCompoundDrawablesRelativeWithIntrinsicBounds(levelArr.contains(3) ? confirmIcon : checkIcon, null, null, null);

                // 4
                level4TV.setTextColor(!levelArr.contains(4) ? contentColor : greenColor);
                level4TV.setCompoundDrawablesRelativeWithIntrinsicBounds(!levelArr.contains(4) ? checkIcon : confirmIcon, null, null, null);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Validates in order: name (only when required, 2 to 12 characters), non-empty password, all
     * four strength rules, non-empty confirmation, then equality; the first failure shows a toast,
     * focuses that field and stops.
     */
    public void submit() {
        try {
            name = nameET.getText().toString();
            payPassword = payPwdET.getText().toString();
            confirmPayPassword = conformPayPwdET.getText().toString();
            payPasswordHint = payPwdHintET.getText().toString();
            // The keyboard is hidden before validation so the toasts and focus changes below are
            // not covered by it.
            hideKeyboard();

            if (isMustName) {
                if (name.equals("")) {
                    ToastUtils.showShort(getString(R.string.my_nickname_hint));
                    nameET.requestFocus();
                    return;
                }
                if (name.length() < 2 || name.length() > 12) {
                    ToastUtils.showShort(getString(R.string.my_nickname_limit));
                    nameET.requestFocus();
                    return;
                }
            }
            if (payPassword.equals("")) {
                ToastUtils.showShort(getString(R.string.t221));
                payPwdET.requestFocus();
                return;
            }
            // levelArr holds at most four distinct entries, so fewer than four means at least one
            // strength rule is still unmet for the current password.
            if (levelArr.toArray().length < 4) {
                ToastUtils.showShort(getString(R.string.my_pay_password_simple));
                payPwdET.requestFocus();
                return;
            }
            if (confirmPayPassword.equals("")) {
                ToastUtils.showShort(getString(R.string.safe_password_reapeat1_hint));
                conformPayPwdET.requestFocus();
                return;
            }
            if (!payPassword.equals(confirmPayPassword)) {
                ToastUtils.showShort(getString(R.string.safe_password_notMatch));
                conformPayPwdET.requestFocus();
                return;
            }

            // The request carries the script path plus form fields; Name is added only when the
            // name field was required and shown.
            ContentValues post = new ContentValues();
            post.put("ScriptPath", "accounts/bind_pay_password");
            if (isMustName) {
                post.put("Name", name);
            }
            // The value sent under PayPassword is the result of myFunc.md5 on the typed password,
            // while the hint and RecBoolID are sent as entered.
            post.put("PayPassword", myFunc.md5(payPassword));
            post.put("PayPasswordHint", payPasswordHint);
            post.put("RecBoolID", etRecBoolID.getText().toString());
            loadingAnimationView.startAnimation();
            // The callback name must match the submitCall method below, which receives the
            // response.
            apiRequest.post(post, "submitCall");
        } catch (Exception e) {
            Log.e(TAG, "submit: ", e);
        }
    }

    /**
     * Runs its work through myHandler so the loading animation and the views are changed from that
     * handler's thread; the animation started in submit is stopped on every reply.
     */
    public void submitCall(ContentValues input, final String result) {
        myHandler.post(() -> {
            loadingAnimationView.stopAnimation();
            // An empty result is reported as a network failure; a reply without a Code field shows
            // nothing.
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject getJson = new JSONObject(result);
                    if (getJson.has("Code")) {
                        int errcode = getJson.getInt("Code");
                        if (errcode == 200) {
                            JSONObject data = myFunc.getJsonObject(getJson, "Data");
                            // The current login token is added to the returned Data before it
                            // replaces the stored user dictionary, so the saved record keeps the
                            // session token.
                            data.put("Token", user.loginToken());
                            user.writeUserDic(data);
                            // The fragment is removed before UpdateUserInfo is posted, so
                            // listeners refresh after this page is gone.
                            this.removeBindPayPassword();
                            EventBus.getDefault().post(new UpdateUserInfo(0));
                        } else {
                            ToastUtils.showShort(getJson.getString("Msg"));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "submitCall: ", e);
                }
            } else {
                ToastUtils.showShort(R.string.t_network_fail);
            }
        });
    }

    /**
     * Removes the web page fragment found by its tag, if present, posts PagePosEvent(0) and closes
     * this fragment.
     */
    private void removeBindPayPassword() {
        try {
            ViewUtils.runOnUiThread(() -> {
                // The tag is looked up twice, once as the guard and once to fetch the fragment for
                // the transaction.
                if (fragmentManager.findFragmentByTag("com.belnera.android.web.WebPage") != null) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    Fragment fragment = fragmentManager.findFragmentByTag("com.belnera.android.web.WebPage");
                    Objects.requireNonNull(fragment);
                    ft.remove(fragment);
                    ft.commit();
                }
                EventBus.getDefault().post(new PagePosEvent(0));
            });
            // Called outside the runnable, so the close is requested without waiting for the
            // UI-thread block above.
            closeFragmentBottom();
        } catch (Exception e) {
            Log.e(TAG, "removeBindPayPassword: ", e);
        }
    }

    @OnClick({
            R.id.SubmitButton,
            R.id.btnShowPwd,
            R.id.CloseBtn
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.SubmitButton:
                submit();
                break;

            case R.id.btnShowPwd:
                // Flips between plain and masked text for both password fields together, updating
                // the button icon to match.
                showPayPassword = !showPayPassword;
                if (showPayPassword) {
                    ((ImageButton) v).setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.public_ic_visible));
                    payPwdET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    conformPayPwdET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ((ImageButton) v).setImageDrawable(AppCompatResources.getDrawable(myContext, R.mipmap.public_ic_invisible));
                    payPwdET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    conformPayPwdET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of each field after the transformation method
                // is swapped.
                if (payPwdET.isFocusable()) {
                    payPwdET.setSelection(payPwdET.getText().length());
                }
                if (conformPayPwdET.isFocusable()) {
                    conformPayPwdET.setSelection(conformPayPwdET.getText().length());
                }
                break;

            // Closing abandons binding: both chat SDK sessions are logged out and the stored user
            // data cleared before the login check is shown again.
            case R.id.CloseBtn:
                NimUIKit.logout();
                NIMClient.getService(AuthService.class).logout();
                user.clearUserDic();
                closeFragmentBottom();
                user.checkLogin(fragmentManager);
                break;
        }
    }
}

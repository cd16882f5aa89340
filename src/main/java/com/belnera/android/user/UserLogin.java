/*
 * Runs the sign-in screen where the user picks phone or email login and asks the server to send a
 * verification code. ButterKnife binds the views in onCreateView. onActivityCreated then seeds
 * loginType and countryCode on first start and calls initView and setDefaultLoginValue, in that
 * order; the second may replace the country and contact fields from saved config. Clicks go
 * through onClick, btnLoginClick builds the request, and sendCall handles the reply on myHandler,
 * opening VerifyCode with the chosen contact on success.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.UserUtils;
import com.netease.nim.uikit.MmkvUtilKt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserLogin extends MyFragment {
    static final String TAG = "UserLogin";
    /**
     * Holds "1" for phone login or "2" for email login; btnLoginType flips it, and btnLoginClick
     * uses it to pick the fields and ScriptPath. It is assigned only in onActivityCreated on first
     * start and in the toggle.
     */
    String loginType;
    /**
     * Dialing code without the plus sign, e.g. "65" shown as "+65"; written by drawCode and the
     * CountryList callback, and sent only with phone login.
     */
    String countryCode;
    @BindView(R.id.rlMainView) ViewGroup rlMainView;
    @BindView(R.id.etMobile) EditText etMobile;
    @BindView(R.id.etEmail) EditText etEmail;
    @BindView(R.id.ivCountry) ImageView ivCountry;
    @BindView(R.id.rlCountry) RelativeLayout rlCountry;
    @BindView(R.id.tvCode) TextView tvCode;
    @BindView(R.id.tvLoginType) TextView tvLoginType;
    @BindView(R.id.btnLoginType) TextView btnLoginType;
    @BindView(R.id.llLanguageView) LinearLayout llLanguageView; // 最外面的view
    @BindView(R.id.sideLine) View sideLine;
    @BindView(R.id.llLang) LinearLayout llLang; // 最小的view
    @BindView(R.id.tvLang1) TextView tvLang1; // 默认
    @BindView(R.id.tvLang2) TextView tvLang2; // 二级
    @BindView(R.id.tvZh) TextView tvZh;
    @BindView(R.id.tvEn) TextView tvEn;
    @BindView(R.id.ibClose) ImageButton ibClose;

    @OnClick({R.id.ibClose, R.id.llLang, R.id.tvLang2, R.id.rlCountry, R.id.btnLoginType, R.id.btnLogin, R.id.tvEn, R.id.tvZh})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the language box reveals the second option and its divider; tvLang2 hides
            // them again.
            case R.id.llLang:
                sideLine.setVisibility(View.VISIBLE);
                tvLang2.setVisibility(View.VISIBLE);
                break;
            // Both language buttons share one path; the clicked id alone decides Chinese or
            // English.
            case R.id.tvEn:
            case R.id.tvZh:
                MmkvUtilKt.setFirst();
                UserUtils.INSTANCE.setLanguageChinese(view.getId() == R.id.tvZh);
                break;
            // Labels are swapped using the language active before the switch: if Chinese is
            // active, "EN" becomes the main label and "中文" the second, then the setting flips to
            // the opposite language.
            case R.id.tvLang2:
                boolean isChinese = UserUtils.INSTANCE.isChinese(myContext);
                sideLine.setVisibility(View.GONE);
                tvLang2.setVisibility(View.GONE);
                if (isChinese) {
                    tvLang1.setText("EN");
                    tvLang2.setText("中文");
                } else {
                    tvLang1.setText("中文");
                    tvLang2.setText("EN");
                }
                UserUtils.INSTANCE.setLanguageChinese(!isChinese);
                break;
            case R.id.rlCountry:
                hiddenKeyboard();
                startFragment(
                        new CountryList().setOnFragmentCallbackListener((fragment, key) -> {
                            fragment.closeFragment();
                            CountryBean o = (CountryBean) key;
                            countryCode = o.getCode();
                            tvCode.setText("+" + countryCode);
                            ivCountry.setImageResource(
                                    myFunc.getResID(myContext, "mipmap", o.getIcon()));
                        }));
                break;
            case R.id.btnLoginType:
                hiddenKeyboard();
                // Any value other than "1" counts as email mode, so the else branch always returns
                // to phone mode.
                if (loginType.equals("1")) {
                    loginType = "2";
                    tvLoginType.setText(R.string.login_email);
                    btnLoginType.setText(R.string.login_phone);
                    // Email mode hides the country picker and mobile field and shows only the
                    // email field; phone mode does the reverse.
                    rlCountry.setVisibility(View.GONE);
                    etMobile.setVisibility(View.GONE);
                    etEmail.setVisibility(View.VISIBLE);
                } else {
                    loginType = "1";
                    tvLoginType.setText(R.string.login_phone);
                    btnLoginType.setText(R.string.login_email);
                    rlCountry.setVisibility(View.VISIBLE);
                    etMobile.setVisibility(View.VISIBLE);
                    etEmail.setVisibility(View.GONE);
                }
                break;
            case R.id.btnLogin:
                btnLoginClick();
                break;
            case R.id.ibClose:
                closeFragment();
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults are applied only when isFirstStart is set; otherwise the current loginType and
        // countryCode are kept.
        if (this.isFirstStart) {
            this.loginType = "1"; // 默认手机
            this.countryCode = "65"; // 默认新加坡
        }
        // initView runs before setDefaultLoginValue, and both need the views bound in
        // onCreateView.
        initView();
        setDefaultLoginValue();
    }

    public void initView() {
        // A logged-in user gets a close button and no language switch; a logged-out user gets the
        // reverse.
        if (user.isLogin()) {
            ibClose.setVisibility(View.VISIBLE);
            llLang.setVisibility(View.GONE);
        } else {
            ibClose.setVisibility(View.GONE);
            llLang.setVisibility(View.VISIBLE);
        }
        // The main label always shows the active language and the second label the other one.
        if (UserUtils.INSTANCE.isChinese(myContext)) {
            tvLang1.setText("中文");
            tvLang2.setText("EN");
        } else {
            tvLang1.setText("EN");
            tvLang2.setText("中文");
        }
        // Losing focus hides the soft keyboard for that field; hiddenKeyboard's clearFocus calls
        // also trigger these listeners.
        etMobile.setOnFocusChangeListener((view, focusnow) -> {
            if(!focusnow)
                ((InputMethodManager)myContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(etMobile.getWindowToken(),0);

        });
        etEmail.setOnFocusChangeListener((view, focusnow) -> {
            if(!focusnow)
                ((InputMethodManager)myContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(etEmail.getWindowToken(),0);

        });
        // Shows the language chooser overlay only when MmkvUtilKt.isFirst() is true. After 300 ms,
        // it blurs rlMainView and fades llLanguageView in over 500 ms.
        if (MmkvUtilKt.isFirst()) {
            myHandler.postDelayed(() -> {
                Blurry.with(myContext)
                        .radius(10) // 设置模糊半径
                        .sampling(8) // 设置采样率，设置越大性能越好
                        .color(Color.argb(63, 204, 204, 204))
                        .async()
                        .animate(500)
                        .onto(rlMainView);
                llLanguageView.setVisibility(View.VISIBLE);

                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(500);// 设置动画显示时间
                // setFillAfter holds the final full alpha, and onAnimationEnd clears the animation
                // so the view stays plainly visible.
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llLanguageView.clearAnimation();
                    }
                });
                llLanguageView.setAnimation(animation);
                animation.start();

            }, 300); // 延迟多少毫秒后执行 run 方法
        }
    }
    /**
     * Draws the current countryCode first, so the label and flag are set even when config has no
     * details. A non-empty saved CountryCode then replaces it. Saved Mobile and Email prefill
     * their fields only when no user is logged in, and null or empty values leave the fields as
     * they are.
     */
    public void setDefaultLoginValue() {
        drawCode(countryCode);
        ContentValues config = this.config.detail();
        if (config == null) {
            return;
        }

        String defCountryCode = config.getAsString("CountryCode");
        if (defCountryCode != null && defCountryCode.length() > 0) {
            drawCode(defCountryCode);
        }

        if (!this.user.isLogin()) {
            String defMobie = config.getAsString("Mobile");
            if (defMobie != null && defMobie.length() > 0) {
                this.etMobile.setText(defMobie);
            }
            String defEmail = config.getAsString("Email");
            if (defEmail != null && defEmail.length() > 0) {
                this.etEmail.setText(defEmail);
            }
        }
    }
    /**
     * Keeps countryCode, the "+code" label and the flag image in step; the flag name comes from
     * getImg's lookup of the code.
     */
    private void drawCode(String cc) {
        this.countryCode = cc;
        tvCode.setText("+" + this.countryCode);
        ivCountry.setImageResource(myFunc.getResID(myContext, "mipmap", getImg(this.countryCode)));
    }
    /**
     * Hides the keyboard for both fields, since either may hold focus, then clears their focus.
     */
    public void hiddenKeyboard() {
        InputMethodManager manager = ((InputMethodManager)this.myContext.getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(etMobile.getWindowToken(),0);
        manager.hideSoftInputFromWindow(etEmail.getWindowToken(),0);
        etMobile.clearFocus();
        etEmail.clearFocus();
    }
    /**
     * Reads assets/country.json through the context's class loader into memory in 1 KB chunks and
     * parses it as a JSON array. It returns the icon of the first entry whose code equals the
     * argument. The file is read and parsed again on every call, and any exception or a missing
     * match ends in the empty return.
     */
    public String getImg(String code) {
        try {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            InputStream byteArrayInputStream =
                    Objects.requireNonNull(myContext.getClass().getClassLoader()).getResourceAsStream("assets/country.json");
            byte[] bytes = new byte[1024];
            int b;
            while ((b = Objects.requireNonNull(byteArrayInputStream).read(bytes)) != -1) {
                content.write(bytes, 0, b);
            }
            Objects.requireNonNull(byteArrayInputStream).close();
            JSONArray json = new JSONArray(new String(content.toByteArray(), StandardCharsets.UTF_8));
            Iterator<ContentValues> iterator = myFunc.jsonArrToListContentValues(json).iterator();

            while (iterator.hasNext()) {
                ContentValues country = iterator.next();
                // The match is exact string equality, e.g. "65" matches "65" but not "+65".
                if (country.getAsString("code").equals(code)) {
                    return country.getAsString("icon");
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
    // 发送验证码
    public void btnLoginClick() {
        // Any exception while building or posting the request is swallowed, so the user then sees
        // no toast and no loading animation.
        try {
            this.hiddenKeyboard();;
            ContentValues data = new ContentValues();
            data.put("LoginType", this.loginType);
            // An empty field shows the matching hint toast, focuses that field and returns before
            // any request or loading animation.
            if (this.loginType.equals("1")) {
                if (this.etMobile.getText().length() == 0) {
                    ToastUtils.showShort(getString(R.string.login_phone_hint));
                    this.etMobile.requestFocus();
                    return;
                }

                // A phone request carries ScriptPath "sms/send", CountryCode and Mobile; an email
                // request carries "email/send" and Email. Both carry LoginType.
                data.put("ScriptPath", "sms/send");
                data.put("CountryCode", this.countryCode);
                data.put("Mobile", this.etMobile.getText().toString());
            } else {
                if (this.etEmail.getText().length() == 0) {
                    ToastUtils.showShort(getString(R.string.login_email_hint));
                    this.etEmail.requestFocus();
                    return;
                }

                data.put("ScriptPath", "email/send");
                data.put("Email", this.etEmail.getText().toString());
            }
            // The loading animation started here is stopped only in sendCall's finally block.
            loadingAnimationView.startAnimation();
            // The second argument matches the name of the sendCall method below, which takes the
            // request data and the reply text.
            apiRequest.post(data, "sendCall");
        } catch (Exception ignored) {
        }
    }
    /**
     * Runs the reply handling on myHandler. Code 200 or 32109 opens VerifyCode, any other Code
     * toasts Msg, an empty reply toasts a network failure, and a reply without Code changes
     * nothing visible. The finally block stops the loading animation in every case.
     */
    public void sendCall(final ContentValues data, final String n) {
        myHandler.post(() -> {
            try {
                if (!TextUtils.isEmpty(n)) {
                    JSONObject object = new JSONObject(n);
                    if (object.has("Code")) {
                        if (object.getInt("Code") == 200 || object.getInt("Code") == 32109) {
                            Bundle bd = new Bundle();
                            bd.putString("LoginType", data.getAsString("LoginType"));
                            // The VerifyCode bundle is filled from the request data, not the
                            // reply, so it carries exactly the contact that was sent.
                            if (data.getAsString("LoginType").equals("1")) {
                                bd.putString("CountryCode", data.getAsString("CountryCode"));
                                bd.putString("Mobile", data.getAsString("Mobile"));
                            } else {
                                bd.putString("Email", data.getAsString("Email"));
                            }
                            startFragment(new VerifyCode(), bd, 1, true);
                        } else {
                            ToastUtils.showShort(object.getString("Msg"));
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.t_network_fail);
                }
            } catch (Exception e) {
                Log.e(TAG, "sendCall: ", e);
            } finally {
                loadingAnimationView.stopAnimation();
            }
        });
    }
}

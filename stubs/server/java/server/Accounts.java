// Stub backend (a replacement of the app's backend for local runs and tests): account, code, redeem
// code, custom ID, IM look-up, version and support endpoints.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.*;
import java.util.regex.Pattern;
import server.StubServer.Api;
import server.StubServer.Fail;
import server.StubServer.Req;
import server.Store.Account;

final class Accounts {
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), HEX32 = Pattern.compile("[0-9a-f]{32}"),
            CC = Pattern.compile("\\d{1,4}"), MOBILE = Pattern.compile("\\d{5,15}"), BOOLID = Pattern.compile("[A-Za-z0-9]{8}");

    static void register(Map<String, Api> m) {
        m.put("sms/send", r -> send(r, "sms", mobile(r)));
        m.put("email/send", r -> send(r, "email", email(r)));
        m.put("sms/verify", r -> verify(r, "sms", mobile(r), r.s("SMSCode")));
        m.put("email/verify", r -> verify(r, "email", email(r), r.s("EmailCode")));
        m.put("accounts/login", Accounts::login);
        m.put("accounts/info", Accounts::user);
        m.put("accounts/verify_pay_password", r -> {
            checkPay(r, r.s("PayPassword"));
            return null;
        });
        m.put("accounts/update_pay_password", Accounts::updatePay);
        m.put("accounts/bind_pay_password", Accounts::bindPay);
        m.put("accounts/clear_pay_password", r -> {
            ownEmail(r);
            second(r);
            r.acc.payPwd = r.acc.payHint = "";
            r.acc.loginCheck = 0;
            return user(r);
        });
        m.put("accounts/update_pay_password_hint", r -> {
            r.acc.payHint = r.s("PayPasswordHint");
            return user(r);
        });
        m.put("accounts/bind_email_check", r -> free(r, email(r), r.st.accounts().stream().anyMatch(a -> a.email.equals(email(r)))));
        m.put("accounts/bind_mobile_check", r -> free(r, mobile(r), r.st.accounts().stream().anyMatch(a -> target(a).equals(mobile(r)))));
        m.put("accounts/bind_email", Accounts::bindEmail);
        m.put("accounts/bind_mobile", Accounts::bindMobile);
        m.put("accounts/un_bind_mobile", r -> {
            if (r.acc.email.isEmpty()) throw r.fail("Bind an e-mail address first", "请先绑定邮箱");
            ownEmail(r);
            second(r);
            r.acc.mobile = "";
            return user(r);
        });
        m.put("accounts/bind_verify_google_auth", r -> secretOk(r.s("GoogleAuthSecret")) && Store.totpOk(r.s("GoogleAuthSecret"), r.s("GoogleAuthCode")));
        m.put("accounts/bind_google_auth", Accounts::bindGoogle);
        m.put("accounts/unbind_google_auth", r -> {
            if (r.acc.google.isEmpty() || !Store.totpOk(r.acc.google, r.s("GoogleAuthCode"))) throw googleFail(r);
            r.acc.google = "";
            return user(r);
        });
        m.put("accounts/update_login_check_pay_password", r -> {
            r.acc.loginCheck = r.i("LoginCheckPayPassword", 0) == 1 ? 1 : 0;
            return user(r);
        });
        m.put("accounts/update_lang", r -> {
            if (!r.s("Lang").matches("ZH|EN")) throw r.fail("Unknown language", "不支持的语言");
            r.acc.lang = r.s("Lang");
            return user(r);
        });
        m.put("accounts/update_name", r -> {
            r.acc.name = name(r);
            return user(r);
        });
        m.put("accounts/update_photo", Accounts::photo);
        m.put("accounts/update_legal_unit", r -> {
            if (!r.st.seed.getJSONObject("Fiat").containsKey(r.s("LegalUnit"))) throw r.fail("Unknown currency", "不支持的货币");
            r.acc.legal = r.s("LegalUnit");
            return user(r);
        });
        m.put("accounts/update_im_special_sign_status", r -> {
            int v = r.i("IMSpecialSignStatus", 0);
            if (r.st.level(r.acc).getJSONObject("LevelRights").getString("IMSpecialSign").isEmpty() || (v != 1 && v != 2))
                throw r.fail("Not available for your level", "当前等级不可用");
            r.acc.signStatus = v;
            return user(r);
        });
        m.put("accounts/vip", r -> {
            JSONObject vip = r.st.seed.getJSONObject("Vip");
            return Store.o("CurrentKind", r.st.kind(r.acc), "CurrentPoints", r.st.points(r.acc), "TradeSumSavingFeeNotional", "0",
                    "PointsSetting", vip.get("PointsSetting"), "TradeMakerFeeRateSetting", vip.get("TradeMakerFeeRateSetting"),
                    "TradeTakerFeeRateSetting", vip.get("TradeTakerFeeRateSetting"));
        });
        m.put("accounts/boolid_created_info", Accounts::created);
        m.put("accounts/boolid_created_refresh", Accounts::refreshChoices);
        m.put("accounts/boolid_is_available", r -> Store.o("NewBoolID", newBoolId(r, false)));
        m.put("accounts/boolid_created_update", r -> {
            r.acc.boolId = r.acc.customBoolId = newBoolId(r, true);
            r.acc.choices.clear();
            return Store.o("AccountInfo", user(r), "CreatedInfo", created(r));
        });
        m.put("accounts_exchange_code/check", r -> {
            Store.ExCode c = exCode(r, false);
            return Store.o("Kind", c.kind, "Days", c.days);
        });
        m.put("accounts_exchange_code/exchange", r -> {
            Store.ExCode c = exCode(r, true);
            Account a = r.acc;
            a.kindTo = (r.st.tempKind(a) == c.kind ? a.kindTo : Store.now()) + c.days * 86400L;
            a.tempKind = c.kind;
            c.status = 2;
            c.usedBy = a.id;
            return Store.o("AccountInfo", user(r));
        });
        m.put("accounts_exchange_code/search", Accounts::myCodes);
        m.put("im/info", r -> {
            Account a = r.st.byBoolId(r.s("BoolID"));
            if (a == null) throw r.fail("User not found", "用户不存在");
            return Store.o("IMAccID", a.imAccId, "BoolID", a.boolId, "Name", a.name, "Photo", a.photo);
        });
        m.put("im/friend_list", r -> {
            JSONArray list = new JSONArray();
            for (int id : r.acc.friends) {
                Account f = r.st.byId(id);
                list.add(Store.o("ID", f.id, "BoolID", f.boolId, "Name", f.name, "Photo", f.photo, "IMAccID", f.imAccId));
            }
            return Store.o("Results", list);
        });
        m.put("work_order/has_new_reply_count", r -> Store.o("HasNewReplyCount", r.acc.newReplies));
        m.put("grid_maker/search", r -> {
            JSONArray list = new JSONArray();
            for (int i = 1; i <= r.acc.gridOrders; i++) list.add(Store.o("ID", i, "Status", 1));
            return Store.o("Results", list);
        });
        m.put("version/android", r -> r.st.seed.getJSONObject("Release"));
    }

    // ---- codes and login ----

    static String mobile(Req r) {
        return "+" + r.s("CountryCode") + r.s("Mobile");
    }

    static String email(Req r) {
        return r.s("Email").toLowerCase();
    }

    static String target(Account a) {
        return a.mobile.isEmpty() ? "" : "+" + a.cc + a.mobile;
    }

    static Object send(Req r, String channel, String target) throws Fail {
        boolean ok = channel.equals("sms") ? CC.matcher(r.s("CountryCode")).matches() && MOBILE.matcher(r.s("Mobile")).matches()
                : EMAIL.matcher(target).matches();
        if (!ok) throw channel.equals("sms") ? r.fail("Invalid mobile number", "手机号无效") : r.fail("Invalid e-mail address", "邮箱地址无效");
        String wait = r.st.sendCode(channel, target);
        if (wait != null) throw new Fail(32109, r.t("Code already sent, try again in " + wait + " s", "验证码已发送，请 " + wait + " 秒后重试"), null);
        return null;
    }

    static Object verify(Req r, String channel, String target, String code) throws Fail {
        if (!r.st.codeOk(channel, target, code, false)) throw codeFail(r);
        return null;
    }

    static Fail codeFail(Req r) {
        return r.fail("Verification code incorrect or expired", "验证码错误或已过期");
    }

    static Fail googleFail(Req r) {
        return r.fail("Google Authenticator code incorrect", "谷歌验证码错误");
    }

    static Object login(Req r) throws Fail {
        Account a = null;
        if ("2".equals(r.s("LoginType"))) {
            String e = email(r);
            if (!r.st.codeOk("email", e, r.s("EmailCode"), true)) throw codeFail(r);
            for (Account x : r.st.accounts()) if (x.email.equals(e)) a = x;
            if (a == null) (a = r.st.create(r.zh)).email = e;
        } else {
            String t = mobile(r);
            if (!r.st.codeOk("sms", t, r.s("SMSCode"), true)) throw codeFail(r);
            for (Account x : r.st.accounts()) if (target(x).equals(t)) a = x;
            if (a == null) {
                a = r.st.create(r.zh);
                a.cc = r.s("CountryCode");
                a.mobile = r.s("Mobile");
            }
        }
        return r.st.user(a, r.st.login(a));
    }

    static JSONObject user(Req r) {
        return r.st.user(r.acc, r.token);
    }

    /** The own e-mail code, when an e-mail is bound. */
    static void ownEmail(Req r) throws Fail {
        if (!r.acc.email.isEmpty() && !r.st.codeOk("email", r.acc.email, r.s("EmailCode"), true)) throw codeFail(r);
    }

    /** The second factor: the Google code if bound and given, else the own SMS code; none needed if neither is bound. */
    static void second(Req r) throws Fail {
        Account a = r.acc;
        if (!a.google.isEmpty() && !r.s("GoogleAuthCode").isEmpty()) {
            if (!Store.totpOk(a.google, r.s("GoogleAuthCode"))) throw googleFail(r);
        } else if (!a.mobile.isEmpty()) {
            if (!r.st.codeOk("sms", target(a), r.s("SMSCode"), true)) throw codeFail(r);
        } else if (!a.google.isEmpty()) throw googleFail(r);
    }

    static void checkPay(Req r, String pwd) throws Fail {
        if (r.acc.payPwd.isEmpty()) throw r.fail("Set a pay password first", "请先设置支付密码");
        if (!r.acc.payPwd.equals(Store.sha256hex(pwd))) throw r.fail("Pay password incorrect", "支付密码错误");
    }

    static String newPay(Req r, String field) throws Fail {
        String p = r.s(field).toLowerCase();
        if (!HEX32.matcher(p).matches()) throw r.fail("Invalid pay password", "支付密码无效");
        return Store.sha256hex(p);
    }

    static String name(Req r) throws Fail {
        String n = r.s("Name");
        if (n.length() < 2 || n.length() > 12) throw r.fail("Name must be 2 to 12 characters", "昵称需为 2 到 12 个字符");
        return n;
    }

    // ---- account changes ----

    static Object updatePay(Req r) throws Fail {
        checkPay(r, r.s("OldPayPassword"));
        r.acc.payPwd = newPay(r, "NewPayPassword");
        return user(r);
    }

    static Object bindPay(Req r) throws Fail {
        Account a = r.acc;
        if (!a.payPwd.isEmpty()) throw r.fail("Pay password already set", "支付密码已设置");
        String pwd = newPay(r, "PayPassword"), rec = r.s("RecBoolID");
        boolean defaultName = a.name.length() == 10 && a.name.startsWith("Bool");
        String name = defaultName ? name(r) : a.name;
        Account referrer = rec.isEmpty() ? null : r.st.byBoolId(rec);
        if (!rec.isEmpty() && (referrer == null || referrer == a)) throw r.fail("Referrer ID not found", "推荐人 ID 不存在");
        a.payPwd = pwd;
        a.payHint = r.s("PayPasswordHint");
        a.name = name;
        if (referrer != null) a.recBoolId = referrer.boolId;
        return user(r);
    }

    static Object free(Req r, String target, boolean taken) throws Fail {
        boolean sms = target.startsWith("+");
        boolean valid = sms ? CC.matcher(r.s("CountryCode")).matches() && MOBILE.matcher(r.s("Mobile")).matches() : EMAIL.matcher(target).matches();
        if (!valid) throw new Fail(200, sms ? r.t("Invalid mobile number", "手机号无效") : r.t("Invalid e-mail address", "邮箱地址无效"), false);
        if (taken) throw new Fail(200, r.t("Already bound to an account", "已被其他账户绑定"), false);
        return true;
    }

    static Object bindEmail(Req r) throws Fail {
        String e = email(r);
        free(r, e, r.st.accounts().stream().anyMatch(a -> a.email.equals(e)));
        if (!r.st.codeOk("email", e, r.s("EmailCode"), false)) throw codeFail(r);
        second(r);
        r.st.codeOk("email", e, r.s("EmailCode"), true);
        r.acc.email = e;
        return user(r);
    }

    static Object bindMobile(Req r) throws Fail {
        String t = mobile(r);
        free(r, t, r.st.accounts().stream().anyMatch(a -> target(a).equals(t)));
        if (!r.st.codeOk("sms", t, r.s("SMSCode"), true)) throw codeFail(r);
        ownEmail(r);
        r.acc.cc = r.s("CountryCode");
        r.acc.mobile = r.s("Mobile");
        return user(r);
    }

    static boolean secretOk(String s) {
        return s.matches("[A-Za-z2-7]{16}");
    }

    static Object bindGoogle(Req r) throws Fail {
        String secret = r.s("GoogleAuthSecret");
        if (!r.acc.google.isEmpty()) throw r.fail("Google Authenticator already bound", "已绑定谷歌验证");
        if (!secretOk(secret) || !Store.totpOk(secret, r.s("GoogleAuthCode"))) throw googleFail(r);
        boolean ok = !r.s("SMSCode").isEmpty() ? r.st.codeOk("sms", target(r.acc), r.s("SMSCode"), true)
                : r.st.codeOk("email", r.acc.email, r.s("EmailCode"), true);
        if (!ok) throw codeFail(r);
        r.acc.google = secret.toUpperCase();
        return user(r);
    }

    static Object photo(Req r) throws Fail {
        String b64 = r.s("Photo");
        b64 = b64.substring(b64.indexOf(',') + 1).replace(' ', '+');
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            img = new byte[0];
        }
        boolean png = img.length > 8 && img[0] == (byte) 0x89 && img[1] == 'P', jpg = img.length > 2 && img[0] == (byte) 0xFF && img[1] == (byte) 0xD8;
        if (!png && !jpg) throw r.fail("Image not recognised", "无法识别的图片");
        String path = "/upload/" + r.acc.id + "_" + (++r.st.seq) + (png ? ".png" : ".jpg");
        r.st.photos.put(path, img);
        r.acc.photo = path;
        return user(r);
    }

    // ---- custom IDs ----

    static JSONObject created(Req r) {
        Account a = r.acc;
        long today = Store.dayStart(Store.now());
        if (a.refreshDay != today) {
            a.refreshDay = today;
            a.refreshCount = 0;
        }
        int limit = r.st.seed.getIntValue("BoolIDRefreshLimit");
        return Store.o("IsAllowUpdate", a.customBoolId.isEmpty(), "LastRefreshBoolIDArr", new JSONArray(new ArrayList<>(a.choices)),
                "TodayAllowRefresh", a.customBoolId.isEmpty() && a.refreshCount < limit, "TodayRefreshLimit", limit,
                "TodayRefreshCount", a.refreshCount, "CurrentCustomBoolID", a.customBoolId);
    }

    static Object refreshChoices(Req r) throws Fail {
        if (r.st.right(r.acc, "CustomBoolID") == 0) throw r.fail("Not available for your level", "当前等级不可用");
        if (!created(r).getBooleanValue("TodayAllowRefresh")) throw r.fail("No refreshes left today", "今日刷新次数已用完");
        r.acc.choices.clear();
        while (r.acc.choices.size() < 9) {
            String id = String.valueOf(10000000 + Store.RND.nextInt(90000000));
            if (r.st.byBoolId(id) == null && !r.acc.choices.contains(id)) r.acc.choices.add(id);
        }
        r.acc.refreshCount++;
        return created(r);
    }

    static String newBoolId(Req r, boolean update) throws Fail {
        String id = r.s("NewBoolID");
        int right = r.st.right(r.acc, "CustomBoolID");
        if (right == 0) throw r.fail("Not available for your level", "当前等级不可用");
        if (update && !r.acc.customBoolId.isEmpty()) throw r.fail("The ID can be customised only once", "ID 只能自定义一次");
        if (!BOOLID.matcher(id).matches()) throw r.fail("The ID must be 8 letters or digits", "ID 须为 8 位字母或数字");
        if (right == 1 && update && !r.acc.choices.contains(id)) throw r.fail("Pick an ID from the list", "请从列表中选择 ID");
        if (r.st.byBoolId(id) != null) throw r.fail("This ID is taken", "该 ID 已被占用");
        return id;
    }

    // ---- redeem codes ----

    /** The code asked for; the level is checked on redeeming only (the app checks it after check). */
    static Store.ExCode exCode(Req r, boolean redeem) throws Fail {
        Store.ExCode c = null;
        for (Store.ExCode x : r.st.exCodes) if (x.code.equalsIgnoreCase(r.s("ExchangeCode"))) c = x;
        if (c == null || c.status != 1 || c.expire < Store.now()) throw r.fail("Invalid or used code", "兑换码无效或已使用");
        if (c.owner == r.acc.id) throw r.fail("You cannot redeem your own code", "不能兑换自己的兑换码");
        if (redeem && (r.acc.official || r.st.kind(r.acc) >= c.kind)) throw r.fail("Your level is already this high", "您的等级已不低于该兑换码");
        return c;
    }

    static Object myCodes(Req r) throws Fail {
        if (r.st.right(r.acc, "VIPInvitationCode") != 1) throw r.fail("Not available for your level", "当前等级不可用");
        JSONObject def = r.st.seed.getJSONObject("InvitationCodes");
        if (r.st.exCodes.stream().noneMatch(c -> c.owner == r.acc.id))
            for (int i = 0; i < def.getIntValue("Count"); i++) {
                Store.ExCode c = new Store.ExCode();
                c.id = ++r.st.seq;
                c.owner = r.acc.id;
                c.kind = def.getIntValue("Kind");
                c.days = def.getIntValue("Days");
                c.code = Store.randomText(10).toUpperCase();
                c.expire = Store.now() + def.getIntValue("ValidDays") * 86400L;
                r.st.exCodes.add(c);
            }
        List<JSONObject> list = new ArrayList<>();
        for (Store.ExCode c : r.st.exCodes)
            if (c.owner == r.acc.id)
                list.add(0, Store.o("ID", c.id, "Kind", c.kind, "Days", c.days, "Code", c.code, "Status", c.status == 1 && c.expire < Store.now() ? 3 : c.status));
        return Assets.page(r, list);
    }
}

/*
 * Keeps the signed-in user's profile in an encrypted local store and serves the app's login,
 * pay-password, IM and level-rights checks from it. allDetail loads the stored text into the
 * shared static MyFunction.userDic map, decoding Base64 and decrypting it with DES3Utils, and
 * keeps it there until a writer clears the map. Every other getter reads through detail() or
 * levelRights(), which both sit on that map. The writeUserDic variants and clearUserDic replace or
 * delete the stored record, then clear the map so the next read reloads it. Fragment-showing
 * checks add login, pay-password or verification screens into IndexPageFrameLayout only when a
 * fragment with the same tag is not already attached.
 */
package com.belnera.android.mode;

import android.content.ContentValues;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.EncryptUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.inc.DES3Utils;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.nim.ImCache;
import com.belnera.android.user.BindPayPassword;
import com.belnera.android.user.UserLogin;
import com.belnera.android.user.UserLoginVerifyPayPwd;
import com.belnera.android.utils.BigDecimalUtil;
import com.belnera.android.utils.SwitchAccountUtil;
import com.belnera.android.utils.UserUtils;
import com.netease.nim.uikit.MmkvUtilKt;
import com.netease.nim.uikit.PinUnit;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class User {
    final public static String TAG = "User";
    private final Config config;
    private final DBCache dbCache;
    /**
     * Currency code to symbol map, filled on the first getSymbol call from two parallel resource
     * arrays and then reused for the life of this instance.
     */
    private HashMap<String, String> unitSymbolMap = new HashMap<>();
    /**
     * Currency code to display name map, filled lazily by getLegalUnitName in the same way as
     * unitSymbolMap.
     */
    private HashMap<String, String> unitNameMap = new HashMap<>();
    /**
     * Helper used to convert between ContentValues, JSONObject and lists of ContentValues.
     */
    private final MyFunction myFunc = new MyFunction();

    //创建一个构造函数，这个用来初始化里面的变量
    public User(Context context) {
        this.config = new Config(context);
        this.dbCache = new DBCache(context);
    }

    /**
     * Returns the shared userDic itself, not a copy, so changes made by callers are seen by every
     * other User instance.
     */
    private ContentValues allDetail() {
        var detail = MyFunction.userDic;
        try {
            // Storage is only read while the shared map is empty; after a writer clears it, the
            // next call decodes the stored record again.
            if (detail.size() == 0) {
                var jsonStr = this.dbCache.get("GLOBAL_USER_LOGIN_INFO");
                if (jsonStr !=null) {
                    detail.clear();
                    // Stored text is Base64 of the DES3-encrypted JSON, the reverse of what
                    // writeUserDic stores.
                    var decodingUserDatas = Base64.decode(jsonStr.getBytes(), Base64.DEFAULT);
                    var userDatas = DES3Utils.decryptMode(decodingUserDatas);
                    Objects.requireNonNull(userDatas);
                    var decryptUserDatas = new String(userDatas);
                    var jsonObj = new JSONObject(decryptUserDatas);
                    var keys = jsonObj.keys();
                    while (keys.hasNext()) {
                        var key = keys.next();
                        // Each top-level value is kept as a string; Android's getString turns
                        // nested objects such as Level into JSON text, which levelRights parses
                        // again.
                        var value = jsonObj.getString(key);
                        MyFunction.userDic.put(key,value);
                    }
                }
            }
            // Empty defaults mean callers get "" rather than a missing key, and an empty Token
            // reads as logged out. These puts also make the map non-empty, so an empty store is
            // not re-read until a writer clears userDic.
            if (MyFunction.userDic.containsKey("Mobile") == false) MyFunction.userDic.put("Mobile", "");
            if (MyFunction.userDic.containsKey("Email") == false) MyFunction.userDic.put("Email", "");
            if (MyFunction.userDic.containsKey("Token") == false) MyFunction.userDic.put("Token", "");
        } catch (Exception ignored) {
        }
        return MyFunction.userDic;
    }

    /**
     * Returns a fresh ContentValues without the Level entry. Code that needs the rights must go
     * through levelRights, which reads allDetail directly.
     */
    public ContentValues detail() {
        var allDetail = allDetail();
        var retRelationJSONObj = myFunc.contentValuesToJSONObject(allDetail);
        retRelationJSONObj.remove("Level");
        return myFunc.jsonObjectToContentValues(retRelationJSONObj);
    }

    public String loginToken() {
        String token = "";
        if (isLogin()) {
            token = detail().getAsString("Token");
        }
        return token;
    }

    /**
     * Returns 0 when logged out; otherwise the stored ID is unboxed to int.
     */
    public int getID() {
        var ret = 0;
        if (isLogin()) {
            ret = detail().getAsInteger("ID");
        }
        return ret;
    }

    /**
     * Logged in means the cached record has a non-empty Token. clearUserDic blanks that Token and
     * deletes the stored record.
     */
    public Boolean isLogin() {
        var dataDic = detail();
        if (dataDic == null) {
            return false;
        }
        var token = dataDic.getAsString("Token");
        return token != null && token.length() != 0;
    }

    /**
     * When logged out, shows the login fragment unless one tagged UserLogin is already attached,
     * and removes any attached WebPage fragment. It returns false in that case even if adding the
     * screen fails, since errors are only logged.
     */
    public Boolean checkLogin(FragmentManager manager) {
        if (!this.isLogin()) {
            try {
                var fragmentUserLogin = manager.findFragmentByTag("UserLogin");
                if (fragmentUserLogin == null) {
                    var fragmentTransaction = manager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.public_bottom_enter,R.anim.public_bottom_exit);
                    fragmentTransaction.add(R.id.IndexPageFrameLayout, new UserLogin(), "UserLogin");
                    fragmentTransaction.commit();
                }
                var fragmentWebPage = manager.findFragmentByTag("com.belnera.android.web.WebPage");
                if (fragmentWebPage != null) {
                    var fragmentTransaction = manager.beginTransaction();
                    fragmentWebPage = manager.findFragmentByTag("com.belnera.android.web.WebPage");
                    fragmentTransaction.remove(fragmentWebPage);
                    fragmentTransaction.commit();
                }
            } catch (Exception e) {
                Log.e(TAG,"checkLogin: ", e);
            }
            return false;
        }
        return true;
    }

    /**
     * The flag comes from the MMKV helper rather than the user record. The verification screen is
     * added at most once per tag, and the flag is returned whether or not a screen was added.
     */
    public Boolean isLoginVerifyPayPwd(FragmentManager manager) {
        var isLoginVerifyPayPwd = MmkvUtilKt.isLoginVerifyPayPwd();
        if (isLoginVerifyPayPwd) {
            var fragmentUserLoginVerifyPayPwd = manager.findFragmentByTag("UserLoginVerifyPayPwd");
            if (fragmentUserLoginVerifyPayPwd == null) {
                var fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.public_bottom_enter,R.anim.public_bottom_exit);
                fragmentTransaction.add(R.id.IndexPageFrameLayout, new UserLoginVerifyPayPwd(), "UserLoginVerifyPayPwd");
                fragmentTransaction.commit();
            }
        }
        return isLoginVerifyPayPwd;
    }

    /**
     * False when logged out or when the record has no IsBindPayPassword key.
     */
    public Boolean isBindPayPwd() {
        if (this.isLogin()) {
            var dataDic = detail();
            if(!dataDic.containsKey("IsBindPayPassword")){
                return false;
            }
            return dataDic.getAsBoolean("IsBindPayPassword");
        }
        return false;
    }

    /**
     * Shows BindPayPassword when the user is logged out or has no bound pay password, and returns
     * false in both cases.
     */
    public Boolean checkBindPayPwd(FragmentManager manager) {
        if (!this.isBindPayPwd()) {
            var fragmentBindPayPassword = manager.findFragmentByTag("BindPayPassword");
            if (fragmentBindPayPassword == null) {
                var fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.public_bottom_enter,R.anim.public_bottom_exit);
                fragmentTransaction.add(R.id.IndexPageFrameLayout, new BindPayPassword(), "BindPayPassword");
                fragmentTransaction.commit();
            }
            return false;
        }
        return true;
    }

    /**
     * Builds the NIM login from IMAccID and the lowercase hex MD5 of the login token. It also
     * records the lowercased account in ImCache as a side effect, and returns null when logged
     * out.
     */
    public LoginInfo nimLoginInfo() {
        if (this.isLogin()) {
            var dataDic = detail();
            var account = dataDic.getAsString("IMAccID");
            //密码为md5加密
            var token = EncryptUtils.encryptMD5ToString(dataDic.getAsString("Token")).toLowerCase();
            ImCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        }
        return null;
    }

    public String getIMPubKey() {
        if (this.isLogin()) {
            return detail().getAsString("IMPubKey");
        }
        return "";
    }

    /**
     * Reads the key named IMPriKey30, not IMPriKey, and returns "" when logged out.
     */
    public String getIMPriKey() {
        if (this.isLogin()) {
            return detail().getAsString("IMPriKey30");
        }
        return "";
    }

    public String getNimAccId() {
        if (this.isLogin()) {
            return detail().getAsString("IMAccID");
        }
        return "";
    }

    //只是修改本地缓存
    public  void onlyWriteUserDic(JSONObject jsonObj) {
        try {
            if (!jsonObj.has("Token")) {
                jsonObj.put("Token",this.loginToken());
            }
            this.dbCache.set("GLOBAL_USER_LOGIN_INFO", Base64.encodeToString(DES3Utils.encryptMode(jsonObj.toString().getBytes()), Base64.DEFAULT));
            MyFunction.userDic.clear();
            // CountryCode, Mobile, Email and Token must all be present; a missing one throws after
            // the record is already stored and the cache cleared, so config.change is skipped.
            var countryCode = jsonObj.getString("CountryCode");
            var mobile = jsonObj.getString("Mobile");
            var email = jsonObj.getString("Email");
            var token = jsonObj.getString("Token");
            var updateContentValues = new ContentValues();
            updateContentValues.put("CountryCode",countryCode);
            updateContentValues.put("Mobile",mobile);
            updateContentValues.put("Email",email);
            updateContentValues.put("Token",token);
            this.config.change(updateContentValues);
        } catch (Exception e) {
            Log.e(TAG,"onlyWriteUserDic: ", e);
        }
    }

    /**
     * After writing, sets the UI language to Chinese only when the new record's Lang is "ZH", and
     * to non-Chinese otherwise.
     */
    public void writeUserDic(JSONObject jsonObj,boolean changeLanguage) { //changeLanguage:是否需要根据缓存调整语言
        try {
            this.writeUserDic(jsonObj);
            if (changeLanguage) {
                var detail = detail();
                var Lang = detail.getAsString("Lang");
                var isChinese = Lang.equals("ZH");
                UserUtils userUtils = UserUtils.INSTANCE;
                userUtils.setLanguageChinese(isChinese);
            }
        } catch (Exception e) {
            Log.e(TAG,"writeUserDic: ", e);
        }
    }

    /**
     * Writes the record, then prompts for a pay password if the new record shows none is bound.
     */
    public void writeUserDic(JSONObject jsonObj, FragmentManager manager) {
        try {
            this.writeUserDic(jsonObj);
            this.checkBindPayPwd(manager);
        } catch (Exception e) {
            Log.e(TAG,"writeUserDic: ", e);
        }
    }

    public void writeUserDic(JSONObject jsonObj) {
        try {
            if (!jsonObj.has("Token")) {
                jsonObj.put("Token",this.loginToken());
            }
            var isChangeLanguage = false;
            // The old rights are read before the cache is replaced, so the old and new values can
            // be compared.
            var oldRetRelation = this.levelRights();
            //因为用户登陆时情况特殊，Level ==null所以需要特别行 判断
            if (oldRetRelation.size() == 0) {
                var oldDetail = detail();
                if (oldDetail.containsKey("IsFullVersion") && jsonObj.has("IsFullVersion")) {
                    if (oldDetail.getAsInteger("IsFullVersion") != jsonObj.getInt("IsFullVersion")) {
                        isChangeLanguage = true;
                    }
                }
            } else if(oldRetRelation.containsKey("ColdTrade")) {
                // When old rights carry ColdTrade, the new JSON must contain Level.LevelRights; if
                // it is absent, getJSONObject throws and the whole write is skipped by the catch.
                var newJSONObjData = jsonObj.getJSONObject("Level").getJSONObject("LevelRights");
                if (oldRetRelation.getAsInteger("ColdTrade") != newJSONObjData.getInt("ColdTrade")) {
                    isChangeLanguage = true;
                }
            }


            this.dbCache.set("GLOBAL_USER_LOGIN_INFO", Base64.encodeToString(DES3Utils.encryptMode(jsonObj.toString().getBytes()), Base64.DEFAULT));
            // Clearing after storing forces the next allDetail to reload and decrypt the record
            // just written.
            MyFunction.userDic.clear();
            var countryCode = jsonObj.getString("CountryCode");
            var mobile = jsonObj.getString("Mobile");
            var email = jsonObj.getString("Email");
            var token = jsonObj.getString("Token");
            var updateContentValues = new ContentValues();
            updateContentValues.put("CountryCode",countryCode);
            updateContentValues.put("Mobile",mobile);
            updateContentValues.put("Email",email);
            updateContentValues.put("Token",token);
            this.config.change(updateContentValues);
            // A change in the full-version or ColdTrade flag re-applies the language that
            // UserUtils reports for the app context.
            if (isChangeLanguage) {
                var isChinese = UserUtils.INSTANCE.isChinese(MyApp.getContext());
                UserUtils.INSTANCE.setLanguageChinese(isChinese);
            }
        } catch (Exception e) {
            Log.e(TAG,"writeUserDic: ", e);
        }
    }

    //清理本地缓存
    public  void clearUserDic() {
        new PinUnit().removeLock();
        var detail = detail();
        var updateContentValue = new ContentValues();
        updateContentValue.put("CountryCode",detail.getAsString("CountryCode"));
        updateContentValue.put("Mobile",detail.getAsString("Mobile"));
        updateContentValue.put("Email",detail.getAsString("Email"));
        updateContentValue.put("Token","");
        this.config.change(updateContentValue);

        // 存入到账号切换缓存中
        new SwitchAccountUtil().exitAccount(detail.getAsInteger("ID"));

        MyFunction.userDic.clear();
        // With the map cleared and the stored record deleted, the next allDetail fills only the
        // empty Mobile, Email and Token defaults.
        this.dbCache.del("GLOBAL_USER_LOGIN_INFO");
    }

    public void clearUserDic(Boolean changeLanguage) {
        this.clearUserDic();
        if (changeLanguage) {
            var isChinese = UserUtils.INSTANCE.isChinese(MyApp.getContext());
            UserUtils.INSTANCE.setLanguageChinese(isChinese);
        }
    }

    /**
     * Returns null when no LegalUnit is cached, and the currency lookups then find no entry.
     */
    public String getLegalUnit() { return detail().getAsString( "LegalUnit"); }

    /**
     * True only when logged in with email bound and at least one of mobile or Google Authenticator
     * bound; for example email true, mobile false, Google true gives true.
     */
    public boolean getSafeLevel() {
        var isSafeLevel = false;
        if (this.isLogin()) {
            var dataDic = detail();
            if (dataDic.getAsBoolean("IsBindEmail") && (dataDic.getAsBoolean("IsBindMobile") || dataDic.getAsBoolean("IsBindGoogleAuth"))) {
                isSafeLevel = true;
            }
        }
        return isSafeLevel;
    }

    public String getSymbol() {
        try {
            if (this.unitSymbolMap.isEmpty()) {
                this.unitSymbolMap = new HashMap<>();
                var currencyCodes = MyApp.getContext().getResources().getStringArray(R.array.currency_code);
                var currencySymbols = MyApp.getContext().getResources().getStringArray(R.array.currency_symbol);
                // Codes and symbols are paired by index, so the two resource arrays must line up;
                // a shorter symbol array throws and the method returns "".
                for (int i = 0; i < currencyCodes.length; i++) {
                    this.unitSymbolMap.put(currencyCodes[i], currencySymbols[i]);
                }
            }
            var unit = getLegalUnit();
            // A unit missing from the map returns null, not "".
            return this.unitSymbolMap.get(unit);
        } catch (Exception e) {
            return "";
        }
    }

    public String getLegalUnitName() {
        try {
            if(this.unitNameMap.isEmpty()){
                this.unitNameMap = new HashMap<>();
                var currencyCodes = MyApp.getContext().getResources().getStringArray(R.array.currency_code);
                var currencyNames = MyApp.getContext().getResources().getStringArray(R.array.currency_name);
                for (int i = 0; i < currencyCodes.length; i++){
                    this.unitNameMap.put(currencyCodes[i], currencyNames[i]);
                }
            }
            var unit = getLegalUnit();
            return this.unitNameMap.get(unit);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Returns the To<legal> field of the PriceAll entry whose Name matches the coin, for example
     * ToUSD for legal "USD". It returns "0" when nothing matches or on any parse error.
     */
    private String getToRatio(String coin, String legal) {
        var toRatio = "0";
        try {
            var jsonStr = this.dbCache.get("PriceAll");
            var rateArr = myFunc.jsonArrToListContentValues(new JSONArray(jsonStr));
            for (var rate : rateArr) {
                // Some coins are priced under a network-suffixed name, so USDT is looked up as
                // USDT_ERC20 and FTC and BTT as their TRC10 entries.
                if (coin.equals("USDT")) {
                    coin = "USDT_ERC20";
                }
                if (coin.equals("FTC")) {
                    coin = "FTC_TRC10";
                }
                if (coin.equals("BTT")) {
                    coin = "BTT_TRC10";
                }
                if (rate.getAsString("Name").equals(coin)) {
                    toRatio = rate.getAsString("To"+legal);
                    break;
                }
            }
        } catch (Exception ignored) {

        }
        return toRatio;
    }

    /**
     * Uses the user's LegalUnit and 2 decimals. For example, amount "2" at a ratio of "30000"
     * multiplies to 60000 at that scale.
     */
    public String coinToLegal(String amount, String coin) {
        return coinToLegal(amount, coin, getLegalUnit());
    }

    public String coinToLegal(String amount, String coin, String legal) {
        return coinToLegal(amount, coin, legal,2);
    }

    public String coinToLegal(String amount, String coin, String legal, Integer decimals) {
        var toRatio = getToRatio(coin, legal);
        return BigDecimalUtil.mul(amount,toRatio,decimals);
    }

    /**
     * Divides by the same ratio and defaults to 6 decimals for the coin amount.
     */
    public String legalToCoin(String amount, String coin) {
        return legalToCoin(amount, coin, getLegalUnit());
    }

    public String legalToCoin(String amount, String coin, String legal) {
        return legalToCoin(amount, coin, legal,6);
    }

    public String legalToCoin(String amount, String coin, String legal, Integer decimals) {
        var toRatio = getToRatio(coin, legal);
        return BigDecimalUtil.div(amount,toRatio,decimals);
    }

    /**
     * Parses the Level JSON text, takes its LevelRights object and copies LevelSign and LevelName
     * into it. It returns empty when logged out, when Level is absent, or when either name field
     * is missing, since getString throws.
     */
    public ContentValues levelRights(){
        try {
            if (this.isLogin()) {
                var dataDic = this.allDetail();
                if (dataDic == null) {
                    return new ContentValues();
                }
                if(dataDic.containsKey("Level") && dataDic.getAsString("Level") != null){
                    var jsonObject =  new JSONObject(dataDic.getAsString("Level"));
                    var jsonObj = jsonObject.getJSONObject("LevelRights");
                    jsonObj.put("LevelSign",jsonObject.getString("LevelSign"));
                    jsonObj.put("LevelName",jsonObject.getString("LevelName"));
                    return  myFunc.jsonObjectToContentValues(jsonObj);
                }
            }
        } catch (Exception ignore) {
        }
        return new ContentValues();
    }

    /**
     * Returns "" when logged out or when the rights carry no LevelSign.
     */
    public String levelSign() {
        try {
            if (this.isLogin()) {
                var dataDic = this.levelRights();
                if(dataDic.containsKey("LevelSign") && dataDic.getAsString("LevelSign") != null){
                    return dataDic.getAsString("LevelSign");
                }
            }
        } catch (Exception ignore) {
        }
        return "";
    }

    /**
     * With no Level rights it falls back to the top-level IsFullVersion field; otherwise ColdTrade
     * == 1 decides.
     */
    public Boolean isFullVersion() {
        var retRelation = this.levelRights();
        if (retRelation.size() == 0) {
            //旧版本
            var dataDic = this.detail();
            if(dataDic == null) {
                return false;
            }
            return dataDic.containsKey("IsFullVersion") && dataDic.getAsInteger("IsFullVersion") ==1;
        }
        //新版本
        if(!retRelation.containsKey("ColdTrade") || retRelation.getAsString("ColdTrade") == null){
            return false;
        }
        return retRelation.getAsInteger("ColdTrade") == 1;
    }

    //挂单手续费比例
    public double makerFeeRate() {
        var retRelation = this.levelRights();
        if(!retRelation.containsKey("MakerFeeRate") || retRelation.getAsString("MakerFeeRate") == null) {
            return 0;
        }
        return retRelation.getAsDouble("MakerFeeRate");
    }

    //吃单手续费比例
    public double takerFeeRate() {
        var retRelation = this.levelRights();
        if(!retRelation.containsKey("TakerFeeRate") || retRelation.getAsString("TakerFeeRate") == null) {
            return 0;
        }
        return retRelation.getAsDouble("TakerFeeRate");
    }

    //快速吃单功能
    public Boolean smartTaker(){
        var retRelation = this.levelRights();
        if(!retRelation.containsKey( "SmartTaker") || retRelation.getAsString("SmartTaker") == null) {
            return false;
        }
        return retRelation.getAsInteger("SmartTaker") == 1;
    }

    //快速吃单手续费
    public double smartTakerFeeRate() {
        var retRelation = this.levelRights();
        if(!retRelation.containsKey("SmartTakerFeeRate") || retRelation.getAsString("SmartTakerFeeRate") == null) {
            return 0;
        }
        return retRelation.getAsDouble("SmartTakerFeeRate");
    }

    /**
     * Enabled only when the ExclusiveLock field is 1; missing or null reads as false.
     */
    public Boolean exclusiveLock() {
        var retRelation = this.levelRights();
        if(!retRelation.containsKey("ExclusiveLock") || retRelation.getAsString("ExclusiveLock") == null) {
            return false;
        }
        return retRelation.getAsInteger("ExclusiveLock") == 1;
    }

    public Boolean exclusiveCustomerService() {
        var retRelation = this.levelRights();
        if(!retRelation.containsKey("ExclusiveCustomerService") || retRelation.getAsString("ExclusiveCustomerService") == null) {
            return false;
        }
        return retRelation.getAsInteger("ExclusiveCustomerService") == 1;
    }

    public Boolean gridMaker(){
        var retRelation = this.levelRights();
        if(!retRelation.containsKey("GridMaker") || retRelation.getAsString("GridMaker") == null) {
            return false;
        }
        return retRelation.getAsInteger("GridMaker") == 1;
    }

    /**
     * Returns the raw CustomBoolID number, 0 when it is absent or when the user has no rights.
     */
    public int customBoolID(){
        var retRelation = this.levelRights();
        if(!retRelation.containsKey("CustomBoolID") || retRelation.getAsString("CustomBoolID") == null) {
            return 0;
        }
        return retRelation.getAsInteger("CustomBoolID");
    }

    public int vipInvitationCode(){
        var retRelation = this.levelRights();
        if(!retRelation.containsKey("VIPInvitationCode") || retRelation.getAsString("VIPInvitationCode") == null) {
            return 0;
        }
        return retRelation.getAsInteger("VIPInvitationCode");
    }

    /**
     * Returns "" when no rights are loaded or the IMSpecialSign field is missing or null.
     */
    public String imSpecialSign(){
        var retRelation = this.levelRights();
        if(!retRelation.containsKey("IMSpecialSign") || retRelation.getAsString("IMSpecialSign") == null) {
            return "";
        }
        return retRelation.getAsString("IMSpecialSign");
    }
}

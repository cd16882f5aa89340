/*
 * Wraps one app-wide MMKV instance, opened lazily under MMKV_APP_KEY, with typed getters and
 * setters for flags, the cached asset total, market selections, unread counts, popup parameters
 * and a version number. Each getter passes its own default, so an unwritten key reads as true for
 * first run and asset display, false for the other flags, and "0", "[]", "" or 0 for the rest. The
 * remove functions write the default back instead of deleting the key.
 */
package com.netease.nim.uikit

import com.tencent.mmkv.MMKV

/**
 * SYNCHRONIZED lazy opens the instance only once under concurrent first access; MMKV must be
 * initialized before that first read.
 */
val mmkv: MMKV by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    MMKV.mmkvWithID(ValueKey.MMKV_APP_KEY)
}

/**
 * 是否第一次运行APP
 */
fun isFirst(): Boolean {
    return mmkv.getBoolean(ValueKey.Is_First, true)
}

/**
 * 设置为非第一次运行
 */
fun setFirst() {
    mmkv.putBoolean(ValueKey.Is_First, false)
}

/**
 * 是否登录验证支付密码
 */
fun isLoginVerifyPayPwd(): Boolean {
    return mmkv.getBoolean(ValueKey.IS_LOGIN_VERIFY_PAY_PWD, false)
}

/**
 * 设置登录验证支付密码
 */
fun setCheckPayPwd(isCheck: Boolean) {
    mmkv.putBoolean(ValueKey.IS_LOGIN_VERIFY_PAY_PWD, isCheck)
}
/**
 * 是否显示资产
 */
fun isShowAssets(): Boolean {
    return mmkv.getBoolean(ValueKey.SHOW_ASSETS, true)
}

/**
 * 设置显示资产
 */
fun setShowAssets(isShow: Boolean) {
    mmkv.putBoolean(ValueKey.SHOW_ASSETS, isShow)
}

/**
 * 切换显示状态
 */
fun changeShowAssets() {
    // Flips the stored flag, so on a fresh store the default true becomes false.
    mmkv.putBoolean(ValueKey.SHOW_ASSETS, !isShowAssets())
}

/**
 * 是否隐藏小额
 */
fun isHideSmallBalances(): Boolean {
    return mmkv.getBoolean(ValueKey.HIDE_SMALL_BALANCES, false)
}

/**
 * 设置隐藏小额
 */
fun setHideSmallBalances(isShow: Boolean) {
    mmkv.putBoolean(ValueKey.HIDE_SMALL_BALANCES, isShow)
}

// 设置总资产（BTC）
fun setTotalAssetsToBTC(num: String) {
    mmkv.putString(ValueKey.TOTAL_ASSETS_TO_BTC, num)
}

// 获取总资产（BTC）
fun getTotalAssetsToBTC(): String? {
    return mmkv.getString(ValueKey.TOTAL_ASSETS_TO_BTC, "0")
}

// 设置添加市场（位置）,以及对应合约
fun setSelectMarket(id: Int, market: String) {
    // Each id gets its own key; for example, id 3 is stored under SELECT_MARKET_ACCOUNT_3.
    mmkv.putString(ValueKey.SELECT_MARKET_ACCOUNT + id, market)
}

// 获取添加市场（位置）,以及对应合约
fun getSelectMarket(id: Int): String? {
    // Returns the empty array text "[]" when nothing has been saved for that id.
    return mmkv.getString(ValueKey.SELECT_MARKET_ACCOUNT + id, "[]")
}

//设置 首页以及对应合约
fun setShowMarket(market: String) {
    mmkv.putString(ValueKey.SHOW_MARKET, market)
}

//获取 首页以及对应合约
fun getShowMarket(): String? {
    return mmkv.getString(ValueKey.SHOW_MARKET, "[]")
}

fun removeShowMarket() {
    setShowMarket("[]")
}

//设置 通知未读数量
fun setSysUnread(num: Int) {
    mmkv.putInt("SysUnread", num)
}

//获取 通知未读数量
fun getSysUnread(): Int {
    return mmkv.getInt("SysUnread", 0)
}

//设置 公告未读数量
fun setNoticeUnread(num: Int) {
    mmkv.putInt("NoticeUnread", num)
}

//获取 公告未读数量
fun getNoticeUnread(): Int {
    return mmkv.getInt("NoticeUnread", 0)
}

//保存 弹窗参数
fun setPopParams(params: String) {
    mmkv.putString("PopParams", params)
}

//获取 弹窗参数
fun getPopParams(): String? {
    return mmkv.getString("PopParams", "")
}

//移除 弹窗参数
fun removePopParams() {
    setPopParams("")
}

//设置最新版本号
fun setNewVersionCode(num: Int) {
    mmkv.putInt("NewVersionCode", num)
}

//获取最新版本号
fun getNewVersionCode(): Int {
    return mmkv.getInt("NewVersionCode", 0)
}

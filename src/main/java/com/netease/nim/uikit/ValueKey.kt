package com.netease.nim.uikit

/**
 * Changing this ID, including its leading space, opens a different store and leaves earlier saved
 * values unread.
 */
object ValueKey {

    //key
    const val MMKV_APP_KEY = " com_belnera_android"

    //API模式缓存 Key
    const val API_URL_MODE = "CACHE_API_URL_MODE"

    //用户列表 Key
    const val SWITCH_ACCOUNT_KEY = "CACHE_SWITCH_ACCOUNT_LIST"

    //锁屏Type Key
    const val LOCK_SCREEN_TYPE = "CACHE_LOCK_SCREEN_TYPE"

    //锁屏PWD Key
    const val LOCK_SCREEN_PWD = "CACHE_LOCK_SCREEN_PWD"

    //是否第一次运行
    const val Is_First = "Is_First"

    //是否登录验证支付密码
    const val IS_LOGIN_VERIFY_PAY_PWD = "IS_LOGIN_VERIFY_PAY_PWD"

    //是否显示资产
    const val SHOW_ASSETS = "SHOW_ASSETS"

    /**
     * Read by isHideSmallBalances, which defaults to false when unset.
     */
    const val HIDE_SMALL_BALANCES = "HIDE_SMALL_BALANCES"

    //总资产（BTC）
    const val TOTAL_ASSETS_TO_BTC = "TOTAL_ASSETS_TO_BTC"

    //附加市场（位置）合约 key
    const val SELECT_MARKET_ACCOUNT = "SELECT_MARKET_ACCOUNT_"

    //首页行情合约 id
    const val SHOW_MARKET = "SHOW_MARKET"

}

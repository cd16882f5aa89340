/*
 * Shared keys and limits: storage key names, two identifiers, a password pattern and a page size.
 */
package com.belnera.android.utils

object Constants {
    const val APP_KEY = "YOUR_APP_KEY"
    const val ASSETS_VISIBI = "assets_visibi"
    const val USER_INFO_KEY = "user_info"
    const val ACCOUNT_INFO_KEY = "account_info"
    const val NIM_TOKEN = "nim_token"
    const val ZOPIM_ID = "YOUR_ZOPIM_ID"
    /**
     * Needs at least one lowercase letter, one uppercase letter and one digit, with 8 to 16
     * characters of any kind in total.
     */
    const val PWD_REG =
        "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[\\s\\S]{8,16}\$"
    const val PAGE_SIZE = 20

    //资产单位
    const val UNIT = "unit"
    const val NIM_USER_PAGE = "nim_user_page"
    const val PAY_PASSWORD = "pay_password"
}

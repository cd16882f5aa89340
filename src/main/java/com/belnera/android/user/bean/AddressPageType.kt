/*
 * Integer codes for the ADD, DELETE and UPDATE page types, plus a runtime-retained PAGE_TYPE
 * annotation meant to mark values of this kind.
 */
package com.belnera.android.user.bean

interface AddressPageType {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PAGE_TYPE

    companion object {
        const val ADD = 0
        const val DELETE = 1
        const val UPDATE = 2
    }
}

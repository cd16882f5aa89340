/*
 * Declares two integer page-type constants and an IntDef annotation that limits annotated ints to
 * them.
 */
package com.belnera.android.nim.contacts

import androidx.annotation.IntDef

interface NimUserPageType {
    //注解修饰接口的常量
    //限制参数只能是以下常量
    @IntDef(NimUserPageType.FROM_ADD_FRIEND, NimUserPageType.FROM_CONTACTS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PAGE_TYPE //注解类

    //注解参数的常量
    companion object {
        const val FROM_ADD_FRIEND = 0
        const val FROM_CONTACTS = 1
    }
}

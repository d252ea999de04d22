package com.qianfanyun.base.entity

/**
 * Every answer of the API server: ret 0 is success, any other ret comes with a text.
 */
open class BaseEntity<T> {
    var ret = 0
    var text: String? = null
    var data: T? = null
}

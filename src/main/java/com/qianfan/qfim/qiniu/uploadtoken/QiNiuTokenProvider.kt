package com.qianfan.qfim.qiniu.uploadtoken

/** Holds the upload token of the current session. */
object QiNiuTokenProvider {
    @Volatile
    var token: String? = null

    fun clearToken() {
        token = null
    }
}

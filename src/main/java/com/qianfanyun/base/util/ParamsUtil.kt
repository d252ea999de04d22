package com.qianfanyun.base.util

import user.UserDataManager

object ParamsUtil {
    /** The query of the user info request: the current user's uid, 0 when logged out. */
    fun getUserInfoParam(): Map<String, String> = mapOf("uid" to UserDataManager.getInstance().uid.toString())
}

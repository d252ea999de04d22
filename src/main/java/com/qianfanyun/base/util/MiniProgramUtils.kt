package com.qianfanyun.base.util

import android.net.Uri
import com.talnodor.forum.util.ForumNavigator

object MiniProgramUtils {
    /** Opens the mini program [pid] at [path] in WeChat, which hosts it; a toast when WeChat is missing. */
    @JvmStatic
    fun open(pid: String?, path: String) {
        val uri = Uri.Builder().scheme("weixin").authority("dl").path("business/")
            .appendQueryParameter("username", pid)
            .appendQueryParameter("path", path)
            .build()
        ForumNavigator.openOtherApp("微信", uri.toString())
    }
}

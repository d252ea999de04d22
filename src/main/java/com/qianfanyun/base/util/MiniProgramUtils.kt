package com.qianfanyun.base.util

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.wangjing.utilslibrary.ActivityUtils

object MiniProgramUtils {
    /** Opens the mini program [pid] at [path] in WeChat, which hosts it; a toast when WeChat is missing. */
    @JvmStatic
    fun open(pid: String?, path: String) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val uri = Uri.Builder().scheme("weixin").authority("dl").path("business/")
            .appendQueryParameter("username", pid)
            .appendQueryParameter("path", path)
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, "您还没有安装微信", Toast.LENGTH_SHORT).show()
        }
    }
}

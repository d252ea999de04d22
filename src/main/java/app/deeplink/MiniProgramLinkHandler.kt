/*
 * Opens a mini program from a "gominiprogram" link, or puts it off when the top activity is
 * MiPushActivity or StartActivity. To put it off, the handler stores a true flag and the full url
 * in CacheManager under "gominiprogram" and "miniprogram" and does not open anything now.
 * Otherwise openMiniProgram runs at once. buildIntent returns null on both paths.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.qianfanyun.base.util.MiniProgramUtils
import com.wangjing.utilslibrary.ActivityUtils
import com.wangjing.utilslibrary.LogUtils
import com.talnodor.forum.activity.MiPushActivity
import com.talnodor.forum.activity.StartActivity
import dc.HostLinkHandler
import cache.CacheManager

class MiniProgramLinkHandler : HostLinkHandler(){

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is MiPushActivity || topActivity is StartActivity) {
            CacheManager.getInstance().putBoolean("gominiprogram", true)
            CacheManager.getInstance().putString("miniprogram", url)
        } else {
            openMiniProgram(uri)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "gominiprogram"
    }

    /**
     * 处理小程序
     */
    fun openMiniProgram(uri: Uri) {
        val queryParameterNames = uri.queryParameterNames
        val pid = uri.getQueryParameter("pid")
        // path starts as the path parameter. Each other parameter except pid, path and appid is
        // appended as &name=value, in the order queryParameterNames returns them.
        val path = StringBuilder(uri.getQueryParameter("path"))
        LogUtils.debug("parseMiniProgram", "path before-->$path")
        for (s in queryParameterNames) {
            LogUtils.debug("parseMiniProgram", "params name:" + s)
            if ("pid" != s && "path" != s && "appid" != s) {
                // For example, pid=p&path=pages/a&y=2&appid=w gives "pages/a&y=2". Values come
                // back decoded from getQueryParameter and are appended without being encoded
                // again.
                path.append("&").append(s).append("=").append(uri.getQueryParameter(s))
            }
        }
        LogUtils.debug("parseMiniProgram", "pid-->$pid")
        LogUtils.debug("parseMiniProgram", "path-->$path")
        MiniProgramUtils.open(pid, path.toString())
    }

}

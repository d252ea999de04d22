/*
 * Passes a "side" link to ForumNavigator.openSide and returns whatever Intent it gives back. It
 * forwards sid, reply_id, scenario, pagettitle and toComment, each possibly null, plus whether a
 * scenario key exists at all, which tells scenario= apart from no scenario.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.wangjing.utilslibrary.LogUtils
import com.talnodor.forum.util.ForumNavigator
import dc.HostLinkHandler

class SideLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        LogUtils.error("UtilsUtils", "执行了thread")
        // 侧边栏
        return ForumNavigator.openSide(uri.getQueryParameter("sid"),
                uri.getQueryParameter("reply_id"),
                uri.getQueryParameter("scenario"),
                uri.queryParameterNames.contains("scenario"),
                uri.getQueryParameter("pagettitle"),
                uri.getQueryParameter("toComment"))
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "side"
    }
}

/*
 * Opens the live room screen for a "live" link unless the floating-window player is already
 * playing, in which case it shows a toast and returns null. The Intent carries the id parameter as
 * roomId and live_id as liveId.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.wangjing.utilslibrary.ActivityUtils
import com.talnodor.forum.activity.live.LookLiveActivity
import com.talnodor.forum.service.FloatViewService
import com.talnodor.forum.webviewlibrary.SystemWebviewActivity
import dc.HostLinkHandler

class LiveLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val liveId = uri.getQueryParameter("live_id")
        val roomId = uri.getQueryParameter("id")
        if (!FloatViewService.isPlaying) {
            val liveIntent = Intent(context, LookLiveActivity::class.java)
            liveIntent.putExtra("roomId", roomId)
            // A missing live_id becomes "-1"; roomId is passed as it is and may be null.
            liveIntent.putExtra("liveId", liveId ?: "-1")
            // isFromLiveList is set only when the top activity is the system web view and its URL
            // ends with store-view/live/list; a URL such as .../store-view/live/list?x=1 does not
            // match.
            if (ActivityUtils.getTopActivity() is SystemWebviewActivity) {
                val url = (ActivityUtils.getTopActivity() as SystemWebviewActivity).url
                if (url.endsWith("store-view/live/list")) {
                    liveIntent.putExtra("isFromLiveList", true)
                }
            }
            return liveIntent
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "live"
    }
}

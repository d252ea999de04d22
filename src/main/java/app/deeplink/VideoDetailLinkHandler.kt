/*
 * For the "videoDetail" host, starts the paid video detail screen directly with the url's videoId.
 * It returns null, so the router has no intent to launch.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.talnodor.forum.fragment.video.PayContentVideoDetailActivity
import dc.HostLinkHandler

class VideoDetailLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        PayContentVideoDetailActivity.naveToActivity(
            context,
            uri.getQueryParameter("videoId")
        )
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "videoDetail"
}

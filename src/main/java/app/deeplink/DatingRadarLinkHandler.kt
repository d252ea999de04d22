/*
 * Sends any link whose host is "meetradar" to the dating radar screen; neither the url nor the
 * bundle is read, so query parameters have no effect.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.DatingRadarActivity
import dc.HostLinkHandler

class DatingRadarLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, DatingRadarActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "meetradar"
}

/*
 * Accepts only the exact, case-sensitive host "banner" and builds a plain Intent for
 * BannerActivity, ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.BannerActivity
import dc.HostLinkHandler

class BannerLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, BannerActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "banner"
}

/*
 * Accepts only the exact, case-sensitive host "circle" and builds a plain Intent for
 * CircleActivity, ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.CircleActivity
import dc.HostLinkHandler

class CircleLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, CircleActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "circle"
}

/*
 * Accepts only the exact, case-sensitive host "follow" and builds a plain Intent for
 * FollowActivity, ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.FollowActivity
import dc.HostLinkHandler

class FollowLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, FollowActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "follow"
}

/*
 * Accepts only the exact, case-sensitive host "post" and builds a plain Intent for PostActivity,
 * ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.PostActivity
import dc.HostLinkHandler

class PostLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, PostActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "post"
}

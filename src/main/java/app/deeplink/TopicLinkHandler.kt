/*
 * Accepts only the exact, case-sensitive host "topic" and builds a plain Intent for TopicActivity,
 * ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.TopicActivity
import dc.HostLinkHandler

class TopicLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, TopicActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "topic"
}

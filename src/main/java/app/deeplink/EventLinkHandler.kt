/*
 * Accepts only the exact, case-sensitive host "event" and builds a plain Intent for EventActivity,
 * ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.EventActivity
import dc.HostLinkHandler

class EventLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, EventActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "event"
}

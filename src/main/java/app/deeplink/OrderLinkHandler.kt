/*
 * Accepts only the exact, case-sensitive host "order" and builds a plain Intent for OrderActivity,
 * ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.OrderActivity
import dc.HostLinkHandler

class OrderLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, OrderActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "order"
}

/*
 * Accepts only the exact, case-sensitive host "shop" and builds a plain Intent for ShopActivity,
 * ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.ShopActivity
import dc.HostLinkHandler

class ShopLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, ShopActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "shop"
}

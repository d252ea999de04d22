/*
 * Accepts only the exact, case-sensitive host "coin" and builds a plain Intent for CoinActivity,
 * ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.CoinActivity
import dc.HostLinkHandler

class CoinLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, CoinActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "coin"
}

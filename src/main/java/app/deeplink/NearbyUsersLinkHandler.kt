/*
 * Accepts only the exact, all-lowercase host "nearbyusers" and builds a plain Intent for
 * NearbyUsersActivity, ignoring the url and bundle it is given.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.NearbyUsersActivity
import dc.HostLinkHandler

class NearbyUsersLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NearbyUsersActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "nearbyusers"
}

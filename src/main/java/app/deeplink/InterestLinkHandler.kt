/*
 * Accepts only the exact, case-sensitive host "interest" and builds a plain Intent for
 * InterestActivity, ignoring the url and bundle it is given.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.InterestActivity
import dc.HostLinkHandler

class InterestLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, InterestActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "interest"
}

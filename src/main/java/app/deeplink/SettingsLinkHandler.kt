/*
 * Accepts only the exact, case-sensitive host "settings" and builds a plain Intent for
 * SettingsActivity, ignoring the url and bundle it is given.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.SettingsActivity
import dc.HostLinkHandler

class SettingsLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, SettingsActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "settings"
}

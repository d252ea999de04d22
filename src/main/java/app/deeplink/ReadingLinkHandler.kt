/*
 * Accepts only the exact, case-sensitive host "reading" and builds a plain Intent for
 * ReadingActivity, ignoring the url and bundle it is given.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.ReadingActivity
import dc.HostLinkHandler

class ReadingLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, ReadingActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "reading"
}

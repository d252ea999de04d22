/*
 * Accepts only the exact, all-lowercase host "forumhome" and builds a plain Intent for
 * ForumHomeActivity, ignoring the url and bundle it is given.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.ForumHomeActivity
import dc.HostLinkHandler

class ForumHomeLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, ForumHomeActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "forumhome"
}

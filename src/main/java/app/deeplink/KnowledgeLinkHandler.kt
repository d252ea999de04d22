/*
 * Accepts only the exact, case-sensitive host "knowledge" and builds a plain Intent for
 * KnowledgeActivity, ignoring the url and bundle it is given.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.KnowledgeActivity
import dc.HostLinkHandler

class KnowledgeLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, KnowledgeActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "knowledge"
}

/*
 * Passes every http or https link, with its bundle, to the navigator's link intent builder and
 * returns whatever intent it builds.
 */
package app.link.schemes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.util.ForumNavigator
import dc.SchemeLinkHandler

class HttpLinkHandler : SchemeLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return ForumNavigator.linkIntent(context, url, bundle)
    }

    override fun canHandle(context: Context, scheme: String): Boolean = scheme == "http" || scheme == "https"
}

/*
 * For tel links, starts an ACTION_VIEW intent from the current top activity rather than from the
 * given context, and returns null.
 */
package app.link.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.wangjing.utilslibrary.ActivityUtils
import dc.SchemeLinkHandler

class TelLinkHandler : SchemeLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ActivityUtils.getTopActivity().startActivity(intent)
        } catch (e: Exception) {
            // Any failure to start, such as no app able to take the link, is printed and otherwise
            // ignored.
            e.printStackTrace()
        }
        return null
    }

    override fun canHandle(context: Context, scheme: String): Boolean = "tel" == scheme
}

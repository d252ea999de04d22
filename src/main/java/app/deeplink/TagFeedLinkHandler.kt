/*
 * Starts TagDetailActivity for a "tagFeed" link, passing tag_id and type as strings, and returns
 * null so the caller launches nothing more.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.talnodor.forum.activity.TagDetailActivity
import dc.HostLinkHandler

class TagFeedLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // For example, tag_id=12&type=1 gives the extras "12" and "1".
        val intent = Intent(context, TagDetailActivity::class.java)
        // Concatenating with "" sends a missing value as the text "null".
        intent.putExtra("tag_id", "" + uri.getQueryParameter("tag_id"))
        intent.putExtra("type", "" + uri.getQueryParameter("type"))
        context.startActivity(intent)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tagFeed"
    }
}

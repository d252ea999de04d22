/*
 * Starts JoinBoardActivity for a "joinForum" link that has a non-empty uid, passing uid as a
 * string. buildIntent always returns null, so a link without uid does nothing.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.talnodor.forum.activity.My.JoinBoardActivity
import dc.HostLinkHandler

class JoinForumLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "joinForum"
    }
}

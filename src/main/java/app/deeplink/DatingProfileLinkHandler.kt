/*
 * Opens the dating home screen for the user named by the link's uid query parameter when the
 * router sees host "meetprofile"; the value goes on as the string extra "user_id".
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.talnodor.forum.activity.DatingHomeActivity
import dc.HostLinkHandler

class DatingProfileLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val uid = uri.getQueryParameter("uid")
        val intent = Intent(context, DatingHomeActivity::class.java)
        intent.putExtra("user_id", "" + uid)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "meetprofile"
}

/*
 * Builds an Intent for CloudGameActivity from a "hot_games" link; it always sets history to 0 and
 * takes show_type from the type parameter.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.talnodor.forum.activity.pangolin.CloudGameActivity
import dc.HostLinkHandler

class HotGamesLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 0)
        val uri = Uri.parse(url)
        // With no type parameter, the !! throws, the exception is caught and type keeps "0", so
        // show_type is 0; type=4 gives 4, and only an empty type= gives 1.
        var type = "0"
        try {
            type = uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        intent.putExtra("show_type", if (!TextUtils.isEmpty(type)) Integer.parseInt(type) else 1)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "hot_games"
    }
}

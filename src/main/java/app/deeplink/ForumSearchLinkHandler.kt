/*
 * Chooses how a "forumsearch" link opens from the app's searchMode setting. Mode 2 starts the
 * in-app search screen with the keyword parameter, mode 3 opens the configured search URL, and any
 * other mode passes the original url and bundle to the router's default factory, which is the only
 * path that returns an Intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.talnodor.forum.powerfusearch.activity.PowerfulSearchActivity
import com.talnodor.forum.util.ForumNavigator
import dc.HostLinkHandler
import app.link.schemes.LinkRouter
import app.setting.AppSettingManager

class ForumSearchLinkHandler : HostLinkHandler(){

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (AppSettingManager.getInstance().searchMode == 2) {
            val intent = Intent(context, PowerfulSearchActivity::class.java)
            // keyword is null when the link has none.
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
            return null
        } else if (AppSettingManager.getInstance().searchMode == 3) {//h5搜索
            // The link's own parameters are ignored here; only the stored searchUrlString is
            // opened.
            ForumNavigator.openUrl(
                    context,
                    AppSettingManager.getInstance().searchUrlString,
                    false
            )
            return null
        } else {
            return LinkRouter.defaultFactory.buildIntent(context, url, bundle)
        }
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "forumsearch"
    }

}

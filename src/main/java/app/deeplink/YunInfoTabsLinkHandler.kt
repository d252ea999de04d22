/*
 * Returns an Intent for ArticleActivity in MULTI_TAB mode for the "tabs_yun_info" host. The url
 * and bundle are never read, so every such link opens the same screen.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.pangolin.ArticleActivity
import dc.HostLinkHandler

class YunInfoTabsLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tabs_yun_info"
    }
}

/*
 * Catches every scheme except the app's own. If the bundle has scan set to true, the url opens in
 * the system web view screen; otherwise the navigator opens another app for it. Either way, null
 * is returned.
 */
package app.link.schemes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.R
import com.talnodor.forum.util.ForumNavigator
import com.talnodor.forum.webviewlibrary.SystemWebviewActivity
import dc.SchemeLinkHandler

class OtherAppLinkHandler : SchemeLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (bundle != null && bundle.getBoolean("scan", false)) {
            SystemWebviewActivity.jump(context, url, "scan", false, false, false, 0, false, "")
            return null
        }
        ForumNavigator.openOtherApp("其他应用", url)
        return null
    }

    override fun canHandle(context: Context, scheme: String): Boolean =
        context.getString(R.string.app_name_pinyin) != scheme
}

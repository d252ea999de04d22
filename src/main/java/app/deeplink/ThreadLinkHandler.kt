/*
 * Opens a post for the "thread" host and chooses the target screen by a feature flag.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import b5.FeatureFlags
import com.talnodor.forum.activity.basefunction.BaseFunctionPostActivity
import com.talnodor.forum.util.ForumNavigator
import com.wangjing.utilslibrary.LogUtils
import dc.HostLinkHandler

class ThreadLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent: Intent?
        if (FeatureFlags.useBaseFunctionPost){
            intent = Intent(context, BaseFunctionPostActivity::class.java)
            intent.putExtra("tid", "" + uri.getQueryParameter("tid"))
        }else{
            LogUtils.error("UtilsUtils","执行了thread")
            // With the flag off, the navigator gets tid, replyid and toComment as given, each null
            // when absent from the url. Every such call is logged first.
            intent = ForumNavigator.threadIntent(
                uri.getQueryParameter("tid"),
                uri.getQueryParameter("replyid"),
                uri.getQueryParameter("toComment")
            )
        }
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "thread"

}

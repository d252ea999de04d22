/*
 * Hands each link whose scheme names one of several known external apps to the navigator, together
 * with that app's display name, and returns null.
 */
package app.link.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.talnodor.forum.util.ForumNavigator
import dc.SchemeLinkHandler
import java.util.HashMap

class AppSchemeLinkHandler : SchemeLinkHandler() {
    @JvmField
    val appNames = HashMap<String, String>()

    init {
        appNames["openapp.jdmobile"] = "京东"
        appNames["imeituan"] = "美团"
        appNames["pinduoduo"] = "拼多多"
        appNames["tbopen"] = "淘宝"
        appNames["taobaolite"] = "淘特"
        appNames["snssdk1128"] = "抖音"
        appNames["snssdk32"] = "西瓜视频"
        appNames["snssdk141"] = "今日头条"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val scheme = Uri.parse(url).scheme
        ForumNavigator.openOtherApp(appNames[scheme], url)
        return null
    }

    override fun canHandle(context: Context, scheme: String): Boolean =
        appNames.keys.contains(scheme)
}

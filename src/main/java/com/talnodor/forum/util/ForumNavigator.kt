package com.talnodor.forum.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.link.schemes.AppSchemeLinkHandler
import app.link.schemes.GiftLinkHandler
import app.link.schemes.HttpLinkHandler
import app.link.schemes.LinkRouter
import app.link.schemes.OtherAppLinkHandler
import app.link.schemes.TelLinkHandler
import com.talnodor.forum.ForumApplication
import com.talnodor.forum.activity.Forum.ForumPublishActivity
import com.talnodor.forum.activity.Forum.SideDetailActivity
import com.talnodor.forum.activity.Forum.ThreadDetailActivity
import com.talnodor.forum.activity.login.LoginActivity
import com.talnodor.forum.activity.login.RegisterActivity
import com.talnodor.forum.webviewlibrary.SystemWebviewActivity
import com.wangjing.utilslibrary.ActivityUtils

/** Opens links and the app's common screens. */
object ForumNavigator {
    /** Asked in this order; OtherAppLinkHandler comes last, as it claims every other scheme. */
    private val schemeHandlers = listOf(
        LinkRouter(), HttpLinkHandler(), TelLinkHandler(), GiftLinkHandler(),
        AppSchemeLinkHandler(), OtherAppLinkHandler()
    )

    /**
     * Opens any link: the first scheme handler that claims its scheme builds the Intent, which is
     * started when there is one. [isScan] marks a link that came from scanning a code.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String?, isScan: Boolean) {
        val scheme = Uri.parse(url ?: return).scheme ?: return
        val bundle = if (isScan) Bundle().apply { putBoolean("scan", true) } else null
        val handler = schemeHandlers.firstOrNull { it.canHandle(context, scheme) } ?: return
        handler.buildIntent(context, url, bundle)?.let { context.startActivity(it) }
    }

    /** Hands the url to the app that opens it, from the screen in front; a toast names [appName] when none can. */
    @JvmStatic
    fun openOtherApp(appName: String?, url: String) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, "您还没有安装${appName}", Toast.LENGTH_SHORT).show()
        }
    }

    /** The in-app web screen for the url. */
    @JvmStatic
    fun linkIntent(context: Context, url: String, bundle: Bundle?): Intent {
        val intent = Intent(context, SystemWebviewActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        return intent.putExtra("url", url)
    }

    @JvmStatic
    fun navigateToLogin(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    @JvmStatic
    fun openRegister(context: Context) {
        context.startActivity(Intent(context, RegisterActivity::class.java))
    }

    /** The side screen; the scenario is passed only when the link names one. */
    @JvmStatic
    fun openSide(
        sid: String?, replyId: String?, scenario: String?, hasScenario: Boolean, pageTitle: String?,
        toComment: String?
    ): Intent? {
        val intent = Intent(ForumApplication.instance, SideDetailActivity::class.java)
            .putExtra("sid", sid)
            .putExtra("replyId", replyId)
            .putExtra("pageTitle", pageTitle)
            .putExtra("toComment", toComment)
        if (hasScenario) {
            intent.putExtra("scenario", scenario)
        }
        return intent
    }

    /** The thread screen. */
    @JvmStatic
    fun threadIntent(tid: String?, replyId: String?, toComment: String?): Intent? =
        Intent(ForumApplication.instance, ThreadDetailActivity::class.java)
            .putExtra("tid", tid)
            .putExtra("replyId", replyId)
            .putExtra("toComment", toComment)

    /** The publish screen of the side [sid]. */
    @JvmStatic
    fun openPublish(context: Context, sid: Int) {
        context.startActivity(Intent(context, ForumPublishActivity::class.java).putExtra("sid", sid))
    }
}

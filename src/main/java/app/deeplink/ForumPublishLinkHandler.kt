/*
 * Routes a "forumpublish" link to a post editor, a type picker or the publish entry, once login
 * and a permission check pass. The fid, is_sort, tid, ext and sid query parameters are read into
 * locals first, and any number that fails to parse stays 0. A fixed order then picks the target: a
 * positive tid wins, then a present fid split by is_sort and the app's publish mode, and otherwise
 * the sid-based publish entry. Only publishMode 0 and the default-factory fallback return an
 * Intent for the caller; every other branch starts its screen itself and returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.qianfanyun.base.util.PermissionUtils
import com.wangjing.utilslibrary.StringUtils
import com.talnodor.forum.activity.Forum.ForumPublishActivity
import com.talnodor.forum.activity.Forum.SelectTypeActivity
import com.talnodor.forum.newforum.activity.NewForumPublish2Activity
import com.talnodor.forum.util.ForumNavigator
import dc.HostLinkHandler
import app.link.schemes.LinkRouter
import app.setting.AppSettingManager
import user.UserDataManager

class ForumPublishLinkHandler : HostLinkHandler() {

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // When not logged in, this opens login and returns null, so no publish screen starts.
        if (!UserDataManager.getInstance().isLogin) {
            ForumNavigator.navigateToLogin(context)
            return null
        }
        if (!PermissionUtils.checkPermission(context, 1)) {
            return null
        }
        // fid stays a String and may be null; below it is only tested for emptiness.
        val fid = uri.getQueryParameter("fid")
        var isSort = 0
        // For example, is_sort=abc fails to parse and gives 0, which behaves the same as leaving
        // the parameter out.
        if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
            try {
                isSort = Integer.parseInt(uri.getQueryParameter("is_sort"))
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                isSort = 0
            }

        }


        var tid = 0
        if (!StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
            try {
                tid = Integer.parseInt(uri.getQueryParameter("tid"))
            } catch (e: Exception) {
                e.printStackTrace()
                tid = 0
            }

        }


        // isEdit holds the raw ext value, possibly null, and is passed unchanged to the new
        // editor.
        var isEdit: String? = ""
        try {
            isEdit = uri.getQueryParameter("ext")
        } catch (e: Exception) {
            isEdit = ""
        }

        var sid = 0
        if (!StringUtils.isEmpty(uri.getQueryParameter("sid"))) {
            try {
                sid = Integer.parseInt(uri.getQueryParameter("sid"))
            } catch (e: Exception) {
                e.printStackTrace()

            }

        }

        // Editing an existing thread comes before fid: tid=5&fid=2 opens the tid editor and
        // ignores fid.
        if (tid > 0) {
            NewForumPublish2Activity.navToActivityWithTid(context, tid)
            return null
        }
        if (!TextUtils.isEmpty(fid)) {
            // is_sort 0, whether given, absent or unparsable, means no type selection.
            if (isSort == 0) {
                // publishMode 0 returns the classic activity Intent; mode 1 starts the new editor
                // with fid, ext and sid; any other value hands the original url and bundle to the
                // router's default factory.
                if (AppSettingManager.getInstance().publishMode == 0) {
                    val intent = Intent(context, ForumPublishActivity::class.java)
                    intent.putExtra("fid", fid)
                    return intent
                } else if (AppSettingManager.getInstance().publishMode == 1) {
                    NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(fid), isEdit, sid)
                    return null
                } else {
                    return LinkRouter.defaultFactory.buildIntent(context, url, bundle)
                }
            } else {
                // A nonzero is_sort opens the type picker and forwards sortid as a raw string.
                val intent = Intent(context, SelectTypeActivity::class.java)
                intent.putExtra("fid", fid)
                intent.putExtra("sortid", uri.getQueryParameter("sortid"))
                context.startActivity(intent)
                return null
            }
        } else {
            // With no fid, this opens the publish entry with sid, which is 0 if it is absent or
            // unparsable.
            ForumNavigator.openPublish(context, sid)
            return null
        }
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "forumpublish" == host
    }
}

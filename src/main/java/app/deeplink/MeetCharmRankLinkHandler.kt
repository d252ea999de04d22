/*
 * Opens the charm ranking list for the "meetcharmrank" host, but only for a signed-in user; a
 * logged-out user is sent to login and null is returned.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.DatingCharmListActivity
import com.talnodor.forum.util.ForumNavigator
import user.UserDataManager
import dc.HostLinkHandler

class MeetCharmRankLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserDataManager.getInstance().isLogin()) {
            ForumNavigator.navigateToLogin(context)
        } else {
            val intent = Intent(context, DatingCharmListActivity::class.java)
            // The list is opened for the current user's own uid; nothing is read from the url.
            intent.putExtra("uid", UserDataManager.getInstance().uid)
            return intent
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "meetcharmrank"
}

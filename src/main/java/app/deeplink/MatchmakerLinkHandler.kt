/*
 * Routes the "meetmatchmaker" host by the matchmaker type in app settings. Type 1 opens the
 * matchmaker screen with no login check. Any other type opens a chat with the configured
 * matchmaker service account, and that path needs a signed-in user.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.Chat.ChatActivity
import com.talnodor.forum.activity.MatchmakerActivity
import com.talnodor.forum.util.ForumNavigator
import user.UserDataManager
import dc.HostLinkHandler
import app.setting.AppSettingManager

class MatchmakerLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (AppSettingManager.getInstance().jiaoyouMatchmakerType == 1) {
            return Intent(context, MatchmakerActivity::class.java)
        } else {
            if (!UserDataManager.getInstance().isLogin()) {
                // A logged-out user is sent to login, and the method then falls through to return
                // null.
                ForumNavigator.navigateToLogin(context)
            } else {
                // The service account's uid, nickname and avatar are read from settings on every
                // call, so a change there takes effect on the next link.
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra(
                    "uid",
                    "" + AppSettingManager.getInstance().matchmakerServiceUid
                )
                intent.putExtra(
                    "nickname",
                    AppSettingManager.getInstance().matchmakerServiceUsername
                )
                intent.putExtra(
                    "headimagename",
                    AppSettingManager.getInstance().matchmakerServiceAvatar
                )
                return intent
            }
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean =
        "meetmatchmaker" == host
}

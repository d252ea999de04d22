package com.talnodor.forum

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import app.setting.AppSettingManager
import com.wangjing.dbhelper.model.UserDataEntity
import http.HeadersManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import user.UserDataManager
import java.nio.file.Paths

/** What the tests share: the app, the API server stand-in, the main looper and the saved state. */
object TestSupport {
    val app: ForumApplication
        get() = RuntimeEnvironment.getApplication() as ForumApplication

    /** Starts the API server stand-in where the app's base-url setting points. */
    fun startServer(): ApiServer {
        val port = Uri.parse(app.getString(R.string.api_base_url)).port
        return ApiServer(Paths.get("stubs", "server", "data"), port).also { it.start() }
    }

    /** Runs the main looper until [done] holds, for at most [timeoutMs]. */
    fun settleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Forgets the settings that an earlier test loaded into the process-wide manager. */
    fun resetSettings() {
        AppSettingManager.instance = null
        AppSettingManager.setting = null
        HeadersManager.headers.clear()
    }

    fun signIn(uid: Int) {
        UserDataManager.getInstance().saveUserData(UserDataEntity().apply { setUid(uid) })
    }

    /** Lets an ACTION_VIEW of the link resolve, as if an app on the phone handled it. */
    fun installHandlerFor(link: String) {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "other.app.Main" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)), info)
    }
}

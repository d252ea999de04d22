package com.talnodor.forum

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import app.link.schemes.LinkRouter
import app.setting.AppSettingManager
import b5.FeatureFlags
import com.qianfanyun.base.entity.BaseSettingDataEntity
import com.qianfanyun.base.entity.InitIndexEntity
import com.talnodor.forum.TestSupport.app
import com.talnodor.forum.activity.login.PswUpdateSuccessActivity
import com.talnodor.forum.service.FloatViewService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The host handlers of app/deeplink, with the face authentication result. */
@RunWith(RobolectricTestRunner::class)
class HostHandlersTest {
    private lateinit var screen: PswUpdateSuccessActivity
    private val router = LinkRouter()

    @Before
    fun setUp() {
        // useBaseFunctionPost is a global var that one test turns on; resetting it keeps the
        // thread screen the default whatever order the tests run in.
        TestSupport.resetSettings()
        FeatureFlags.useBaseFunctionPost = false
        screen = Robolectric.buildActivity(PswUpdateSuccessActivity::class.java).setup().get()
    }

    /** What the link leads to: the Intent it builds, else the one its handler started. */
    private fun open(link: String): Intent? = router.buildIntent(screen, link, null) ?: TestSupport.nextStarted()

    /**
     * The class name relative to the package, such as ".activity.login.RegisterActivity"; null
     * when the link opens nothing.
     */
    private fun screenOf(link: String): String? = open(link)?.component?.shortClassName

    /**
     * Replaces the whole setting entity, so fields set by an earlier call are dropped, as with the
     * matchmaker uid once jiaoyou_matchmaker_type is set.
     */
    private fun settings(init: InitIndexEntity.() -> Unit) {
        AppSettingManager.setting = BaseSettingDataEntity().apply { initIndexEntity = InitIndexEntity().apply(init) }
    }

    @Test
    fun hostsReachTheirScreensWithTheLinksValues() {
        // Without a scenario parameter the scenario extra is left out; pagettitle and reply_id
        // come back as pageTitle and replyId.
        val side = open("talnodor://side?sid=3&reply_id=9&pagettitle=T")!!
        assertEquals(".activity.Forum.SideDetailActivity", side.component!!.shortClassName)
        assertEquals("3", side.getStringExtra("sid"))
        assertEquals("9", side.getStringExtra("replyId"))
        assertEquals(false, side.hasExtra("scenario"))
        assertEquals("T", side.getStringExtra("pageTitle"))
        assertEquals("5", open("talnodor://thread?tid=5")!!.getStringExtra("tid"))
        // With no user_id in the link the extra is the four-letter string "null", not an absent
        // extra; tagFeed's type behaves the same.
        assertEquals("null", open("talnodor://meetprofile")!!.getStringExtra("user_id"))
        assertEquals("v1", open("talnodor://videoDetail?videoId=v1")!!.getStringExtra("videoId"))
        assertEquals(".activity.pangolin.ArticleActivity", screenOf("talnodor://tabs_yun_info"))
        assertEquals(".activity.login.RegisterActivity", screenOf("talnodor://register"))
        assertEquals("u2", open("talnodor://joinForum?uid=u2")!!.getStringExtra("uid"))
        assertNull(open("talnodor://joinForum"))
    }

    @Test
    fun tagFeedPassesTagIdAndTypeAsTheyAre() {
        val tag = open("talnodor://tagFeed?tag_id=5")!!
        assertEquals("5", tag.getStringExtra("tag_id"))
        assertEquals("null", tag.getStringExtra("type"))
    }

    @Test
    fun signedInHostsSendLoggedOutUsersToLogin() {
        // While logged out these hosts lead to the login screen instead of their own.
        assertEquals(".activity.login.LoginActivity", screenOf("talnodor://meetcharmrank"))
        assertEquals(".activity.login.LoginActivity", screenOf("talnodor://forumpublish?fid=2"))
        assertEquals(".activity.login.LoginActivity", screenOf("talnodor://meetmatchmaker"))

        TestSupport.signIn(7)
        assertEquals(7, open("talnodor://meetcharmrank")!!.getIntExtra("uid", 0))
        settings { matchmaker_service_uid = 88; matchmaker_service_username = "红娘" }
        val chat = open("talnodor://meetmatchmaker")!!
        assertEquals("88", chat.getStringExtra("uid"))
        assertEquals("红娘", chat.getStringExtra("nickname"))
        // With jiaoyou_matchmaker_type 1 the link opens the matchmaker screen instead of the chat.
        settings { jiaoyou_matchmaker_type = 1 }
        assertEquals(".activity.MatchmakerActivity", screenOf("talnodor://meetmatchmaker"))
    }

    @Test
    fun forumPublishPicksItsScreenFromTheQueryAndThePublishMode() {
        // Activity.requestPermissions starts an Intent with the REQUEST_PERMISSIONS action, which
        // Robolectric records as started, so open returns it.
        TestSupport.signIn(7)
        // Without the publishing permissions they are asked for and nothing opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", open("talnodor://forumpublish?fid=2")!!.action)
        // The same four permissions as PermissionUtils' type 1, so the check passes from here on.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )

        // A tid becomes an Int extra, an is_sort other than 1 keeps fid as text, is_sort=1 passes
        // sortid on, and a lone sid becomes an Int.
        assertEquals(4, open("talnodor://forumpublish?tid=4&fid=2")!!.getIntExtra("tid", 0))
        assertEquals("2", open("talnodor://forumpublish?fid=2&is_sort=x")!!.getStringExtra("fid"))
        assertEquals("s1", open("talnodor://forumpublish?fid=2&is_sort=1&sortid=s1")!!.getStringExtra("sortid"))
        assertEquals(6, open("talnodor://forumpublish?sid=6")!!.getIntExtra("sid", 0))
        // publish_mode 1 sends fid as the Int 2 although the link also names a sid; publish_mode 2
        // opens nothing.
        settings { publish_mode = 1 }
        assertEquals(2, open("talnodor://forumpublish?fid=2&sid=6")!!.getIntExtra("fid", 0))
        settings { publish_mode = 2 }
        assertNull(open("talnodor://forumpublish?fid=2"))
        assertEquals("您当前的版本过低，请下载最新版", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forumSearchFollowsTheSearchMode() {
        settings { search_mode = 2 }
        assertEquals("猫", open("talnodor://forumsearch?keyword=猫")!!.getStringExtra("keyword"))
        settings { search_mode = 3; search_url = "https://example.org/search" }
        assertEquals("https://example.org/search", open("talnodor://forumsearch?keyword=猫")!!.getStringExtra("url"))
    }

    @Test
    fun valuesThatDoNotParseFallBackOrOpenNothing() {
        // No type gives show_type 0, but an empty type gives 1.
        assertEquals(0, open("talnodor://hot_games")!!.getIntExtra("show_type", -1))
        assertEquals(1, open("talnodor://hot_games?type=")!!.getIntExtra("show_type", -1))
        // A non-numeric target_id still yields mode 3, while a non-numeric mode opens nothing.
        assertEquals(3, open("talnodor://smallvideos?target_id=t")!!.getIntExtra("mode", 0))
        assertNull(open("talnodor://smallvideos?mode=x"))
    }

    @Test
    fun liveAndThreadFollowThePlayerAndTheFeatureFlag() {
        // With no floating player running, liveId is "-1" rather than r1.
        assertEquals("-1", open("talnodor://live?id=r1")!!.getStringExtra("liveId"))
        // Creating the service sets isPlaying, after which the live link opens nothing and shows
        // the toast.
        val player = Robolectric.buildService(FloatViewService::class.java).create()
        assertNull(open("talnodor://live?id=r1"))
        assertEquals("当前正在悬浮窗播放", ShadowToast.getTextOfLatestToast())
        // isPlaying lives in the companion object, so leaving it set would change later live
        // cases.
        player.destroy()

        FeatureFlags.useBaseFunctionPost = true
        assertEquals(".activity.basefunction.BaseFunctionPostActivity", screenOf("talnodor://thread?tid=5"))
    }

    @Test
    fun faceAuthLinkOpensTheScreenOfTheServersStatus() {
        val server = TestSupport.startServer()
        // buildIntent returns null because the handler opens its screen or dialog only after the
        // server answers; settleUntil waits for either.
        fun openAs(uid: Int) {
            TestSupport.signIn(uid)
            assertNull(router.buildIntent(screen, "talnodor://user_face_authentication", null))
            TestSupport.settleUntil { shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null }
        }
        try {
            // Uid 7 gets the identification screen, 9 the verified result screen and 8 a dialog
            // titled 提醒.
            openAs(7)
            assertEquals(".activity.My.identification.IdentificationInfoActivity", TestSupport.nextStarted()!!.component!!.shortClassName)
            openAs(9)
            assertEquals(".activity.My.identification.VerifiedResultActivity", TestSupport.nextStarted()!!.component!!.shortClassName)
            openAs(8)
            assertEquals("提醒", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
        } finally {
            server.stop()
        }
    }
}

/*
 * Tests AppSettingManager against the ApiServer under Robolectric. It covers loading, the window
 * in which saved tokens are trusted, the size-limit messages, per-user confirmed domains, the two
 * clearing levels and takeout links through LinkRouter. Each test starts from resetSettings, and
 * tearDown stops any server the test started. load() waits on the callback through settleUntil,
 * while loaded() sets the setting object directly, so queries can be checked without a server.
 */
package com.talnodor.forum

import app.link.schemes.LinkRouter
import app.setting.AppSettingManager
import com.qianfanyun.base.entity.BaseSettingDataEntity
import com.qianfanyun.base.entity.InitIndexEntity
import com.qianfanyun.base.entity.user.UserInfoEntity
import com.talnodor.forum.TestSupport.app
import com.talnodor.forum.TestSupport.settleUntil
import com.talnodor.forum.activity.login.PswUpdateSuccessActivity
import http.HeadersManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import user.UserDataManager

/** Settings and user data from the API server, their queries, takeout. */
@RunWith(RobolectricTestRunner::class)
class AppSettingManagerTest {
    private var server: ApiServer? = null
    /**
     * Every outcome any callback reported, in order; load() compares the size before and after to
     * find the new one.
     */
    private val outcomes = ArrayList<Boolean>()
    private val manager get() = AppSettingManager.getInstance()

    @Before
    fun setUp() = TestSupport.resetSettings()

    @After
    fun tearDown() {
        server?.stop()
    }

    /** Loads the settings and returns what the callback was told. */
    private fun load(): Boolean {
        val before = outcomes.size
        manager.load { outcomes.add(it) }
        // The test fails if settleUntil gives up before a new outcome arrives.
        assertTrue(settleUntil { outcomes.size > before })
        return outcomes.last()
    }

    private fun loaded(init: InitIndexEntity.() -> Unit = {}, user: UserInfoEntity? = null) {
        // Replaces the loaded settings directly, skipping the server; the user stays null unless
        // one is given.
        AppSettingManager.setting = BaseSettingDataEntity().apply {
            initIndexEntity = InitIndexEntity().apply(init)
            userInfoEntity = user
        }
    }

    @Test
    fun loadAppliesTheSettingsAndSavesTheUserOfALoginFreeDevice() {
        server = TestSupport.startServer()

        assertTrue(load())
        assertEquals(2, manager.searchMode)
        assertEquals(listOf("talnodor.example"), manager.whiteDomainSilence)
        assertEquals("https://talnodor.example/", HeadersManager.headers["Referer"])
        // Saving the user is awaited separately, as it can finish after the load callback.
        assertTrue(settleUntil { UserDataManager.getInstance().isLogin })
        assertEquals(7, UserDataManager.getInstance().uid)
    }

    @Test
    fun userDataIsNotFetchedAgainWithinTheRefreshWindow() {
        server = TestSupport.startServer()
        // A refresh time of now puts this load inside the refresh window, so no user data is
        // fetched and none is saved within 500 ms.
        manager.lastRefreshTime = System.currentTimeMillis()

        assertTrue(load())
        assertEquals(1, manager.loginStatus)
        assertFalse(settleUntil(500) { UserDataManager.getInstance().isLogin })
    }

    @Test
    fun loadFailsWhenTheServerIsDownOrAnswersAnotherRet() {
        // No server is running yet, so this load must report failure.
        assertFalse(load())

        server = TestSupport.startServer()
        // Signed in as 999, the server answers another ret, so the load fails and loginStatus
        // drops to 0.
        TestSupport.signIn(999)
        assertFalse(load())
        assertEquals(0, manager.loginStatus)
    }

    @Test
    fun savedTokensAnswerLoadedWithoutAskingTheServerUntilTheWindowExpires() {
        server = TestSupport.startServer()
        TestSupport.signIn(7)
        assertTrue(load())
        // With the server gone, the next load can succeed only from the saved tokens.
        server!!.stop()
        server = null

        assertTrue(manager.hasAuthTokens())
        assertTrue(load())
        // A refresh time of 0 puts the tokens outside the window, so the load needs the server,
        // fails and drops the tokens.
        manager.lastRefreshTime = 0
        assertFalse(load())
        assertFalse(manager.hasAuthTokens())
    }

    @Test
    fun limitMessagesNameTheSizesInMbOrGb() {
        // Defaults with no settings loaded: 1.00GB for video and 0.0MB for gifs.
        assertEquals("无法发送超过1.00GB的原视频，请重新选择", manager.videoUploadLimitMessage)
        assertEquals("无法发送超过0.0MB的Gif图片，请重新选择", manager.gifSizeLimitMessage)
        // 500 stays in MB with no decimals, while the float gif limit prints one decimal, 5.0.
        loaded({ video_upload_max_filesize = 500; img_compress_max_filesize = 5f })
        assertEquals("无法发送超过500MB的原视频，请重新选择", manager.videoUploadLimitMessage)
        assertEquals("无法发送超过5.0MB的Gif图片，请重新选择", manager.gifSizeLimitMessage)
        loaded({ video_upload_max_filesize = 2000 })
        // 2000 MB is shown in GB: 2000 / 1024 = 1.953, printed with two decimals as 1.95.
        assertEquals("无法发送超过1.95GB的原视频，请重新选择", manager.videoUploadLimitMessage)
    }

    @Test
    fun confirmedDomainsAreTheOnesTheCurrentUserConfirmed() {
        // Confirmed domains are kept per user under a key ending in the uid, so user 7 reads
        // has_confirm_list_7.
        TestSupport.signIn(7)
        // The MMKV stand-in keeps its values in these preferences.
        app.getSharedPreferences("mmkv.default", 0).edit()
            .putStringSet("has_confirm_list_7", setOf("shop.example")).commit()
        loaded({
            white_domain = InitIndexEntity.WhiteDomain().apply {
                silence = listOf("a.example")
                confirm = listOf("partner.example", "shop.example").map { d ->
                    InitIndexEntity.WhiteDomain.Confirm().apply { domain = d }
                }
            }
        })

        // Silence domains come first, then the confirm domains user 7 stored; partner.example is
        // dropped as unconfirmed.
        assertEquals(listOf("a.example", "shop.example"), manager.silenceAndConfirmedDomains)
        // User 8 has no stored list, so only the silence domain remains.
        TestSupport.signIn(8)
        assertEquals(listOf("a.example"), manager.silenceAndConfirmedDomains)
    }

    @Test
    fun clearUserSessionKeepsTheSiteSettingsAndClearAllDropsBoth() {
        loaded({ search_mode = 2 }, UserInfoEntity().apply { login_status = 1; allow_side_delete = 0 })

        // The user fields return to their defaults, 0 for loginStatus and 1 for allowSideDelete,
        // while searchMode from the site settings survives.
        manager.clearUserSession()
        assertEquals(0, manager.loginStatus)
        assertEquals(1, manager.allowSideDelete)
        assertEquals(2, manager.searchMode)
        // clearAll also drops the site settings, so searchMode falls back to its default of 1.
        manager.clearAll()
        assertEquals(1, manager.searchMode)
    }

    @Test
    fun takeoutOpensTheMiniProgramOfABoundPlatformOnly() {
        server = TestSupport.startServer()
        // Gives LinkRouter a live screen to start the mini program from.
        val screen = Robolectric.buildActivity(PswUpdateSuccessActivity::class.java).setup().get()
        // Registers an app for this weixin link, so starting it resolves.
        TestSupport.installHandlerFor("weixin://dl/business/?username=gh_meituan&path=pages%2Findex%2Findex")

        // buildIntent returns null for takeout; the mini program is started later, once the
        // server's answer arrives.
        assertNull(LinkRouter().buildIntent(screen, "talnodor://tbk-takeout?platform=mt", null))
        assertTrue(settleUntil { shadowOf(app).peekNextStartedActivity() != null })
        // The username parameter shows which platform's mini program was opened.
        assertEquals("gh_meituan", TestSupport.nextStarted()!!.data!!.getQueryParameter("username"))

        LinkRouter().buildIntent(screen, "talnodor://tbk-takeout?platform=elm", null)
        // This platform is not bound on the server, so nothing starts within 1000 ms.
        assertFalse(settleUntil(1000) { shadowOf(app).peekNextStartedActivity() != null })
    }
}

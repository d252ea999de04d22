package com.talnodor.forum

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.link.schemes.LinkRouter
import cache.CacheManager
import com.talnodor.forum.TestSupport.app
import com.talnodor.forum.TestSupport.nextStarted
import com.talnodor.forum.activity.DatingRadarActivity
import com.talnodor.forum.activity.StartActivity
import com.talnodor.forum.activity.login.PswUpdateSuccessActivity
import com.talnodor.forum.util.ForumNavigator
import com.talnodor.forum.webviewlibrary.SystemWebviewActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Links dispatched by scheme and host, and the start screen. */
@RunWith(RobolectricTestRunner::class)
class LinkDispatchTest {
    /** The screen in front: a FragmentActivity, as the gift dialog needs. */
    private lateinit var screen: PswUpdateSuccessActivity

    @Before
    fun setUp() {
        TestSupport.resetSettings()
        screen = Robolectric.buildActivity(PswUpdateSuccessActivity::class.java).setup().get()
    }

    @Test
    fun ownSchemeLinkOpensTheScreenOfTheHostsHandler() {
        // openUrl goes through LinkRouter, whose meetradar handler starts DatingRadarActivity.
        ForumNavigator.openUrl(screen, "talnodor://meetradar?single_top=true", false)

        assertEquals(DatingRadarActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun unclaimedHostThatNothingResolvesAsksForAnUpdate() {
        // An unclaimed host that no installed app resolves starts nothing and asks for an update.
        ForumNavigator.openUrl(screen, "talnodor://nosuchhost", false)

        assertNull(nextStarted())
        assertEquals("您当前的版本过低，请下载最新版", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fallbackViewIntentKeepsSingleTopOverNewTaskAndPinsOwnLinksToThePackage() {
        val both = "talnodor://nosuchhost?single_top=true&new_task=true"
        val newTask = "talnodor://nosuchhost?new_task=true"
        // Registers apps for these links so the fallback view Intent resolves.
        listOf(both, newTask, "other://x").forEach { TestSupport.installHandlerFor(it) }
        val bundle = Bundle().apply { putString("from", "test") }

        val first = LinkRouter().buildIntent(screen, both, bundle)!!
        // With both single_top and new_task only FLAG_ACTIVITY_SINGLE_TOP is set, while the
        // bundle's extras ride along.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, first.flags)
        assertEquals(app.packageName, first.`package`)
        assertEquals("test", first.getStringExtra("from"))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, LinkRouter.buildViewIntent(screen, newTask, null)!!.flags)
        // A link of another scheme gets no package, unlike the app's own links.
        assertNull(LinkRouter.buildViewIntent(screen, "other://x", null)!!.`package`)
    }

    @Test
    fun webAndPhoneLinksOpenTheWebScreenAndTheDialer() {
        // HttpLinkHandler sends web links to SystemWebviewActivity with the url as its "url"
        // extra.
        ForumNavigator.openUrl(screen, "https://example.org/a", false)
        val web = nextStarted()!!
        assertEquals(SystemWebviewActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.org/a", web.getStringExtra("url"))

        // A tel link becomes an ACTION_VIEW Intent with the same uri as data.
        ForumNavigator.openUrl(screen, "tel:10086", false)
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, dial.action)
        assertEquals(Uri.parse("tel:10086"), dial.data)
    }

    @Test
    fun giftLinkShowsTheGiftDialogOnlyForANumericUid() {
        // A non-numeric uid shows no gift dialog, while uid 7 gives one whose message names the
        // user.
        ForumNavigator.openUrl(screen, "dialog://easemobGift?uid=x", false)
        TestSupport.settleUntil { true }
        assertNull(ShadowDialog.getLatestDialog())

        ForumNavigator.openUrl(screen, "dialog://easemobGift?uid=7", false)
        TestSupport.settleUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals("送给用户 7", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
    }

    @Test
    fun otherAppsAreNamedWhenMissingAndScannedLinksOpenInTheWebScreen() {
        // openOtherApp toasts the name of the app the scheme needs; an unknown scheme is called
        // 其他应用 and starts nothing.
        ForumNavigator.openUrl(screen, "tbopen://item?id=1", false)
        assertEquals("您还没有安装淘宝", ShadowToast.getTextOfLatestToast())

        ForumNavigator.openUrl(screen, "weird://x", false)
        assertEquals("您还没有安装其他应用", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())

        // Once an app resolves the link, its VIEW Intent is started with the link as data.
        TestSupport.installHandlerFor("weird://x")
        ForumNavigator.openUrl(screen, "weird://x", false)
        assertEquals(Uri.parse("weird://x"), nextStarted()!!.data)

        // isScan puts scan=true into the bundle, and the link then opens in the web screen tagged
        // "scan".
        ForumNavigator.openUrl(screen, "weird://x", true)
        val web = nextStarted()!!
        assertEquals(SystemWebviewActivity::class.java.name, web.component!!.className)
        assertEquals("scan", web.getStringExtra("tag"))
    }

    @Test
    fun startScreenOpensItsLinkOnceSettingsAreLoaded() {
        // StartActivity loads the settings from this server before opening its link; finally stops
        // it even when an assertion fails.
        val server = TestSupport.startServer()
        try {
            Robolectric.buildActivity(
                StartActivity::class.java,
                Intent(app, StartActivity::class.java).setData(Uri.parse("talnodor://meetradar"))
            ).setup()

            assertTrue(TestSupport.settleUntil { shadowOf(app).peekNextStartedActivity() != null })
            assertEquals(DatingRadarActivity::class.java.name, nextStarted()!!.component!!.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun miniProgramAskedForWhileStartingIsOpenedAfterTheStart() {
        // Uri.Builder encodes the path pages/a as pages%2Fa, so this is the uri MiniProgramUtils
        // builds for pid gh_1.
        TestSupport.installHandlerFor("weixin://dl/business/?username=gh_1&path=pages%2Fa")
        Robolectric.buildActivity(
            StartActivity::class.java,
            Intent(app, StartActivity::class.java).setData(Uri.parse("talnodor://gominiprogram?pid=gh_1&path=pages/a"))
        ).setup()

        // No API server: loading fails, and the start goes on all the same.
        assertTrue(TestSupport.settleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals("weixin", nextStarted()!!.data!!.scheme)
        // The default true would come back if the flag had never been written, so false shows
        // StartActivity cleared it.
        assertFalse(CacheManager.getInstance().getBoolean("gominiprogram", true))
    }
}

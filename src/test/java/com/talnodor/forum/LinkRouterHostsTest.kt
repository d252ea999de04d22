package com.talnodor.forum

import app.link.schemes.LinkRouter
import com.talnodor.forum.TestSupport.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each of the 32 single-screen hosts that LinkRouter registers opens its own screen. */
@RunWith(RobolectricTestRunner::class)
class LinkRouterHostsTest {
    @Test
    fun everyHostOpensTheScreenOfItsName() {
        val names = "Account Article Banner Circle Club Comment Coin Coupon Event Evaluation Feed Follow ForumHome " +
            "Group Interest Invite Keyword Knowledge Location NearbyUsers Notice Order Photo Points Post Profile " +
            "Reading Settings Shop Topic Vote Wallet"
        for (name in names.split(" ")) {
            val intent = LinkRouter().buildIntent(app, "talnodor://${name.lowercase()}?id=1", null)
            assertEquals(name, "com.talnodor.forum.activity.${name}Activity", intent?.component?.className)
        }
    }
}

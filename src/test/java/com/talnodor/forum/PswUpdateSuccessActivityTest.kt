package com.talnodor.forum

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.talnodor.forum.activity.login.PswUpdateSuccessActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The password-changed screen. */
@RunWith(RobolectricTestRunner::class)
class PswUpdateSuccessActivityTest {
    private fun show() = Robolectric.buildActivity(PswUpdateSuccessActivity::class.java).setup().get()

    @Test
    fun confirmAndTheCloseAreaBothFinishTheScreen() {
        for (id in listOf(R.id.btn_confirm, R.id.rl_finish)) {
            val screen = show()
            screen.findViewById<View>(id)!!.performClick()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun onlyASwipeFromTheLeftEdgeClosesTheScreen() {
        fun swipe(screen: PswUpdateSuccessActivity, fromX: Float) {
            val width = screen.window.decorView.width.toFloat()
            val now = SystemClock.uptimeMillis()
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200f, 0))
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, width - 1, 200f, 0))
        }
        val screen = show()
        swipe(screen, screen.window.decorView.width / 4f)
        assertFalse(screen.isFinishing)
        swipe(screen, 1f)
        assertTrue(screen.isFinishing)
    }
}

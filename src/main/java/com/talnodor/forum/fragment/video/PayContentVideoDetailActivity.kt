/*
 * A bare Activity with a static helper that starts it and passes the video id in the "videoId"
 * extra.
 */
package com.talnodor.forum.fragment.video

import android.app.Activity
import android.content.Context
import android.content.Intent

class PayContentVideoDetailActivity : Activity() {
    companion object {
        @JvmStatic
        fun naveToActivity(context: Context, videoId: String?) {
            context.startActivity(Intent(context, PayContentVideoDetailActivity::class.java).putExtra("videoId", videoId))
        }
    }
}

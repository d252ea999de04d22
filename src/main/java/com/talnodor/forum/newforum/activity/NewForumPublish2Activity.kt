/*
 * Starts the bare NewForumPublish2Activity in one of two modes, told apart only by the extras:
 * "tid" for an existing thread, or "fid" with "ext" and "sid" for a board.
 */
package com.talnodor.forum.newforum.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

class NewForumPublish2Activity : Activity() {
    companion object {
        /** Edits the thread [tid]. */
        @JvmStatic
        fun navToActivityWithTid(context: Context, tid: Int) {
            context.startActivity(Intent(context, NewForumPublish2Activity::class.java).putExtra("tid", tid))
        }

        /** Publishes in the board [fid]. */
        @JvmStatic
        fun navToActivityWithFid(context: Context, fid: Int, ext: String?, sid: Int) {
            // A null ext is still put, so the "ext" key exists with a null value.
            context.startActivity(
                Intent(context, NewForumPublish2Activity::class.java)
                    .putExtra("fid", fid).putExtra("ext", ext).putExtra("sid", sid)
            )
        }
    }
}

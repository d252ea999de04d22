/*
 * Starts VideoDetailActivity for a "smallvideos" link, first asking ActivityUtils to close
 * VideoDetailActivity. Each numeric parameter is parsed when it is non-empty and takes a default
 * otherwise: mode defaults to 3, and target_type and relate_id default to 0. All of this runs
 * inside a try that prints any exception, and buildIntent returns null in every case.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.wangjing.utilslibrary.ActivityUtils
import com.talnodor.forum.activity.Pai.VideoDetailActivity
import dc.HostLinkHandler

class SmallVideoLinkHandler : HostLinkHandler(){
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        try {
            ActivityUtils.closeActivity(VideoDetailActivity::class.java)
            val intent = Intent(context, VideoDetailActivity::class.java)
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                intent.putExtra("mode", Integer.parseInt(uri.getQueryParameter("mode")))
            } else {
                intent.putExtra("mode", 3)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                intent.putExtra("first_target_type", Integer.parseInt(uri.getQueryParameter("target_type")))
            } else {
                intent.putExtra("first_target_type", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                // target_id is passed as the raw string when present but as the Int 0 when absent,
                // so the type of the extra depends on the link.
                intent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                intent.putExtra("first_target_id", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                intent.putExtra("first_relate_id", Integer.parseInt(uri.getQueryParameter("relate_id")))
            } else {
                intent.putExtra("first_relate_id", 0)
            }
            // mCursor is always the string "0"; SCENARIO is the raw scenario parameter and may be
            // null.
            intent.putExtra("mCursor", "0")
            intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            // A parse failure such as mode=abc throws before this line, so the screen does not
            // start and the exception is only printed.
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "smallvideos"
    }

}

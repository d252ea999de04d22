/*
 * Handles a "tbk-takeout" link by mapping its platform parameter to a number and starting a
 * two-step chain of network calls, while buildIntent returns null at once. The first request,
 * setPlatform, reports to WaiMaiAuthorizationCallback. Only when its data.bind is 1 does that
 * callback send authorize for the same platform. WaiMaiLinkCallback then opens the returned
 * mini_direct link on the current top activity. The failure and other-return callbacks in both
 * steps do nothing.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ActivityUtils
import com.talnodor.forum.entity.WaiMaiAuthorizationEntity
import com.talnodor.forum.entity.WaiMaiLinkEntity
import com.talnodor.forum.util.ForumNavigator
import dc.HostLinkHandler
import network.RetrofitManager
import retrofit2.Call
import api.WaiMaiApi
import callback.QfCallback

class TakeoutLinkHandler : HostLinkHandler(){

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)

        openTakeout(uri)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tbk-takeout"
    }

    /**
     * 处理外卖
     */
    fun openTakeout(uri: Uri) {
        // "mt" maps to 1, "elm" maps to 3, and anything else, including a missing parameter, stays
        // 2.
        val platformStr = uri.getQueryParameter("platform")
        var platform = 2
        if ("mt" == platformStr) {
            platform = 1
        }
        if ("elm" == platformStr) {
            platform = 3
        }
        RetrofitManager.getInstance().create(WaiMaiApi::class.java).setPlatform(platform).enqueue(WaiMaiAuthorizationCallback(platform))
    }

    /**
     * Keeps the platform so the second request sends the same value as the first.
     */
    class WaiMaiAuthorizationCallback(private val platform :Int) : QfCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {
        override fun onAfter() {

        }

        override fun onFail(call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?, t: Throwable?, httpCode: Int) {

        }

        override fun onOtherRet(response: BaseEntity<WaiMaiAuthorizationEntity>?, ret: Int) {

        }

        override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
            // bind stays 0 when the response, its data or its bind field is null, and then the
            // link request is skipped.
            var bind = 0
            if (response != null) {
                if (response.data != null) {
                    if (response.data!!.bind != null) {
                        bind = response.data!!.bind.toInt()
                    }
                }
            }
            if (bind == 1) {
                RetrofitManager.getInstance().create(WaiMaiApi::class.java).authorize(platform).enqueue(WaiMaiLinkCallback())
            }
        }

        class WaiMaiLinkCallback : QfCallback<BaseEntity<WaiMaiLinkEntity>>() {
            override fun onAfter() {

            }

            override fun onFail(call: Call<BaseEntity<WaiMaiLinkEntity>>?, t: Throwable?, httpCode: Int) {

            }

            override fun onOtherRet(response: BaseEntity<WaiMaiLinkEntity>?, ret: Int) {

            }

            override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
                val topActivity = ActivityUtils.getTopActivity()
                // This chain is null-safe: if any level is missing, miniDirect is null, and it is
                // still passed to openUrl.
                val miniDirect = response?.data?.wechat?.mini_direct
                ForumNavigator.openUrl(topActivity, miniDirect, true)
            }
        }

    }
}

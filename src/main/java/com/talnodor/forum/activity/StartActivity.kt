package com.talnodor.forum.activity

import android.net.Uri
import android.os.Bundle
import app.deeplink.MiniProgramLinkHandler
import app.setting.AppSettingManager
import cache.CacheManager
import com.qianfanyun.base.base.BaseActivity
import com.talnodor.forum.util.ForumNavigator

/**
 * The launcher: loads the site settings, then opens the link that the app was started with and any
 * mini program that a link asked for meanwhile.
 */
class StartActivity : BaseActivity() {
    override fun init(bundle: Bundle?) {
        AppSettingManager.getInstance().load { onSettingsLoaded() }
    }

    private fun onSettingsLoaded() {
        intent.data?.let { ForumNavigator.openUrl(this, it.toString(), false) }
        // MiniProgramLinkHandler keeps the link while this screen is in front; it is opened now.
        val cache = CacheManager.getInstance()
        if (cache.getBoolean("gominiprogram", false)) {
            cache.putBoolean("gominiprogram", false)
            MiniProgramLinkHandler().openMiniProgram(Uri.parse(cache.getString("miniprogram", "")))
        }
    }
}

package com.talnodor.forum

import android.app.Application
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.ActivityUtils

class ForumApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        ActivityUtils.init(this)
        MMKV.initialize(this)
    }

    companion object {
        /** The running application, for the stores and the API client. */
        @JvmStatic
        lateinit var instance: ForumApplication
            private set
    }
}

package com.talnodor.forum.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Marks the floating live window as open: isPlaying holds while this service runs. It plays nothing itself. */
class FloatViewService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isPlaying = true
    }

    override fun onDestroy() {
        isPlaying = false
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        var isPlaying = false
            private set
    }
}

package com.qianfanyun.base.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.wangjing.utilslibrary.ActivityUtils

object PermissionUtils {
    /** The permissions of each check type; 1: what publishing needs. */
    private val permissions = mapOf(
        1 to arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
    )

    /** True when every permission of the type is granted; else asks for the missing ones from the screen in front. */
    @JvmStatic
    fun checkPermission(context: Context, type: Int): Boolean {
        val missing = permissions[type].orEmpty()
            .filter { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            return true
        }
        ActivityUtils.getTopActivity()?.requestPermissions(missing.toTypedArray(), type)
        return false
    }
}

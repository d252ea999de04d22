package app.setting

/** Told once whether the site settings were loaded. */
fun interface SettingCallback {
    fun onLoaded(loaded: Boolean)
}

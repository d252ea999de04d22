package state

import app.setting.SettingCallback

/** Keeps the callbacks waiting for a load and tells them its outcome once. */
class LoadState {
    private val callbacks = ArrayList<SettingCallback>()

    @Synchronized
    fun load(callback: SettingCallback) {
        callbacks.add(callback)
    }

    fun setLoaded(loaded: Boolean) {
        val waiting = synchronized(this) { callbacks.toList().also { callbacks.clear() } }
        waiting.forEach { it.onLoaded(loaded) }
    }
}

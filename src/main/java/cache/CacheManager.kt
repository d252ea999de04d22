/*
 * Wraps the private shared preferences file "cache" in one shared instance with typed reads and
 * writes; each write lands in memory at once and reaches disk later through apply.
 */
package cache

import android.content.Context
import android.content.SharedPreferences
import com.talnodor.forum.ForumApplication

/** The app's key-value store, kept in its shared preferences. */
class CacheManager private constructor() {
    /**
     * Looked up anew from ForumApplication.instance on every access rather than held in a field.
     */
    private val prefs: SharedPreferences
        get() = ForumApplication.instance.getSharedPreferences("cache", Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    /**
     * Falls back to defValue when the stored string comes back null.
     */
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = instance
    }
}

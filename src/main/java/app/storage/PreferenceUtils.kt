package app.storage

import android.content.SharedPreferences
import org.almenex.hvfp.base.ext.AppInfoUtils

/**
 * Context-free access to the app's preferences file (the one PreferenceHelper opens), bound to the
 * application on first use.
 */
object PreferenceUtils {

    private val preferences: SharedPreferences
        get() = PreferenceHelper.getPreferences()
            ?: PreferenceHelper.getInstance(AppInfoUtils.getBaseApp()).let { PreferenceHelper.getPreferences() }

    /**
     * Stores value under key with the type of value; null removes the key.
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is String -> editor.putString(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * Reads key with the type of default; default when absent or stored with another type.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        val prefs = preferences
        if (!prefs.contains(key)) return default
        return try {
            when (default) {
                is Int -> prefs.getInt(key, default)
                is Long -> prefs.getLong(key, default)
                is Boolean -> prefs.getBoolean(key, default)
                is Float -> prefs.getFloat(key, default)
                is Double -> prefs.getFloat(key, default.toFloat()).toDouble()
                is String -> prefs.getString(key, default)
                else -> prefs.getString(key, default?.toString())
            } as T
        } catch (e: ClassCastException) {
            default
        }
    }

    @JvmStatic fun getInt(key: String, default: Int = 0): Int = get(key, default)
    @JvmStatic fun getLong(key: String, default: Long = 0L): Long = get(key, default)
    @JvmStatic fun getString(key: String, default: String = ""): String = get(key, default)
    @JvmStatic fun getBoolean(key: String, default: Boolean = false): Boolean = get(key, default)
    @JvmStatic fun setInt(key: String, value: Int) = put(key, value)
    @JvmStatic fun setString(key: String, value: String) = put(key, value)
}

package org.almenex.hvfp.base.ext

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The application set by the app class at start (mBaseApp).
 */
val baseApp: Application
    get() = mBaseApp

/**
 * The app's one preferences DataStore, file "settings".
 */
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Object-style access to the app-info helpers of AppInfoUtils.kt.
 */
object AppInfoUtils {
    @JvmStatic fun getBaseApp(): Application = mBaseApp
    @JvmStatic fun setBaseApp(app: Application) { mBaseApp = app }
    @JvmStatic fun isMainProcess(app: Application): Boolean = app.isMainProcess()
    @JvmStatic fun getSavedValue(): Int = globalIntValue
    @JvmStatic fun setSavedValue(value: Int) { globalIntValue = value }
}

/**
 * Starts the intent from the application context, in a new task.
 */
fun Intent.startApp() {
    mBaseApp.startActivity(addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

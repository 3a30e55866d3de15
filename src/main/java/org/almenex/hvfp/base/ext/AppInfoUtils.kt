/*
 * Reads facts about the running app from the package manager and resources through the shared
 * mBaseApp, and offers a few system actions built on them. mBaseApp must be assigned before any
 * getter or function here is called. Each getter queries the package manager again on every read
 * and caches nothing.
 */
package org.almenex.hvfp.base.ext

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import androidx.core.content.getSystemService
import androidx.core.content.pm.PackageInfoCompat
import logging.Logger
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must be
 * set before any other code in this file runs.
 */
lateinit var mBaseApp: Application

var globalIntValue: Int = 0

val versionName: String
    get() {
        // A null versionName in the package info becomes an empty string.
        return mBaseApp.packageManager.getPackageInfo(mBaseApp.packageName, 0).versionName ?: ""
    }

val versionCode: Long
    get() {
        // PackageInfoCompat combines the major and minor version codes into one Long on every API
        // level.
        return PackageInfoCompat.getLongVersionCode(mBaseApp.packageManager.getPackageInfo(mBaseApp.packageName, 0))

    }

val packageName: String
    get() {
        return mBaseApp.packageName
    }

val appName: String
    get() {
        return mBaseApp.applicationInfo.loadLabel(mBaseApp.packageManager).toString()
    }


val appIcon: Drawable
    get() {
        val applicationInfo = mBaseApp.packageManager.getPackageInfo(mBaseApp.packageName, 0).applicationInfo
        return applicationInfo!!.loadIcon(mBaseApp.packageManager)
    }

val packageInfo: PackageInfo
    get() {
        return mBaseApp.packageManager.getPackageInfo(mBaseApp.packageName, 0)
    }

val isDebug: Boolean
    //是否是debug版
    get() {
        // Kotlin applies the infix and before !=, so this tests whether the debuggable bit is set
        // in the flags.
        return mBaseApp.packageManager.getApplicationInfo(mBaseApp.packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

fun openAppSettings(): Boolean {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The package scheme with this app's name points the settings screen at this app's own details
    // page.
    intent.data = Uri.fromParts("package", mBaseApp.packageName, null)
    return intent.startSafety()
}

/**
 * Yields null and starts nothing when the package has no launch intent.
 */
fun restartApp(killProcess: Boolean = true) =
    mBaseApp.packageManager.getLaunchIntentForPackage(mBaseApp.packageName)?.run {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startApp()
        // The process is ended only after startApp has been called with the cleared-task intent.
        if (killProcess) {
            Process.killProcess(Process.myPid())
        }
    }

fun formatSize(size: Long): String? {
    // Megabytes to two decimal places, rounded half up. For example, 1572864 bytes gives "1.50",
    // and 1049600 bytes gives "1.00".
    return BigDecimal(size).divide(BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP).toPlainString()
}

fun isDarkMode(): Boolean = mBaseApp.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** GPS是否打开 */
fun isGpsEnabled(): Boolean = mBaseApp.getSystemService<LocationManager>()?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ?: false

/** 判断是否为主进程  */
fun Application.isMainProcess(): Boolean {
    val processName = getProcessName(this)
    val packageName = this.packageName
    Logger.log("packageName", "packageName" + packageName + " ----- processName:" + processName)
    // A null name from getProcessName never equals the package name, so an unknown process counts
    // as not the main one.
    return processName == packageName
}

fun getProcessName(context: Context): String? {
    val pid = Process.myPid()
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // runningAppProcesses can be null. In that case, or when no entry has this pid, the function
    // falls through to null.
    am.runningAppProcesses?.let {
        it.forEach { process ->
            if (process.pid == pid) {
                return process.processName
            }
        }
    }
    return null
}

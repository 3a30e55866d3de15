/*
 * Builds and launches common intents: flag setters, phone, SMS, mail, URL and APK install intents,
 * and intents for a class with extras. Every launcher goes through startSafety, which turns a
 * thrown exception into false, so callers check the Boolean instead of catching. Flag setters
 * return the same intent, so calls can be chained.
 */
package org.almenex.hvfp.base.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.RequiresPermission
import androidx.core.net.toUri
import androidx.core.os.bundleOf

fun Intent.addFlagNewDocument(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

/**
 * Starts the activity in a new task.
 *
 * This is equivalent to calling [Intent.addFlags] with
 * [Intent.FLAG_ACTIVITY_NEW_TASK].
 */
fun Intent.addFlagNewTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun Intent.addFlagNoAnimation(): Intent = addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
/**
 * The read grant lets the receiving app open the intent's data URI.
 */
fun Intent.addFlagGrantRead(): Intent = apply { addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
fun Intent.addFlagClearTop(): Intent = addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
fun Intent.addFlagMultipleTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
fun Intent.addFlagClearTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
fun Intent.addFlagNoHistory(): Intent = addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
fun Intent.addFlagExcludeFromRecents(): Intent = addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
fun Intent.addFlagSingleTop(): Intent = addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

// 拨号：
// 需添加权限 <uses-permission android:name="android.permission.CALL_PHONE" />
@RequiresPermission(Manifest.permission.CALL_PHONE)
fun callPhone(phoneNumber: String): Boolean = Intent(Intent.ACTION_CALL, "tel:${Uri.encode(phoneNumber)}".toUri()).startSafety()

/**
 * Uri.encode escapes characters such as '#', which would otherwise start a URI fragment: "12#3"
 * becomes "12%233".
 */
fun dialPhone(phoneNumber: String): Boolean = Intent(Intent.ACTION_DIAL, "tel:${Uri.encode(phoneNumber)}".toUri()).startSafety() // 跳转到拨号界面，同时传递电话号码
/**
 * The number goes in the smsto URI and the message text goes in the sms_body extra.
 */
fun sendSms(phoneNumber: String, content: String): Boolean = Intent(Intent.ACTION_SENDTO, "smsto:${Uri.encode(phoneNumber)}".toUri()).putExtra("sms_body", content).startSafety()

fun openUrl(url: String, newTask: Boolean = false): Boolean = Intent(Intent.ACTION_VIEW, url.toUri()).apply { if (newTask) addFlagNewTask() }.startSafety()

fun sendEmail(email: String, subject: String? = null, text: String? = null): Boolean {
    val data = "mailto:".toUri()
    // The recipient goes in EXTRA_EMAIL as a one-element array, and a null subject or text is
    // stored as a null extra.
    val intent = Intent(Intent.ACTION_SENDTO, data).putExtra(Intent.EXTRA_EMAIL, arrayOf(email)).putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text)
    return intent.startSafety()
}

fun installApk(uri: Uri): Boolean {
    val type = "application/vnd.android.package-archive"
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlagGrantRead().addFlagNewTask()
    return intent.startSafety()
}

/**
 * bundleOf throws IllegalArgumentException for any value type a Bundle cannot hold.
 */
inline fun <reified T : Any> Context.createIntentWithExtras(vararg pairs: Pair<String, Any?>): Intent = Intent(this, T::class.java).putExtras(bundleOf(*pairs))

inline fun <reified T : Any> Context.createIntent(bundle: Bundle): Intent{
   return Intent(this, T::class.java).putExtras(bundle)
}

/**
 * The extra is read on first access and then cached. Missing extras or a null value yield default,
 * and a present value is returned as stored, without a check against T.
 */
fun <T> Activity.intentExtras(name: String, default: T) = lazy {
    val value = intent.extras?.get(name)
    if (value != null) {
        return@lazy value
    }
    default
}

/** Starts the intent and returns false if starting it fails. */
fun Intent.startSafety(): Boolean {
    return try {
        currentActivity().startActivity(this)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

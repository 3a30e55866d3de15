/*
 * Keeps the signed-in user's profile in PreferenceUtils and gates screens and actions on login
 * state. Login state is only whether the "accessToken" preference is non-empty: saveUserInfo never
 * writes it, and clearUserInfo blanks it, which logs the user out. The navigateToLogin and
 * runIfLoggedIn variants all call isLoggedIn first and, when it is false, start a login activity.
 * The other helpers compute ages from birth dates, abbreviate large counts and mask phone numbers.
 */
package com.media.hvfp.mall.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import logging.Logger
import app.storage.PreferenceUtils
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.login.UserLoginActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// nowMillis is not used; the current time is taken from the clock
fun yearsBetweenMillis(nowMillis: Long, birthMillis: Long): Int {
    val birthCal = Calendar.getInstance().apply { timeInMillis = birthMillis }
    val nowCal = Calendar.getInstance()
    val years = nowCal.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR)
    // A birthday counts as reached on the day itself: born March 15 and checked on March 15, the
    // month and day match, so the full year difference is kept.
    val hadBirthdayThisYear = nowCal.get(Calendar.MONTH) > birthCal.get(Calendar.MONTH) ||
        (nowCal.get(Calendar.MONTH) == birthCal.get(Calendar.MONTH) &&
            nowCal.get(Calendar.DAY_OF_MONTH) >= birthCal.get(Calendar.DAY_OF_MONTH))
    return if (hadBirthdayThisYear) years else years - 1
}

fun ageFromDate(year: Int, monthOfYear: Int, dayOfMonth: Int): Int {
    val dob = Calendar.getInstance()
    val today = Calendar.getInstance()
    // Calendar months are 0-based, so monthOfYear 11 means December; only the date fields are set,
    // and the time of day stays at now.
    dob.set(year, monthOfYear, dayOfMonth)
    var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
    if (today[Calendar.MONTH] < dob[Calendar.MONTH] ||
        (today[Calendar.MONTH] == dob[Calendar.MONTH] &&
            today[Calendar.DAY_OF_MONTH] < dob[Calendar.DAY_OF_MONTH])) {
        age--
    }
    return age
}

fun Fragment.navigateToLogin() {
    val isLoggedIn = isLoggedIn()
    if(!isLoggedIn){
        startActivity(Intent(context, UserLoginActivity::class.java)
            .putExtras(bundleOf()))
    }


}

@Throws(ParseException::class)
fun ageFromDateString(dateString: String): Int {
    // The string's month is 1-based and becomes Calendar's 0-based month; text that does not parse
    // throws ParseException.
    val date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)

    val today = Calendar.getInstance()
    val dobCalendar: Calendar = Calendar.getInstance()
    dobCalendar.time = date
    // Subtract one if this year's month and day have not reached the birthday. Born 2000-12-31 and
    // checked on 2024-06-01: 24 - 1 = 23.
    var age = today[Calendar.YEAR] - dobCalendar[Calendar.YEAR]
    if (today[Calendar.MONTH] < dobCalendar[Calendar.MONTH] ||
        (today[Calendar.MONTH] == dobCalendar[Calendar.MONTH] &&
            today[Calendar.DAY_OF_MONTH] < dobCalendar[Calendar.DAY_OF_MONTH])) {
        age--
    }

    return age
}

/**
 * Keys must match those in clearUserInfo; the access token is not stored here, so saving a profile
 * alone does not make isLoggedIn true.
 */
fun saveUserInfo(userInfoEntity: UserInfoEntity){
    PreferenceUtils.put("avatar", userInfoEntity.avatar)
    PreferenceUtils.put("mobile", userInfoEntity.mobile)
    PreferenceUtils.put("nickname", userInfoEntity.nickname)
    PreferenceUtils.put("sex", userInfoEntity.sex)
    PreferenceUtils.put("userid", userInfoEntity.id)
    PreferenceUtils.put("brokerageEnabled", userInfoEntity.brokerageEnabled)
    PreferenceUtils.put("areaId", userInfoEntity.areaId)
    PreferenceUtils.put("areaName", userInfoEntity.areaName)
    PreferenceUtils.put("birthday", userInfoEntity.birthday)
    PreferenceUtils.put("mark", userInfoEntity.mark)
    PreferenceUtils.put("cmsVideo", userInfoEntity.cmsVideo)
}
fun formatCount(count: Long)= when {
    count <= 0 -> "0"
    count < 10000 -> "$count"
    // Digits below the shown precision are cut off, not rounded: 123456 gives 12 and 3456 / 100 =
    // 34, so "12.34万".
    count < 100000000 -> String.format(Locale.getDefault(), "%d.%02d万", count / 10000, count % 10000 / 100)
    // 123456789 gives 1 and 23456789 / 1000000 = 23, so "1.23亿".
    count >= 100000000 -> String.format(Locale.getDefault(), "%d.%02d亿", count / 100000000, count % 100000000 / 1000000)
    else -> ""
}




/**
 * Each key is reset to an empty value of the type saveUserInfo stores there, and blanking
 * accessToken makes isLoggedIn return false.
 */
fun clearUserInfo(){
    PreferenceUtils.put("avatar","")
    PreferenceUtils.put("mobile", "")
    PreferenceUtils.put("nickname", "")
    PreferenceUtils.put("sex", 0)
    PreferenceUtils.put("userid", 0)
    PreferenceUtils.put("brokerageEnabled", false)
    PreferenceUtils.put("areaId", 0)
    PreferenceUtils.put("areaName", "")
    PreferenceUtils.put("birthday", "")
    PreferenceUtils.put("mark", "")
    PreferenceUtils.put("accessToken", "")
    PreferenceUtils.put("cmsVideo", false)
}



/**
 * When logged out, only the login screen opens; block is not run later, so the caller must invoke
 * the action again after login.
 */
fun Activity.runIfLoggedIn(block: () -> Unit) {
    val isLoggedIn = isLoggedIn()
    if(!isLoggedIn){
        startActivity(Intent(this, UserLoginActivity::class.java)
            .putExtras(bundleOf()))
    }else{
        block()
    }

}

fun Fragment.runIfLoggedIn(block: () -> Unit) {
    val isLoggedIn = isLoggedIn()
    if(!isLoggedIn){
        startActivity(Intent(context, UserLoginActivity::class.java)
            .putExtras(bundleOf()))
    }else{
        block()
    }

}

// Starts A when no user is logged in
inline fun <reified A: Activity> Context.navigateToLogin() {
    val isLoggedIn = isLoggedIn()
    if(!isLoggedIn){
        // A must be reified so A::class.java can be read at runtime inside the inlined body.
        startActivity(Intent(this, A::class.java)
            .putExtras(bundleOf()))
    }


}

fun Activity.navigateToLogin() {
    val isLoggedIn = isLoggedIn()
    if(!isLoggedIn){
        startActivity(Intent(this, UserLoginActivity::class.java)
            .putExtras(bundleOf()))
    }
}

fun String.maskPhone(): String {
    // Each run of 11 digits keeps its first 3 and last 4: "12345678901" becomes "123****8901";
    // shorter strings are returned unchanged.
    val regex = Regex("(\\d{3})\\d{4}(\\d{4})")
    return replace(regex,"\$1****\$2")
}

fun isLoggedIn():Boolean{
    val token = PreferenceUtils.get("accessToken", "")
    // Only whether a token exists is logged, not the token value.
    Logger.log("isLogin token", "isLogin token:${token != ""}")
    if(token!=""){
        return true
    }
    return false
}

/**
 * Same gate as the Activity and Fragment versions, launched from a plain Context.
 */
fun Context.runIfLoggedIn(block: () -> Unit) {
    val isLoggedIn = isLoggedIn()
    if(!isLoggedIn){
        startActivity(Intent(this, UserLoginActivity::class.java)
            .putExtras(bundleOf()))
    }else{
        block()
    }

}

/*
 * Extension functions that show toasts from a Context, Fragment or AppCompatActivity.
 * showCenterToast and showBottomToast inflate a custom layout, set its text and place it either
 * centered or 50dp above the bottom. The make* functions use the platform's standard toast, show
 * it and return it. Most Fragment variants forward to their context and do nothing when that
 * context is null; the make* Fragment variants call requireActivity, which throws instead. Every
 * make* toast passes through patchToastHandler, which changes the toast only on API 25 and there
 * swallows BadTokenException.
 */
@file:JvmName("ToastExtKt")

package org.almenex.hvfp.base.ext

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.almenex.hvfp.base.databinding.LayoutCustomToastItemBinding

/**
 * @describe Toast Ext扩展类
 */

/**
 * 内容居中 短时长
 * @receiver Fragment
 * @param content String
 */
fun Fragment.showFragmentToast(
    content: String
) {
    // A detached fragment has a null context, so no toast appears; the literal 0 equals
    // Toast.LENGTH_SHORT.
    context?.let { it.showCenterToast(content, 0) }
}

/**
 * 内容居中 短时长
 * @receiver AppCompatActivity
 * @param content String
 */
fun AppCompatActivity.showActivityToast(
    content: String
) {
    // 0 is Toast.LENGTH_SHORT, which overrides the long default of showCenterToast.
    showCenterToast(content, 0)
}

fun Context.showCenterToast(
    content: String,
    duration: Int = Toast.LENGTH_LONG
) {
    // Each call inflates a fresh view, and the toast displays that view instead of the platform's
    // default text layout.
    val binding = LayoutCustomToastItemBinding.inflate(LayoutInflater.from(this))
    binding.contentText.text = content
    Toast(this).apply {
        // CENTER gravity with zero x and y offsets puts the toast in the middle of the screen.
        this.setGravity(Gravity.CENTER, 0, 0)
        this.setDuration(duration)
        this.view = binding.root
        this.show()
    }
}

fun Context.showBottomToast(
    content: String,
    duration: Int = Toast.LENGTH_LONG
) {

    val binding = LayoutCustomToastItemBinding.inflate(LayoutInflater.from(this))
    binding.contentText.text = content
    // Converts 50dp to pixels with the system display metrics, for example 150 px at density 3.0,
    // and uses it as the offset from the bottom edge.
    val padding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        50f,
        Resources.getSystem().displayMetrics
    ).toInt()
    Toast(this).apply {
        this.setGravity(Gravity.BOTTOM, 0, padding)
        this.setDuration(duration)
        this.view = binding.root
        this.show()
    }
}

/**
 * 底部显示 短时长
 * @receiver Fragment
 * @param content String
 */
fun Fragment.showFragmentBottomToast(content: String) {
    // This also does nothing when the fragment is detached, and it passes 0 (short) even though
    // showBottomToast defaults to long.
    context?.let { it.showBottomToast(content, 0) }
}

fun Fragment.showFragmentCenterToastWithDuration(
    content: String,
    duration: Int = Toast.LENGTH_SHORT
) {
    // Unlike the bottom variant, this one's duration defaults to short.
    context?.let {
        it.showCenterToast(
            content,
            duration
        )
    }
}

fun Fragment.showFragmentBottomToastWithDuration(
    content: String,
    duration: Int = Toast.LENGTH_LONG
) {
    context?.let {
        it.showBottomToast(
            content,
            duration
        )
    }
}

/**
 * Passes an explicit short duration instead of the callee's long default.
 */
fun Context.showContextCenterToast(content: String) {
    showCenterToast(content, Toast.LENGTH_SHORT)
}

fun Context.showContextBottomToast(content: String) {
    showBottomToast(content, Toast.LENGTH_SHORT)
}

fun Context.showCenterToastWithDuration(
    content: String,
    duration: Int = Toast.LENGTH_LONG
) {
    showCenterToast(content, duration)
}

fun Context.showBottomToastWithDuration(
    content: String,
    duration: Int = Toast.LENGTH_LONG
) {
    showBottomToast(content, duration)
}

fun AppCompatActivity.showActivityCenterToastWithDuration(
    content: String,
    duration: Int = Toast.LENGTH_LONG
) {
    showCenterToast(content, duration)
}

fun AppCompatActivity.showActivityBottomToastWithDuration(
    content: String,
    duration: Int = Toast.LENGTH_LONG
) {
    showBottomToast(content, duration)
}

fun AppCompatActivity.showActivityBottomToast(content: String) {
    showBottomToast(content, Toast.LENGTH_SHORT)
}


/**
 * fragment 短 长 土司
 * @receiver Fragment
 * @param content CharSequence?
 * @return Toast
 */
fun Fragment.makeFragmentShortToast(content: CharSequence?): Toast {
    // requireActivity throws IllegalStateException when the fragment has no activity, whereas the
    // show* Fragment helpers skip silently.
    return requireActivity().makeShortToast(content)
}

fun Fragment.makeFragmentLongToast(content: CharSequence?): Toast {
    return requireActivity().makeLongToast(content)
}

fun Fragment.makeFragmentShortToastRes(@StringRes resId: Int): Toast {
    return requireActivity().makeShortToastRes(resId)
}

fun Fragment.makeFragmentLongToastRes(@StringRes resId: Int): Toast {
    return requireActivity().makeLongToastRes(resId)
}

fun Context.makeShortToast(content: CharSequence?): Toast {
    // The toast is patched before show() is called, and it is returned so the caller can cancel it
    // later.
    val toast = Toast.makeText(this, content, Toast.LENGTH_SHORT).patchToastHandler()
    toast.show()
    return toast
}

fun Context.makeLongToast(content: CharSequence?): Toast {
    val toast = Toast.makeText(this, content, Toast.LENGTH_LONG).patchToastHandler()
    toast.show()
    return toast
}

fun Context.makeShortToastRes(@StringRes resId: Int): Toast {
    // Toast.makeText resolves the string resource here, so an unknown id throws
    // Resources.NotFoundException.
    val toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT).patchToastHandler()
    toast.show()
    return toast
}

fun Context.makeLongToastRes(@StringRes resId: Int): Toast {
    val toast = Toast.makeText(this, resId, Toast.LENGTH_LONG).patchToastHandler()
    toast.show()
    return toast
}

/**
 * 它通过反射来设置 Toast 的 Handler，以避免在 Android 7.1.1 (API 25) 上出现异常
 * @receiver Toast
 * @return Toast
 */
fun Toast.patchToastHandler(): Toast {
    // Only API 25 gets the patch; on every other level the toast comes back unchanged.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
        try {
            // Reads the private mTN object and its mHandler through reflection; if either field is
            // missing, the catches below leave the toast unpatched.
            val toastField = Toast::class.java.getDeclaredField("mTN")
            toastField.isAccessible = true
            val tn = toastField.get(this)
            val field = toastField.type.getDeclaredField("mHandler")
            field.isAccessible = true
            val handler = field.get(tn) as Handler
            // The wrapper handler needs the calling thread's Looper, so on a thread without one
            // this throws IllegalStateException, which the catches below do not handle.
            val looper = checkNotNull(Looper.myLooper()) { "Can't toast on a thread that has not called Looper.prepare()" }
            // Swaps in a handler that passes every message to the original one but discards
            // WindowManager.BadTokenException instead of crashing.
            field[tn] = object : Handler(looper) {
                override fun handleMessage(msg: Message) {
                    try {
                        handler.handleMessage(msg)
                    } catch (e: WindowManager.BadTokenException) {
                        // Ignore
                    }
                }
            }
        } catch (e: NoSuchFieldException) {
            // Ignore
        } catch (e: IllegalAccessException) {
            // Ignore
        }
    }
    // Returns the same instance so the call can chain directly after Toast.makeText.
    return this
}

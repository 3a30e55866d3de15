package com.media.hvfp.mall.ext

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.media.hvfp.mall.app.AppViewModel
import com.media.mall.MallApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import org.almenex.hvfp.base.ext.AppInfoUtils
import org.almenex.hvfp.base.ext.baseApp
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.fragmentGlobalViewModels
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import org.almenex.hvfp.base.ext.globalViewModels as baseGlobalViewModels

/**
 * The running application, set once by MallApp.onCreate through setApp.
 */
fun getApp(): MallApp = baseApp as MallApp

val app: MallApp
    @JvmName("appProperty") get() = getApp()

fun setApp(application: MallApp) {
    AppInfoUtils.setBaseApp(application)
}

/**
 * The app-wide AppViewModel from the shared application ViewModelStore.
 */
fun ComponentActivity.getAppViewModel(): AppViewModel =
    ViewModelProvider(getApplicationViewModelStore(), defaultViewModelProviderFactory, defaultViewModelCreationExtras)[AppViewModel::class.java]

inline fun <reified VM : ViewModel> ComponentActivity.globalViewModels(): Lazy<VM> = baseGlobalViewModels<VM>()

inline fun <reified VM : ViewModel> Fragment.globalViewModels(): Lazy<VM> = fragmentGlobalViewModels<VM>()

@JvmName("checkLoginWith")
fun checkLogin(context: Context, block: () -> Unit) = context.runIfLoggedIn(block)

fun Context.checkLogin(block: () -> Unit) = runIfLoggedIn(block)

fun Fragment.performActionIfLoggedIn(block: () -> Unit) = runIfLoggedIn(block)

/**
 * Runs block on every change of the logged-in user while the owner is started, if a user is logged in.
 */
fun LifecycleOwner.loginStateListener(block: () -> Unit) {
    getApp().userInfoFlow.collectWithLifecycle(lifecycle) {
        if (isLoggedIn()) block()
    }
}

/**
 * Counts down from total to 0, one step a second, on scope. onFinish runs only when the count ends,
 * not when the returned job is cancelled.
 */
fun countDownFlow(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {}
): Job = flow {
    for (i in total downTo 0) {
        emit(i)
        if (i > 0) delay(1000)
    }
}.flowOn(Dispatchers.Default)
    .onStart { onStart() }
    .onEach { onTick(it) }
    .onCompletion { if (it == null) onFinish() }
    .launchIn(scope)

/**
 * Saves the bitmap as a JPEG named fileName in the shared Pictures collection. Returns its uri, or
 * null when the media store refuses the entry or the write fails.
 */
suspend fun Bitmap.saveToAlbum(context: Context, fileName: String): Uri? = withContext(Dispatchers.IO) {
    val resolver = context.contentResolver
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        put(MediaStore.Images.Media.IS_PENDING, 1)
    }
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@withContext null
    val written = runCatching {
        resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.JPEG, 100, it) } == true
    }.getOrDefault(false)
    if (!written) {
        resolver.delete(uri, null, null)
        return@withContext null
    }
    values.clear()
    values.put(MediaStore.Images.Media.IS_PENDING, 0)
    resolver.update(uri, values, null, null)
    uri
}

suspend fun Bitmap.saveBitmap(context: Context, fileName: String): Uri? = saveToAlbum(context, fileName)

suspend fun saveImage(bitmap: Bitmap, context: Context, fileName: String): Uri? = bitmap.saveToAlbum(context, fileName)

suspend fun saveBitmapToGallery(bitmap: Bitmap, context: Context, fileName: String): Uri? =
    bitmap.saveToAlbum(context, fileName)

/*
 * Turns image load calls into Glide request chains. The chains differ in where the request starts
 * (GlideHelper for an application Context, an Activity or a Fragment), in their disk and memory
 * cache settings, placeholder and error drawables, transforms, thumbnails, fallback requests and
 * cross-fades. The build*Options helpers build a RequestOptions from placeholder and error, add
 * one transform, and are applied to the chain. Six loads also report download progress. In each, a
 * Glide RequestListener sends the final report, a ProgressListener registered with
 * ProgressDispatcher forwards intermediate byte counts, and both pass through postProgress onto
 * the main looper via the shared mainHandler. The pause, resume and clear methods call the
 * matching GlideHelper object directly and start no request.
 */
package org.almenex.hvfp.base.imageloader

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import java.io.File
import app.geometry.BitmapLoadCallback
import app.geometry.DrawableLoadCallback
import app.geometry.ImageLoadListener
import app.geometry.Size
import app.progress.IntProgressListener
import app.progress.ProgressDispatcher
import app.progress.ProgressListener
import com.bumptech.glide.request.target.Target
import transform.BlurTransform
import transform.CircleTransform
import transform.RoundCornerTransform
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * ImageLoader backed by Glide. Every method builds its request from GlideHelper for the given
 * Context, Activity or Fragment. The sized loads that report progress keep their own listener,
 * counts and registered progress listener in locals of each call.
 */
class GlideImageLoader : ImageLoader {
    /**
     * The memory cache still applies, but DiskCacheStrategy.NONE stores neither the source nor the
     * decoded image on disk. Once the memory copy is evicted, the url is fetched again.
     */
    override fun loadContext(context: Context, url: String?, imageView: ImageView) {
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    /**
     * The single placeholder is passed as both ints to buildCircleOptions, which hands them to
     * buildErrorOptions as the placeholder and the error drawable.
     */
    override fun loadContextSize(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int
    ) {
        // The circle-cropped result is not written to disk either, so a load that misses memory
        // fetches and transforms the url again.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(buildCircleOptions(placeholder, placeholder))
            .into(imageView)
    }

    /**
     * Fragment counterpart of loadContextSize: same circle options, the same id for placeholder
     * and error, and no disk cache, with the request started from GlideHelper.withFragment.
     */
    override fun loadFragmentSizedPlain(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        placeholder: Int
    ) {
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(buildCircleOptions(placeholder, placeholder))
            .into(imageView)
    }

    /**
     * crossFade(200) fades from the placeholder to the image over 200 milliseconds. Glide plays
     * the fade only when the image does not come straight from the memory cache.
     */
    override fun loadContextSizeOnly(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int
    ) {
        // The same id goes to both placeholder and error, the two calls that buildErrorOptions
        // makes.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transition(DrawableTransitionOptions().crossFade(200))
            .placeholder(placeholder).error(placeholder)
            .into(imageView)
    }

    /**
     * Both requests start together. The key image is shown if it arrives first and is replaced
     * when the url image is ready, and it is dropped if the url image arrives first. Neither
     * request sets a disk strategy here.
     */
    override fun loadContextKeyed(
        context: Context,
        url: String?,
        key: String?,
        imageView: ImageView
    ) {
        // A second request for key is built from the same context and passed to thumbnail alongside
        // the request for url.
        GlideHelper.withAppContext(context)
            .load(url)
            .thumbnail(GlideHelper.withAppContext(context).load(key))
            .into(imageView)
    }

    override fun loadFragmentKeyedSimple(
        fragment: Fragment,
        url: String?,
        key: String?,
        imageView: ImageView
    ) {
        // Fragment counterpart of loadContextKeyed. The thumbnail request comes from a second
        // GlideHelper.withFragment call on the same fragment.
        GlideHelper.withFragment(fragment)
            .load(url)
            .thumbnail(GlideHelper.withFragment(fragment).load(key))
            .into(imageView)
    }

    override fun loadActivityKeyedSimple(
        activity: Activity,
        url: String?,
        key: String?,
        imageView: ImageView
    ) {
        // Activity counterpart of loadContextKeyed, with both requests built from
        // GlideHelper.withActivity.
        GlideHelper.withActivity(activity)
            .load(url)
            .thumbnail(GlideHelper.withActivity(activity).load(key))
            .into(imageView)
    }

    override fun loadContextKeyedSized(
        context: Context,
        url: String?,
        secondUrl: String?,
        resId: Int,
        imageView: ImageView
    ) {
        // Android never assigns 0 as a resource id, so 0 means there is no resource. In that case
        // the second request is built straight from Glide.with, with neither diskCacheStrategy nor error(resId). With a
        // real id, both requests go through GlideHelper: the first gets DiskCacheStrategy.ALL and
        // the second gets error(resId).
        if (resId == 0) {
            // The fallback starts only after the url request fails. Trace: url fails, so secondUrl
            // is requested. If that fails as well, neither request carries an error drawable.
            GlideHelper.withAppContext(context)
                .load(url)
                .error(Glide.with(context).load(secondUrl))
                .into(imageView)
        } else {
            // Trace with a real resId: url fails, so secondUrl is requested; secondUrl also fails,
            // so the resId drawable is shown. Only the first request sets ALL, so a successful url
            // load is stored on disk as both source and decoded image, while the fallback sets no
            // strategy of its own.
            GlideHelper.withAppContext(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(GlideHelper.withAppContext(context).load(secondUrl).error(resId))
                .into(imageView)
        }
    }

    override fun loadFragmentKeyed(
        fragment: Fragment,
        url: String?,
        secondUrl: String?,
        resId: Int,
        imageView: ImageView
    ) {
        // Same rule as loadContextKeyedSized: a resId of 0 builds the second request from
        // Glide.with without diskCacheStrategy or error(resId).
        if (resId == 0) {
            // Fragment form of the resId == 0 branch: url, then secondUrl, with no disk strategy
            // and no error drawable.
            GlideHelper.withFragment(fragment)
                .load(url)
                .error(Glide.with(fragment).load(secondUrl))
                .into(imageView)
        } else {
            // Fragment form of the chain url, then secondUrl, then the resId drawable, with ALL on
            // the first request only.
            GlideHelper.withFragment(fragment)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(GlideHelper.withFragment(fragment).load(secondUrl).error(resId))
                .into(imageView)
        }
    }

    override fun loadActivityKeyed(
        activity: Activity,
        url: String?,
        secondUrl: String?,
        resId: Int,
        imageView: ImageView
    ) {
        // Same rule as loadContextKeyedSized: a resId of 0 builds the second request from
        // Glide.with without diskCacheStrategy or error(resId).
        if (resId == 0) {
            // Activity form of the resId == 0 branch: url, then secondUrl, with nothing else set.
            GlideHelper.withActivity(activity)
                .load(url)
                .error(Glide.with(activity).load(secondUrl))
                .into(imageView)
        } else {
            // Activity form of the three-step chain. The resId drawable is shown only after both
            // url and secondUrl fail.
            GlideHelper.withActivity(activity)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(GlideHelper.withActivity(activity).load(secondUrl).error(resId))
                .into(imageView)
        }
    }

    override fun loadFragmentSizedDirect(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        placeholder: Int
    ) {
        // Fragment counterpart of loadContextSizeOnly: a 200 ms cross-fade, the placeholder id
        // reused as the error drawable, and no disk cache.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transition(DrawableTransitionOptions().crossFade(200))
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }

    override fun loadContextBasic(context: Context, url: String?, imageView: ImageView) {
        // useAnimationPool(true) decodes the frames of animated images such as GIFs on Glide's
        // separate animation executor. No disk strategy is set here.
        GlideHelper.withAppContext(context)
            .load(url)
            .useAnimationPool(true)
            .into(imageView)
    }

    override fun loadContextSimple(context: Context, url: String?, imageView: ImageView) {
        // optionalCenterCrop crops the image to fill imageView's bounds when the decoded type can
        // be transformed. Other types are left untouched instead of failing the load.
        GlideHelper.withAppContext(context)
            .load(url)
            .optionalCenterCrop()
            .into(imageView)
    }

    /**
     * No model is loaded here. clear cancels any request Glide has pending for imageView and frees
     * the resources it loaded for that view.
     */
    override fun loadFragmentInto(fragment: Fragment, imageView: ImageView) {
        GlideHelper.withFragment(fragment)
            .clear(imageView)
    }

    override fun loadContextInto(context: Context, imageView: ImageView) {
        // Same clear as loadFragmentInto, reached through GlideHelper.withAppContext.
        GlideHelper.withAppContext(context)
            .clear(imageView)
    }

    override fun loadActivityInto(activity: Activity, imageView: ImageView) {
        // Same clear as loadFragmentInto, reached through GlideHelper.withActivity.
        GlideHelper.withActivity(activity)
            .clear(imageView)
    }

    /**
     * Example: with skipCache true, the memory cache is neither read nor written and nothing goes
     * to disk, so every call fetches the url. With false, a memory hit answers at once, and both
     * the source and the decoded image are stored on disk.
     */
    override fun loadContextBoolean(
        context: Context,
        url: String?,
        imageView: ImageView,
        skipCache: Boolean
    ) {
        // true selects DiskCacheStrategy.NONE and false selects ALL. This is the reverse of the
        // mapping in loadActivityFlags and its siblings. The same flag also goes to skipMemoryCache.
        GlideHelper.withAppContext(context)
            .load(url)
            .skipMemoryCache(skipCache)
            .diskCacheStrategy(
                if (skipCache) DiskCacheStrategy.NONE
                else DiskCacheStrategy.ALL
            )
            .into(imageView)
    }

    override fun loadActivitySimple(activity: Activity, url: String?, imageView: ImageView) {
        // Activity counterpart of loadContextBasic: animation executor for animated frames, and no
        // disk strategy set.
        GlideHelper.withActivity(activity)
            .load(url)
            .useAnimationPool(true)
            .into(imageView)
    }

    /**
     * Example: a size of 120 by 80 makes Glide decode and fit the image for 120 by 80 pixels,
     * whatever imageView measures. The result is not cached on disk.
     */
    override fun loadContextOptions(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        size: Size?
    ) {
        // size!! throws NullPointerException for a null size before into is reached, so nothing is
        // set on imageView. placeholder goes to both placeholder and error, and override gets widthCopy
        // and height.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeholder).error(placeholder)
            .override(size!!.widthCopy, size.height).into(imageView)
    }

    /**
     * Fragment counterpart of loadContextOptions, with the same fixed override size and no disk
     * cache.
     */
    override fun loadFragmentOptions(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        size: Size?
    ) {
        // Same rule as loadContextOptions: a null size throws before into runs.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeholder).error(placeholder)
            .override(size!!.widthCopy, size.height).into(imageView)
    }

    override fun loadFragmentSimple(fragment: Fragment, url: String?, imageView: ImageView) {
        // Fragment counterpart of loadContext: a plain load with no disk cache and no placeholder
        // or error drawable.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    override fun loadContextSized(
        context: Context,
        url: String,
        imageView: ImageView, placeholder: Int,
        error: Int,
        listener: IntProgressListener
    ) {
        // completed starts false and only the two Glide callbacks set it. It is read once, after
        // into returns, to decide whether the progress listener still needs registering.
        var completed = false
        // The Glide callbacks capture this var itself, not its value. A callback that runs after
        // registration removes the real listener, while one that runs before it passes null.
        var registeredProgressListener: ProgressListener? = null
        // lastBytes, lastTotal and lastDone hold the last event that the progress listener
        // forwarded. That listener writes them and the Glide callbacks read them for the final
        // report. They start at 0, 0 and false.
        var lastBytes = 0L
        var lastTotal = 0L
        var lastDone = false
        // ALL stores both the downloaded source and the decoded image on disk. The placeholder and
        // error ids are separate parameters here rather than one reused id.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().placeholder(placeholder).error(error))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The final report reuses the last forwarded counts with isDone forced true.
                    // Example: if the last event was 800 of 1000 bytes, the listener gets 80
                    // percent and done. The counts are read at this call, not when the post runs.
                    postProgress(url, lastBytes, lastTotal, true, null, listener, null)
                    // This removes this load's own progress listener, registered below.
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    // false leaves Glide to put the drawable into imageView as usual; true would
                    // make Glide skip the target.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failure is reported like success: done, with the last counts, plus the
                    // GlideException.
                    postProgress(url, lastBytes, lastTotal, true, e!!, listener, null)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    // false lets Glide show the error drawable set above.
                    return false
                }
            })
            .into(imageView)
        // Every sized load replaces the shared handler with a new one on the main looper. It is
        // assigned only after into has returned, so a report made inside into goes through
        // whatever handler is already there, or is dropped if there is none yet.
        mainHandler = Handler(Looper.getMainLooper())
        val registeredListener = object : ProgressListener {
            override fun onProgress(
                url: String?,
                bytesRead: Long,
                totalBytes: Long,
                isDone: Boolean,
                glideException: GlideException?
            ) {
                // postProgress divides by totalBytes. For example, 500 of 0 bytes would give
                // Infinity, which toInt turns into Int.MAX_VALUE.
                if (totalBytes == 0L) {
                    return
                }
                // Repeats are skipped: an event with the same byte count and done flag as the last
                // forwarded one is not posted again.
                if (lastBytes == bytesRead && lastDone == isDone) {
                    return
                }
                // Example: (0, not done) is skipped because it equals the starting state. (400,
                // not done) is forwarded, a repeated (400, not done) is skipped, and (1000, done)
                // is forwarded and then unregisters the listener.
                lastBytes = bytesRead
                lastTotal = totalBytes
                lastDone = isDone
                // Forwards raw counts; postProgress turns them into a percent on the main looper
                // 100 ms later.
                postProgress(url!!, bytesRead, totalBytes, isDone, glideException, listener, null)
                // The listener unregisters itself once an event reports done. onResourceReady and
                // onLoadFailed also remove registeredProgressListener, so either path ends the
                // registration.
                if (isDone) {
                    ProgressDispatcher.removeListener(this)
                }
            }
        }
        // The progress listener is created after the into call has returned, and registered only
        // if the request has not already completed during that call.
        // registeredProgressListener keeps a reference so the request callbacks above can remove it.
        if (!completed) {
            registeredProgressListener = registeredListener
            ProgressDispatcher.addListener(registeredListener)
        }
    }

    /**
     * Same progress wiring as loadContextSized, except that url is nullable and is forced with !!
     * when progress or success is reported (a failure reports it as empty), and a failure passes
     * its exception through even when it is null.
     */
    override fun loadActivitySized(
        activity: Activity,
        url: String?,
        imageView: ImageView, placeholder: Int,
        error: Int,
        progressListener: IntProgressListener?
    ) {
        var completed = false
        var registeredProgressListener: ProgressListener? = null
        var lastBytes = 0L
        var lastTotal = 0L
        var lastDone = false
        // Same chain as loadContextSized, started from GlideHelper.withActivity. When
        // progressListener is null, postProgress has nobody to deliver to.
        GlideHelper.withActivity(activity)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().placeholder(placeholder).error(error))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Done report with the counts the progress listener last stored.
                    postProgress(url!!, lastBytes, lastTotal, true, null, progressListener, null)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    postProgress(url.orEmpty(), lastBytes, lastTotal, true, e, progressListener, null)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    return false
                }
            })
            .into(imageView)
        // Replaces the shared handler after into has returned, as in loadContextSized.
        mainHandler = Handler(Looper.getMainLooper())
        val registeredListener = object : ProgressListener {
            override fun onProgress(
                url: String?,
                bytesRead: Long,
                totalBytes: Long,
                isDone: Boolean,
                glideException: GlideException?
            ) {
                // Zero totals are dropped before any percent is computed from them.
                if (totalBytes == 0L) {
                    return
                }
                if (lastBytes == bytesRead && lastDone == isDone) {
                    return
                }
                // The counts are stored before posting, so a Glide callback that runs in between
                // reports these numbers.
                lastBytes = bytesRead
                lastTotal = totalBytes
                lastDone = isDone
                postProgress(url!!, bytesRead, totalBytes, isDone, glideException, progressListener, null)
                if (isDone) {
                    ProgressDispatcher.removeListener(this)
                }
            }
        }
        if (!completed) {
            registeredProgressListener = registeredListener
            ProgressDispatcher.addListener(registeredListener)
        }
    }

    override fun loadFragmentSizedRequest(
        fragment: Fragment,
        url: String?,
        imageView: ImageView, placeholder: Int,
        error: Int,
        progressListener: IntProgressListener?
    ) {
        var completed = false
        var registeredProgressListener: ProgressListener? = null
        var lastBytes = 0L
        var lastTotal = 0L
        var lastDone = false
        // Fragment counterpart of loadActivitySized, with the same separate placeholder and error
        // ids and ALL disk caching.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().placeholder(placeholder).error(error))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Reports done at the last stored counts. The listener gets the percent,
                    // computed from those counts when the post runs.
                    postProgress(url!!, lastBytes, lastTotal, true, null, progressListener, null)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure, the exception is passed through with done set, even when it is
                    // null.
                    postProgress(url.orEmpty(), lastBytes, lastTotal, true, e, progressListener, null)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    return false
                }
            })
            .into(imageView)
        // The shared handler is replaced here too, after into.
        mainHandler = Handler(Looper.getMainLooper())
        val registeredListener = object : ProgressListener {
            override fun onProgress(
                url: String?,
                bytesRead: Long,
                totalBytes: Long,
                isDone: Boolean,
                glideException: GlideException?
            ) {
                if (totalBytes == 0L) {
                    return
                }
                // Drops repeats: an event with the same bytes and done flag as the last forwarded
                // one is not posted twice.
                if (lastBytes == bytesRead && lastDone == isDone) {
                    return
                }
                lastBytes = bytesRead
                lastTotal = totalBytes
                lastDone = isDone
                postProgress(url!!, bytesRead, totalBytes, isDone, glideException, progressListener, null)
                if (isDone) {
                    ProgressDispatcher.removeListener(this)
                }
            }
        }
        // completed is true here only if a Glide callback already ran during into.
        if (!completed) {
            registeredProgressListener = registeredListener
            ProgressDispatcher.addListener(registeredListener)
        }
    }

    override fun loadContextCallback(
        context: Context,
        url: String?,
        size: Int,
        loadCallback: DrawableLoadCallback?
    ) {
        // Loads a Drawable into a DrawableTarget built around loadCallback rather than into a
        // view, with no disk cache.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(DrawableTarget(loadCallback))
    }

    override fun loadContextCustomListener(
        context: Context,
        url: String?,
        callback: BitmapLoadCallback?
    ) {
        // asBitmap makes the request decode to a Bitmap, which goes to a BitmapTarget built around
        // callback. No disk strategy is set here.
        GlideHelper.withAppContext(context)
            .asBitmap()
            .load(url)
            .into(BitmapTarget(callback))
    }

    override fun resumeContext(context: Context) {
        // No-op for this loader.
    }

    override fun destroyContext(context: Context) {
        // No-op for this loader.
    }

    override fun pauseContext(context: Context) {
        // Pauses requests on the context's GlideHelper object. Loads in progress are cancelled,
        // finished ones keep their resources, and new requests wait until trimContext resumes
        // them.
        GlideHelper.withAppContext(context).pauseRequests()
    }

    override fun pauseActivity(activity: Activity) {
        // Activity form of pauseContext; resumeActivity undoes it.
        GlideHelper.withActivity(activity).pauseRequests()
    }

    override fun pauseFragment(fragment: Fragment) {
        // Fragment form of pauseContext; resumeFragment undoes it.
        GlideHelper.withFragment(fragment).pauseRequests()
    }

    override fun trimContext(context: Context) {
        // Restarts the requests that pauseContext paused for the same context, including any
        // queued while paused.
        GlideHelper.withAppContext(context).resumeRequests()
    }

    override fun resumeActivity(activity: Activity) {
        // Restarts requests paused by pauseActivity.
        GlideHelper.withActivity(activity).resumeRequests()
    }

    override fun resumeFragment(fragment: Fragment) {
        // Restarts requests paused by pauseFragment.
        GlideHelper.withFragment(fragment).resumeRequests()
    }

    override fun releaseContext(context: Context) {
        GlideHelper.withContext(context).clearMemory()
    }

    override fun clearContext(context: Context) {
        // clearContext does exactly what releaseContext does.
        releaseContext(context)
    }

    override fun getBitmap(
        context: Context,
        url: String?
    ): Bitmap? {
        // Always throws UnsupportedOperationException and never returns a Bitmap. Callers must use
        // an asynchronous load such as loadContextCustom with its BitmapTarget.
        throw UnsupportedOperationException("glide 不支持同步 获取缓存中 bitmap")
    }

    override fun getCacheFile(context: Context): File? {
        // Returns Glide's default disk cache directory for the app, or null when Glide cannot find
        // a cache directory.
        return Glide.getPhotoCacheDir(context)
    }

    override fun loadContextCustom(
        context: Context,
        url: String?,
        maxWidgetSize: Size?,
        listener: BitmapLoadCallback
    ) {
        // The bitmap goes to the callback, scaled down to maxWidgetSize when one is given.
        val request = GlideHelper.withAppContext(context).asBitmap().load(url)
        // override sets the decode size to the widthCopy and height of maxWidgetSize; without a
        // size, no override is set on the request.
        if (maxWidgetSize != null) {
            request.override(maxWidgetSize.widthCopy, maxWidgetSize.height).into(BitmapTarget(listener))
        } else {
            request.into(BitmapTarget(listener))
        }
    }

    override fun loadContextWithSize(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        size: Size
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Example: a 300 by 300 size with radius 8 crops the image to fill 300 by 300, rounds its
     * corners with RoundCornerTransform(8), and caches nothing on disk.
     */
    override fun loadContextOptionsFull(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        radius: Int,
        size: Size
    ) {
        // placeholder is also the error drawable, radius the corner radius (the album covers pass 8).
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(buildRoundedOptions(placeholder, placeholder, radius))
            .override(size.widthCopy, size.height)
            .into(imageView)
    }


    /**
     * The two ints go to placeholder and error in that order. The base options carry no
     * transformation.
     */
    fun buildErrorOptions(placeholder: Int, error: Int): RequestOptions {
        // A new RequestOptions is created on every call, so the transforms the other builders add
        // to it reach only the request it is applied to.
        return RequestOptions()
            .placeholder(placeholder)
            .error(error)
    }

    fun buildCircleOptions(placeholder: Int, error: Int): RequestOptions {
        // placeholder and error go to buildErrorOptions, and then CircleTransform is applied
        // through transform.
        return buildErrorOptions(placeholder, error).transform(CircleTransform())
    }

    fun buildTransformOptions(
        placeholder: Int,
        error: Int,
        transformation: Transformation<*>
    ): RequestOptions {
        // The cast throws ClassCastException for any Transformation that is not a
        // BitmapTransformation, before the request is built. The load methods taking a
        // Transformation<*> pass theirs straight here.
        return buildErrorOptions(placeholder, error)
            .transform(
                transformation as BitmapTransformation
            )
    }

    /**
     * Used by the blurred loads. blurRadius reaches BlurTransform as given, with no range check
     * here.
     */
    private fun buildBlurOptions(
        placeholder: Int,
        error: Int,
        blurRadius: Int
    ): RequestOptions {
        return buildErrorOptions(placeholder, error)
            .transform(BlurTransform(blurRadius))
    }

    /**
     * Typed as BitmapTransformation, so unlike buildTransformOptions it needs no cast and a wrong
     * type is rejected at compile time.
     */
    fun buildBitmapTransformOptions(
        placeholder: Int,
        error: Int,
        bitmapTransformation: BitmapTransformation
    ): RequestOptions {
        return buildErrorOptions(placeholder, error)
            .transform(bitmapTransformation)
    }

    /**
     * Both transforms passed in one call are applied in order as one combined transformation: the
     * image is first cropped to the target size, then the cropped result is rounded.
     */
    fun buildRoundedOptions(placeholder: Int, error: Int, radius: Int): RequestOptions {
        // CenterCrop and RoundCornerTransform are both handed to transform, with CenterCrop first.
        return buildErrorOptions(placeholder, error)
            .transform(CenterCrop(), RoundCornerTransform(radius))
    }

    /**
     * skipMemoryCache true together with DiskCacheStrategy.NONE leaves no cache in use, so each
     * such call fetches the url again.
     */
    override fun loadFragmentFlagged(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        skipMemoryCache: Boolean
    ) {
        // placeholder goes to both placeholder and error.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeholder)
            .error(placeholder)
            .skipMemoryCache(skipMemoryCache)
            .into(imageView)
    }

    override fun loadContextFlagged(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        skipMemoryCache: Boolean
    ) {
        // Context form of loadFragmentFlagged, with the placeholder reused as the error drawable
        // and no disk cache.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeholder)
            .error(placeholder)
            .skipMemoryCache(skipMemoryCache)
            .into(imageView)
    }

    override fun loadActivityResId(
        activity: Activity,
        resId: Int,
        imageView: ImageView,
        transformation: Transformation<*>,
        placeholder: Int
    ) {
        // A drawable resource is loaded as the model with ALL disk caching. transformation is cast
        // to BitmapTransformation inside buildTransformOptions.
        GlideHelper.withActivity(activity)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(buildTransformOptions(placeholder, placeholder, transformation))
            .into(imageView)
    }

    override fun loadActivityWithTarget(
        activity: Activity,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        transformation: Transformation<*>
    ) {
        // Same transform options as loadActivityResId, but for a url and with no disk cache.
        GlideHelper.withActivity(activity)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(buildTransformOptions(placeholder, placeholder, transformation))
            .into(imageView)
    }

    override fun loadActivityFlags(
        activity: Activity,
        url: String?,
        imageView: ImageView,
        skipMemoryCache: Boolean,
        diskStrategyALL: Boolean
    ) {
        // When diskStrategyALL is true this selects ALL, and when it is false it selects NONE.
        GlideHelper.withActivity(activity)
            .load(url)
            .diskCacheStrategy(
                if (diskStrategyALL) DiskCacheStrategy.ALL
                else DiskCacheStrategy.NONE
            )
            .skipMemoryCache(skipMemoryCache)
            .into(imageView)
    }

    override fun loadContextFlags(
        context: Context,
        url: String?,
        imageView: ImageView,
        skipMemoryCache: Boolean,
        diskStrategyALL: Boolean
    ) {
        // Context form of loadActivityFlags, with the same mapping: true gives ALL.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(
                if (diskStrategyALL) DiskCacheStrategy.ALL
                else DiskCacheStrategy.NONE
            )
            .skipMemoryCache(skipMemoryCache)
            .into(imageView)
    }

    override fun loadFragmentFlags(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        skipMemoryCache: Boolean,
        diskStrategyALL: Boolean
    ) {
        // Fragment form of loadActivityFlags, with the same mapping: true gives ALL.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(
                if (diskStrategyALL) DiskCacheStrategy.ALL
                else DiskCacheStrategy.NONE
            )
            .skipMemoryCache(skipMemoryCache)
            .into(imageView)
    }

    override fun loadContextResTarget(
        context: Context,
        resId: Int,
        imageView: ImageView,
        transformation: Transformation<*>,
        placeholder: Int
    ) {
        // Context form of loadActivityResId: a resource model, ALL caching and the cast
        // transformation.
        GlideHelper.withAppContext(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(buildTransformOptions(placeholder, placeholder, transformation))
            .into(imageView)
    }

    override fun loadFragmentResTarget(
        fragment: Fragment,
        resId: Int,
        imageView: ImageView,
        transformation: Transformation<*>,
        placeholder: Int
    ) {
        // Fragment form of loadActivityResId.
        GlideHelper.withFragment(fragment)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(buildTransformOptions(placeholder, placeholder, transformation))
            .into(imageView)
    }


    override fun loadFragmentWithTarget(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        transformation: Transformation<*>
    ) {
        // Fragment form of loadActivityWithTarget: a url with the cast transformation and no disk
        // cache.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(buildTransformOptions(placeholder, placeholder, transformation))
            .into(imageView)
    }

    override fun loadFragmentCompact(fragment: Fragment, url: String?, imageView: ImageView) {
        // Fragment counterpart of loadContextBasic.
        GlideHelper.withFragment(fragment)
            .load(url)
            .useAnimationPool(true)
            .into(imageView)
    }

    override fun loadFragmentListener(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        listener: ImageLoadListener?
    ) {
        // PlainRequestListener receives the caller's listener, the url with null turned into an
        // empty string, and imageView. The request has no disk cache and no placeholder.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(PlainRequestListener(listener, url.orEmpty(), imageView))
            .into(imageView)
    }

    override fun loadFragmentRes(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        listener: ImageLoadListener?
    ) {
        // Same shape as loadFragmentListener, but NullSafeRequestListener wraps listener, url and
        // imageView.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(NullSafeRequestListener(listener, url.orEmpty(), imageView))
            .into(imageView)
    }

    override fun loadContextListener(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        listener: ImageLoadListener?
    ) {
        // Unlike loadFragmentRes, this variant applies placeholder as both placeholder and error.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeholder)
            .error(placeholder)
            .listener(NullSafeRequestListener(listener, url.orEmpty(), imageView))
            .into(imageView)
    }


    override fun loadContextWithListener(
        context: Context,
        url: String?, imageView: ImageView,
        listener: ImageLoadListener?
    ) {
        // ReportingRequestListener wraps listener, url and imageView. No disk cache and no
        // placeholder are set.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(ReportingRequestListener(listener, url.orEmpty(), imageView))
            .into(imageView)
    }

    override fun loadContextRequest(
        context: Context,
        url: String?,
        diskCacheStrategy: DiskCacheStrategy,
        imageView: ImageView
    ) {
        // The caller picks the disk strategy; nothing else is set on the request.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(diskCacheStrategy)
            .into(imageView)
    }

    override fun loadActivityWithRequest(
        activity: Activity,
        url: String?,
        diskCacheStrategy: DiskCacheStrategy,
        imageView: ImageView
    ) {
        // Activity form of loadContextRequest, with the strategy chosen by the caller.
        GlideHelper.withActivity(activity)
            .load(url)
            .diskCacheStrategy(diskCacheStrategy)
            .into(imageView)
    }

    override fun loadFragmentWithRequest(
        fragment: Fragment,
        url: String?,
        diskCacheStrategy: DiskCacheStrategy,
        imageView: ImageView
    ) {
        // Fragment form of loadContextRequest, with the strategy chosen by the caller.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(diskCacheStrategy)
            .into(imageView)
    }

    override fun loadFragmentResSized(
        fragment: Fragment,
        resId: Int,
        imageView: ImageView,
        placeholder: Int
    ) {
        // A resource id load with ALL, and the placeholder id reused as the error drawable.
        GlideHelper.withFragment(fragment)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder).error(placeholder)
            .into(imageView)
    }

    override fun loadContextResSized(
        context: Context,
        resId: Int,
        imageView: ImageView,
        placeholder: Int
    ) {
        // Context form of loadFragmentResSized.
        GlideHelper.withAppContext(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder).error(placeholder)
            .into(imageView)
    }

    override fun loadFragmentThumbnail(
        fragment: Fragment,
        url: String?,
        thumbnailSize: Float,
        imageView: ImageView
    ) {
        // Example: 0.25 also loads a thumbnail at a quarter of the target size, shown until the
        // full image is ready. A value of 1.5 or -0.1 throws IllegalArgumentException before any
        // request starts.
        require(thumbnailSize >= 0f && thumbnailSize <= 1f) { "thumbnailSize 的值必须在0到1之间" }
        GlideHelper.withFragment(fragment)
            .load(url)
            .thumbnail(thumbnailSize)
            .into(imageView)
    }

    override fun loadContextResId(context: Context, resId: Int, imageView: ImageView) {
        // A resource id with ALL disk caching, and nothing else set.
        GlideHelper.withAppContext(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
    }


    /**
     * The blur is applied to the resource image itself, and NONE keeps the blurred result off
     * disk.
     */
    override fun loadContextResSizedOnly(
        context: Context,
        resId: Int,
        imageView: ImageView,
        blurRadius: Int
    ) {
        // resId is both the model loaded and both drawable values in buildBlurOptions.
        GlideHelper.withAppContext(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(buildBlurOptions(resId, resId, blurRadius))
            .into(imageView)
    }

    override fun loadContextThumbnail(
        context: Context,
        url: String?,
        thumbnailSize: Float,
        imageView: ImageView
    ) {
        // Same 0-to-1 check as loadFragmentThumbnail, then a request started from the context.
        require(thumbnailSize >= 0f && thumbnailSize <= 1f) { "thumbnailSize 的值必须在0到1之间" }
        GlideHelper.withAppContext(context)
            .load(url)
            .thumbnail(thumbnailSize)
            .into(imageView)
    }

    override fun loadActivityThumbnail(
        activity: Activity,
        url: String?,
        thumbnailSize: Float,
        imageView: ImageView
    ) {
        // Same 0-to-1 check as loadFragmentThumbnail, then a request started from the activity.
        require(thumbnailSize >= 0f && thumbnailSize <= 1f) { "thumbnailSize 的值必须在0到1之间" }
        GlideHelper.withActivity(activity)
            .load(url)
            .thumbnail(thumbnailSize)
            .into(imageView)
    }

    override fun loadFragmentDirect(
        fragment: Fragment,
        url: String?,
        imageView: ImageView
    ) {
        // Fragment form of loadContextSimple: optional center crop and no disk strategy set.
        GlideHelper.withFragment(fragment)
            .load(url)
            .optionalCenterCrop()
            .into(imageView)
    }

    override fun loadActivityDirect(
        activity: Activity,
        url: String?, imageView: ImageView
    ) {
        // Activity form of loadContextSimple.
        GlideHelper.withActivity(activity)
            .load(url)
            .optionalCenterCrop()
            .into(imageView)
    }

    override fun loadActivityWithBuilder(
        activity: Activity,
        url: String?,
        transitionOptions: TransitionOptions<*, *>,
        imageView: ImageView
    ) {
        // DrawableTransitionOptions are applied to the default chain. Anything else is cast to
        // BitmapTransitionOptions after asBitmap, the same call made before load in
        // loadContextCustomListener's BitmapTarget chain. Any other TransitionOptions subtype
        // throws ClassCastException.
        if (transitionOptions is DrawableTransitionOptions) {
            // The cast only adjusts the generic type that transition expects for the Drawable
            // request.
            GlideHelper.withActivity(activity)
                .load(url)
                .transition(transitionOptions as TransitionOptions<*, in Drawable?>)
                .into(imageView)
        } else {
            // asBitmap switches the request to Bitmap so that BitmapTransitionOptions fit. Glide
            // still shows a Bitmap request in an ImageView.
            GlideHelper.withActivity(activity)
                .asBitmap()
                .load(url)
                .transition(transitionOptions as BitmapTransitionOptions)
                .into(imageView)
        }
    }

    override fun loadFragmentWithBuilder(
        fragment: Fragment,
        url: String?,
        transitionOptions: TransitionOptions<*, *>,
        imageView: ImageView
    ) {
        // Same split as loadActivityWithBuilder: only DrawableTransitionOptions skips asBitmap, and every other type
        // must be a BitmapTransitionOptions.
        if (transitionOptions is DrawableTransitionOptions) {
            // Drawable branch, as in loadActivityWithBuilder.
            GlideHelper.withFragment(fragment)
                .load(url)
                .transition(transitionOptions as TransitionOptions<*, in Drawable?>)
                .into(imageView)
        } else {
            // Bitmap branch, as in loadActivityWithBuilder.
            GlideHelper.withFragment(fragment)
                .asBitmap()
                .load(url)
                .transition(transitionOptions as BitmapTransitionOptions)
                .into(imageView)
        }
    }

    override fun loadFragmentResSimple(
        fragment: Fragment,
        resId: Int,
        imageView: ImageView
    ) {
        // A resource id with ALL and no other options.
        GlideHelper.withFragment(fragment)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    override fun loadContextResSimple(
        context: Context,
        resId: Int, imageView: ImageView
    ) {
        // This uses DiskCacheStrategy.NONE, while loadFragmentResSimple uses ALL.
        GlideHelper.withAppContext(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    override fun loadContextTransform(
        context: Context, resId: Int,
        imageView: ImageView,
        placeholder: Int,
        transformation: BitmapTransformation?
    ) {
        // resId is the model that gets loaded, and placeholder goes to both placeholder and
        // error. The nullable transformation is passed to transform unchanged.
        GlideHelper.withAppContext(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder).error(placeholder)
            .transform(transformation)
            .into(imageView)
    }

    override fun loadFragmentResTransform(
        fragment: Fragment,
        resId: Int,
        imageView: ImageView,
        placeholder: Int,
        transformation: BitmapTransformation?
    ) {
        // Fragment form of loadContextTransform.
        GlideHelper.withFragment(fragment)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder).error(placeholder)
            .transform(transformation)
            .into(imageView)
    }

    override fun loadContextResTransform(
        context: Context,
        resId: Int,
        imageView: ImageView,
        transformation: BitmapTransformation?
    ) {
        // Like loadContextTransform, but with no placeholder or error drawable.
        GlideHelper.withAppContext(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(transformation)
            .into(imageView)
    }
    override fun loadFragmentResTransformOnly(
        fragment: Fragment,
        resId: Int,
        imageView: ImageView,
        transformation: BitmapTransformation?
    ) {
        // Fragment form of loadContextResTransform.
        GlideHelper.withFragment(fragment)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(transformation)
            .into(imageView)
    }

    override fun loadFragmentSizedOnly(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        radius: Int
    ) {
        // This uses DiskCacheStrategy.RESOURCE, while loadContextSizedOnly uses NONE.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(buildRoundedOptions(placeholder, placeholder, radius))
            .into(imageView)
    }

    /**
     * Rounded corners on a center crop, the placeholder reused as the error drawable, and nothing
     * written to disk.
     */
    override fun loadContextSizedOnly(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        radius: Int
    ) {
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(buildRoundedOptions(placeholder, placeholder, radius))
            .into(imageView)
    }

    override fun loadContextSizedSimple(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        blurRadius: Int
    ) {
        // A blurred url load with no disk cache; the placeholder id doubles as the error drawable.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(buildBlurOptions(placeholder, placeholder, blurRadius))
            .into(imageView)
    }

    override fun loadFragmentSizedSimple(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        blurRadius: Int
    ) {
        // Fragment form of loadContextSizedSimple.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(buildBlurOptions(placeholder, placeholder, blurRadius))
            .into(imageView)
    }

    override fun loadContextTransformed(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        transformation: BitmapTransformation
    ) {
        // The caller's BitmapTransformation is added after placeholder and error are set, with no
        // disk cache.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(
                buildBitmapTransformOptions(
                    placeholder, placeholder, transformation
                )
            )
            .into(imageView)
    }

    override fun loadFragmentTransform(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        transformation: BitmapTransformation
    ) {
        // Fragment form of loadContextTransformed.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(
                buildBitmapTransformOptions(
                    placeholder, placeholder, transformation
                )
            )
            .into(imageView)
    }

    override fun loadContextWithTarget(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        transformation: Transformation<*>
    ) {
        // Same as loadContextTransformed, but it accepts any Transformation, which
        // buildTransformOptions casts.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(buildTransformOptions(placeholder, placeholder, transformation))
            .into(imageView)
    }

    override fun loadContextWithBuilder(
        context: Context,
        url: String?,
        transitionOptions: TransitionOptions<*, *>,
        imageView: ImageView
    ) {
        // Same split as loadActivityWithBuilder: only DrawableTransitionOptions skips asBitmap, and every other type
        // must be a BitmapTransitionOptions.
        if (transitionOptions is DrawableTransitionOptions) {
            // Drawable branch, as in loadActivityWithBuilder.
            GlideHelper.withAppContext(context)
                .load(url)
                .transition(transitionOptions as TransitionOptions<*, in Drawable?>)
                .into(imageView)
        } else {
            // Bitmap branch, as in loadActivityWithBuilder.
            GlideHelper.withAppContext(context)
                .asBitmap()
                .load(url)
                .transition(transitionOptions as BitmapTransitionOptions)
                .into(imageView)
        }
    }

    override fun loadFragmentSizedTransform(
        fragment: Fragment,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        error: Int,
        progressListener: ProgressListener?
    ) {
        var completed = false
        var registeredProgressListener: ProgressListener? = null
        var lastBytes = 0L
        var lastTotal = 0L
        var lastDone = false
        // Progress is delivered as raw counts. postProgress gets null for the percent listener and
        // progressListener as loadCallback, so the caller receives bytes read, total bytes, done
        // and exception.
        GlideHelper.withFragment(fragment)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().placeholder(placeholder).error(error))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Done report from the last stored counts. If the last event was 3000 of 4000
                    // bytes, progressListener gets 3000, 4000, true and no exception.
                    postProgress(url!!, lastBytes, lastTotal, true, null, null, progressListener)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    postProgress(url.orEmpty(), lastBytes, lastTotal, true, e, null, progressListener)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    return false
                }
            })
            .into(imageView)
        // Replaces the shared handler after into, as the other sized loads do.
        mainHandler = Handler(Looper.getMainLooper())
        val registeredListener = object : ProgressListener {
            override fun onProgress(
                url: String?,
                bytesRead: Long,
                totalBytes: Long,
                isDone: Boolean,
                glideException: GlideException?,
            ) {
                // Zero totals are skipped here as in loadContextSized, even though the raw-count
                // callback itself never divides.
                if (totalBytes == 0L) {
                    return
                }
                if (lastBytes == bytesRead && lastDone == isDone) {
                    return
                }
                lastBytes = bytesRead
                lastTotal = totalBytes
                lastDone = isDone
                postProgress(
                    url!!, bytesRead, totalBytes,
                    isDone, glideException, null, progressListener
                )

                if (isDone) {
                    ProgressDispatcher.removeListener(this)
                }
            }
        }
        // The listener is registered only if no Glide callback ran during into.
        if (!completed) {
            registeredProgressListener = registeredListener
            ProgressDispatcher.addListener(registeredListener)
        }
    }

    override fun loadContextSizedTransform(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        error: Int,
        progressListener: ProgressListener?
    ) {
        var completed = false
        var registeredProgressListener: ProgressListener? = null
        var lastBytes = 0L
        var lastTotal = 0L
        var lastDone = false
        // Context form of loadFragmentSizedTransform. Raw byte counts go to progressListener
        // through the loadCallback slot of postProgress.
        GlideHelper.withAppContext(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().placeholder(placeholder).error(error))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Done report with the last stored counts, which are both still 0 if no
                    // progress event arrived.
                    postProgress(url!!, lastBytes, lastTotal, true, null, null, progressListener)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    postProgress(url.orEmpty(), lastBytes, lastTotal, true, e, null, progressListener)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    return false
                }
            })
            .into(imageView)
        // Shared handler replaced after into.
        mainHandler = Handler(Looper.getMainLooper())
        val registeredListener = object : ProgressListener {
            override fun onProgress(
                url: String?,
                bytesRead: Long,
                totalBytes: Long,
                isDone: Boolean,
                glideException: GlideException?,
            ) {
                if (totalBytes == 0L) {
                    return
                }
                if (lastBytes == bytesRead && lastDone == isDone) {
                    return
                }
                lastBytes = bytesRead
                lastTotal = totalBytes
                lastDone = isDone
                postProgress(
                    url!!, bytesRead, totalBytes,
                    isDone, glideException, null, progressListener
                )

                if (isDone) {
                    ProgressDispatcher.removeListener(this)
                }
            }
        }
        // completed is true here only if a Glide callback already ran during into.
        if (!completed) {
            registeredProgressListener = registeredListener
            ProgressDispatcher.addListener(registeredListener)
        }
    }

    /**
     * Delivers one progress update on the main looper. It does nothing until some sized load has
     * created mainHandler. Both loadCallback and listener are notified when both are set. A sized
     * load passes its own listener as one of the two and null as the other.
     */
    private fun postProgress(url: String, bytesRead: Long, totalBytes: Long, isDone: Boolean, e: GlideException?, listener: IntProgressListener?, loadCallback: ProgressListener?) {
        // With no handler the update is dropped, not held for later.
        if (mainHandler != null) {
            // Every handler the sized loads create uses the main looper's single queue, so
            // replacing mainHandler does not reorder updates. Posts with the same 100 ms delay run
            // in the order they were made.
            mainHandler!!.postDelayed(Runnable {
                // Every update is delivered on the main looper 100 ms after it is posted.
                // This is a whole percent, truncated toward zero: 300 of 1200 bytes gives 25, and
                // 1000 of 3000 gives 33. If no progress event has arrived yet, both counts are
                // still 0. Then 0/0 is NaN, and toInt() turns it into 0.
                val percent =
                    (bytesRead * 1.0f / totalBytes * 100.0f).toInt()
                // loadCallback gets the raw byte counts and the exception, while listener gets
                // only the percent, the done flag and the exception.
                if (loadCallback != null) {
                    loadCallback.onProgress(
                        url,
                        bytesRead,
                        totalBytes,
                        isDone,
                        e
                    )
                }
                if (listener != null) {
                    if (listener != null) {
                        listener.onProgress(
                            percent,
                            isDone,
                            e
                        )
                    }
                }
            }, 100)
        }
    }

    override fun loadActivitySizedTransform(
        activity: Activity,
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        error: Int,
        progressListener: ProgressListener?
    ) {
        var completed = false
        var registeredProgressListener: ProgressListener? = null
        var lastBytes = 0L
        var lastTotal = 0L
        var lastDone = false
        // Activity form of loadFragmentSizedTransform, with the same raw-count delivery.
        GlideHelper.withActivity(activity)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().placeholder(placeholder).error(error))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Done report with the last stored counts.
                    postProgress(url!!, lastBytes, lastTotal, true, null, null, progressListener)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    postProgress(url.orEmpty(), lastBytes, lastTotal, true, e, null, progressListener)
                    ProgressDispatcher.removeListener(registeredProgressListener)
                    completed = true
                    return false
                }
            })
            .into(imageView)
        // Shared handler replaced after into.
        mainHandler = Handler(Looper.getMainLooper())
        val registeredListener = object : ProgressListener {
            override fun onProgress(
                url: String?,
                bytesRead: Long,
                totalBytes: Long,
                isDone: Boolean,
                glideException: GlideException?,
            ) {
                if (totalBytes == 0L) {
                    return
                }
                if (lastBytes == bytesRead && lastDone == isDone) {
                    return
                }
                lastBytes = bytesRead
                lastTotal = totalBytes
                lastDone = isDone
                postProgress(
                    url!!, bytesRead, totalBytes,
                    isDone, glideException, null, progressListener
                )

                if (isDone) {
                    ProgressDispatcher.removeListener(this)
                }
            }
        }
        // The listener is registered only if the load did not finish inside into.
        if (!completed) {
            registeredProgressListener = registeredListener
            ProgressDispatcher.addListener(registeredListener)
        }
    }

    /**
     * Shared by every progress-reporting load on this instance; each sized load sets it to a
     * handler on the main looper.
     */
    private var mainHandler: Handler?=null

}

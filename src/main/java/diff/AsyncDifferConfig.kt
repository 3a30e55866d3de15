/*
 * Bundles the executors and item callback that list diffing runs with, and builds them through the
 * nested Builder. Callers may set a main and a background executor, and the main one may stay
 * null. When no background executor is set, build() uses one fixed pool of two threads, created on
 * first need and shared by every later build.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T> internal constructor(
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {
    class Builder<T>(val mDiffCallback: DiffUtil.ItemCallback<T>) {
        var mMainThreadExecutor: Executor? = null
        var mBackgroundThreadExecutor: Executor? = null
        fun setBackgroundThreadExecutor(executor: Executor?): Builder<T> {
            mBackgroundThreadExecutor = executor
            return this
        }

        fun setMainThreadExecutor(executor: Executor?): Builder<T> {
            mMainThreadExecutor = executor
            return this
        }

        fun build(): AsyncDifferConfig<T> {
            if (mBackgroundThreadExecutor == null) {
                synchronized(lock) {
                    // Checked again under the lock so that two concurrent builds create only one
                    // pool.
                    if (sDefaultExecutor == null) {
                        sDefaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                mBackgroundThreadExecutor = sDefaultExecutor
            }
            return AsyncDifferConfig(
                mMainThreadExecutor, mBackgroundThreadExecutor!!, mDiffCallback
            )
        }

        companion object {
            var sDefaultExecutor: Executor? = null
            private val lock = Any()
        }
    }
}

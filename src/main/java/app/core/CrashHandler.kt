/*
 * Catches crashes across the whole process: install posts a task that re-enters the main Looper
 * inside a catch-all loop, and sets the default uncaught handler for other threads. When the debug
 * flag is set, a caught throwable is printed, logged and announced with a Toast posted to the main
 * thread. It is then passed to a pluggable main-thread or worker handler. The handlers and the
 * flag are singleton state read at the moment of each exception, so the chainable setters also
 * take effect after install. restartApp relaunches the package's launcher activity in a cleared
 * task.
 */
package app.core

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import logging.Logger
import org.almenex.hvfp.base.ext.AppInfoUtils

object CrashHandler {
    /**
     * Controls only the stack printing, logging and Toast; the crash handlers are called whatever
     * its value.
     */
    private var debug = false
    private val TAG = CrashHandler::class.java.simpleName

    private var mainCrashHandler: MainCrashHandler? = null
    private var uncaughtCrashHandler: UncaughtCrashHandler? = null

    fun isDebug(): Boolean {
        return debug
    }

    fun setDebug(debug: Boolean): CrashHandler {
        this.debug = debug
        return this
    }

    fun setMainCrashHandler(mainCrashHandler: MainCrashHandler): CrashHandler {
        this.mainCrashHandler = mainCrashHandler
        return this
    }

    /**
     * Synchronized so that concurrent first calls create only one default handler, which logs only
     * the throwable's cause and not the throwable itself.
     */
    @Synchronized
    fun getMainCrashHandler(): MainCrashHandler? {
        if (mainCrashHandler == null) {
            mainCrashHandler =
                object : MainCrashHandler {
                    override fun handleException(
                        t: Thread,
                        e: Throwable,
                    ) {
                        Logger.log(TAG, "mainException:" + e.cause)
                    }
                }
        }
        return mainCrashHandler
    }

    @Synchronized
    fun getUncaughtCrashHandler(): UncaughtCrashHandler? {
        if (uncaughtCrashHandler == null) {
            uncaughtCrashHandler =
                object : UncaughtCrashHandler {
                    override fun uncaughtException(
                        t: Thread,
                        e: Throwable,
                    ) {
                        Logger.log(TAG, "uncaughtException：" + e.cause)
                    }
                }
        }
        return uncaughtCrashHandler
    }

    fun setUncaughtCrashHandler(uncaughtCrashHandler: UncaughtCrashHandler): CrashHandler {
        this.uncaughtCrashHandler = uncaughtCrashHandler
        return this
    }

    /**
     * If the package has no launcher activity the intent is null and nothing starts. NEW_TASK is
     * needed because the start comes from the Application context, and with CLEAR_TASK the
     * existing task is emptied before the launch.
     */
    fun restartApp() {
        val launchIntent: Intent? =
            AppInfoUtils.getBaseApp().packageManager.getLaunchIntentForPackage(
                AppInfoUtils.getBaseApp().packageName,
            )
        if (null != launchIntent) {
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            launchIntent.action = Intent.ACTION_MAIN
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppInfoUtils.getBaseApp().startActivity(launchIntent)
        }
    }

    /**
     * 安装全局捕获异常
     */
    fun install(myApplication: Application?) {
        // The post makes guardMainThread run on the main thread from inside the message loop that
        // is already running, whichever thread calls install.
        Handler(Looper.getMainLooper())
            .post(
                Runnable {
                    guardMainThread(
                        myApplication,
                    )
                },
            )
        // The previous default handler is neither kept nor called, so threads without their own
        // handler report only here, and the runtime's own crash handling is skipped.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleWorkThreadException(myApplication, t, e)
        }
    }

    /**
     * 捕获Handler机制，处理主线程异常,保护了主线程不会因为异常而停止消息分发
     */
    fun guardMainThread(myApplication: Application?) {
        // When a message throws, Looper.loop() unwinds into the catch, and the while loop calls it
        // again on the same queue, so later messages still dispatch. The message that threw is not
        // retried.
        while (true) {
            try {
                Looper.loop() // 每个线程都有绑定自己的Looper，Looper.loop（）是一个无限循环用于不断从消息队列中获取消息进行处理
            } catch (e: Throwable) {
                if (isDebug()) {
                    e.printStackTrace()
                    Logger.log(TAG, "Main Thread Throwable:" + e.stackTraceToString())
                    Logger.log(TAG, "Main Thread Throwable:" + e.message)
                    Logger.log(TAG, "Main Thread Throwable:" + e.cause)
                    // Posted rather than shown inline, so the Toast appears once the loop has been
                    // re-entered.
                    Handler(Looper.getMainLooper())
                        .post(
                            Runnable {
                                showMainThreadToast(
                                    myApplication,
                                )
                            },
                        )
                }
                // Cannot be null here, because the getter creates a default handler when none is
                // set.
                getMainCrashHandler()!!
                    .handleException(Looper.getMainLooper().thread, e)
            }
        }
    }

    /**
     *  处理子线程异常并Toast提示
     */
    fun handleWorkThreadException(myApplication: Application?, t: Thread, e: Throwable) {
        // Runs on the thread that threw, so the Toast has to be posted to the main Looper instead
        // of being shown directly.
        if (isDebug()) {
            e.printStackTrace()
            Logger.log(TAG, "Work Thread Throwable:" + e.stackTraceToString())
            Logger.log(TAG, "Work Thread Throwable:" + e.message)
            Logger.log(TAG, "Work Thread Throwable:" + e.cause)
            Handler(Looper.getMainLooper())
                .post(
                    Runnable {
                        showWorkThreadToast(
                            myApplication,
                        )
                    },
                )
        }
        getUncaughtCrashHandler()?.uncaughtException(t, e)
    }

    /**
     * 子线程异常提示
     */
    fun showWorkThreadToast(myApplication: Application?) {
        // Reached only in debug mode, because its only caller sits behind isDebug().
        Toast
            .makeText(
                myApplication,
                "子线程发生异常，请查看控制台日志!\n此提醒和控制台打印仅在debug版本下有效!",
                Toast.LENGTH_LONG,
            ).show()
    }

    /**
     * 主线程异常提示
     */
    fun showMainThreadToast(myApplication: Application?) {
        Toast
            .makeText(
                myApplication,
                "主线程发生异常，请查看控制台日志!\n此提醒和控制台打印仅在debug版本下有效!",
                Toast.LENGTH_LONG,
            ).show()
    }

    /**
     * 主线程异常处理
     */
    interface MainCrashHandler {
        /**
         * Called on the main thread from inside the catch, before dispatching resumes, so a slow
         * implementation holds up every pending message.
         */
        fun handleException(
            t: Thread,
            e: Throwable,
        )
    }

    /**
     * 子线程异常处理
     */
    interface UncaughtCrashHandler {
        /**
         * Called on the thread that threw, after any debug logging; that thread still ends once
         * this returns.
         */
        fun uncaughtException(
            t: Thread,
            e: Throwable,
        )
    }
}

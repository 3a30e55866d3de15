/*
 * Keeps one shared Stack of activities in push order, with the last pushed treated as current.
 * Finishing helpers call finish() on entries and drop them, while removeActivity drops an entry
 * without finishing it.
 */
package com.media.hvfp.mall.app

import android.app.Activity
import android.text.TextUtils
import java.util.Stack

object ActivityStack {
    //Activity 栈
    @JvmField
    val activityStack = Stack<Activity>()
    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    /**
     * 添加指定的Activity
     */
    fun pushActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 获取当前最后一个Activity
     */
    fun currentActivity(): Activity {
        // lastElement throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement()
    }


    /**
     * 获取指定的Activity
     */
    fun findActivity(activityName: String): Activity? {
        for (activity in activityStack) {
            // Compares the full class name, including the package, not the simple name.
            if (activity != null && TextUtils.equals(activity.javaClass.name, activityName)) {
                return activity
            }
        }
        return null
    }

    /**
     * 移除指定的Activity（不结束）
     */
    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivities() {
        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

    /**
     * 结束除栈底以外的所有Activity
     */
    fun finishAllExceptRoot() {
        // Walks from the top down to index 1, so removing an entry never shifts an index still to
        // be visited, and index 0 stays. For example, with size 3 it finishes index 2 and then
        // index 1.
        for (index in activityStack.size - 1 downTo 1) {
            finishActivity(activityStack[index])
        }
    }
}

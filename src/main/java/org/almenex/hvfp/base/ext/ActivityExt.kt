package org.almenex.hvfp.base.ext

import android.app.Activity
import com.media.hvfp.mall.app.ActivityStack
import java.util.Stack

/**
 * The app's stack of open activities (ActivityStack), oldest first.
 */
fun activityStack(): Stack<Activity> = ActivityStack.activityStack

fun getActivityList(): List<Activity> = ActivityStack.activityStack

/**
 * The activity on top; throws NoSuchElementException when none is open.
 */
fun currentActivity(): Activity = ActivityStack.currentActivity()

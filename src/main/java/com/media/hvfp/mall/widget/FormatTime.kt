package com.media.hvfp.mall.widget

/** [time] in epoch milliseconds formatted with [pattern]; see [DateUtil.formatTime]. */
fun formatTime(pattern: String, time: Long): String = DateUtil.formatTime(pattern, time)

package com.media.hvfp.mall.travel.viewmodel

import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import logging.Logger

/**
 * Logs each statistics update as its toString() text, with no parsing.
 */
object StatisticsCallback : StatisticsCallback {
    override fun apply(statistics: Statistics) {
        Logger.log("statistics", statistics.toString())
    }
}

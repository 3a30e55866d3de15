package com.media.hvfp.mall.travel.viewmodel

import com.arthenica.ffmpegkit.u4e28lu4e28_2
import com.arthenica.ffmpegkit.u4e28u4e28u4e281u4e28_2
import logging.Logger2

/**
 * Logs each statistics update as the session's toString() text, with no parsing.
 */
object StatisticsCallback : u4e28u4e28u4e281u4e28_2 {
    override fun IL1Iii(session: u4e28lu4e28_2) {
        val s = session.toString()
        Logger2.log("statistics", s)
    }
}

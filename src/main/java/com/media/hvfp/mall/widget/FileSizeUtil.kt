package com.media.hvfp.mall.widget

import java.math.BigDecimal
import java.math.RoundingMode

object FileSizeUtil {
    /** Size in MB (1024 × 1024 bytes) rounded half-up to two decimals: 52428800 → 50.0. */
    fun bytesToMegabytesRounded(bytes: Long): Double =
        BigDecimal.valueOf(bytes).divide(BigDecimal.valueOf(1024L * 1024L), 2, RoundingMode.HALF_UP).toDouble()
}

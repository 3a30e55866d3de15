package com.media.hvfp.mall.widget

/** Older name of [DecimalUtils]. */
typealias DecimalUtil = DecimalUtils

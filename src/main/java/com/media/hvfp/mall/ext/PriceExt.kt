package com.media.hvfp.mall.ext

import java.math.BigDecimal
import java.math.RoundingMode

private val CENTS_PER_YUAN = BigDecimal(100)

private fun String.centsToYuan(): BigDecimal =
    (trim().toBigDecimalOrNull() ?: BigDecimal.ZERO).divide(CENTS_PER_YUAN, 2, RoundingMode.HALF_UP)

/**
 * A price in cents, as digits, shown in yuan without trailing zeros: "1990" gives "19.9", "100" gives "1".
 * Text that is not a number counts as 0.
 */
fun String.centsStringToYuan(): String = centsToYuan().stripTrailingZeros().toPlainString()

@JvmName("centsStringToYuanOf")
fun centsStringToYuan(cents: String): String = cents.centsStringToYuan()

/**
 * A price in cents, as digits, shown in yuan with two decimals: "1990" gives "19.90".
 */
fun String.formatPrice(): String = centsToYuan().toPlainString()

@JvmName("formatPriceOf")
fun formatPrice(cents: String): String = cents.formatPrice()

/**
 * Receiver forms of the counters and age helpers in UserSession.kt.
 */
fun Long.formatCount(): String = formatCount(this)

fun String.ageFromDateString(): Int = ageFromDateString(this)

/*
 * Thin wrappers over BigDecimal arithmetic: multiply, add, divide to a fixed scale, and subtract
 * two Ints.
 */
package com.media.hvfp.mall.widget

import java.math.BigDecimal
import java.math.RoundingMode

object DecimalUtils {
    /**
     * 精确乘法
     */
    fun multiply2(num1: BigDecimal, num2: BigDecimal): BigDecimal {
        return num1.multiply(num2)
    }

    /**
     * 精确加法
     */
    fun add2(num1: BigDecimal, num2: BigDecimal): BigDecimal {
        return num1.add(num2)
    }

    /**
     * 精确除法，保留 scale 位小数，四舍五入
     */
    fun divide2(dividend: Double, divisor: Double, scale: Int): BigDecimal {
        // The zero check throws before BigDecimal is built.
        if (divisor == 0.0) {
            throw java.lang.ArithmeticException("除数不能为零")
        }
        // valueOf uses the double's decimal string, so 2.0 / 3.0 at scale 2 gives 0.67 under
        // HALF_UP.
        return BigDecimal.valueOf(dividend)
            .divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP)
    }

    /**
     * 精确减法
     */
    fun subtract2(num1: Int, num2: Int): BigDecimal {
        // Working in BigDecimal means Int.MIN_VALUE minus 1 cannot overflow.
        return BigDecimal.valueOf(num1.toLong()).subtract(BigDecimal.valueOf(num2.toLong()))
    }
}

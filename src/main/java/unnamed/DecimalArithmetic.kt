/*
 * Each operand goes through Double.toString, so it becomes the shortest decimal that identifies
 * the double. NaN or infinity makes the BigDecimal constructor throw NumberFormatException.
 */
package unnamed

import java.math.BigDecimal

/** Exact decimal arithmetic on doubles (no binary rounding error: 0.1 + 0.2 = 0.3). */
object DecimalArithmetic {
    @JvmStatic
    fun add(a: Double, b: Double): BigDecimal = BigDecimal(a.toString()).add(BigDecimal(b.toString()))

    @JvmStatic
    fun subtract(a: Double, b: Double): BigDecimal = BigDecimal(a.toString()).subtract(BigDecimal(b.toString()))

    @JvmStatic
    fun multiply(a: Double, b: Double): BigDecimal = BigDecimal(a.toString()).multiply(BigDecimal(b.toString()))
}

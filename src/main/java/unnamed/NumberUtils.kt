/*
 * Decimal helpers for summing doubles and formatting them.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

object NumberUtils {
    fun sum(numbers: List<Double>): BigDecimal {
        // valueOf keeps each double's shortest decimal form, so [0.1, 0.2] sums to 0.30000, and an
        // empty list makes reduce throw.
        return numbers.map {
            BigDecimal.valueOf(it)
        }.reduce { acc, bigDecimal ->
            acc.add(bigDecimal)
        }.setScale(5, RoundingMode.HALF_UP) // 设置小数位数为5，保留5位小数，并采用四舍五入模式
    }
    fun formatNumber(number: Double, xiaoShuDian: Int): String {
        val format = NumberFormat.getInstance()
        format.isGroupingUsed = false
        format.maximumFractionDigits = xiaoShuDian
        return format.format(number)
    }
}

/*
 * Rounds Double and Float values half-up to a chosen number of decimal places.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 *
 *  * 小数点进位(四舍五入)
 */
object MathRounding {
	fun Double.roundDouble(decimalPlaces: Int): Double {
		// Parsing toString() rounds the printed digits, so 2.675 gives 2.68.
		val bd = BigDecimal(toString())
		return bd.setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()
	}

	/**
	 * 小数点进位(四舍五入)float 类型
	 */
	fun Float.roundFloat(decimalPlaces: Int): Float {
		val bd = BigDecimal(toString())
		return bd.setScale(decimalPlaces, RoundingMode.HALF_UP).toFloat()
	}
}

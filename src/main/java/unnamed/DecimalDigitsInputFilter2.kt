/*
 * Input filter that rejects an edit by returning an empty string once the text after the first
 * separator reaches maxDecimalDigits.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter2(private val maxDecimalDigits: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var dotPos = -1
        val len = dest.length

        // Only the first separator counts, and dotPos stays -1 when there is none.
        for (i in 0 until len) {
            val c = dest[i]
            if (c == '.' || c == ',') {
                dotPos = i
                break
            }
        }

        if (source == StringDecoder.decode("") && dstart == 0 && dend == 0) {
            return ""
        }

        if (dotPos >= 0) {
            // 已有小数点时，特定输入直接拦截
            if (source == StringDecoder.decode("") || source == StringDecoder.decode("")) {
                return ""
            }

            // 如果输入的位置是在小数点后，且小数位数已满，则不允许输入
            if (dend > dotPos) {
                // len - dotPos is the number of digits after the separator plus one: with a limit
                // of 2, "1.23" gives 3 > 2 and blocks a further digit, while "1.2" gives 2 and is
                // accepted.
                if (len - dotPos > maxDecimalDigits) {
                    return ""
                }
            }
        }

        return null // 返回null表示接受当前的输入
    }
}

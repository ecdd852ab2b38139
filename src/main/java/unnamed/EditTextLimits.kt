/*
 * Extension functions that cap what can be typed into an EditText by installing one input filter.
 * Each call replaces the whole filter array, so calling one after the other keeps only the last
 * limit.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

/** Lets at most [max] characters be typed. */
fun EditText.limitMaxLength(max: Int) {
    // Any filters already on the field are dropped.
    filters = arrayOf(InputFilter.LengthFilter(max))
}

/** Lets a number with at most [integers] digits before the point and [decimals] after it be typed. */
fun EditText.limitDecimalPlaces(integers: Int, decimals: Int) {
    filters = arrayOf(object : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // Rebuilds the text as it would be after the edit, so the check sees the full result
            // of an insert, delete or paste rather than just the new characters.
            val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            val parts = result.split('.')
            // With integers 3 and decimals 2, "123.45" passes, while "1234" and "1.234" fail, and
            // so does "1.2.3" for having two points.
            val ok = parts.size <= 2 && parts[0].length <= integers && (parts.size == 1 || parts[1].length <= decimals)
            // null keeps the edit as typed, while "" replaces the inserted text with nothing,
            // which rejects it.
            return if (ok) null else ""
        }
    })
}

/*
 * Sets a TextView's text with one character range colored and resized.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

fun TextView.highlightText(
    fullText: String,
    startChar: Char,
    endChar: Char,
    color: Int,
    sizeSp: Int
) {
    val sb = SpannableStringBuilder(fullText)
    // Only first occurrences count, and the end character is included: for "a[bc]d", spans run
    // from 1 to 5.
    val start = fullText.indexOf(startChar)
    val end = fullText.indexOf(endChar)

    // A missing character, or end before start, leaves the text unstyled.
    if (start >= 0 && end >= start) {
        val span = ForegroundColorSpan(color)
        sb.setSpan(span, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The true flag reads the size as dp.
        val sizeSpan = AbsoluteSizeSpan(sizeSp, true)
        sb.setSpan(sizeSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = sb
}

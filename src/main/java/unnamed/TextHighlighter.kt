/*
 * Builds SpannableStringBuilders that restyle only the first occurrence of targetText inside text,
 * by color, by size in dp, or both. targetText must occur in text, because indexOf returns -1
 * otherwise and setSpan rejects that range.
 */
package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

object TextHighlighter {
    /**
     * 高亮颜色
     */
    fun highlightColor(text: String, targetText: String, textColor: Int): SpannableStringBuilder {
        // The span runs from indexOf(targetText) to that index plus its length; for text "Total
        // 42" and target "42", that is 6 to 8.
        val spannable = SpannableStringBuilder(text).apply {
            // 设置颜色
            setSpan(
                ForegroundColorSpan(textColor),
                text.indexOf(targetText),
                text.indexOf(targetText) + targetText.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * 高亮字体大小
     */
    fun highlightSize(text: String, targetText: String, textSizeDp: Int): SpannableStringBuilder {
        // Passing true to AbsoluteSizeSpan makes textSizeDp a dp value rather than pixels.
        val spannable = SpannableStringBuilder(text).apply {
            // 设置字体大小
            setSpan(
                AbsoluteSizeSpan(textSizeDp, true),
                text.indexOf(targetText),
                text.indexOf(targetText) + targetText.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * 高亮颜色和字体大小
     */
    fun highlightColorAndSize(text: String, targetText: String, textColor: Int, textSizeDp: Int): SpannableStringBuilder {
        // Two separate spans share one range, and EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge unstyled.
        val spannable = SpannableStringBuilder(text).apply {
            // 设置颜色
            setSpan(
                ForegroundColorSpan(textColor),
                text.indexOf(targetText),
                text.indexOf(targetText) + targetText.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置字体大小
            setSpan(
                AbsoluteSizeSpan(textSizeDp, true),
                text.indexOf(targetText),
                text.indexOf(targetText) + targetText.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}

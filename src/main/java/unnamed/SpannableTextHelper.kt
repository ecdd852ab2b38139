/*
 * Builds a SpannableString from displayText and sets it as the view's text. Optional drawables
 * replace the first and last characters, a default color covers the whole string, and the first
 * occurrence of changeText can get its own color, absolute size and bold style.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

fun AppCompatTextView.setSpannableText(
    displayText: String,
    leftIconResId: Int? = null,
    rightIconResId: Int? = null,
    changeText: String? = null,
    changeTextColor: Int? = null,
    changeTextSize: Int? = null,
    changeTextStyleBold: Boolean = false,
    @ColorInt defaultTextColor: Int,
) {
    val context = context
    val spannableString = SpannableString(displayText)

    // The icon takes the place of character 0, so callers need a placeholder there, and an empty
    // displayText makes setSpan throw for range 0..1.
    leftIconResId?.let { resId ->
        val drawable = ContextCompat.getDrawable(context, resId)?.mutate()
        // ImageSpan draws the drawable within its bounds, so they are set to its intrinsic size.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable?.let {
            spannableString.setSpan(
                ImageSpan(it, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Covers the last character; for example, a length of 5 gives range 4..5.
    rightIconResId?.let { resId ->
        val drawable = ContextCompat.getDrawable(context, resId)?.mutate()
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable?.let {
            spannableString.setSpan(
                ImageSpan(it, ImageSpan.ALIGN_BASELINE),
                displayText.length - 1,
                displayText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Spans the whole text, icon positions included, and is added before the changeText color is
    // layered over the matched range.
    spannableString.setSpan(
        ForegroundColorSpan(defaultTextColor),
        0,
        displayText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    changeText?.let { text ->
        val startIndex = displayText.indexOf(text)
        if (startIndex != -1) {
            val endIndex = startIndex + text.length

            changeTextColor?.let { color ->
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The one-argument AbsoluteSizeSpan constructor takes pixels, not dip.
            changeTextSize?.let { size ->
                spannableString.setSpan(
                    AbsoluteSizeSpan(size),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (changeTextStyleBold) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    text = spannableString
}

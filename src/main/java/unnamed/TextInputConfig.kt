/*
 * Setter-only contract for a text input's hint, line and length limits, input type, colors, size,
 * font padding, gravity, typeface and ellipsizing; it also extends MarkerInterface.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextUtils

interface TextInputConfig : MarkerInterface {
    fun setHint(hint: String)
    fun setMaxLines(maxLines: Int)
    fun setMaxLength(maxLength: Int)
    fun setInputType(inputType: Int)
    fun setTextColor(color: Int)
    fun setHintTextColor(color: Int)
    fun setTextSize(size: Float)
    fun setIncludeFontPadding(include: Boolean)
    fun setGravity(gravity: Int)
    fun setTypeface(typeface: Typeface)
    fun setEllipsize(ellipsis: TextUtils.TruncateAt)
}

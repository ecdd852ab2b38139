package unnamed

import android.text.InputFilter
import android.widget.EditText

/** Lets at most [max] characters be typed into this field. */
fun EditText.limitMaxLength(max: Int) {
    filters = arrayOf(InputFilter.LengthFilter(max))
}

/*
 * Kotlin extensions for AppCompatEditText that attach optional text-change callbacks and set
 * numeric input types and input filters.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

/**
 * Callbacks left null are skipped; each call adds another listener rather than replacing earlier
 * ones.
 */
fun AppCompatEditText.addTextWatcher(
    beforeChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    onChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    afterChanged: ((Editable?) -> Unit)? = null
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeChanged?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged?.invoke(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            afterChanged?.invoke(s)
        }
    })
}

fun AppCompatEditText.setNumberInputType() {
    inputType = InputType.TYPE_CLASS_NUMBER
}

fun AppCompatEditText.setMaxLength(length: Int) {
    // Assigning filters replaces any filters already set, not just an earlier length limit.
    filters = arrayOf(InputFilter.LengthFilter(length))
}

fun AppCompatEditText.setDecimalInputType() {
    inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
}

/**
 * Sets decimal input first, then installs DecimalDigitsInputFilter2 and a length limit together,
 * dropping any earlier filters.
 */
fun AppCompatEditText.setDecimalFilter(xiaoShuDian: Int, maxLength: Int) {
    setDecimalInputType()
    filters = arrayOf(DecimalDigitsInputFilter2(xiaoShuDian), InputFilter.LengthFilter(maxLength))
}

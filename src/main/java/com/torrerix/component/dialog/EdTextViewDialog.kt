/*
 * Builds an EditText, a row of three style CheckBoxes and a confirm text in code, seeded from the
 * constructor. Only the text and the three flags can change here. Size, colour, letter spacing and
 * gravity are handed back as they came, with size and spacing turned into Float, so 16 becomes
 * 16.0f. The callback runs before dismiss.
 */
package com.torrerix.component.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torrerix.component.R

/**
 * Edits one line of card text: the text (at most [maxLength] characters) and whether it is bold, italic or
 * underlined. Confirming hands [onConfirm] the text with its size, colour, letter spacing, styles and gravity.
 */
class EdTextViewDialog(
    context: Context,
    private val text: String,
    private val textSize: Int,
    private val textColor: String,
    private val letterSpacing: Int,
    private val bold: Boolean,
    private val italic: Boolean,
    private val underLine: Boolean,
    private val gravity: Int,
    private val themeColor: String,
    private val maxLength: Int,
    private val onConfirm: (String, Float, String, Float, Boolean, Boolean, Boolean, Int) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val edit = EditText(context).apply {
            id = R.id.ed_text_edit
            // The filter is set before setText, so the starting text is also cut to maxLength:
            // with maxLength 5, "abcdefg" becomes "abcde".
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // The qualifier is needed because inside apply, text would resolve to the EditText's
            // own text.
            setText(this@EdTextViewDialog.text)
        }
        // Each box starts from its flag, and its id lets the checked state be kept with the
        // window's saved view state.
        val boldBox = CheckBox(context).apply { id = R.id.ed_text_bold; isChecked = bold }
        val italicBox = CheckBox(context).apply { id = R.id.ed_text_italic; isChecked = italic }
        val underLineBox = CheckBox(context).apply { id = R.id.ed_text_underline; isChecked = underLine }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(edit)
            addView(LinearLayout(context).apply {
                addView(boldBox)
                addView(italicBox)
                addView(underLineBox)
            })
            addView(TextView(context).apply {
                id = R.id.ed_text_confirm
                text = context.getString(android.R.string.ok)
                setOnClickListener {
                    // Inside this TextView's apply block, the qualified names choose the dialog's
                    // constructor values over the TextView's own textSize, letterSpacing and
                    // gravity properties.
                    onConfirm(edit.text.toString(), this@EdTextViewDialog.textSize.toFloat(), textColor,
                        this@EdTextViewDialog.letterSpacing.toFloat(),
                        boldBox.isChecked, italicBox.isChecked, underLineBox.isChecked, this@EdTextViewDialog.gravity)
                    dismiss()
                }
            })
        })
    }
}

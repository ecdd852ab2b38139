/*
 * Shows a dialog that records one account-book entry from a typed name, a picked date and an
 * amount entered on a calculator key grid. Grid taps and the submit button both feed key values
 * into onKeyPressed, which edits the shared calculator state (currentInput, firstOperand,
 * operator, freshInput, expression) and redraws the amount through refreshDisplay or
 * updateResultView. Submitting first evaluates any pending operation and checks the amount limit.
 * submitRecord then validates the name, date and amount, passes a record and the parsed date
 * millis to onSave, and dismisses the dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.adapter.AccountBooksComputeAdapter
import com.torrerix.tool.data.AccountBooksItemNewData
import com.torrerix.tool.data.TravelAccountComputeData
import com.torrerix.tool.databinding.ToolDialogAccountBooksRecordBinding

import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils

/**
 * The color argument goes through Color.parseColor, which throws IllegalArgumentException for a
 * string it cannot parse. onSave receives the new record and the selected date as epoch millis.
 */
class AccountBooksRecordDialog(context: Context,
                               private val color:String,
                               private val title:String,
                               private val onSave: (AccountBooksItemNewData,Long) -> Unit)
    : BaseDialog<ToolDialogAccountBooksRecordBinding>(context) {
    private val computeAdapter = AccountBooksComputeAdapter()

    /**
     * The operand being typed, or the last result after computeResult has run.
     */
    private var currentInput = ""
    /**
     * The left operand, held once an operator key has been accepted.
     */
    private var firstOperand = ""
    /**
     * The pending operator key value. It is empty when no operation is waiting.
     */
    private var operator = ""
    /**
     * When true, the next digit replaces currentInput instead of being appended to it.
     */
    private var freshInput = true
    /**
     * The last text written to the amount view. It is also the fallback amount when currentInput
     * is empty at submit time.
     */
    private var expression = ""

    /**
     * There are twelve keys, laid out by the three-column grid as four rows. Each item's mean is
     * the key value that a tap passes to onKeyPressed, and list order decides grid position.
     */
    val computeItems: MutableList<TravelAccountComputeData> = mutableListOf(
        TravelAccountComputeData(
            StringCrypto.encrypt(""),
            StringCrypto.encrypt("")
        ),
        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),

        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),

        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),

        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        TravelAccountComputeData(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
    )

    override fun createBinding(): ToolDialogAccountBooksRecordBinding {
        return ToolDialogAccountBooksRecordBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    override fun initView() {
        bindListeners()
        fillViews()
    }

    override fun getHeightPercent(): Int = 80

    private fun bindListeners() {
        getBinding().close.setOnClickListener { dismiss() }
        getBinding().recycler.layoutManager = GridLayoutManager(context, 3)
        getBinding().recycler.adapter = computeAdapter
        computeAdapter.setList(computeItems)
        // The position indexes computeItems directly, so the adapter list must stay the same list.
        computeAdapter.setOnItemClickListener { adapter, view, position ->
            val mean = computeItems.get(position).mean
            onKeyPressed(mean)
        }

        // Submitting goes through the same key path as the grid, so all submit logic lives in
        // onKeyPressed.
        getBinding().addRecord.setOnClickListener { onKeyPressed(StringCrypto.encrypt(""
        )) }
        getBinding().dateSelect.setOnClickListener {
            DatePickerDialog(context) { date: DateInfo ->
                val time =
                    date.year.toString() + "" + (date.monthOfYear + 1).toString().padStart(2, '0') + "" + date.dayOfMonth.toString().padStart(2, '0')
                val millis = TimeUtils.parseDateMillis(time)
                val maxDateTime = CalendarUtil.getCurrentMillisLimit(System.currentTimeMillis())
                // A date later than the limit CalendarUtil gives for now is rejected with a toast,
                // and the previously shown date stays.
                if (millis > maxDateTime) {
                    Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                    return@DatePickerDialog
                }
                // submitRecord later parses this text with TimeUtils.parseDateMillis. This text
                // and the initial text from fillViews therefore both have to be readable by that
                // parser.
                getBinding().dateSelect.text = time
            }.show()
        }

        getBinding().nameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Updates the length counter next to the name field. Empty or null text shows a fixed
            // placeholder instead of a count.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    getBinding().limitName.text = StringCrypto.encrypt("")
                } else {
                    getBinding().limitName.text = "${s.length}${StringCrypto.encrypt("")}"
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    private fun fillViews() {
        getBinding().addRecord.setBackgroundColor(
            Color.parseColor(
                color
            )
        )
        getBinding().title.text = title
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt("")).into(getBinding().dateIv)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt("")).into(getBinding().arrow)
        // Defaults the date to today, so a record can be saved without opening the picker.
        getBinding().dateSelect.text = TimeUtils.formatDate(System.currentTimeMillis())
    }

    /**
     * Dispatches one key value to its branch. Each branch changes the calculator state and then
     * redraws the amount view.
     */
    private fun onKeyPressed(keyValue: String) {

        when (keyValue) {
            StringCrypto.encrypt("") -> {
                // Completes a pending operation only when an operand, an operator and a second
                // operand are all present. Clearing operator and setting freshInput makes the next
                // digit start a new number that replaces the result.
                if (currentInput.isNotEmpty() && firstOperand.isNotEmpty() && operator.isNotEmpty()) {
                    computeResult()
                    operator = ""
                    freshInput = true
                    refreshDisplay()
                }
            }

            StringCrypto.encrypt("") -> {
                // Backs out one level per press: the typed operand first, then the operator, then
                // the first operand.
                if (currentInput.isNotEmpty()) {
                    currentInput = ""
                    freshInput = true
                    refreshDisplay()
                } else if (operator.isNotEmpty()) {
                    operator = ""
                    refreshDisplay()
                } else if (firstOperand.isNotEmpty()) {
                    firstOperand = ""
                    refreshDisplay()
                }
            }

            StringCrypto.encrypt("") -> {
                // Nothing has been entered, so the branch warns and returns without touching
                // state.
                if (currentInput.isEmpty() && expression.isEmpty()) {
                    Toast.makeText(context, StringCrypto.encrypt(""
                    ), Toast.LENGTH_SHORT).show()
                    return
                }

                // The amount is chosen in this order: the result of a pending operation, the typed
                // operand, then expression. For example, firstOperand "12" with the adding
                // operator and currentInput "3" computes "15.0", giving 15f. An expression that is
                // not a plain number, such as one ending in an operator, yields 0f, which
                // submitRecord rejects.
                val value = when {
                    currentInput.isNotEmpty() && firstOperand.isNotEmpty() && operator.isNotEmpty() -> {
                        computeResult()
                        currentInput.toFloatOrNull() ?: 0f
                    }

                    currentInput.isNotEmpty() -> currentInput.toFloatOrNull() ?: 0f
                    expression.isNotEmpty() -> expression.toFloatOrNull() ?: 0f
                    else -> 0f
                }

                // An amount over 9999999 is refused with a toast, and the entered state is kept.
                if (value > 9999999f) {
                    Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                submitRecord(value)
                // reset runs after submitRecord whether or not submitRecord accepted the record.
                reset()
            }

            StringCrypto.encrypt("") -> {
                // Starts a fresh operand with a fixed starting string. Otherwise the string is
                // appended only when currentInput does not already contain it, so it appears at
                // most once per operand.
                if (freshInput) {
                    currentInput = StringCrypto.encrypt("")
                    freshInput = false
                    refreshDisplay()
                } else if (!currentInput.contains(StringCrypto.encrypt(""))) {
                    currentInput += StringCrypto.encrypt("")
                    refreshDisplay()
                }
            }

            StringCrypto.encrypt(""), StringCrypto.encrypt("") -> {
                if (currentInput.isNotEmpty()) {
                    // Chains operations. With "5", the adding operator and "3", pressing an
                    // operator first computes "8.0", which then becomes firstOperand. The key is
                    // ignored while currentInput is empty.
                    if (firstOperand.isNotEmpty() && operator.isNotEmpty()) {
                        computeResult()
                    }
                    firstOperand = currentInput
                    operator = keyValue
                    currentInput = ""
                    freshInput = true
                    refreshDisplay()
                }
            }

            StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""),
            StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""),
            StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""),
            StringCrypto.encrypt("") -> {
                // A digit either replaces a fresh operand or is appended to it. The change is kept
                // only if isValidInput accepts the resulting string.
                val nextInput = if (freshInput) keyValue else currentInput + keyValue
                if (isValidInput(nextInput)) {
                    currentInput = nextInput
                    freshInput = false
                    refreshDisplay()
                }
            }
        }
    }

    /**
     * Unparsable operands count as 0f. Of the operator values, only the two compared here add or
     * subtract, and any other operator returns the right operand. firstOperand is cleared but
     * operator is not, so every caller resets or overwrites operator itself.
     */
    private fun computeResult() {
        val left = firstOperand.toFloatOrNull() ?: 0f
        val right = currentInput.toFloatOrNull() ?: 0f
        val result = when (operator) {
            StringCrypto.encrypt("") -> left + right
            StringCrypto.encrypt("") -> left - right
            else -> right
        }

        currentInput = result.toString()
        firstOperand = ""
        expression = currentInput
        updateResultView()
    }

    private fun updateResultView() {
        // Whole values drop the fraction, so 15.0 is shown as "15". Other values go through the
        // format pattern with trailing zeros trimmed, and text that does not parse as a number is
        // shown unchanged.
        val displayText = if (expression.isEmpty()) {
            StringCrypto.encrypt("")
        } else {
            expression.toFloatOrNull()?.let { value ->
                if (value == value.toInt().toFloat()) {
                    value.toInt().toString()
                } else {
                    StringCrypto.encrypt("").format(value).trimEnd('0')
                        .trimEnd(*charArrayOf())
                }
            } ?: expression
        }
        getBinding().inputMoney.text = displayText
    }

    private fun refreshDisplay() {
        // Renders the state as "first operator current" with spaces around the operator, for
        // example "12 + 3". The result is stored in expression as well as shown.
        val stringBuilder = StringBuilder()
        if (firstOperand.isNotEmpty()) {
            stringBuilder.append(firstOperand)
            if (operator.isNotEmpty()) {
                stringBuilder.append(" ")
                stringBuilder.append(operator)
                stringBuilder.append(" ")
            }
        }

        if (currentInput.isNotEmpty()) {
            stringBuilder.append(currentInput)
        }

        expression = stringBuilder.toString()
        getBinding().inputMoney.text = expression.ifEmpty { StringCrypto.encrypt("") }
    }

    /**
     * Clears all calculator state back to its initial values and redraws the amount view.
     */
    private fun reset() {
        currentInput = ""
        firstOperand = ""
        operator = ""
        freshInput = true
        expression = ""
        updateResultView()
    }

    /**
     * A candidate must match the pattern. Its first split part may hold at most 9 characters and
     * its second at most 2, and its value may not exceed 9999999. An empty string passes.
     */
    private fun isValidInput(input: String): Boolean {
        if (input.isEmpty()) return true
        if (!Regex(StringCrypto.encrypt("")).matches(input)) return false

        val parts = input.split(*charArrayOf())
        if (parts[0].length > 9) return false
        if (parts.size > 1 && parts[1].length > 2) return false
        val value = input.toFloatOrNull() ?: 0f
        return !(value > 9999999f)
    }

    private fun submitRecord(amount: Float) {
        val name = getBinding().nameEt.text.toString().trim()
        val dateText = getBinding().dateSelect.text.toString().trim()

        // Each failed check shows a toast and returns without calling onSave or dismissing. The
        // checks run in order: name, then date, then a zero amount.
        if (name.isBlank()) {
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (dateText.isBlank()) {
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (amount == 0f) {
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // The date comes from the displayed text, not from the picker callback, so the initial
        // default date is used when the picker was never opened.
        val date = TimeUtils.parseDateMillis(dateText)
        val newRecord = AccountBooksItemNewData(name, amount.toDouble())
        onSave(newRecord, date)
        dismiss()
    }
}

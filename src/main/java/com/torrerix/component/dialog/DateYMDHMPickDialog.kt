/*
 * Builds its whole layout in code: a row of six NumberPickers, created when the dialog object is
 * constructed, with a confirm text below it. Year, month and day start from the constructor
 * strings, clamped to 1970–2099, 1–12 and 1–31. Hour, minute and second start from the clock at
 * construction, not when the dialog is shown. Confirm turns each value into plain decimal text, so
 * 3 becomes "3", not "03".
 */
package com.torrerix.component.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.torrerix.component.R
import java.util.Calendar

/**
 * Picks a moment to the second, starting from the day [year]-[month]-[day] (month from 1); the confirm button hands
 * the picked moment to [onPicked], each part as text.
 */
class DateYMDHMPickDialog(
    context: Context,
    private val year: String,
    private val month: String,
    private val day: String,
    private val onPicked: (YMD) -> Unit
) : Dialog(context) {

    /** A picked moment: year, month (from 1), day, hour, minute and second. */
    data class YMD(val year: String, val month: String, val day: String, val hour: String, val minute: String, val second: String)

    /**
     * The clock is read only once, so the time pickers reflect the moment the dialog object was
     * created.
     */
    private val now = Calendar.getInstance()
    /**
     * Order matters, because the confirm handler maps index 0 to year through index 5 to second.
     * year, month and day must parse as Int, or construction throws NumberFormatException.
     */
    private val pickers = listOf(
        picker(1970, 2099, year.toInt(), R.id.ymd_year),
        picker(1, 12, month.toInt(), R.id.ymd_month),
        picker(1, 31, day.toInt(), R.id.ymd_day),
        picker(0, 23, now.get(Calendar.HOUR_OF_DAY), R.id.ymd_hour),
        picker(0, 59, now.get(Calendar.MINUTE), R.id.ymd_minute),
        picker(0, 59, now.get(Calendar.SECOND), R.id.ymd_second)
    )

    /**
     * coerceIn clamps starting values that are out of range, so month "13" starts at 12 and year
     * "1900" at 1970. The id lets each picker's state be saved with the dialog's views.
     */
    private fun picker(min: Int, max: Int, value: Int, viewId: Int) = NumberPicker(context).apply {
        id = viewId
        minValue = min
        maxValue = max
        this.value = value.coerceIn(min, max)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply { pickers.forEach { addView(it) } })
            addView(TextView(context).apply {
                id = R.id.ymd_confirm
                text = context.getString(android.R.string.ok)
                setOnClickListener {
                    // The values are read at click time, in list order.
                    val v = pickers.map { it.value.toString() }
                    onPicked(YMD(v[0], v[1], v[2], v[3], v[4], v[5]))
                    dismiss()
                }
            })
        })
    }

    /**
     * This affects only touches outside the window; the back key still cancels unless
     * setCancelable(false) is also called.
     */
    fun setOutsideCancelable(cancelable: Boolean) {
        setCanceledOnTouchOutside(cancelable)
    }
}

package com.torrerix.component.dialog

import android.content.Context
import com.torrerix.component.data.DateInfo

/** The platform's date picker, opened on today, handing the picked date to [onPicked]. */
open class DatePickerDialog(context: Context, onPicked: (DateInfo) -> Unit) : android.app.DatePickerDialog(context) {
    init {
        setOnDateSetListener { _, year, month, dayOfMonth -> onPicked(DateInfo(year, month, dayOfMonth)) }
    }
}

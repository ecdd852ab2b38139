/*
 * Applies one parsed color to two subviews of a DatePicker, each found by an identifier resolved
 * from the system resources.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.DatePicker

object DatePickerTheme {

    // Paints the background of two system views found inside the picker
    fun setSystemViewsColor(datePicker: DatePicker, color: String) {
        // If Color.parseColor rejects the string, the catch prints the error. A failure on the
        // first view means the second is never painted.
        try {
            val firstViewId: Int = Resources.getSystem().getIdentifier(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

            // The lookup yields null when the id is not in this picker's tree, and the safe call
            // then skips painting.
            val firstView: View? = datePicker.findViewById(firstViewId)
            firstView?.setBackgroundColor(Color.parseColor(color))

            val secondViewId: Int = Resources.getSystem().getIdentifier(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

            val secondView: View? = datePicker.findViewById(secondViewId)
            secondView?.setBackgroundColor(Color.parseColor(color))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Recolors an AlertDialog's positive and negative button text from color resources in the imported
 * R class. The safe calls skip any button that getButton returns null for.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.github.dhaval2404.colorpicker.R

fun AlertDialog.applyButtonColors() {
    val positiveButtonNewColor = ContextCompat.getColor(context, R.color.positiveButtonTextColor)
    getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(positiveButtonNewColor)
    val negativeButtonNewColor = ContextCompat.getColor(context, R.color.negativeButtonTextColor)
    getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(negativeButtonNewColor)
}

/*
 * Sets a view's background from a JSON view's data. A non-blank image URL wins and is loaded
 * through GlideUtils. Without one, both colours must be non-blank to build a gradient. Otherwise
 * the view keeps its current background. applyTo and apply only forward to applyTheme.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils

/** Puts a JSON view's background on a view: its image when it has one, else the gradient of its two colours. */
object ThemeApplier2 {

    fun applyTheme(data: BaseJsonViewData, view: View) {
        val start = data.bgColorStart
        val end = data.bgColorEnd
        if (!data.bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(data.bgImgUrl, view)
        } else if (!start.isNullOrBlank() && !end.isNullOrBlank()) {
            // Color.parseColor throws IllegalArgumentException for text it cannot read; start is
            // drawn at the top, end at the bottom.
            view.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor(start), Color.parseColor(end))
            )
        }
    }

    fun applyTo(data: BaseJsonViewData, view: View) = applyTheme(data, view)

    fun apply(data: BaseJsonViewData, view: View) = applyTheme(data, view)
}

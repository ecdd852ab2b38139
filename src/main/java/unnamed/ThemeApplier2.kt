package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils

/** Gives a screen the page's background: its picture when it has one, else its two-colour gradient. */
object ThemeApplier2 {
    fun applyTheme(data: BaseJsonViewData?, view: View) {
        data ?: return
        val image = data.bgImgUrl
        if (!image.isNullOrBlank()) {
            GlideUtils.loadBackground(image, view)
        } else if (!data.bgColorStart.isNullOrBlank() && !data.bgColorEnd.isNullOrBlank()) {
            view.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor(data.bgColorStart), Color.parseColor(data.bgColorEnd))
            )
        }
    }

    fun apply(data: BaseJsonViewData?, view: View) = applyTheme(data, view)
}

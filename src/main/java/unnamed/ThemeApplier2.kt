package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils

/** Puts a page's background on a view: its picture when it has one, else the gradient of its two colours. */
object ThemeApplier2 {

    fun applyTheme(data: BaseJsonViewData, view: View) {
        val start = data.bgColorStart
        val end = data.bgColorEnd
        if (!data.bgImgUrl.isNullOrEmpty()) {
            GlideUtils.loadBackground(data.bgImgUrl, view)
        } else if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            view.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.parseColor(start), Color.parseColor(end))
            )
        }
    }
}

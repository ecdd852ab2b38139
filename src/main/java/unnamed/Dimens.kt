package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent pixels to pixels of this device. */
object Dimens {

    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun dpToPx(dp: Int): Int = dp2px(dp)
}

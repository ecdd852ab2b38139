/*
 * Builds a left-to-right two-color gradient from the last config passed to updateConfig, and falls
 * back to fixed default colors.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.page.travel.data.TravelData

object GradientHelper {
    /**
     * Written only through updateConfig, and stays null until its first call.
     */
    var config: TravelData.Config? = null
        private set

    fun updateConfig(config: TravelData.Config) {
        this.config = config
    }

    fun createGradientDrawable(): GradientDrawable {
        // Each color falls back on its own, so a config with a blank start color still uses its
        // own end color.
        return config?.let {
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor(it.backgroundColor?.startColor?.takeIf { it.isNotBlank() } ?: "#FFFF8E00"),
                    Color.parseColor(it.backgroundColor?.endColor?.takeIf { it.isNotBlank() } ?: "#FFFF5605")
                )
            )
        } ?: run {
            // 默认渐变
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor("#FFFF8E00"),
                    Color.parseColor("#FFFF5605")
                )
            )
        }
    }
}

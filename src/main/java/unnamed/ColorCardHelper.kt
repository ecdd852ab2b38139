/*
 * Helpers for a color-picker item: inflate its layout without attaching it, round the card only
 * for square shapes, and fill it with a parsed color.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.github.dhaval2404.colorpicker.R
import com.github.dhaval2404.colorpicker.model.ColorShape

object ColorCardHelper {

    fun createView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_material_color_picker, parent, false)
    }

    fun applyShape(cardView: CardView, colorShape: ColorShape) {
        // Any other shape keeps the radius from the inflated layout.
        if (colorShape == ColorShape.SQAURE) {
            // 设置圆角
            val radius: Float =
                cardView.context.resources.getDimension(R.dimen.color_card_square_radius)
            cardView.radius = radius
        }
    }

    fun setCardColor(cardView: CardView, hexColor: String) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        cardView.setCardBackgroundColor(Color.parseColor(hexColor))
    }
}

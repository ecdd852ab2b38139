/*
 * Renders plain strings and (String, Boolean) pairs as single text rows using the item_only_text
 * layout. accepts filters the items this delegate handles. createViewHolder inflates a row and
 * sizes it from the constructor settings. bindViewHolder sets the text, the optional background
 * and the styling. Plain strings and pairs with false use commonParams, pairs with true use
 * selectParams, and both pair cases also center the text.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.torrerix.component.R
import com.torrerix.component.adapter.SizeType
import com.torrerix.component.adapter.TextViewHolder
import com.torrerix.component.data.TextParams
import com.torrerix.component.data.TextType

/**
 * heightValue and widthValue are pixel sizes used only with SizeType.CUSTOM, where 0 means wrap
 * content. A null backGround leaves the view's current background unchanged.
 */
class TextItemAdapter(
    private val heightType: SizeType = SizeType.MATCH_PARENT,
    private val heightValue: Int = 0,
    private val widthType: SizeType = SizeType.MATCH_PARENT,
    private val widthValue: Int = 0,
    private val backGround: Drawable? = null,
    private val commonParams: TextParams = TextParams(),
    private val selectParams: TextParams = TextParams()
) : ViewHolderDelegate<Any, TextViewHolder> {

    /**
     * Accepts any String, or a Pair whose first value is a String and whose second is a Boolean.
     * For example, ("a", true) passes, while ("a", 1) or ("a", null) is rejected.
     */
    override fun accepts(item: Any): Boolean = when (item) {
        is String -> true
        is Pair<*, *> -> if (item.first is String && item.second is Boolean) {
            true
        } else {
            false
        }
        else -> false
    }

    override fun bindViewHolder(
        holder: TextViewHolder,
        item: Any,
        position: Int,
        context: Context
    ) {
        // Items of any type other than String or Pair match no branch and leave the holder
        // untouched.
        when (item) {
            is String -> {
                holder.textView.text = item
                backGround?.let {
                    holder.textView.background = it
                }
                // The textSize setter takes scaled pixels, so a size of 14 becomes 14sp. The color
                // must be a string Color.parseColor accepts, such as "#FF0000", or the call
                // throws.
                holder.textView.textSize = commonParams.size.toFloat()
                holder.textView.setTextColor(Color.parseColor(commonParams.color))
                // Only BOLD and ITALIC change the face; every other TextType uses
                // Typeface.DEFAULT. This branch does not set gravity.
                holder.textView.typeface = when (commonParams.type) {
                    TextType.BOLD -> Typeface.DEFAULT_BOLD
                    TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                    else -> Typeface.DEFAULT
                }
            }
            is Pair<*, *> -> {
                // Repeats the accepts check so the casts below cannot fail.
                if (item.first is String && item.second is Boolean) {
                    holder.textView.text = (item.first as String)
                    backGround?.let {
                        holder.textView.background = it
                    }
                    // For ("Tokyo", true), the row takes selectParams size, color and face. For
                    // ("Tokyo", false), it takes commonParams. Both cases are centered.
                    when (item.second as Boolean) {
                        true -> {
                            holder.textView.textSize = selectParams.size.toFloat()
                            holder.textView.setTextColor(Color.parseColor(selectParams.color))
                            holder.textView.gravity = Gravity.CENTER
                            holder.textView.typeface = when (selectParams.type) {
                                TextType.BOLD -> Typeface.DEFAULT_BOLD
                                TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                                else -> Typeface.DEFAULT
                            }
                        }
                        false -> {
                            holder.textView.textSize = commonParams.size.toFloat()
                            holder.textView.setTextColor(Color.parseColor(commonParams.color))
                            holder.textView.gravity = Gravity.CENTER
                            holder.textView.typeface = when (commonParams.type) {
                                TextType.BOLD -> Typeface.DEFAULT_BOLD
                                TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                                else -> Typeface.DEFAULT
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Passing the parent with attachToRoot false gives the view the parent's layout params without
     * adding it, and run then overrides their height and width.
     */
    override fun createViewHolder(parent: ViewGroup): TextViewHolder = LayoutInflater.from(
        parent.context
    ).inflate(R.layout.item_only_text, parent, false).run {
        layoutParams.height = when (heightType) {
            SizeType.MATCH_PARENT -> MATCH_PARENT
            SizeType.WRAP_CONTENT -> WRAP_CONTENT
            // CUSTOM with 0 falls back to WRAP_CONTENT. For example, heightValue 120 yields a
            // height of 120 pixels.
            SizeType.CUSTOM -> when (heightValue == 0) {
                true -> WRAP_CONTENT
                false -> heightValue
            }
        }
        layoutParams.width = when (widthType) {
            SizeType.MATCH_PARENT -> MATCH_PARENT
            SizeType.WRAP_CONTENT -> WRAP_CONTENT
            SizeType.CUSTOM -> when (widthValue == 0) {
                true -> WRAP_CONTENT
                false -> widthValue
            }
        }
        TextViewHolder(this)
    }

    /**
     * The layout resource id doubles as this delegate's view type.
     */
    override fun getViewType(): Int = R.layout.item_only_text
}

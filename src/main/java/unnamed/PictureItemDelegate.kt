/*
 * Adapter delegate that shows String or Int items as pictures. createViewHolder inflates item_pic
 * and sizes it from the constructor's height and width settings. bindViewHolder loads the item
 * into the holder's image view with Glide, either as a string source or as a drawable resource id.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torrerix.component.R
import com.torrerix.component.adapter.PictureViewHolder
import com.torrerix.component.adapter.SizeType
import com.bumptech.glide.Glide

class PictureItemDelegate(
    private val heightType: SizeType = SizeType.MATCH_PARENT,
    private val heightValue: Int = 0,
    private val widthType: SizeType = SizeType.MATCH_PARENT,
    private val widthValue: Int = 0,
) : ViewHolderDelegate<Any, PictureViewHolder> {

    /**
     * Only strings and ints are accepted, which is what lets bindViewHolder cast every non-String
     * item to Int.
     */
    override fun accepts(item: Any): Boolean = item is String || item is Int

    override fun createViewHolder(parent: ViewGroup): PictureViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_pic, parent, false)

        view.layoutParams.height = when (heightType) {
            SizeType.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
            SizeType.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
            // CUSTOM with 0 falls back to WRAP_CONTENT; any other value is used as pixels, for
            // example 300 gives 300 px.
            SizeType.CUSTOM -> if (heightValue == 0) ViewGroup.LayoutParams.WRAP_CONTENT else heightValue
        }
        view.layoutParams.width = when (widthType) {
            SizeType.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
            SizeType.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
            SizeType.CUSTOM -> if (widthValue == 0) ViewGroup.LayoutParams.WRAP_CONTENT else widthValue
        }
        return PictureViewHolder(view)
    }

    /**
     * The layout id doubles as the view type, so it stays distinct as long as each delegate uses
     * its own layout.
     */
    override fun getViewType(): Int = R.layout.item_pic

    override fun bindViewHolder(
        holder: PictureViewHolder,
        item: Any,
        position: Int,
        context: Context
    ) {
        if (item is String) {
            Glide.with(context).load(item).into(holder.imageView)
        } else {
            Glide.with(context).load(item as Int)
                .into(holder.imageView)
        }
    }
}

/*
 * Feeds ColumnIdiomItem entries into a banner carousel, where each page shows the idiom name, an
 * explanation-and-source line and a stroked title, all in the themeColor given to the constructor.
 * onCreateHolder inflates the page, IdiomViewHolder caches its four views, and onBindView fills
 * them. A null holder leaves the page unbound.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.StrokeTextView
import com.torrerix.education.R
import com.torrerix.education.data.ColumnIdiomItem
import com.youth.banner.adapter.BannerAdapter
import unnamed.StringDecoder

class IdiomBannerAdapter(data: List<ColumnIdiomItem>, val themeColor: Int)
    :BannerAdapter<ColumnIdiomItem, IdiomBannerAdapter.IdiomViewHolder>(data) {

    @SuppressLint("")
    override fun onBindView(
        holder: IdiomViewHolder?,
        data: ColumnIdiomItem?,
        position: Int,
        size: Int
    ) {
        holder?.let {
            with(it.nameView) {
                this.text = data?.name
                this.setTextColor(themeColor)
            }
        }
        holder?.let {
            val layout = it.rootLayout
            // The background image is loaded into the root ConstraintLayout through GlideUtils,
            // not into an ImageView.
            GlideUtils.loadImage(StringDecoder.decode(""), layout)
        }
        holder?.let {
            with(it.contentView) {
                // Explanation and source are joined with decoded separators, and a null item makes
                // both parts appear as the text "null" through Kotlin string templates.
                this.text = "${StringDecoder.decode("")}${data?.explanation}${StringDecoder.decode("")}${data?.from}"
                this.setTextColor(themeColor)
            }
        }

        holder?.let {
            with(it.titleView) {
                // Only the title's stroke takes the theme color, and its text color comes from the
                // layout.
                this.strokeColor = themeColor
            }
        }

    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): IdiomViewHolder {
        // attachToRoot is false because the banner's RecyclerView adds the page view itself.
        return IdiomViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.education_item_idiom_banner, parent, false))
    }

    class IdiomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.root)
        val nameView: TextView = itemView.findViewById(R.id.tvIdiomName)
        val contentView: TextView = itemView.findViewById(R.id.tvContent)
        val titleView: StrokeTextView = itemView.findViewById(R.id.tvTitle)
    }
}

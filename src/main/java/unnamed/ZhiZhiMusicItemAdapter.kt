/*
 * Binds Music rows: cover image, name, explanation, and a play or pause button chosen by comparing
 * the item's url with selectedUrl. Clicking the button hands the item, this adapter and the row's
 * current position to onMusicPlay.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicItemBinding
import com.bumptech.glide.Glide

class ZhiZhiMusicItemAdapter(private val viewData: ZhiZhiMusicViewData) :
    BaseQuickAdapter<Music, ZhiZhiMusicItemAdapter.ViewHolder>(
        R.layout.education_item_zhizhi_music_item
    ) {
    /**
     * Changing this does not redraw rows by itself; each row reflects it only on its next bind.
     */
    var selectedUrl: String? = null
        set

    var onMusicPlay: ((Music, ZhiZhiMusicItemAdapter, Int) -> Unit)? = null

    override fun convert(holder: ViewHolder, item: Music) {
        holder.binding.run {
            Glide.with(context).load(item.imgUrl).into(img)

            name.text = item.name

            exp.text = item.explain

            // Example: selectedUrl equal to this item's url shows pauseImgUrl; any other value,
            // including null, shows starImgUrl.
            val url = if (item.url == selectedUrl) viewData.pauseImgUrl else viewData.starImgUrl

            Glide.with(btn.context).load(url).into(btn)

            btn.setOnClickListener {
                // The position is read at click time, not bind time, so it stays correct after
                // moves. -1 means the holder is no longer bound, and the click is ignored.
                val adapterPosition = holder.adapterPosition

                if (adapterPosition != -1) {
                    onMusicPlay?.invoke(item, this@ZhiZhiMusicItemAdapter, adapterPosition)
                }
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemZhizhiMusicItemBinding = EducationItemZhizhiMusicItemBinding.bind(view)
    }
}

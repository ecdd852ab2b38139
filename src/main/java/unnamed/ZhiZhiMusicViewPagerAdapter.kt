/*
 * Binds each page of music categories: a shared document image, the category type as text, and a
 * vertical inner list of that category's Music items. Each bind creates a fresh
 * ZhiZhiMusicItemAdapter, so any selectedUrl set on a page's earlier inner adapter is lost when
 * the page rebinds. Play clicks from every inner list are forwarded to the single onMusicPlay
 * callback given to the constructor.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicData
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicBinding
import com.bumptech.glide.Glide

class ZhiZhiMusicViewPagerAdapter(
    private val viewData: ZhiZhiMusicViewData,
    private val onMusicPlay: (Music, ZhiZhiMusicItemAdapter, Int) -> Unit
) : BaseQuickAdapter<ZhiZhiMusicData, ZhiZhiMusicViewPagerAdapter.ViewHolder>(
    R.layout.education_item_zhizhi_music
) {

    override fun convert(holder: ViewHolder, item: ZhiZhiMusicData) {
        // Tags the page view with its position at bind time, for example "page_2", so a page's
        // view can be found by tag.
        holder.itemView.tag = "page_" + holder.adapterPosition
        val zhiItemAdapter = ZhiZhiMusicItemAdapter(viewData)
        holder.binding.run {
            Glide.with(context).load(viewData.docImgUrl).into(img)
            container.text = item.type
            recycler.adapter = zhiItemAdapter
            recycler.layoutManager = LinearLayoutManager(context)
            zhiItemAdapter.setList(item.items)
            // Passes the inner adapter along so the handler knows which page's list the click came
            // from and can update that adapter.
            zhiItemAdapter.onMusicPlay = { music, adapter, position ->
                onMusicPlay(music, adapter, position)
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemZhizhiMusicBinding = EducationItemZhizhiMusicBinding.bind(view)
    }
}

/*
 * Shows either a three-column grid of nine titles or a single icon with its title, depending on
 * the integer index in the launching intent. The grid branch reads a StepMusicStudyViewData extra
 * for its background image. On a tap, it starts another instance of this same activity carrying
 * the tapped position. The other branch loads a StepMusicIconList from a JSON asset and shows the
 * entry at that index.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.StepMusicIconAdapter
import com.torrerix.education.data.StepMusicIconList
import com.torrerix.education.data.StepMusicStudyViewData
import com.torrerix.education.databinding.EducationActivityStepMusicIconBinding
import unnamed.AssetJsonLoader
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepMusicIconActivity: BaseActivity<EducationActivityStepMusicIconBinding>() {

    /**
     * Nine grid labels, so the grid's item positions run from 0 to 8.
     */
    private val titles: MutableList<String> = mutableListOf(StringCrypto.decrypt(""),StringCrypto.decrypt(""),StringCrypto.decrypt(""),StringCrypto.decrypt(""),StringCrypto.decrypt(""),StringCrypto.decrypt(""),StringCrypto.decrypt(""),StringCrypto.decrypt(""),StringCrypto.decrypt(""))

    private val adapter = StepMusicIconAdapter()

    override fun inflateBinding(): EducationActivityStepMusicIconBinding {
        return EducationActivityStepMusicIconBinding.inflate(layoutInflater)
    }

    override fun initData() {
        Glide.with(this).load(StringCrypto.decrypt("")).into(vb.back)
        // Defaults to -1 when the extra is absent, which is neither 9 nor a valid list position.
        val index = intent.getIntExtra(StringCrypto.decrypt(""),-1)

        // Index 9 shows the icon grid; any other index shows a single icon from the asset list
        if (index==9){
            // The grid branch requires this serializable extra; the cast throws if it is missing
            // or of another type.
            val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as StepMusicStudyViewData
            vb.title.text = StringCrypto.decrypt("")
            vb.container.visibility = View.VISIBLE
            vb.recycler.visibility = View.VISIBLE
            vb.img.visibility = View.INVISIBLE
            adapter.setList(titles)
            // Each tap stacks a new screen on top rather than reusing this one, so pressing back
            // returns to the grid.
            adapter.setOnItemClickListener { _, _, position ->
                val intent = Intent(this,StepMusicIconActivity::class.java)
                intent.putExtra(StringCrypto.decrypt(""),position)
                startActivity(intent)
            }
            // Three columns over nine titles gives three rows.
            vb.recycler.layoutManager = GridLayoutManager(this,3)
            vb.recycler.adapter = adapter
            GlideUtils.loadImgFitCenter(data.actBackImgUrl,vb.root)
        }else{
            vb.container.visibility = View.INVISIBLE
            vb.recycler.visibility = View.INVISIBLE
            vb.img.visibility = View.VISIBLE
            // The index must lie within this list; for example, index 4 shows the fifth entry's
            // image and title.
            val  data: StepMusicIconList = AssetJsonLoader.loadJsonAsset(this, StringCrypto.decrypt(""), StepMusicIconList::class.java)
            Glide.with(this).load(data[index].image).into(vb.img)
            vb.title.text = data[index].title
        }
        vb.back.setOnClickListener { finish() }
    }
}

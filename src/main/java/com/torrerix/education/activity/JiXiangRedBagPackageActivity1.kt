/*
 * Reads a serializable view-data object and a package object from the launching intent, then sets
 * the title, the screen background and a two-column grid of the package's images. Tapping any grid
 * cell forwards both objects and the tapped position to JiXiangRedBagPackageActivity2.
 */
package com.torrerix.education.activity

import android.content.Intent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.JiXiangRedBagPackageAdapter3
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.JiXiangRedBagPackageViewData
import com.torrerix.education.databinding.EducationActivityJixiangRed1Binding
import unnamed.StringCrypto

class JiXiangRedBagPackageActivity1 : BaseActivity<EducationActivityJixiangRed1Binding>() {

    private lateinit var viewData: JiXiangRedBagPackageViewData
    private lateinit var bagData: JiXiangRedBagPackageData
    private lateinit var adapter: JiXiangRedBagPackageAdapter3

    override fun inflateBinding(): EducationActivityJixiangRed1Binding {
        return EducationActivityJixiangRed1Binding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.back.setOnClickListener {
            finish()
        }
        // Both extras must be present and of exactly these types, because the non-null casts throw
        // otherwise, so any caller starting this screen has to put both objects.
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as JiXiangRedBagPackageViewData
        bagData = intent.getSerializableExtra(StringCrypto.decrypt("")) as JiXiangRedBagPackageData
        adapter = JiXiangRedBagPackageAdapter3()
        binding.title.text = bagData.title + StringCrypto.decrypt("")
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        // The span count of 2 fixes the grid at two columns, whatever the number of images.
        binding.recycler.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 2)
        binding.recycler.adapter = adapter
        adapter.setList(bagData.imgList)
        // The position is an index into bagData.imgList, since that list fed the adapter, so the
        // next screen receives the same list through bagData and can pick out the tapped image.
        adapter.setOnItemClickListener { adapter1, view, position ->
            val intent = Intent(this, JiXiangRedBagPackageActivity2::class.java)
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            intent.putExtra(StringCrypto.decrypt(""), position)
            intent.putExtra(StringCrypto.decrypt(""), bagData)
            startActivity(intent)
        }
    }
}

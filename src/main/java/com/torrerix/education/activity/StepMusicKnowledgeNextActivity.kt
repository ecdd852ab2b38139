/*
 * Shows a titled list read from a JSON asset whose path is built from a file name passed in the
 * intent; the title also comes from the intent.
 */
package com.torrerix.education.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.StepMusicKnowledgeNextAdapter
import com.torrerix.education.data.NextList
import com.torrerix.education.databinding.EducationActivityMusciKnowledgeNextBinding
import unnamed.AssetJsonLoader
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepMusicKnowledgeNextActivity : BaseActivity<EducationActivityMusciKnowledgeNextBinding>() {

    override fun inflateBinding(): EducationActivityMusciKnowledgeNextBinding {
        return EducationActivityMusciKnowledgeNextBinding.inflate(layoutInflater)
    }
    override fun initData() {
        Glide.with(this).load(StringCrypto.decrypt("")).into(vb.back)
        val fileName = intent.getStringExtra(StringCrypto.decrypt(""))
        val title = intent.getStringExtra(StringCrypto.decrypt(""))
        vb.title.text = title
        vb.back.setOnClickListener { finish() }
        // The path is a prefix, then fileName, then a suffix; if the fileName extra is missing,
        // the template inserts the text null, so the lookup depends on the caller supplying it.
        val dataList = AssetJsonLoader.loadJsonAsset(this, "${StringCrypto.decrypt("")}${fileName}${StringCrypto.decrypt("")}", NextList::class.java)
        vb.recycler.layoutManager = LinearLayoutManager(this)
        val adapter = StepMusicKnowledgeNextAdapter()
        adapter.setList(dataList)
        vb.recycler.adapter = adapter
    }

}

/*
 * Shows one entry of a knowledge list loaded from a JSON asset, chosen by the integer index in the
 * launching intent, as a titled list of that entry's homeList items. Tapping a row starts
 * StepMusicKnowledgeNextActivity with that item's jsonFlag and title as string extras.
 */
package com.torrerix.education.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.StepMusicKnowledgeAdapter
import com.torrerix.education.data.StepMusicKnowledgeList
import com.torrerix.education.databinding.EducationActivityStepMusicKnowledgeBinding
import unnamed.AssetJsonLoader
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepMusicKnowledgeActivity : BaseActivity<EducationActivityStepMusicKnowledgeBinding>() {

    override fun inflateBinding(): EducationActivityStepMusicKnowledgeBinding {
        return EducationActivityStepMusicKnowledgeBinding.inflate(layoutInflater)
    }
    override fun initData() {
        Glide.with(this).load(StringCrypto.decrypt("")).into(vb.back)
        val dataList = AssetJsonLoader.loadJsonAsset(this, StringCrypto.decrypt(""), StepMusicKnowledgeList::class.java)
        // Defaults to -1 when absent, which is outside dataList, so callers must pass a valid
        // position.
        val index = intent.getIntExtra(StringCrypto.decrypt(""),-1)
        vb.title.text = dataList[index].title
        vb.title2.text = dataList[index].title
        vb.recycler.layoutManager = LinearLayoutManager(this)
        val adapter = StepMusicKnowledgeAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this,StepMusicKnowledgeNextActivity::class.java)
            // The position indexes the same homeList given to setList below, so the tapped row and
            // the item read here match.
            intent.putExtra(StringCrypto.decrypt(""),dataList[index].homeList[position].jsonFlag)
            intent.putExtra(StringCrypto.decrypt(""),dataList[index].homeList[position].title)
            startActivity(intent)
        }
        adapter.setList(dataList[index].homeList)
        vb.recycler.adapter = adapter
        vb.back.setOnClickListener { finish() }
    }
}

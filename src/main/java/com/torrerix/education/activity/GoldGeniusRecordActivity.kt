/*
 * Lists gold genius text records in a four-column grid and opens the tapped one in
 * GoldGeniusTextActivity. Records are loaded through GoldGeniusTextViewModel on every resume and
 * written back as Gson JSON on every pause. The learned flag set on tap is therefore saved when
 * the text page covers this one, and reloaded on return.
 */
package com.torrerix.education.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.GoldGeniusTextAdapter
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationActivityGoldGeniusRecordBinding
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import com.torrerix.component.util.GlideUtils
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class GoldGeniusRecordActivity : BaseActivity<EducationActivityGoldGeniusRecordBinding>() {
    private var records: List<GoldGeniusTextData> = mutableListOf()
    override fun inflateBinding(): EducationActivityGoldGeniusRecordBinding {
        return EducationActivityGoldGeniusRecordBinding.inflate(layoutInflater)
    }

    private val textAdapter = GoldGeniusTextAdapter()

    override fun initData() {
        // A missing view-data extra throws instead of showing an unstyled list, and the same
        // object is forwarded to the text page.
        val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as BaseJsonViewData?
            ?: throw NullPointerException(StringCrypto.decrypt(""))
        binding.back.setOnClickListener {
            finish()
        }
        Glide.with(this).load(StringCrypto.decrypt(""))
            .into(binding.back)
        binding.recycler.layoutManager = GridLayoutManager(this, 4)

        textAdapter.setOnItemClickListener { adapter, view, position ->
            records[position].isLearned = true
            val intent = Intent(this, GoldGeniusTextActivity::class.java)
            // The text page receives a fixed int 2, the view data and the tapped position.
            intent.putExtra(StringCrypto.decrypt(""), 2)
            intent.putExtra(StringCrypto.decrypt(""), data)
            intent.putExtra(StringCrypto.decrypt(""), position)
            startActivity(intent)
        }

        binding.recycler.adapter = textAdapter

        GlideUtils.loadImage(
            data.bgImgUrl,
            binding.root
        )
    }

    override fun onPause() {
        super.onPause()
        val viewModel = GoldGeniusTextViewModel()
        viewModel.saveTextList(this, Gson().toJson(records))
    }

    override fun onResume() {
        super.onResume()
        val viewModel = GoldGeniusTextViewModel()

        // records is replaced here, so in-memory changes survive only through the JSON saved in
        // onPause.
        records = viewModel.getTextList(this)
        textAdapter.setList(records)
    }
}

/*
 * Lists the idioms of one study column and opens a detail screen when an item is tapped. initData
 * reads the column view data, a source type and a JSON array of idioms from the Intent, parses the
 * JSON with Gson, and then calls initView. initView sets the background and title, wires the back
 * button, attaches a vertical RecyclerView adapter and hands it the parsed list. Each tap starts
 * ColumIdiomDetailActivity with the tapped item and the column's background URL. It also
 * increments a counter stored through MmkvManager.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.ColumIdiomsAdapter
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.databinding.EducationActivityColumIdiomListBinding
import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * 成语列表
 */
class ColumIdiomListActivity :
    BaseActivity<EducationActivityColumIdiomListBinding>() {
    private var columnData: StudyColumnViewData? = null
    private val idiomAdapter by lazy {
        ColumIdiomsAdapter()
    }
    /**
     * This stays an empty list when the JSON extra is missing or empty, so the screen then shows
     * no rows.
     */
    private var idioms: List<ColumnIdiomItem> = ArrayList()
    private var sourceType = ""

    override fun inflateBinding(): EducationActivityColumIdiomListBinding {
        return EducationActivityColumIdiomListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        columnData = intent.getSerializableExtra(StringCrypto.encrypt("")) as StudyColumnViewData
        sourceType = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        (intent.getStringExtra(StringCrypto.encrypt("")) ?: "").also {
            if (it.isNotEmpty()) {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // ColumnIdiomItem objects rather than untyped maps.
                idioms = Gson().fromJson(it, object : TypeToken<List<ColumnIdiomItem>?>() {}.type)
            }
        }
        initView()
    }

    private fun initView() {
        // A non-blank background URL takes priority. Otherwise themeColor is parsed with
        // Color.parseColor, which throws IllegalArgumentException on an unrecognised colour
        // string. If columnData is null, the method returns here, and no listener or list is set.
        val data = columnData?.also {
            if (it.bgImgUrl.isNotBlank()) {
                GlideUtils.loadBackground(it.bgImgUrl, binding.root)
            } else {
                binding.root.setBackgroundColor(Color.parseColor(it.themeColor))
            }
        }?:return

        // Each branch compares sourceType by string equality and takes the first match. Any other
        // value leaves the title from the layout.
        when (sourceType) {
            StringCrypto.encrypt("") -> {
                binding.title.text = StringCrypto.encrypt("")
            }
            StringCrypto.encrypt("") -> {
                binding.title.text = StringCrypto.encrypt("")
            }
            StringCrypto.encrypt("") -> {
                binding.title.text = StringCrypto.encrypt("")
            }
        }

        binding.back.setOnClickListener {
            finish()
        }

        binding.idiomList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.idiomList.adapter = idiomAdapter
        idiomAdapter.setOnItemClickListener { adapter, view, position ->
            val idiomItem =
                adapter.getItem(position) as ColumnIdiomItem
            // The extras carry the tapped item and the column background. The detail screen reads
            // them in its initData.
            Intent(this, ColumIdiomDetailActivity::class.java).also {
                it.putExtra(StringCrypto.encrypt(""), idiomItem)
                it.putExtra(StringCrypto.encrypt(""), data.bgImgUrl)
                it.putExtra(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            }.also {
                startActivity(it)
            }
            //计数自增
            val count = MmkvManager.getInstance(this).getLong(StringCrypto.encrypt(""), 0)
            MmkvManager.getInstance(this).putLong(StringCrypto.encrypt(""), count + 1)
        }
        // The list is passed to the adapter only after the layout manager and click listener are
        // in place.
        idiomAdapter.setList(idioms)
    }
}

/*
 * Filters a list of consultations passed in as JSON by a keyword, shows the matches in a
 * RecyclerView and opens ConsultContentActivity for a tapped item. loadContent reads the theme,
 * the full list and a first keyword from the intent, then runs search once. Later searches come
 * from the search button. searchViewData is sent on to the detail screen so that screen can apply
 * the same theme.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.ConsultAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.databinding.EducationActivityConsultSearchBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.ThemeApplier2
import unnamed.ToastHelper

class ConsultSearchActivity : BaseActivity<EducationActivityConsultSearchBinding>() {

    private val adapter = ConsultAdapter()
    /**
     * Stays empty when the list extra is blank, and then every search finds nothing.
     */
    private var allConsults: List<ConsultData> = listOf()
    private var filteredConsults: MutableList<ConsultData> = mutableListOf()
    /**
     * Starts as an empty instance, so a click still has theme data to serialise when no theme
     * extra was passed.
     */
    private var searchViewData: ConsultSearchViewData = ConsultSearchViewData()

    override fun inflateBinding(): EducationActivityConsultSearchBinding =
        EducationActivityConsultSearchBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        initView()
        loadContent()
    }

    private fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.backText.setOnClickListener { finish() }
        binding.searchButton.setOnClickListener {
            val keyword = binding.searchEdit.text.toString().trim()
            if (keyword.isBlank()) {
                ToastHelper.showToast(this, StringCrypto.encrypt(""), 1000L)
            } else {
                search(keyword)
            }
        }
        // RecyclerView 初始化
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // position indexes filteredConsults, the list last given to the adapter, so the two must
        // keep the same order.
        adapter.setOnItemClickListener { _, _, position ->
            val data = filteredConsults[position]
            val consultDataJson = Gson().toJson(data)
            val viewDataJson = Gson().toJson(searchViewData)
            // Items with null or blank content do not open the detail screen.
            if (!data.content.isNullOrBlank()) {
                startActivity(
                    Intent(this, ConsultContentActivity::class.java).apply {
                        putExtra(StringCrypto.encrypt(""), consultDataJson)
                        putExtra(StringCrypto.encrypt(""), viewDataJson)
                    }
                )
            }
        }
    }

    private fun loadContent() {
        Glide.with(applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.nullIcon)

        // 皮肤数据
        val dataJson = intent.getStringExtra(StringCrypto.encrypt("")).orEmpty()
        if (dataJson.isNotBlank()) {
            val data = Gson().fromJson<ConsultSearchViewData>(dataJson, ConsultSearchViewData::class.java)
            searchViewData = data
            // themeColor must be a string that Color.parseColor accepts, such as #RRGGBB.
            binding.searchButton.setBackgroundColor(Color.parseColor(data.themeColor))
            ThemeApplier2.applyTheme(data, binding.root)
        }
        // 咨询列表
        val listJson = intent.getStringExtra(StringCrypto.encrypt("")).orEmpty()
        if (listJson.isNotBlank()) {
            allConsults = Gson().fromJson(listJson, object : TypeToken<List<ConsultData>>() {}.type)
        }
        // 搜索关键字
        val searchKey = intent.getStringExtra(StringCrypto.encrypt("")).orEmpty()
        // A blank first keyword takes the toast path in search, and the list stays empty until the
        // user searches.
        search(searchKey)
    }

    private fun search(key: String) {
        if (key.isBlank()) {
            ToastHelper.showToast(this, StringCrypto.encrypt(""), 1000L)
            return
        }
        filteredConsults.clear()
        for (item in allConsults) {
            val target = item.content ?: ""
            val title = item.title ?: ""
            // Case-sensitive substring match on content or title, with null fields read as empty
            // text; for example, "math" matches the title "math basics" but not "Math basics".
            if (key in target || key in title) {
                filteredConsults.add(item)
            }
        }
        // Both branches hand the list to the adapter; they differ only in the visibility of group,
        // which is shown when there are no matches.
        if (filteredConsults.isEmpty()) {
            adapter.setList(filteredConsults)
            binding.group.visibility = View.VISIBLE
        } else {
            adapter.setList(filteredConsults)
            binding.group.visibility = View.GONE
        }
    }
}

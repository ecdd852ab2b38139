/*
 * Shows a searchable list of idioms passed in by the launching intent, styled by an ACommonData
 * object from the same intent. initData runs initView, which wires the back button, the recycler,
 * item clicks and the search button, and then runs initIntentData, which applies the background
 * and button colour, loads the full list and may run a first filter. filterIdioms rebuilds
 * filteredIdioms from allIdioms and switches the empty-state views. An item click sends the chosen
 * idiom and the style object as JSON to IdiomDetailActivity.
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
import com.torrerix.component.data.ACommonData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.IdiomStoreAdapter
import com.torrerix.education.databinding.EducationActivitySearchIdiomBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class IdiomSearchActivity : BaseActivity<EducationActivitySearchIdiomBinding>() {
    private val idiomAdapter = IdiomStoreAdapter()
    /**
     * Replaced as a whole from the intent JSON; if that extra is missing or blank it stays empty,
     * so every search finds nothing.
     */
    private var allIdioms: MutableList<IdiomStoreData> = mutableListOf()
    /**
     * Keeps its default instance when no style extra arrives, and that default is what gets
     * forwarded to the detail screen.
     */
    private var commonData: ACommonData = ACommonData()
    private var filteredIdioms: MutableList<IdiomStoreData> = mutableListOf()

    override fun inflateBinding(): EducationActivitySearchIdiomBinding {
        return EducationActivitySearchIdiomBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        // Listeners and the recycler are set up before an incoming keyword can trigger the first
        // filter.
        initView()
        initIntentData()
    }




    private fun initView() {
        binding.idiomBack.setOnClickListener {
            finish()
        }

        binding.idiomRecycler.layoutManager = LinearLayoutManager(this)
        binding.idiomRecycler.adapter = idiomAdapter

        // Position is used as an index into filteredIdioms, so a click maps to the list built by
        // the last filterIdioms call.
        idiomAdapter.setOnItemClickListener { adapter, view, position ->
            val data = filteredIdioms[position]
            val detailDataJson = Gson().toJson(data)
            val commonDataJson = Gson().toJson(commonData)
            startActivity(
                Intent(this, IdiomDetailActivity::class.java)
                    .putExtra(StringCrypto.encrypt(""), detailDataJson)
                    .putExtra(StringCrypto.encrypt(""), commonDataJson)
            )
        }

        binding.idiomSearchButton.setOnClickListener {
            // Whitespace around the typed text is dropped before filtering.
            val keyword = binding.idiomSearch.text.trim().toString()
            filterIdioms(keyword)
        }
    }

    private fun initIntentData() {
        // 显示空状态
        Glide.with(applicationContext).load(StringCrypto.encrypt("")).into(binding.nullIcon)

        val commonDataJson = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (commonDataJson.isNotBlank()) {
            commonData = Gson().fromJson(commonDataJson, ACommonData::class.java)
            val backgroundUrl = commonData.bgImgUrl
            // An image URL takes precedence; the left-to-right gradient is used only when there is
            // no URL and both colours are non-blank.
            if (!backgroundUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(backgroundUrl, binding.root)
            } else {
                val startColor = commonData.bgColorStart
                val endColor = commonData.bgColorEnd
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // both values must be valid colour strings.
                if (!startColor.isNullOrBlank() && !endColor.isNullOrBlank()) {
                    val gradientDrawable = android.graphics.drawable.GradientDrawable(
                        android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
                    )
                    binding.root.background = gradientDrawable
                }
            }
            val textColor = commonData.themeColor
            if (!textColor.isNullOrBlank()) {
                binding.idiomSearchButton.setTextColor(Color.parseColor(textColor))
            }
        }

        val idiomsJson = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (idiomsJson.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // IdiomStoreData items.
            val token = object : TypeToken<MutableList<IdiomStoreData>>() {}
            allIdioms = Gson().fromJson(idiomsJson, token.type) as MutableList<IdiomStoreData>
        }

        // A non-blank keyword fills the search box and filters at once; otherwise the list stays
        // empty until the button is pressed.
        val keyword = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (keyword.isNotBlank()) {
            binding.idiomSearch.setText(keyword)
            filterIdioms(keyword)
        }
    }

    private fun filterIdioms(keyword: String) {
        // Cleared first so matches from earlier searches do not pile up.
        filteredIdioms.clear()
        for (idiom in allIdioms) {
            // the keyword is matched literally, not as a pattern
            if (Regex(StringCrypto.encrypt("") + Regex.escape(keyword) + StringCrypto.encrypt("")).matches(idiom.name)) {
                filteredIdioms.add(idiom)
            }
        }
        idiomAdapter.setNewData(filteredIdioms)
        // The empty state is based on filteredIdioms, before the blank-keyword branch below.
        if (filteredIdioms.isEmpty()) {
            binding.nullIcon.visibility = View.VISIBLE
            binding.nullText.visibility = View.VISIBLE
        } else {
            binding.nullIcon.visibility = View.GONE
            binding.nullText.visibility = View.GONE
        }
        // With a blank keyword the adapter shows all idioms, but the empty-state views set above
        // are left unchanged.
        if (keyword.isBlank()) {
            idiomAdapter.setNewData(allIdioms)
        }
    }

    fun getAdapter(): IdiomStoreAdapter {
        return idiomAdapter
    }
}

/*
 * Shows one consultation's title and scrollable text from JSON in the launching intent, and
 * applies the theme from a second JSON extra. The same screen lets the user add or remove the item
 * in a favourites list stored as JSON in MMKV. Each tap reads the whole stored list, changes it
 * and writes it back, so the MMKV string is the only state kept between visits.
 */
package com.torrerix.education.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.databinding.EducationActivityConsultDetailBinding
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.ThemeApplier2

class ConsultContentActivity : BaseActivity<EducationActivityConsultDetailBinding>() {

    /**
     * Stays null when the intent extra is missing or blank, and then the favourites check compares
     * against null.
     */
    private var consultData: ConsultData? = null
    private val collectedIcon = StringCrypto.encrypt("")
    private val uncollectedIcon = StringCrypto.encrypt("")

    override fun inflateBinding(): EducationActivityConsultDetailBinding {
        return EducationActivityConsultDetailBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        initView()
        loadContent()
    }

    private fun loadContent() {
        var consultDataJson = intent.getStringExtra(StringCrypto.encrypt("")).orEmpty()
        if (consultDataJson.isNotBlank()) {
            consultData = Gson().fromJson(consultDataJson, ConsultData::class.java)
            binding.title.text = consultData?.title
            binding.contentText.text = consultData?.content
        }
        var viewDataJson = intent.getStringExtra(StringCrypto.encrypt("")).orEmpty()
        if (viewDataJson.isNotBlank()) {
            val data = Gson().fromJson(viewDataJson, ConsultSearchViewData::class.java)
            ThemeApplier2.applyTheme(data, binding.root)
            // The collect icon shows only when isCollect is 1; with no theme extra it keeps its
            // layout visibility.
            if (data.isCollect != 1) {
                binding.collectIcon.visibility = View.GONE
            } else {
                Glide.with(applicationContext).load(uncollectedIcon).into(binding.collectIcon)
                binding.collectIcon.visibility = View.VISIBLE
            }
        }
        // Runs after the icon setup so a stored favourite replaces the uncollected image;
        // List.contains uses ConsultData.equals to decide the match.
        if (getCollectList().contains(consultData)) {
            Glide.with(applicationContext).load(collectedIcon).into(binding.collectIcon)
        }
    }

    private fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.backText.setOnClickListener { finish() }
        binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()
        binding.collectIcon.setOnClickListener { toggleCollect() }
    }

    private fun getCollectList(): MutableList<ConsultData> {
        val mmkv = MmkvManager.getMmkv(this)
        val json = mmkv.getString(StringCrypto.encrypt(""), "").orEmpty()
        // A blank stored string gives a new empty list; for a List type Gson builds an ArrayList,
        // so callers can change the result in place either way.
        return if (json.isBlank()) mutableListOf() else Gson().fromJson(json, object : TypeToken<List<ConsultData>>() {}.type)
    }

    private fun saveCollectList(list: List<ConsultData>) {
        val json = Gson().toJson(list)
        val mmkv = MmkvManager.getMmkv(this)
        // Each save overwrites the whole list under the one key.
        mmkv.putString(StringCrypto.encrypt(""), json)
    }

    private fun toggleCollect() {
        val list = getCollectList()
        // A second tap on the same item removes it and shows the uncollected icon again; the list
        // is saved in both branches.
        if (list.contains(consultData)) {
            list.remove(consultData)
            Glide.with(applicationContext).load(uncollectedIcon).into(binding.collectIcon)
        } else {
            list.add(consultData!!)
            Glide.with(applicationContext).load(collectedIcon).into(binding.collectIcon)
        }
        saveCollectList(list)
    }
}

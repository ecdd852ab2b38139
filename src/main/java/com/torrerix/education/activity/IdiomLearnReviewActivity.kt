/*
 * Shows a two-column grid of learned idioms, read as a JSON list from MMKV, on a screen styled
 * from the IdiomLearnViewData passed in the launching intent. initData runs initView, which reads
 * the intent data, decodes the stored list and applies background, gradient and back button.
 * initView then calls initRecyclerView to bind that list. Tapping an item opens
 * IdiomLearnDetailActivity with the same view data, a false flag and the tapped position.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.IdiomLearnAdapter
import com.torrerix.education.data.IdiomLearnViewData
import com.torrerix.education.databinding.EducationActivityIdiomLearnReviewBinding
import unnamed.MmkvManager
import unnamed.StringCrypto

class IdiomLearnReviewActivity : BaseActivity<EducationActivityIdiomLearnReviewBinding>() {

    private val idiomAdapter by lazy { IdiomLearnAdapter() }

    private var viewData: IdiomLearnViewData? = null
    /**
     * Starts empty, so the grid shows no items when nothing is stored. It is replaced wholesale by
     * the Gson-decoded list, never appended to.
     */
    private var idiomStoreList: List<IdiomStoreData> = mutableListOf()

    override fun inflateBinding(): EducationActivityIdiomLearnReviewBinding {
        return EducationActivityIdiomLearnReviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        initView()
    }

    private fun initView() {
        // The non-null cast throws if the extra is missing, so viewData is non-null from here on
        // and the let block below always runs.
        viewData = intent.getSerializableExtra(StringCrypto.decode("")) as IdiomLearnViewData

        val learnedStr =
            MmkvManager.getInstance(this).getString(StringCrypto.decode(""), "")
        if (!learnedStr.isNullOrEmpty()) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // IdiomStoreData objects rather than generic maps.
            idiomStoreList = Gson().fromJson<List<IdiomStoreData>>(
                learnedStr,
                object : TypeToken<List<IdiomStoreData>>() {}.type
            )
        }

        viewData?.let {
            // A non-blank image URL wins; the theme color is used only when the URL is blank.
            // Color.parseColor throws IllegalArgumentException on strings it cannot parse.
            if (it.bgImgUrl.isNotBlank()) {
                GlideUtils.loadImage(it.bgImgUrl, binding.root)
            } else {
                binding.root.setBackgroundColor(Color.parseColor(it.themeColor))
            }

            val bgColorStart = Color.parseColor(it.bgColorStart)
            val bgColorEnd = Color.parseColor(it.bgColorEnd)
            // Blends from bgColorStart at the top to bgColorEnd at the bottom of the container.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(bgColorStart, bgColorEnd)
            )
            binding.containerLayout.background = gradientDrawable

            binding.backImage.setOnClickListener {
                finish()
            }

            // Runs after idiomStoreList is decoded, so setList at the end of initRecyclerView
            // receives the stored data.
            initRecyclerView()
        }
    }

    private fun initRecyclerView() {
        binding.learnedRecycler.layoutManager = GridLayoutManager(this@IdiomLearnReviewActivity, 2)
        binding.learnedRecycler.adapter = idiomAdapter
        idiomAdapter.addChildClickViewIds(R.id.idiom)
        // position indexes the list given to setList, so the detail screen gets the index of the
        // tapped idiom in the stored list.
        idiomAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(
                this@IdiomLearnReviewActivity,
                IdiomLearnDetailActivity::class.java
            ).apply {
                putExtra(
                    StringCrypto.decode(""), viewData
                )
                putExtra(StringCrypto.decode(""), false)
                putExtra(StringCrypto.decode(""), position)
            }
            startActivity(intent)
        }
        idiomAdapter.setList(idiomStoreList)
    }
}

/*
 * Shows a screen of red-bag packages in two grids: one lists the packages and the other shows a
 * random selection of their images, split across three tabs. The host must call setDataJson before
 * initView; initView then adds the layout, sets up both grids and requests package data through
 * JsonEducationViewModel. When the live data brings a non-empty list, random (package, image)
 * picks are drawn and bindGrids fills the grids and connects the tabs. pageIndex and the pick
 * order are shared by the tabs and the image-grid click handler, which together map a tapped cell
 * back to its package and image.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.JiXiangRedBagPackageActivity1
import com.torrerix.education.activity.JiXiangRedBagPackageActivity2
import com.torrerix.education.adapter.JiXiangRedBagPackageAdapter1
import com.torrerix.education.adapter.JiXiangRedBagPackageAdapter2
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.JiXiangRedBagPackageViewData
import com.torrerix.education.databinding.EducationViewJixiangRedbagPackageBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel

import unnamed.StringCrypto

class JiXiangRedBagPackageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * The binding is inflated without a parent, and initView adds its root as this view's child.
     */
    private var binding =
        EducationViewJixiangRedbagPackageBinding.inflate(LayoutInflater.from(context))

    private lateinit var packageAdapter1: JiXiangRedBagPackageAdapter1
    private lateinit var packageAdapter2: JiXiangRedBagPackageAdapter2

    /**
     * This is parsed once in initViews, but the tab handlers parse viewData.themeColor again
     * instead of reading this field.
     */
    private var themeColor = 0
    /**
     * This is the showing image tab (0, 1 or 2); the image-grid click handler multiplies it by
     * nine to find the pick's position in shuffle.
     */
    private var pageIndex = 0

    private var packageList: List<JiXiangRedBagPackageData> = ArrayList()
    /**
     * Being a set, it ignores duplicate random draws, and its iteration order decides which nine
     * picks fall on each tab.
     */
    private var randomPicks = mutableSetOf<Pair<Int, Int>>()

    /**
     * Only setDataJson assigns this, and initViews reads it, so calling initView first throws on
     * lateinit access.
     */
    private lateinit var viewData: JiXiangRedBagPackageViewData

    override fun initView() {
        addView(binding.root)

        initViews()
        loadPackages()
    }

    private fun initViews() {
        // Color.parseColor throws IllegalArgumentException if the theme color string can't be
        // parsed.
        themeColor = Color.parseColor(viewData.themeColor)

        packageAdapter1 = JiXiangRedBagPackageAdapter1()
        packageAdapter2 = JiXiangRedBagPackageAdapter2()

        // A full tab of nine images fills three rows of three.
        binding.recycler1.layoutManager = GridLayoutManager(context, 4)
        binding.recycler2.layoutManager = GridLayoutManager(context, 3)

        binding.recycler1.adapter = packageAdapter1
        binding.recycler2.adapter = packageAdapter2
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, JiXiangRedBagPackageViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    private fun loadPackages() {
        JsonEducationViewModel().apply {
            // The view itself is passed as the LifecycleOwner that scopes this observer.
            jiXiangRedBagPackageLiveData.observe(this@JiXiangRedBagPackageView) {
                // A null or empty result only shows a toast and leaves both grids empty.
                if (it.isNullOrEmpty()) {
                    Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return@observe
                }

                packageList = it
                generateRandomPicks()

                bindGrids()
            }

            // The same live data the observer watches is passed here, which is how the response
            // reaches the callback above.
            requestSplitData(
                StringCrypto.decrypt(""), 1,
                8, JiXiangRedBagPackageData::class.java,
                jiXiangRedBagPackageLiveData
            )
        }

    }

    private fun bindGrids() {
        packageAdapter1.setList(packageList)
        // The tapped package is read back from the adapter by position and sent along with
        // viewData.
        packageAdapter1.setOnItemClickListener { adapter, _, i ->
            val data = adapter.getItem(i) as JiXiangRedBagPackageData
            Intent(context, JiXiangRedBagPackageActivity1::class.java).apply {
                putExtra(StringCrypto.decrypt(""), this@JiXiangRedBagPackageView.viewData)
                putExtra(StringCrypto.decrypt(""), data)

                context.startActivity(this)
            }
        }

        binding.hot.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.hot.setTextColor(Color.parseColor(StringCrypto.decrypt("")))

        // This keeps the set's insertion order, which is the random order of the draws; positions
        // 0–8, 9–17 and 18–26 become the three tabs.
        val shuffle = randomPicks.toMutableList()

        var splitGroup1 = arrayListOf<String>()
        var splitGroup2 = arrayListOf<String>()
        var splitGroup3 = arrayListOf<String>()

        // With fewer than 27 picks the later groups come out short or empty; for example, 20 picks
        // give groups of 9, 9 and 2.
        shuffle.take(9).forEach {
            splitGroup1.add(packageList[it.first].imgList[it.second])
        }

        shuffle.drop(9).take(9).forEach {
            splitGroup2.add(packageList[it.first].imgList[it.second])
        }

        shuffle.drop(18).take(9).forEach {
            splitGroup3.add(packageList[it.first].imgList[it.second])
        }

        packageAdapter2.setList(splitGroup1)
        packageAdapter2.setOnItemClickListener { _, _, i ->
            Intent(context, JiXiangRedBagPackageActivity2::class.java).apply {
                // For example, on the second tab (pageIndex 1), tapping the third cell (i 2) reads
                // shuffle[11].
                var realPick = shuffle[pageIndex.times(9).plus(i)]

                putExtra(StringCrypto.decrypt(""), viewData)
                putExtra(StringCrypto.decrypt(""), packageList[realPick.first])

                // The image index is sent as its own extra, next to its whole package.
                putExtra(StringCrypto.decrypt(""), realPick.second)

                context.startActivity(this)
            }
        }

        // Each tab swaps the image grid's list, stores its pageIndex for the click handler, resets
        // all three tab colors, then marks itself with the theme color.
        binding.hot.setOnClickListener {
            packageAdapter2.setList(splitGroup1)
            pageIndex = 0

            resetTabColors()
            binding.hot.apply {
                setBackgroundColor(Color.parseColor(viewData.themeColor))
                setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            }
        }

        binding.Selection.setOnClickListener {
            packageAdapter2.setList(splitGroup2)
            pageIndex = 1

            resetTabColors()
            binding.Selection.apply {
                setBackgroundColor(Color.parseColor(viewData.themeColor))
                setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            }
        }

        binding.popular.setOnClickListener {
            packageAdapter2.setList(splitGroup3)
            pageIndex = 2

            resetTabColors()
            binding.popular.apply {
                setBackgroundColor(Color.parseColor(viewData.themeColor))
                setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            }
        }
    }

    /**
     * Each tab gets its unselected background and text color; the calling handler then marks one
     * tab as selected.
     */
    private fun resetTabColors() {
        binding.hot.apply {
            setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        }
        binding.Selection.apply {
            setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        }
        binding.popular.apply {
            setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        }
    }

    // Collects 27 distinct (package index, image index) picks among the first eight packages' first six images (all of
    // them when there are fewer), nine per tab.
    private fun generateRandomPicks() {
        // For example, eight packages with three images each give 24, so every reachable pair ends
        // up in the set.
        val count = minOf(27, packageList.take(8).sumOf { minOf(6, it.imgList.size) })
        // Duplicate draws leave the set unchanged, so the loop goes on until enough distinct pairs
        // exist.
        while (randomPicks.size != count) {
            (0 until minOf(8, packageList.size)).random().apply outer@{
                (0 until minOf(6, packageList[this].imgList.size)).randomOrNull()?.apply {
                    randomPicks.add(this@outer to this)
                }
            }
        }
    }

    /**
     * None of these hooks does any work; the observer's lifetime follows the LifecycleOwner passed
     * in loadPackages.
     */
    override fun onResume() {
    }

    override fun onPause() {
    }

    fun onDestroy() {
    }
}

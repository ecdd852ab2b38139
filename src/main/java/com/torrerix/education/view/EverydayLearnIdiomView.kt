/*
 * Shows one idiom per day inside a JSON-configured view. The idiom list is loaded from an asset
 * when the view is built, and `setDataJson` parses the page data into `viewData`. After that,
 * `initView` restores the saved index from MMKV and calls `showIdiom`. `showIdiom` moves to the
 * next idiom only when the last stored open time is not today, then saves the time and index. The
 * idiom's four characters fill four tiles, and the tile backgrounds and illustration load through
 * `GlideUtils`.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.EverydayIdiomData
import com.torrerix.education.data.EverydayIdiomDataList
import com.torrerix.education.data.EverydayLearnIdiomViewData
import com.torrerix.education.databinding.EducationViewEverydayLearnIdiomBinding
import com.relax.game.utils.util.DateTimeUtil
import com.tencent.mmkv.MMKV
import unnamed.AssetJsonLoader
import unnamed.MmkvManager
import unnamed.StringCrypto

class EverydayLearnIdiomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    private val binding = EducationViewEverydayLearnIdiomBinding.inflate(LayoutInflater.from(context))
    private var idiomList: List<EverydayIdiomData> = ArrayList()
    private var currentIndex: Int = 0
    private var currentIdiom: EverydayIdiomData? = null
    private var viewData: EverydayLearnIdiomViewData? = null

    init {
        addView(binding.root)
        // Loaded once per view instance; every later lookup indexes this list by `currentIndex`.
        idiomList = AssetJsonLoader.loadJsonAsset(context, StringCrypto.encrypt(""), EverydayIdiomDataList::class.java)
    }

    private val cache: MMKV = MmkvManager.getInstance(context)

    private fun showIdiom() {
        // Nothing is drawn or wired while `viewData` is null, so `setDataJson` has to run before
        // `initView`.
        viewData?.let {

            binding.back.setOnClickListener {
                activity.finish()
            }

            // Move on to the next idiom (wrapping around) when the last visit was not today
            val lastOpenTime = cache.getLong(StringCrypto.encrypt(""), System.currentTimeMillis())
            // With no stored time, the default is the current time, so a first open counts as
            // today and keeps the restored index.
            if (!DateTimeUtil.isToday(lastOpenTime)) {
                currentIdiom = idiomList[currentIndex]
                // Wraps at the end of the list: with 3 idioms and index 2, 2 + 1 > 2, so the index
                // becomes 0.
                if (currentIndex + 1 > idiomList.size - 1) {
                    currentIndex = 0
                } else {
                    currentIndex += 1
                }
                currentIdiom = idiomList[currentIndex]
            } else {
                currentIdiom = idiomList[currentIndex]
            }
            // Saving the time and index here means a second open on the same day shows the same
            // idiom.
            cache.putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
            cache.putInt(StringCrypto.encrypt(""), currentIndex)

            currentIdiom?.let {
                // Assumes the name has at least four characters, one per tile.
                binding.idiom1.idiomTv.text = it.name[0].toString()
                binding.idiom2.idiomTv.text = it.name[1].toString()
                binding.idiom3.idiomTv.text = it.name[2].toString()
                binding.idiom4.idiomTv.text = it.name[3].toString()
                GlideUtils.loadImage(it.img, binding.ivIdiom)
                GlideUtils.loadImage(StringCrypto.encrypt(""), binding.idiom1.idiomBg)
                GlideUtils.loadImage(StringCrypto.encrypt(""), binding.idiom2.idiomBg)
                GlideUtils.loadImage(StringCrypto.encrypt(""), binding.idiom3.idiomBg)
                GlideUtils.loadImage(StringCrypto.encrypt(""), binding.idiom4.idiomBg)
                binding.tvExplain.text = it.explain
                binding.tvAllusion.text = it.allusion
            }
        }
    }

    override fun onDetach() {

    }

    override fun initView() {
        // Falls back to 0 when no index was saved; the stored index must still be inside
        // `idiomList`.
        currentIndex = cache.getInt(StringCrypto.encrypt(""), 0)
        showIdiom()
    }

    override fun onResume() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, EverydayLearnIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onPause() {

    }
}

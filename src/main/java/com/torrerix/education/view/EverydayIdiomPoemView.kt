/*
 * Shows a daily idiom tile and a daily poem tile, marks each one as done for the day, and opens a
 * detail screen when a tile is tapped. The host must call setDataJson before initView, because
 * bindPoemViews does nothing while everydayData is null. The init block loads the idiom and poem
 * lists from assets once, and the view model picks an entry from them using a stored timestamp.
 * Done flags and timestamps are kept in MMKV, so they survive restarts.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ColumIdiomDetailActivity
import com.torrerix.education.activity.PoemDetailActivity
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.EverydayIdiomPoemViewData
import com.torrerix.education.data.PoemsData
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.databinding.EducationViewEverydayIdiomPoemBinding
import com.torrerix.education.viewmodel.EverydayIdiomPoemViewModel
import com.tencent.mmkv.MMKV
import unnamed.AssetJsonLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

class EverydayIdiomPoemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so init attaches its root with addView.
     */
    private val binding: EducationViewEverydayIdiomPoemBinding =
        EducationViewEverydayIdiomPoemBinding.inflate(LayoutInflater.from(context))

    /**
     * Null until setDataJson parses the host JSON.
     */
    private var everydayData: EverydayIdiomPoemViewData? = null

    /**
     * Created on first use, which is the first bindPoemViews call that finds data.
     */
    private val viewModel: EverydayIdiomPoemViewModel by lazy {
        EverydayIdiomPoemViewModel()
    }

    /**
     * Each list joins three asset loads in order, so entries from the first asset come first, and
     * duplicates are kept.
     */
    private var poemItems: MutableList<PoemsDataItem> = mutableListOf()
    private var columnItems: MutableList<ColumnIdiomItem> = mutableListOf()

    private val kvStorage: MMKV = MmkvManager.getInstance(context)

    init {
        addView(binding.root)

        // 初始化数据加载
        poemItems = (AssetJsonLoader.loadJsonAsset(context, StringDecoder.decode(""), PoemsData::class.java) +
                AssetJsonLoader.loadJsonAsset(context, StringDecoder.decode(""), PoemsData::class.java) +
                AssetJsonLoader.loadJsonAsset(context, StringDecoder.decode(""), PoemsData::class.java)).toMutableList()

        columnItems = (AssetJsonLoader.loadJsonAsset(context, StringDecoder.decode(""), ColumnIdiom::class.java) +
                AssetJsonLoader.loadJsonAsset(context, StringDecoder.decode(""), ColumnIdiom::class.java) +
                AssetJsonLoader.loadJsonAsset(context, StringDecoder.decode(""), ColumnIdiom::class.java)).toMutableList()
    }

    private fun bindPoemViews() {
        everydayData?.let { data ->
            GlideUtils.loadImage(data.everydayIdiomImg, binding.ivEverydayIdiom)
            GlideUtils.loadImage(data.everydayPoemImg, binding.ivEverydayPoem)
            GlideUtils.loadImage(StringDecoder.decode(""), binding.ivIdiomDone)
            GlideUtils.loadImage(StringDecoder.decode(""), binding.ivPoemDone)

            // The stored time, or now if none is stored, goes to isSameDay. On the same day, the
            // saved flag decides whether the done mark shows. Otherwise the flag is reset to
            // false, so a new day starts unmarked.
            if (viewModel.isSameDay(kvStorage.getLong(StringDecoder.decode(""), System.currentTimeMillis()))) {
                if (kvStorage.getBoolean(StringDecoder.decode(""), false)) {
                    binding.ivIdiomDone.visibility = View.VISIBLE
                }
            } else {
                kvStorage.putBoolean(StringDecoder.decode(""), false)
            }
            // Overwritten with now after the check, so the next bind compares against this visit.
            kvStorage.putLong(StringDecoder.decode(""), System.currentTimeMillis())

            // The poem uses the same pattern as the idiom, but through isSameDayLast.
            if (viewModel.isSameDayLast(kvStorage.getLong(StringDecoder.decode(""), System.currentTimeMillis()))) {
                if (kvStorage.getBoolean(StringDecoder.decode(""), false)) {
                    binding.ivPoemDone.visibility = View.VISIBLE
                }
            } else {
                kvStorage.putBoolean(StringDecoder.decode(""), false)
            }
            kvStorage.putLong(StringDecoder.decode(""), System.currentTimeMillis())
            // 成语点击事件
            binding.ivEverydayIdiom.setOnClickListener {
                // Reads the stored timestamp when the tile is tapped, not when it is bound, and
                // lets the view model choose from columnItems.
                val idiom = viewModel.getIdiomOfDay(context, kvStorage.getLong(StringDecoder.decode(""), System.currentTimeMillis()), columnItems)
                val intent = Intent(context, ColumIdiomDetailActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), idiom)
                    putExtra(StringDecoder.decode(""), data.bgImgUrl)
                    putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                context.startActivity(intent)
                // The flag is saved after the activity starts, so a later bind on the same day
                // shows the done mark again.
                kvStorage.putBoolean(StringDecoder.decode(""), true)
                binding.ivIdiomDone.visibility = View.VISIBLE
            }

            // 诗句点击事件
            binding.ivEverydayPoem.setOnClickListener {
                // Chosen from poemItems the same way as the idiom. This intent also carries the
                // theme colour and the analysis background.
                val poem = viewModel.getPoemOfDay(context, kvStorage.getLong(StringDecoder.decode(""), System.currentTimeMillis()), poemItems)
                val intent = Intent(context, PoemDetailActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), poem)
                    putExtra(StringDecoder.decode(""), data.bgImgUrl)
                    putExtra(StringDecoder.decode(""), data.themeColor)
                    putExtra(StringDecoder.decode(""), data.analysisBgImgUrl)
                    putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                context.startActivity(intent)
                kvStorage.putBoolean(StringDecoder.decode(""), true)
                binding.ivPoemDone.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Lifecycle hooks are empty, and nothing is released on pause or detach.
     */
    override fun onResume() {}

    /**
     * The only hook that binds views. If it runs before setDataJson, the card stays without images
     * or click handlers.
     */
    override fun initView() {
        bindPoemViews()
    }

    override fun onDetach() {}

    override fun onPause() {}

    /**
     * Parses with Gson but does not rebind, so a new payload shows only after the next initView.
     * Malformed JSON makes Gson throw.
     */
    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        everydayData = gson.fromJson(dataJson, EverydayIdiomPoemViewData::class.java)
    }

    /**
     * Ignored. Only the data JSON is used.
     */
    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {}
}

/*
 * Shows six image tiles, an idiom list and a poem list for each of three grades, and opens a list
 * screen when a tile is tapped. Idiom lists come from bundled assets. Poem lists come from a
 * key-value cache when it holds a string, and from assets otherwise. A tap records the grade key
 * in currentType and sends that list as JSON, with the column data and the key. A matching bus
 * event reloads that grade's poem list from the cache, so later taps send the newer list.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ColumIdiomListActivity
import com.torrerix.education.activity.PoemsListActivity
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.PoemsData
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.databinding.EducationViewStudyColumnBinding
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AssetJsonLoader
import unnamed.EventBus3
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class StudyColumnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Set only by setDataJson; while it is null, loadImages binds nothing and the list intents
     * carry a null column extra.
     */
    private var columnData: StudyColumnViewData? = null
    private val binding: EducationViewStudyColumnBinding
    /**
     * Kotlin runs initializers and init blocks in source order, so this runs before the properties
     * declared below it.
     */
    init {
        binding = EducationViewStudyColumnBinding.inflate(
            LayoutInflater.from(context)
        )
        addView(binding.root)
    }

    /**
     * Grade key of the last tapped tile; it starts empty and is both sent as an extra and used by
     * onMessageEvent to pick the list to reload.
     */
    private var currentType = ""
    private var primaryIdioms: List<ColumnIdiomItem> = mutableListOf()
    private var juniorIdioms: List<ColumnIdiomItem> = mutableListOf()
    private var highIdioms: List<ColumnIdiomItem> = mutableListOf()

    /**
     * Filled by loadList at construction and may be replaced by onMessageEvent; the click lambdas
     * read the property at tap time, so a replaced list is what the next tap sends.
     */
    private var primaryPoems: List<PoemsDataItem> = mutableListOf()
    private var juniorPoems: List<PoemsDataItem> = mutableListOf()
    private var highPoems: List<PoemsDataItem> = mutableListOf()

    /**
     * Declared before the last init block because loadList reads it there, and properties
     * initialize in source order.
     */
    private val cache: MMKV = MmkvManager.getMmkv(context)

    /**
     * setDataJson must run first, or loadImages sees a null columnData and leaves the tiles
     * without images or listeners; the bus registration is undone in onDetach.
     */
    override fun initView() {
        EventBus3.getDefault().register(this)
        loadImages()
    }

    // Reloads the cached poem list of the currently opened grade
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEventData?) {
        // A null event or one whose name doesn't match is ignored.
        if (baseEvent?.event == StringCrypto.decrypt("")) {
            val js = cache.getString(currentType + StringCrypto.decrypt(""), "")
            // Only the list of the last tapped grade is replaced; a currentType matching none of
            // the three keys leaves all lists unchanged.
            when (currentType) {
                StringCrypto.decrypt("") -> {
                    juniorPoems = Gson().fromJson(js, object : TypeToken<List<PoemsDataItem>>() {}.type)
                }
                StringCrypto.decrypt("") -> {
                    highPoems = Gson().fromJson(js, object : TypeToken<List<PoemsDataItem>>() {}.type)
                }
                StringCrypto.decrypt("") -> {
                    primaryPoems = Gson().fromJson(js, object : TypeToken<List<PoemsDataItem>>() {}.type)
                }
            }
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        columnData = Gson().fromJson(dataJson, StudyColumnViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDetach() {
        EventBus3.getDefault().unregister(this)
    }

    /**
     * Each listener stores its grade key in currentType before opening the list, so that key goes
     * into the intent and decides what a later event reloads.
     */
    private fun loadImages() {
        binding.run {
            columnData?.let {
                Glide.with(context).load(it.primaryIdiomImg).into(primaryIdiom)
                Glide.with(context).load(it.primaryPoemImg).into(primaryPoem)
                Glide.with(context).load(it.juniorIdiomImg).into(juniorIdiom)
                Glide.with(context).load(it.juniorPoemImg).into(juniorPoem)
                Glide.with(context).load(it.highIdiomImg).into(highIdiom)
                Glide.with(context).load(it.highPoemImg).into(highPoem)

                primaryIdiom.setOnClickListener {
                    currentType = StringCrypto.decrypt("")
                    openIdiomList(primaryIdioms)
                }

                juniorIdiom.setOnClickListener {
                    currentType = StringCrypto.decrypt("")
                    openIdiomList(juniorIdioms)
                }

                highIdiom.setOnClickListener {
                    currentType = StringCrypto.decrypt("")
                    openIdiomList(highIdioms)
                }

                primaryPoem.setOnClickListener {
                    currentType = StringCrypto.decrypt("")
                    openPoemList(primaryPoems)
                }

                juniorPoem.setOnClickListener {
                    currentType = StringCrypto.decrypt("")
                    openPoemList(juniorPoems)
                }

                highPoem.setOnClickListener {
                    currentType = StringCrypto.decrypt("")
                    openPoemList(highPoems)
                }
            }
        }
    }

    /**
     * Serializes the list with Gson into one string extra and starts the idiom screen from this
     * view's context; openPoemList builds the same three kinds of extra.
     */
    private fun openIdiomList(dataList: List<ColumnIdiomItem>) {
        val json = Gson().toJson(dataList)
        val intent = Intent(context, ColumIdiomListActivity::class.java).apply {
            putExtra(StringCrypto.decrypt(""), json)
            putExtra(StringCrypto.decrypt(""), columnData)
            putExtra(StringCrypto.decrypt(""), currentType)
        }
        context.startActivity(intent)
    }

    private fun openPoemList(dataList: List<PoemsDataItem>) {
        val json = Gson().toJson(dataList)
        val intent = Intent(context, PoemsListActivity::class.java).apply {
            putExtra(StringCrypto.decrypt(""), json)
            putExtra(StringCrypto.decrypt(""), columnData)
            putExtra(StringCrypto.decrypt(""), currentType)
        }
        context.startActivity(intent)
    }

    // Uses the cached poem list of a grade, or the bundled one when nothing is cached
    private fun loadList(type: String) {
        // getString returns the given default "" for an absent key, so a missing entry takes the
        // asset branch.
        val js = cache.getString(type + StringCrypto.decrypt(""), "")

        when (js) {
            "" -> {
                when (type) {
                    StringCrypto.decrypt("") -> {
                        primaryPoems = AssetJsonLoader.loadJsonAsset(context, type + StringCrypto.decrypt(""), PoemsData::class.java)
                    }

                    StringCrypto.decrypt("") -> {
                        juniorPoems = AssetJsonLoader.loadJsonAsset(context, type + StringCrypto.decrypt(""), PoemsData::class.java)
                    }

                    StringCrypto.decrypt("") -> {
                        highPoems = AssetJsonLoader.loadJsonAsset(context, type + StringCrypto.decrypt(""), PoemsData::class.java)
                    }
                }
            }

            else -> {
                // The cached string is parsed as a JSON array of PoemsDataItem; the TypeToken
                // keeps the element type for Gson.
                when (type) {
                    StringCrypto.decrypt("") -> {
                        primaryPoems = Gson().fromJson(js, object : TypeToken< MutableList<PoemsDataItem> >() {}.type)
                    }

                    StringCrypto.decrypt("") -> {
                        juniorPoems = Gson().fromJson(js, object : TypeToken< MutableList<PoemsDataItem> >() {}.type)
                    }

                    StringCrypto.decrypt("") -> {
                        highPoems = Gson().fromJson(js, object : TypeToken< MutableList<PoemsDataItem> >() {}.type)
                    }
                }
            }
        }
    }

    /**
     * Runs after every property initializer above, overwriting their empty defaults; the idiom
     * lists are assigned only here, so they are never reloaded from the cache.
     */
    init {
        primaryIdioms = AssetJsonLoader.loadJsonAsset(context, StringCrypto.decrypt(""), ColumnIdiom::class.java)

        juniorIdioms = AssetJsonLoader.loadJsonAsset(context, StringCrypto.decrypt(""), ColumnIdiom::class.java)

        highIdioms = AssetJsonLoader.loadJsonAsset(context, StringCrypto.decrypt(""), ColumnIdiom::class.java)

        // One call per grade; a cached string found now is used in place of the bundled asset.
        loadList(StringCrypto.decrypt(""))
        loadList(StringCrypto.decrypt(""))
        loadList(StringCrypto.decrypt(""))
    }
}

/*
 * Shows a study column in which the user picks one of three levels and opens a poem list or an
 * idiom list for that level. Idiom lists come from bundled JSON assets, and poem lists come from
 * an MMKV cache or, when that is empty, from assets. The host sets data through setDataJson, and
 * then initView registers with the event bus and runs applyTheme. applyTheme does nothing until
 * columnData is parsed; once it is, it resets the daily MMKV record when the day has changed,
 * seeds a Room row through the activity-scoped view model and wires the level and list buttons.
 * onPause writes today's counts through the view model, and an event reloads the current level's
 * poems from MMKV.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelLazy

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ColumIdiomListActivity
import com.torrerix.education.activity.PoemsListActivity
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.DayLearnIdiomPoemEntity
import com.torrerix.education.data.PoemsData
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.database.DayLearnIdiomPoemDatabase
import com.torrerix.education.databinding.EducationViewStudyColumn2Binding
import com.torrerix.education.viewmodel.IdiomDataViewModel
import com.torrerix.education.viewmodel.IdiomDataViewModelFactory
import com.relax.game.utils.util.DateTimeUtil
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AssetJsonLoader
import unnamed.DayLearnIdiomPoemDao
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeHelper

class StudyColumnView2(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent, so the root only joins the hierarchy through the addView call in
     * init.
     */
    private val binding = EducationViewStudyColumn2Binding.inflate(LayoutInflater.from(context))
    private var columnData: StudyColumnViewData? = null
    /**
     * Level lists are replaced whole when they are loaded or reloaded; the initial empty lists
     * only matter if a later load never runs.
     */
    private var primaryIdioms: List<ColumnIdiomItem> = mutableListOf()
    private var juniorIdioms: List<ColumnIdiomItem> = mutableListOf()
    private var highIdioms: List<ColumnIdiomItem> = mutableListOf()
    private var primaryPoems: List<PoemsDataItem> = mutableListOf()
    private var juniorPoems: List<PoemsDataItem> = mutableListOf()
    private var highPoems: List<PoemsDataItem> = mutableListOf()
    /**
     * Key for the selected level: it is compared in every when block and used as a prefix in the
     * MMKV poem-cache key read by onMessageEvent.
     */
    private var currentLevel: String = StringCrypto.encrypt("")
    private val dao: DayLearnIdiomPoemDao by lazy {
        DayLearnIdiomPoemDatabase.getInstance(context).dao
    }
    /**
     * The view model comes from the host activity's ViewModelStore, so it lives as long as that
     * activity rather than this view; its factory pulls in the lazy dao, so the database opens on
     * first use of viewModel.
     */
    private val viewModel: IdiomDataViewModel by getActivity().let { activity ->
        ViewModelLazy(
            IdiomDataViewModel::class,
            { activity.viewModelStore },
            { IdiomDataViewModelFactory(dao) }
        )
    }
    private val mmkvStore: MMKV
    /**
     * Only onResume sets this to true, and onPause checks it before writing to the database.
     */
    private var isShown :Boolean = false

    constructor(context: Context) : this(context, null)

    init {
        // 添加binding到view Hierarchy.
        addView(binding.root)
        mmkvStore = MmkvManager.getInstance(context)
        // Idiom lists are read from assets only here, once per construction; unlike the poem
        // lists, they have no MMKV cache or event-driven reload.
        primaryIdioms = AssetJsonLoader.loadJsonAsset(context,StringCrypto.encrypt(""), ColumnIdiom::class.java)
        juniorIdioms = AssetJsonLoader.loadJsonAsset(context,StringCrypto.encrypt(""), ColumnIdiom::class.java)
        highIdioms = AssetJsonLoader.loadJsonAsset(context,StringCrypto.encrypt(""), ColumnIdiom::class.java)
        // Runs once for each poem level; each call fills at most one poem list, picked by the type
        // it passes in.
        loadCachedList(StringCrypto.encrypt(""))
        loadCachedList(StringCrypto.encrypt(""))
        loadCachedList(StringCrypto.encrypt(""))
    }
    override fun onPause() {
        // Reads a stored counter and a cached JSON idiom list. The list is used only for its size,
        // so an empty or missing cache counts as 0 items.
        val num = mmkvStore.getLong(StringCrypto.encrypt(""),0)
        val list = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""),"")
        val liIdiomList: List<ColumnIdiomItem> = if(list.isNullOrEmpty()){
            ArrayList<ColumnIdiomItem>()
        }else{
            Gson().fromJson(list, object : TypeToken<MutableList<ColumnIdiomItem>>() {}.type)
        }
        // The Room write happens only after onResume has run at least once on this instance.
        if(isShown){
            viewModel.updatePoemAndIdiom(
                TimeHelper.today(),
                num,
                liIdiomList.size.toLong()
            )
        }

    }

    /**
     * Registration must happen before any event can reach onMessageEvent, and onDetach undoes it.
     */
    override fun initView() {
        EventBus3.getDefault().register(this)
        applyTheme()
    }

    /**
     * 每日刷新记录,并更新数据库
     */
    private fun refreshDailyRecord() {
        // 日历记录，如果之前的日历过期了，就把数据清空，重新记录
        if(!DateTimeUtil.isToday(mmkvStore.getLong(StringCrypto.encrypt(""),0))){
            // Runs only when the stored timestamp is not from today. It zeroes the counter, clears
            // the cached list and inserts a fresh all-zero entity dated today, so onPause has a
            // row to update.
            mmkvStore.putLong(StringCrypto.encrypt(""), 0)
            mmkvStore.putString(StringCrypto.encrypt(""), "")
            // 将成语和古诗数据存入数据库
            viewModel.insertNewData(
                DayLearnIdiomPoemEntity(
                    0,
                    0,
                    0,
                    0,
                    TimeHelper.today(),
                )
            )
        }
        // Both timestamps are written after the check, so the check above still sees the previous
        // visit's time. Reversing the order would make every visit look like the same day.
        mmkvStore.putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
        mmkvStore.putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
    }

    /**
     * Only the data JSON is consumed; the list and view JSON setters ignore their input.
     */
    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun onResume() {
        isShown = true
    }

    /**
     * Balances the register call in initView so the bus stops holding this view.
     */
    override fun onDetach() {
        EventBus3.getDefault().unregister(this)
    }

    /**
     * 加载缓存的古诗数据
     *
     * 根据传入的类型字符串，从MMKV存储中读取对应的古诗数据。
     * 如果缓存数据为空，则加载默认的古诗数据到内存中。
     *
     * @param type 古诗数据的类型，用于从MMKV存储中获取相应的数据
     */
    private fun loadCachedList(type: String) {
        // 尝试从MMKV存储中获取古诗数据的JSON字符串
        val poemsJson = mmkvStore.getString("${type}${StringCrypto.encrypt("")}", "")

        // 判断缓存数据是否为空
        if (poemsJson.equals("")) {
            // 如果缓存数据为空，则根据类型加载默认古诗数据
            when (type) {
                // Fallback when nothing is cached for this type: the asset name is the type plus
                // the same suffix used for the MMKV key.
                StringCrypto.encrypt("") -> primaryPoems = AssetJsonLoader.loadJsonAsset(context,"${type}${StringCrypto.encrypt("")}", PoemsData::class.java)
                StringCrypto.encrypt("") -> juniorPoems = AssetJsonLoader.loadJsonAsset(context,"${type}${StringCrypto.encrypt("")}", PoemsData::class.java)
                StringCrypto.encrypt("") -> highPoems = AssetJsonLoader.loadJsonAsset(context,"${type}${StringCrypto.encrypt("")}", PoemsData::class.java)
            }
        } else {
            // 如果缓存数据不为空，则根据类型从JSON字符串中解析出对应的古诗数据
            when (type) {
                // A cached list saved by earlier sessions takes priority over the bundled asset.
                StringCrypto.encrypt("") -> primaryPoems = Gson().fromJson(poemsJson, object : TypeToken<MutableList<PoemsDataItem>>() {}.type)
                StringCrypto.encrypt("") -> juniorPoems = Gson().fromJson(poemsJson, object : TypeToken<MutableList<PoemsDataItem>>() {}.type)
                StringCrypto.encrypt("") -> highPoems = Gson().fromJson(poemsJson, object : TypeToken<MutableList<PoemsDataItem>>() {}.type)
            }
        }
    }


    /**
     * Must run before initView, because applyTheme skips everything while columnData is null.
     */
    override fun setDataJson(dataJson: String) {
        columnData = Gson().fromJson(dataJson,StudyColumnViewData::class.java)
    }

    private fun startIdiomList(){

        // A level key that matches no branch opens the list screen with an empty list.
        val columIdiomList = when (currentLevel) {
            StringCrypto.encrypt("") -> primaryIdioms
            StringCrypto.encrypt("") -> juniorIdioms
            StringCrypto.encrypt("") -> highIdioms
            else -> mutableListOf()
        }


        val gs = Gson()
        // The whole list goes to the next screen as a JSON string extra, next to the parsed column
        // data and the level key.
        val columIdiom = gs.toJson(columIdiomList)

        val intent = Intent(context, ColumIdiomListActivity::class.java)
        intent.putExtra(StringCrypto.encrypt(""), columIdiom)
        intent.putExtra(StringCrypto.encrypt(""), columnData)
        intent.putExtra(StringCrypto.encrypt(""), currentLevel)
        context.startActivity(intent)
    }

    private fun applyTheme() {
        // If setDataJson has not run, no theme, daily reset or click listener is set up.
        // Color.parseColor throws IllegalArgumentException on a malformed themeColor.
        columnData?.let {
            binding.primaryView.setBackgroundColor(Color.parseColor(it.themeColor))
            binding.juniorView.setBackgroundColor(Color.parseColor(it.themeColor))
            binding.highView.setBackgroundColor(Color.parseColor(it.themeColor))

            // RoomDb如果是新的一天，那么数据清空，重新记录
            refreshDailyRecord()

            // Draws the starting level before any tab is tapped.
            updateLevelViews()

            // Each tab only changes currentLevel and redraws; the list buttons read currentLevel
            // when they are tapped.
            binding.tvPrimary.setOnClickListener {
                currentLevel = StringCrypto.encrypt("")
                updateLevelViews()
            }

            binding.tvJunior.setOnClickListener {
                currentLevel = StringCrypto.encrypt("")
                updateLevelViews()
            }

            binding.tvHigh.setOnClickListener {
                currentLevel = StringCrypto.encrypt("")
                updateLevelViews()
            }

            binding.ivPoem.setOnClickListener {
                startPoemsList()
            }

            binding.ivIdiom.setOnClickListener {
                startIdiomList()
            }

        }
    }

    private fun startPoemsList() {
        // 当前等级
        val itemList: List<PoemsDataItem> = when (currentLevel) {
            // Same level-to-list choice as startIdiomList, but over the poem lists, which may have
            // been refreshed from MMKV by onMessageEvent.
            StringCrypto.encrypt("") -> primaryPoems
            StringCrypto.encrypt("") -> juniorPoems
            StringCrypto.encrypt("") -> highPoems
            else -> mutableListOf()
        }
        val gs = Gson()
        val poemsData = gs.toJson(itemList)
        val intent = Intent(context, PoemsListActivity::class.java)
        intent.putExtra(StringCrypto.encrypt(""), poemsData)
        intent.putExtra(StringCrypto.encrypt(""), columnData)
        intent.putExtra(StringCrypto.encrypt(""), currentLevel)
        context.startActivity(intent)
    }

    private fun updateLevelViews() {
        // Every indicator is hidden and every tab colour is reset first, so only the branch for
        // the current level below leaves one highlighted.
        binding.primaryView.visibility = View.GONE
        binding.juniorView.visibility = View.GONE
        binding.highView.visibility = View.GONE
        // 直接改变文字颜色
        binding.tvPrimary.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        binding.tvJunior.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        binding.tvHigh.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        // Images and highlight change only when column data exists. A level key that matches no
        // branch leaves everything in the reset state.
        columnData?.apply {
            when (currentLevel) {
                StringCrypto.encrypt("") -> {
                    GlideUtils.loadImage(primaryPoemImg, binding.ivPoem)
                    GlideUtils.loadImage(primaryIdiomImg, binding.ivIdiom)
                    binding.primaryView.visibility = visibility
                    binding.tvPrimary.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                }
                StringCrypto.encrypt("") -> {
                    GlideUtils.loadImage(juniorPoemImg, binding.ivPoem)
                    GlideUtils.loadImage(juniorIdiomImg, binding.ivIdiom)
                    binding.juniorView.visibility = visibility
                    binding.tvJunior.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                }
                StringCrypto.encrypt("") -> {
                    GlideUtils.loadImage(highPoemImg, binding.ivPoem)
                    GlideUtils.loadImage(highIdiomImg, binding.ivIdiom)
                    binding.highView.visibility = visibility
                    binding.tvHigh.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                }
            }
        }

    }
    // 古诗返回列表监听事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        if(event?.event == StringCrypto.encrypt("")){
            // Rereads the cache under the key built from the current level, so only that level's
            // poem list is refreshed by the returning poem screen.
            val poemsJson = mmkvStore.getString("${currentLevel}${StringCrypto.encrypt("")}", "")
            when (currentLevel) {
                StringCrypto.encrypt("") -> primaryPoems = Gson().fromJson(poemsJson, object : TypeToken<MutableList<PoemsDataItem>>() {}.type)
                StringCrypto.encrypt("") -> juniorPoems = Gson().fromJson(poemsJson, object : TypeToken<MutableList<PoemsDataItem>>() {}.type)
                StringCrypto.encrypt("") -> highPoems = Gson().fromJson(poemsJson, object : TypeToken<MutableList<PoemsDataItem>>() {}.type)
            }
        }

    }

}

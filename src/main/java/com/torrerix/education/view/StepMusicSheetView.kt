/*
 * Shows a list of sheet-music records inside a view configured from JSON. initView inflates the
 * layout, requests up to 50 records through the view model and wires the click handlers. When the
 * records arrive, onDataLoaded picks up to 30 distinct random ones into randomList and shows them.
 * It also copies every record into the local database the first time, guarded by a stored flag.
 * Searching queries that database and falls back to a copy of the random pick when nothing
 * matches; item clicks read displayList by position.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepMusicSheetActivity
import com.torrerix.education.activity.StepMusicSheetImgActivity
import com.torrerix.education.adapter.StepMusicSheetAdapter
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.database.StepMusic.StepMusicDataBase
import com.torrerix.education.database.StepMusic.StepMusicSheetDao
import com.torrerix.education.databinding.EducationViewStepMusicSheetBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel

import kotlinx.coroutines.launch

import unnamed.BrowseHistoryCache
import unnamed.DateUtils3
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class StepMusicSheetView    @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {


    private val binding: EducationViewStepMusicSheetBinding =
        EducationViewStepMusicSheetBinding.inflate(LayoutInflater.from(context))

    /**
     * Filled by setDataJson and attached as an extra to every activity this view starts.
     */
    var data = BaseJsonViewData()
    /**
     * The full result of the last load, and the source that is copied into the database.
     */
    private var sourceList: List<StepMusicSheetData> = mutableListOf()
    /**
     * The random pick shown by default, and restored when a search is blank or finds nothing.
     */
    private val randomList = mutableListOf<StepMusicSheetData>()
    /**
     * Backs item clicks by position, so it is reassigned alongside each setNewData call to stay in
     * step with the adapter.
     */
    private var displayList = mutableListOf<StepMusicSheetData>()

    private val adapter = StepMusicSheetAdapter(1)
    private val deviceId = DateUtils3.getTodayCompact()

    /**
     * The list itself is filled later, when onDataLoaded receives the requested records.
     */
    override fun initView() {
        addView(binding.root)
        loadSheetData()
        initListeners()
        loadImages()
    }

    // 图片加载逻辑
    private fun loadImages() {
        Glide.with(context)
            .load(StringCrypto.encrypt(""))
            .into(binding.container1)
        Glide.with(context)
            .load(StringCrypto.encrypt(""))
            .into(binding.image)
        Glide.with(context)
            .load(StringCrypto.encrypt(""))
            .into(binding.image1)
        Glide.with(context)
            .load(StringCrypto.encrypt(""))
            .into(binding.image2)
    }

    // 事件监听器初始化
    private fun initListeners() {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Item clicks go through onSheetItemClick, which indexes displayList with the adapter
        // position.
        adapter.setOnItemClickListener { adapter, view, position ->
            onSheetItemClick(adapter, view, position)
        }
        // Both buttons open StepMusicSheetActivity and differ only in the mode number, 1 or 2,
        // that they pass.
        binding.like.setOnClickListener(::onSheetModeOneClick)
        binding.recent.setOnClickListener(::onSheetModeTwoClick)
        binding.image.setOnClickListener(::onSearchClick)
    }

    // 加载曲谱数据
    private fun loadSheetData() {
        val viewModel = JsonEducationViewModel()
        // The observer is attached before the request, so the result posted to this LiveData
        // reaches onDataLoaded.
        viewModel.stepMusicSheetLiveData.observe(this, ::onDataLoaded)
        // Requests page 1 with 50 records, parsed as StepMusicSheetData and posted into the
        // observed LiveData.
        JsonEducationViewModel().requestSplitData(
            StringCrypto.encrypt(""), 1, 50,
            StepMusicSheetData::class.java, viewModel.stepMusicSheetLiveData
        )
    }

    // 事件处理逻辑
    private fun onSheetItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes the clicked record, this view's data and mode 1 to the image screen, then adds
        // the record to the browse history.
        val intent = Intent(context, StepMusicSheetImgActivity::class.java)
        intent.putExtra(StringCrypto.encrypt(""), displayList[position])
        intent.putExtra(StringCrypto.encrypt(""), data)
        intent.putExtra(StringCrypto.encrypt(""), 1)
        context.startActivity(intent)
        BrowseHistoryCache.addHistory(context, displayList[position])
    }

    private fun onSheetModeOneClick(v: View) {
        val intent = Intent(context, StepMusicSheetActivity::class.java)
        intent.putExtra(StringCrypto.encrypt(""), 1)
        intent.putExtra(StringCrypto.encrypt(""), data)
        context.startActivity(intent)
    }

    private fun onSheetModeTwoClick(v: View) {
        val intent = Intent(context, StepMusicSheetActivity::class.java)
        intent.putExtra(StringCrypto.encrypt(""), 2)
        intent.putExtra(StringCrypto.encrypt(""), data)
        context.startActivity(intent)
    }

    private fun onSearchClick(v: View) {
        val db = StepMusicDataBase(context).writableDatabase
        val stepMusicDao = StepMusicSheetDao()
        val keyword = binding.search.text.toString()
        // For a blank keyword, copies of randomList are shown so that changes to displayList leave
        // the random pick intact.
        if (keyword.isBlank()){
            displayList = randomList.map {
                it.copy()
            }.toMutableList()
            adapter.setNewData(displayList)
        }
        // The database query runs in the view's lifecycle scope; an empty result shows a toast and
        // restores copies of randomList.
        lifecycleScope.launch {
            displayList.clear()
            displayList = stepMusicDao.likeQue(db,keyword)
            if (displayList.size==0){
                Toast.makeText(context,StringCrypto.encrypt(""),Toast.LENGTH_SHORT).show()
                displayList = randomList.map { it.copy() }.toMutableList()
                adapter.setNewData(displayList)
            }else{
                adapter.setNewData(displayList)
            }
        }
    }

    private fun onDataLoaded(dataList: List<StepMusicSheetData>) {
        sourceList = dataList

        //  随机抽30项
        val selectedK = mutableMapOf<Int, Int>()
        // Draws random indices and uses selectedK to skip repeats until 30 items are taken or
        // every record is used. With 12 records all 12 go in, in random order; with 200 exactly 30
        // do. An empty list never enters the loop.
        while (randomList.size != 30 && randomList.size < sourceList.size) {
            val index = (sourceList.indices).random()
            if (!selectedK.containsKey(index)) {
                randomList.add(sourceList[index])
                selectedK[index] = index
            }
        }
        displayList.clear()
        displayList = randomList.map { it.copy() }.toMutableList()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // The adapter receives randomList itself, while displayList holds copies in the same
        // order, so click positions still match.
        adapter.setNewData(randomList)
        binding.recycler.adapter = adapter

        //  保存数据到数据库
        val dataPutOk = MmkvManager.getInstance(context).getBoolean(StringCrypto.encrypt(""),false)
        if (!dataPutOk) {
            val db = StepMusicDataBase(context).writableDatabase
            val stepMusicDao = StepMusicSheetDao()
            //  防止重复添加，每个人只有第一次加载数据才存数据表
            for (item in sourceList) {
                lifecycleScope.launch {
                    stepMusicDao.insertData(db, item)
                }
            }
            // The flag is set right after the inserts are launched, without waiting for them to
            // finish.
            MmkvManager.getInstance(context).putBoolean(StringCrypto.encrypt(""),true)
        }
    }

    // 数据设置方法
    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        val data = BaseJsonViewData()
        // Replaces data with the parsed object; the local instance only supplies the target class.
        this.data = gson.fromJson(dataJson, data::class.java)
    }

    // 接口方法空实现
    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    /**
     * These hooks have empty bodies, so calling them has no effect.
     */
    fun onDataChanged() {}

    fun onViewDetached() {}

    fun onRelease() {}
}

/*
 * Shows step music sheets in one of two modes chosen by an int intent extra: a single list of
 * sheets from StepMusicSheetViewModel, or browse history from BrowseHistoryCache split into three
 * day sections. initData reads the extras, loads the background and images with Glide, fills the
 * adapters and wires item clicks. bindSections builds the sectioned mode. Each click opens
 * StepMusicSheetImgActivity with the tapped item, the same pageData, and the int 2 from the plain
 * list or 1 from a day section.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.StepMusicSheetAdapter
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.databinding.EducationActivityStepMusicSheetsBinding
import com.torrerix.education.viewmodel.StepMusicSheetViewModel

import unnamed.BrowseHistoryCache
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepMusicSheetActivity: BaseActivity<EducationActivityStepMusicSheetsBinding>() {
    /**
     * Adapter for the plain list mode, built with 2 where the three day-section adapters are built
     * with 1.
     */
    private val historyAdapter = StepMusicSheetAdapter(
        2
    )
    private val todayAdapter = StepMusicSheetAdapter(
        1
    )
    /**
     * lateinit, so reading it before initData assigns it throws; every click handler forwards it
     * unchanged.
     */
    private lateinit var pageData:BaseJsonViewData
    private val yesterdayAdapter = StepMusicSheetAdapter(
        1
    )
    private val beforeAdapter = StepMusicSheetAdapter(
        1
    )
    override fun inflateBinding(): EducationActivityStepMusicSheetsBinding {
        return EducationActivityStepMusicSheetsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Defaults to -1 when the extra is absent, which falls into the sectioned branch because
        // only 1 selects the plain list.
        val type = intent.getIntExtra(StringCrypto.decode(""),-1)
        val data = intent.getSerializableExtra(StringCrypto.decode(""))
        // Unchecked cast: a missing extra gives null and the cast throws, and an extra of another
        // type throws ClassCastException.
        pageData = data as BaseJsonViewData
        GlideUtils.loadBackground(pageData.bgImgUrl,getBinding().root)
        getBinding().back.setOnClickListener {
            finish()
        }
        Glide.with(this).load(StringCrypto.decode(""))
            .into(getBinding().back)
        Glide.with(this).load(StringCrypto.decode(""))
            .into(getBinding().container)
        // Loaded in both modes, but only the plain-list branch and the historyAdapter click
        // handler read it.
        val sheets = StepMusicSheetViewModel().loadSheets(this)
        // type 1 shows the plain sheet list, any other type the browse history grouped by day
        if (type == 1){
            getBinding().container2.visibility = View.GONE
            getBinding().tip.visibility = View.GONE
            getBinding().title.text = StringCrypto.decode("")
            // With no sheets the recycler is hidden and the empty image is loaded, while empty and
            // emptyText keep their layout visibility.
            if (sheets.isEmpty()) {
                getBinding().recycler.visibility = View.GONE
                Glide.with(this).load(StringCrypto.decode(""))
                    .into(getBinding().empty)
            }else{
                getBinding().empty.visibility = View.GONE
                getBinding().emptyText.visibility = View.GONE
                getBinding().recycler.layoutManager = LinearLayoutManager(this)
                historyAdapter.setList(sheets)
                getBinding().recycler.adapter = historyAdapter
            }
        }else{
            val map = BrowseHistoryCache.groupByDay(this)
            getBinding().title.text = StringCrypto.decode("")
            // Each day bucket is mapped to its StepMusicSheetData entries, and a missing key
            // yields an empty list, so bindSections only has to test emptiness, never null.
            val today = map[StringCrypto.decode("")]?.map { it.stepMusicData }?.toMutableList() ?: mutableListOf()
            val yesterday = map[StringCrypto.decode("")]?.map { it.stepMusicData }?.toMutableList() ?: mutableListOf()
            val before = map[StringCrypto.decode("")]?.map { it.stepMusicData }?.toMutableList() ?: mutableListOf()
            Log.d(StringCrypto.decode(""),StringCrypto.decode("")+today.size)
            Log.d(StringCrypto.decode(""),StringCrypto.decode("")+yesterday.size)
            Log.d(StringCrypto.decode(""),StringCrypto.decode("")+before.size)
            bindSections(today,yesterday,before)
        }
        // Indexes sheets by adapter position, which matches only because sheets is the same list
        // handed to historyAdapter.setList.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this,StepMusicSheetImgActivity::class.java)
            intent.putExtra(StringCrypto.decode(""),sheets[position] as java.io.Serializable)
            intent.putExtra(StringCrypto.decode(""),pageData)
            intent.putExtra(StringCrypto.decode(""),2)
            startActivity(intent)
        }
        getBinding().back.setOnClickListener {
            finish()
        }
    }

    /**
     * Hides each day section whose list is empty and attaches the adapters. Example: today empty,
     * yesterday with 3 items, before empty leaves view1, today, recycler1, view3, afterday and
     * recycler3 GONE, so only the yesterday header and its 3 rows show.
     */
    private fun bindSections(today: List<StepMusicSheetData>, yesterday: List<StepMusicSheetData>, before: List<StepMusicSheetData>){
        // When all three lists are empty the section container becomes INVISIBLE, keeping its
        // space, and only the empty image is loaded before returning.
        if (today.isEmpty() && yesterday.isEmpty() && before.isEmpty() ){
            getBinding().container2.visibility = View.INVISIBLE
            Glide.with(this).load(StringCrypto.decode(""))
                .into(getBinding().empty)
            return
        }
        getBinding().container2.visibility = View.VISIBLE
        // INVISIBLE rather than GONE, so the empty image still reserves its layout space while the
        // sections show.
        getBinding().empty.visibility = View.INVISIBLE
        getBinding().emptyText.visibility = View.GONE
        if (today.isEmpty()){
            getBinding().view1.visibility = View.GONE
            getBinding().today.visibility = View.GONE
            getBinding().recycler1.visibility = View.GONE
        }
        if (yesterday.isEmpty()){
            getBinding().view2.visibility = View.GONE
            getBinding().yesterday.visibility = View.GONE
            getBinding().recycler2.visibility = View.GONE
        }
        if (before.isEmpty()){
            getBinding().view3.visibility = View.GONE
            getBinding().afterday.visibility = View.GONE
            getBinding().recycler3.visibility = View.GONE
        }
        getBinding().recycler1.layoutManager = LinearLayoutManager(this)
        getBinding().recycler2.layoutManager = LinearLayoutManager(this)
        getBinding().recycler3.layoutManager = LinearLayoutManager(this)
        todayAdapter.setList(today)
        yesterdayAdapter.setList(yesterday)
        beforeAdapter.setList(before)
        // Each listener captures its own list, so position indexes the same list given to that
        // adapter's setList. All three day sections pass 1 as the int extra.
        todayAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this,StepMusicSheetImgActivity::class.java)
            intent.putExtra(StringCrypto.decode(""),today[position] as java.io.Serializable)
            intent.putExtra(StringCrypto.decode(""),pageData)
            intent.putExtra(StringCrypto.decode(""),1)
            startActivity(intent)
        }
        yesterdayAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this,StepMusicSheetImgActivity::class.java)
            intent.putExtra(StringCrypto.decode(""),yesterday[position] as java.io.Serializable)
            intent.putExtra(StringCrypto.decode(""),pageData)
            intent.putExtra(StringCrypto.decode(""),1)
            startActivity(intent)
        }
        beforeAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this,StepMusicSheetImgActivity::class.java)
            intent.putExtra(StringCrypto.decode(""),before[position] as java.io.Serializable)
            intent.putExtra(StringCrypto.decode(""),pageData)
            intent.putExtra(StringCrypto.decode(""),1)
            startActivity(intent)
        }
        // Adapters are attached only after their lists and click listeners are set.
        getBinding().recycler1.adapter = todayAdapter
        getBinding().recycler2.adapter = yesterdayAdapter
        getBinding().recycler3.adapter = beforeAdapter
    }
}

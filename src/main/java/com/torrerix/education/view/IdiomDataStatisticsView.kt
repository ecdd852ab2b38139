/*
 * Shows a learning-statistics panel with today's learned minutes, idiom and poem counts and a row
 * of five trophies, plus a chart of daily records that can be moved one day per swipe. setDataJson
 * stores the styling data, and initView then applies it, starts observing the view model's records
 * for selectedDate, and adds elapsed time to that day's stored learn time. Records reach
 * onDataLoaded through dataObserver, which fills the chart and sets canMove. canMove and
 * pendingLoad allow only one date shift at a time until the observer handles a delivery.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.DayLearnIdiomPoemEntity
import com.torrerix.education.data.IdiomDataStatisticsViewData
import com.torrerix.education.database.DayLearnIdiomPoemDatabase
import com.torrerix.education.databinding.EducationViewIdiomDataStatisticsBinding
import com.torrerix.education.viewmodel.IdiomDataViewModel
import com.torrerix.education.viewmodel.IdiomDataViewModelFactory
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import unnamed.DateUtils
import unnamed.MmkvManager
import unnamed.StringCrypto

class IdiomDataStatisticsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs), DataLineView.MoveCallback {

    private val binding = EducationViewIdiomDataStatisticsBinding.inflate(LayoutInflater.from(context))
    /**
     * Lazy, so the database is opened only when the view model factory first needs the dao.
     */
    private val dao by lazy { DayLearnIdiomPoemDatabase.getInstance(context).getDao() }
    /**
     * Scoped to the host activity, so every view in that activity that uses this factory shares
     * one view model.
     */
    private val viewModel: IdiomDataViewModel by getActivity().viewModels { IdiomDataViewModelFactory(dao) }
    /**
     * Start of today; each swipe moves it by exactly dayMillis.
     */
    private var selectedDate = DateUtils.getDayStart()
    private var viewData: IdiomDataStatisticsViewData? = null
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private val dayMillis = 24 * 60 * 60 * 1000L
    /**
     * Only onDataLoaded sets this to true, so swipes are ignored until the first delivery that
     * sets it.
     */
    private var canMove = false
    /**
     * Set by a swipe and cleared when onDataLoaded handles the next delivery.
     */
    private var pendingLoad = false

    private val mmkv: MMKV =
        MmkvManager.getInstance(context)

    init {
        this.addView(binding.root)
    }

    /**
     * The data list JSON and view JSON are ignored; only setDataJson feeds viewData.
     */
    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Runs initView again: the observer is registered again and the time since the last stored
     * timestamp is added again.
     */
    fun onMoveNext() {
        initView()
    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * themeColor must be a string that Color.parseColor accepts, or initView throws.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, IdiomDataStatisticsViewData::class.java)
    }

    override fun initView() {
        // Called before the viewData check, so the chart still loads when no data JSON was set.
        viewModel.observeIdiomsByDate(selectedDate, this, dataObserver)
        viewData?.let {
            binding.dataView.setMoveCallback(this)
            binding.tvIdiom.setTextColor(Color.parseColor(it.themeColor))
            binding.tvTime.setTextColor(Color.parseColor(it.themeColor))
            binding.tvPoem.setTextColor(Color.parseColor(it.themeColor))
            GlideUtils.loadImage(it.statisticsBgImg, binding.dayStatContainer)
            GlideUtils.loadImage(it.lineBgImg, binding.dataViewContainer)
            GlideUtils.loadImage(it.achieveImg, binding.timeContainer)
            GlideUtils.loadImage(it.timeIcon, binding.ivTime)
            GlideUtils.loadImage(it.idiomIcon, binding.ivIdiom)
            GlideUtils.loadImage(it.poemIcon, binding.ivPoem)
            GlideUtils.loadImage(it.trophyGrayImg, binding.ivLong1)
            GlideUtils.loadImage(it.trophyGrayImg, binding.ivLong2)
            GlideUtils.loadImage(it.trophyGrayImg, binding.ivLong3)
            GlideUtils.loadImage(it.trophyGrayImg, binding.ivLong4)
            GlideUtils.loadImage(it.trophyGrayImg, binding.ivLong5)
            // Time since the last recorded timestamp, added to the day's stored learn time below
            var duration = (System.currentTimeMillis() - mmkv.getLong(StringCrypto.decrypt(""), System.currentTimeMillis()))
            // The stamp is reset before the coroutine runs, so a later call counts only the time
            // since this call.
            mmkv.putLong(StringCrypto.decrypt(""), System.currentTimeMillis())
            lifecycleScope.launch {
                // If no record exists for the date, no text or trophy changes and nothing is
                // written back.
                val poem = viewModel.findPoemByDate(selectedDate)
                poem?.let { data ->
                    duration += data.dayLearnLong
                    // Integer division drops the remainder: 125,000 ms shows "2".
                    binding.tvTime.text = (duration / 60000).toString()
                    binding.tvIdiom.text = data.dayLearnIdiom.toString()
                    binding.tvPoem.text = data.dayLearnPoem.toString()
                    // More learned minutes light up more trophies
                    if (duration >= 0) {
                        // The limits are strict: 61 minutes or more lights all five, exactly 60
                        // lights four, 31 lights three, and 5 or less lights none, so the gray
                        // images stay.
                        if (duration / 60000 > 60) {
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong1)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong2)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong3)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong4)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong5)
                        } else if (duration / 60000 > 45) {
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong1)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong2)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong3)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong4)
                        } else if (duration / 60000 > 30) {
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong1)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong2)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong3)
                        } else if (duration / 60000 > 15) {
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong1)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong2)
                        } else if (duration / 60000 > 5) {
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong1)
                        }

                    }
                    // Stores the combined total, so the next initView starts from it.
                    viewModel.updateDateOfLearnTime(selectedDate, duration)
                }
            }
        }
    }

    private fun onDataLoaded(view: IdiomDataStatisticsView, list: List<DayLearnIdiomPoemEntity>) {
        // After a swipe, a result with fewer than 7 records leaves the chart unchanged but still
        // allows swiping, and selectedDate stays shifted; for example 5 records means no redraw.
        if (view.pendingLoad) {
            if (list.size < 7) {
                view.canMove = true
                view.pendingLoad = false
                return
            }
        }

        // An empty list on the first load leaves canMove false, so swipes stay ignored.
        if (list.isNotEmpty()) {
            val dates = arrayListOf<String>()
            val poems = arrayListOf<String>()
            val idioms = arrayListOf<String>()
            val learnTime = arrayListOf<String>()
            // Inserting at index 0 reverses the order: records [d3, d2, d1] give dates [d1, d2,
            // d3].
            list.forEach {
                // Adds one to the month before formatting the label as month.day.
                dates.add(0, "${DateUtils.getMonth(it.date) + 1}.${DateUtils.getDayText(it.date)}")
                poems.add(0, it.dayLearnPoem.toString())
                idioms.add(0, it.dayLearnIdiom.toString())
                // Converts milliseconds to whole minutes, the same unit as tvTime.
                learnTime.add(0, (it.dayLearnLong / 60000).toString())
            }
            view.binding.dataView.setIdiomData(idioms)
            view.binding.dataView.setPoemData(poems)
            view.binding.dataView.setDateData(dates)
            view.binding.dataView.setTimeData(learnTime)
            view.binding.dataView.setPoemPaintColor(Color.parseColor(StringCrypto.decrypt("")))
            view.binding.dataView.setIdiomPaintColor(Color.parseColor(StringCrypto.decrypt("")))
            view.binding.dataView.setTimePaintColor(Color.parseColor(StringCrypto.decrypt("")))
            view.canMove = true
            view.pendingLoad = false
        }
    }

    /**
     * Moves one day later; the canMove check drops swipes while a load is pending.
     */
    override fun onSwipeLeft() {
        if (canMove) {
            canMove = false
            pendingLoad = true
            selectedDate += dayMillis
            // Passes this view as the lifecycle owner and the same observer for every date.
            viewModel.observeIdiomsByDate(selectedDate, this, dataObserver)
        }
    }

    /**
     * Moves one day earlier and uses the same guard as onSwipeLeft.
     */
    override fun onSwipeRight() {
        if (canMove) {
            canMove = false
            pendingLoad = true
            selectedDate -= dayMillis
            viewModel.observeIdiomsByDate(selectedDate, this, dataObserver)
        }
    }

    /**
     * Set during construction, so it exists before initView or a swipe can pass it on.
     */
    private val dataObserver = Observer<List<DayLearnIdiomPoemEntity>> {
        onDataLoaded(this, it)
    }

    /**
     * The animation callbacks change no state.
     */
    override fun onAnimationStart() {

    }

    override fun onAnimationEnd() {

    }

    fun onAnimationReset() {

    }
}

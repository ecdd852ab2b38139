/*
 * Shows a daily study-plan card with a calendar of the current month, a plan button with streak
 * badges, a study-time label and an editable note for the selected day. Colours and image URLs
 * come from JSON parsed in setDataJson, and bindData applies them when initView runs, so the data
 * must be set first. setupCalendar loads the month's days and the stored plans into the adapter,
 * and setData shows the record of the selected day. A coroutine started in setListeners runs every
 * second, adding elapsed whole minutes to the stored records and refreshing the badges. Study time
 * and notes are both merged into the same stored list, matched by date.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.LearnPlanAdapter
import com.torrerix.education.data.LearnPlanData
import com.torrerix.education.data.LearnPlanViewData
import com.torrerix.education.databinding.EducationViewLearnPlanBinding
import com.torrerix.education.viewmodel.LeanPlanViewmodel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.ThemeApplier2
import unnamed.TimeUtils
import unnamed.ToastHelper
import unnamed.limitMaxLength

class DailyPlanView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {
    val binding: EducationViewLearnPlanBinding = EducationViewLearnPlanBinding.inflate(LayoutInflater.from(context))
    val adapter = LearnPlanAdapter()
    val viewmodel = LeanPlanViewmodel()

    /**
     * Starts as an empty LearnPlanViewData and is replaced only by setDataJson, so bindData themes
     * the view with whatever was parsed before initView ran.
     */
    var data = LearnPlanViewData()
    /**
     * Marks the start of the study time not yet written to storage; recordLearnTime moves it
     * forward by the minutes it records.
     */
    var startTimeStamp = System.currentTimeMillis()

    init {
        addView(binding.root)
    }

    override fun initView() {
        setListeners()
        bindData()
    }

    override fun setViewJson(
        viewJson: String
    ) {
        // do nothing
    }

    override fun setDataJson(
        dataJson: String
    ) {
        // A blank payload keeps the previous data instead of failing in Gson.
        if (dataJson.isBlank()) {
            return
        }
        data = Gson().fromJson(dataJson, LearnPlanViewData::class.java)
    }

    override fun setDataListJson(
        dataListJson: String
    ) {
        // do nothing
    }

    override fun onResume() {
        // do nothing
    }

    override fun onPause() {
        // do nothing
    }

    fun onDestroy() {
        // do nothing
    }

    private fun setListeners() {
        binding.apply {
            plan.setOnClickListener {
                // The button is disabled after one press, so a plan is recorded at most once per
                // binding; the count and badges refresh here rather than waiting for the next loop
                // tick.
                this@DailyPlanView.viewmodel.recordPlan(context, true)
                plan.text = StringCrypto.decrypt("")
                plan.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                tv.text = StringCrypto.decrypt("") + this@DailyPlanView.viewmodel.getRecentPlanCount(context) + ""
                plan.isEnabled = false
                loadContinualImages()
            }
            setupCalendar()
            // The note editor accepts at most 200 characters.
            feelEt.limitMaxLength(200)
            feelContent.setOnClickListener {
                group.visibility = View.VISIBLE
                feelContent.visibility = View.GONE
                // Opening the editor copies the note currently shown, so editing starts from the
                // saved text.
                feelEt.setText(feelContent.text)
            }
            cancel.setOnClickListener {
                group.visibility = View.GONE
                feelContent.visibility = View.VISIBLE
            }
            save.setOnClickListener {
                val text = feelEt.text.toString().trim()
                // A note that is empty after trimming shows a toast and is not saved.
                if (text.isBlank()) {
                    ToastHelper.showToast(context, StringCrypto.decrypt(""), 1000)
                    return@setOnClickListener
                }
                // The shown text is set before savePlanFeel because savePlanFeel reads the note
                // from feelContent, not from the editor.
                feelContent.text = text
                savePlanFeel()
                group.visibility = View.GONE
                feelContent.visibility = View.VISIBLE
                ToastHelper.showToast(context, StringCrypto.decrypt(""), 1000)
            }
            startUpdateLoop()
        }
    }

    // Once a second, refresh the streak badges and add the elapsed study time on the main thread.
    private fun startUpdateLoop() = lifecycleScope.launch(Dispatchers.IO) {
        // Nothing in this loop ever stops it; it ends only when lifecycleScope is cancelled. The
        // delay runs on the IO dispatcher, and the UI work is switched to Main.
        while (true) {
            withContext(Dispatchers.Main) {
                loadContinualImages()
                recordLearnTime()
            }
            delay(1000L)
        }
    }

    private fun recordLearnTime() {
        // Time is recorded only while a calendar day is selected.
        if (adapter.selectedPosition != -1) {
            val durationTime = TimeUtils.durationInfo(startTimeStamp, System.currentTimeMillis())
            // The record is dated by the day of startTimeStamp, so a session that runs past
            // midnight still credits the day it started on until the timestamp advances.
            val learnPlan = LearnPlanData(date = CalendarUtil.dayOf(startTimeStamp), learnTime = durationTime.minute.toDouble(), feel = "")
            val learnPlans = viewmodel.getLearnPlans(context)
            if (learnPlans.isEmpty()) {
                learnPlans.add(learnPlan)
            } else {
                var index = -1
                learnPlans.forEachIndexed { i, plan ->
                    if (plan.date == learnPlan.date) {
                        // The stored note and minutes are carried into the new record, so this
                        // tick's minutes are added to the day's total and the note is kept.
                        learnPlan.feel = plan.feel
                        learnPlan.learnTime += plan.learnTime
                        index = i
                    }
                }
                if (index != -1) {
                    learnPlans[index] = learnPlan
                } else {
                    learnPlans.add(learnPlan)
                }
            }
            // Only whole minutes are consumed, so leftover seconds carry over. For example, 150 s
            // elapsed gives 2 minutes, the timestamp moves 120 000 ms and the remaining 30 s count
            // toward the next tick.
            startTimeStamp += durationTime.minute * 60_000L
            viewmodel.saveLearnPlans(context, learnPlans)
            // The label is updated only if the selected day is the day being credited.
            if (viewmodel.dates[adapter.selectedPosition].date == learnPlan.date) {
                binding.learnTime.text = StringCrypto.decrypt("") + learnPlan.learnTime.toInt() + StringCrypto.decrypt("")
            }
            adapter.bindLearnPlans(learnPlans)
        }
    }

    private fun bindData() {
        binding.apply {
            tv.text = StringCrypto.decrypt("") + this@DailyPlanView.viewmodel.getRecentPlanCount(context) + ""
            planDate.text = TimeUtils.formatDateStamp(System.currentTimeMillis())
            Glide.with(context.applicationContext).load(data.planCardUrl).into(planIv)
            GlideUtils.loadImage(data.planUrl ?: "", topPlan)
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            plan.setBackgroundColor(Color.parseColor(data.themeColor))
            rhombus.setPaintColor(Color.parseColor(data.themeColor))
            Glide.with(context.applicationContext).load(data.honorUrl).into(honorTopIv)
            Glide.with(context.applicationContext).load(data.powerUrl).into(powerTopIv)
            // The three streak badges start with their grey images; loadContinualImages later
            // replaces them with coloured ones once the thresholds are reached.
            Glide.with(context.applicationContext).load(data.continualUrl1Grey).into(continual1)
            Glide.with(context.applicationContext).load(data.continualUrl2Grey).into(continual2)
            Glide.with(context.applicationContext).load(data.continualUrl3Grey).into(continual3)
            Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(continualIv)
            Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(correctIv)
            save.setBackgroundColor(Color.parseColor(data.themeColor))
            cancel.setTextColor(Color.parseColor(data.themeColor))
            loadContinualImages()
            ThemeApplier2.applyTheme(data, honorLayout)
            ThemeApplier2.applyTheme(data, powerLayout)
            // If a plan already exists for today, the button is shown in its used state and
            // disabled, as after a click.
            if (viewmodel.hasPlanForToday(context)) {
                plan.isEnabled = false
                plan.text = StringCrypto.decrypt("")
                plan.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            }
            groupCorrect.visibility = View.GONE
        }
    }

    private fun loadContinualImages() {
        val data = data
        // The thresholds are cumulative. A limit of 8 colours the first two badges, and the third
        // stays grey. Badges are only ever loaded in colour here, never reset to grey.
        val recentPlanCount = viewmodel.getPlanLimit(context)
        if (recentPlanCount >= 15) {
            Glide.with(context.applicationContext).load(data.continualUrl1).into(binding.continual1)
            Glide.with(context.applicationContext).load(data.continualUrl2).into(binding.continual2)
            Glide.with(context.applicationContext).load(data.continualUrl3).into(binding.continual3)
        } else if (recentPlanCount >= 7) {
            Glide.with(context.applicationContext).load(data.continualUrl1).into(binding.continual1)
            Glide.with(context.applicationContext).load(data.continualUrl2).into(binding.continual2)
        } else if (recentPlanCount >= 3) {
            Glide.with(context.applicationContext).load(data.continualUrl1).into(binding.continual1)
        }
    }

    private fun savePlanFeel() {
        // This needs a valid selected position and a non-null date; otherwise the index lookup or
        // the !! throws.
        val recentDate = viewmodel.dates[adapter.selectedPosition].date!!
        var learnPlan = adapter.learnPlanMap[recentDate]
        // An existing entry is changed in place in the adapter's map; a missing day gets a new
        // record with zero study time.
        learnPlan = if (learnPlan != null) {
            learnPlan.apply {
                feel = binding.feelContent.text.toString().trim()
            }
        } else {
            LearnPlanData(recentDate, 0.0, binding.feelContent.text.toString().trim())
        }
        val learnPlans = viewmodel.getLearnPlans(context)
        var index = -1
        // If several records share the date, the last one is replaced.
        learnPlans.forEachIndexed { i, plan ->
            if (plan.date == learnPlan.date) {
                index = i
            }
        }
        if (index != -1) {
            learnPlans[index] = learnPlan
        } else {
            learnPlans.add(learnPlan)
        }
        adapter.bindLearnPlans(learnPlans)
        viewmodel.saveLearnPlans(context, learnPlans)
    }

    private fun setupCalendar() {
        // The calendar grid has eight columns.
        binding.recycler.layoutManager = GridLayoutManager(context, 8)
        binding.recycler.adapter = adapter
        val (year, month) = TimeUtils.currentYearMonthDay()
        val today = CalendarUtil.dayOf(System.currentTimeMillis())
        viewmodel.dates = CalendarUtil.monthDates(year, month)
        // Grey days (days outside the month) are removed, so positions in viewmodel.dates match
        // the adapter's items.
        viewmodel.dates = viewmodel.dates.filterNot { it.isGrey }.toMutableList()
        // If today is not found among the dates, the first day is selected.
        var initIndex = 0
        for ((index, date) in viewmodel.dates.withIndex()) {
            if (date.date == today) {
                initIndex = index
            }
        }
        adapter.setNewData(viewmodel.dates)
        adapter.selectPosition(initIndex)
        // The plans are bound before setData because setData reads adapter.learnPlanMap.
        adapter.bindLearnPlans(viewmodel.getLearnPlans(context))
        setData(initIndex)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition(position)
            setData(position)
        }
    }

    private fun setData(selectPosition: Int) {
        val date = viewmodel.dates[selectPosition].date
        Log.d(StringCrypto.decrypt(""), adapter.learnPlanMap.toString())
        val learnPlan = adapter.learnPlanMap[date]
        val (_, m, d) = TimeUtils.yearMonthDayOf(date)
        binding.date.text = m.toString()
        binding.dateDetail.text = m.toString() + d.toString()
        // A day with no record shows a fixed placeholder label and an empty note.
        if (learnPlan != null) {
            binding.learnTime.text = StringCrypto.decrypt("") + learnPlan.learnTime.toInt() + StringCrypto.decrypt("")
            binding.feelContent.text = learnPlan.feel
        } else {
            binding.learnTime.text = StringCrypto.decrypt("")
            binding.feelContent.text = ""
        }
    }
}

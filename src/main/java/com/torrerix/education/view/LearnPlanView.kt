/*
 * Shows a month calendar of daily study records, a one-tap daily plan check-in, an editable
 * reflection note for the selected day, and badge images unlocked by streak length and plan count.
 * Theme data arrives as JSON through setDataJson and is kept in data. initView then wires
 * listeners and the calendar before bindPlanCard paints the card, so setDataJson has to run first
 * for its theme to be used. Day records go through the viewmodel, and the adapter's learnPlanMap
 * is the date lookup that showDay and saveFeel read. Each change posted to
 * StateHolder.stateLiveData reloads badges and the learn time.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.LearnPlanAdapter
import com.torrerix.education.data.LearnPlanData
import com.torrerix.education.data.LearnPlanViewData
import com.torrerix.education.databinding.EducationViewLearnPlanBinding
import com.torrerix.education.viewmodel.LeanPlanViewmodel
import unnamed.ColorUtil
import com.bumptech.glide.Glide
import unnamed.StateHolder
import unnamed.StringCrypto
import unnamed.ThemeApplier2
import unnamed.TimeUtils
import unnamed.ToastHelper
import unnamed.limitMaxLength

class LearnPlanView : JsonBaseView {

    val binding: EducationViewLearnPlanBinding
    /**
     * Holds the calendar days and the current selection; its selectedPosition indexes
     * viewmodel.dates, so both lists must stay the same length and order.
     */
    val adapter = LearnPlanAdapter()
    val viewmodel = LeanPlanViewmodel()
    /**
     * Starts as a default LearnPlanViewData until setDataJson replaces it; bindPlanCard and
     * updateBadgeImages read its image URLs and themeColor.
     */
    var data: LearnPlanViewData = LearnPlanViewData()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

        // Inflated without a parent, so the root is attached explicitly on the next step.
        binding = EducationViewLearnPlanBinding.inflate(LayoutInflater.from(context))

        addView(binding.root)

    }

    /**
     * Shows the non-grey dates of the current month and selects today.
     */
    private fun setupCalendar() {
        // Eight columns per grid row.
        binding.recycler.layoutManager = GridLayoutManager(context, 8)
        binding.recycler.adapter = adapter
        val (currentYear, currentMonth, _) = TimeUtils.currentYearMonthDay()
        val today = CalendarUtil.dayStamp(System.currentTimeMillis())
        viewmodel.dates = CalendarUtil.datesOf(currentYear, currentMonth)

        // After grey days are removed, index 0 is the month's first day, so adapter positions
        // match indices into viewmodel.dates; for example, three leading grey days would otherwise
        // shift day 1 to index 3.
        viewmodel.dates = viewmodel.dates.filter { !it.isGrey }.toMutableList()

        // Stays 0 when no listed date equals today's day stamp, so the first day is selected
        // instead.
        var currentDatePosition = 0
        viewmodel.dates.forEachIndexed { index, item ->
            if (item.date == today) currentDatePosition = index
        }

        adapter.setList(viewmodel.dates)
        adapter.selectPosition(currentDatePosition)
        // Binding the plans before showDay is needed because showDay reads learnPlanMap, which
        // this call fills.
        adapter.bindLearnPlans(viewmodel.getLearnPlans(context))
        showDay(currentDatePosition)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition(position)
            showDay(position)
        }
    }

    private fun refreshLearnTime() {
        // With no selection there is no date to match against the stored plans.
        if (adapter.selectedPosition == -1) return
        val plans = viewmodel.getLearnPlans(context)
        var currentOneIndex = -1
        // If several records share the date, the last one wins.
        plans.forEachIndexed { index, item ->
            if (item.date == viewmodel.dates[adapter.selectedPosition].date) {
                currentOneIndex = index
            }
        }
        // When the selected day has no record, the learn-time text is left as it was; the adapter
        // is still rebound below.
        if (currentOneIndex != -1) {
            binding.learnTime.text =
                "${StringCrypto.decode("")}${plans[currentOneIndex].learnTime.toInt()}${StringCrypto.decode("")}"
        }

        adapter.bindLearnPlans(plans)
    }

    private fun showDay(position: Int) {
        val date = viewmodel.dates[position].date

        Log.d(StringCrypto.decode(""), adapter.learnPlanMap.toString())
        // Null when the day has no saved record, which selects the blank branch below.
        val data = adapter.learnPlanMap[date]
        val (_, month, day) = TimeUtils.yearMonthDayOf(date)
        binding.date.text = "$month"
        binding.dateDetail.text = "$month$day"
        if (data != null) {
            binding.learnTime.text =
                "${StringCrypto.decode("")}${data.learnTime.toInt()}${StringCrypto.decode("")}"
            binding.feelContent.text = data.feel
        } else {
            binding.learnTime.text = StringCrypto.decode("")
            binding.feelContent.text = ""
        }
    }

    private fun saveFeel() {

        // Relies on a day being selected in the adapter.
        val date = viewmodel.dates[adapter.selectedPosition].date

        var currentData = adapter.learnPlanMap[date]

        if (currentData != null) {
            // Edits the record already held in the map, keeping its learnTime; a new record below
            // starts with a learnTime of 0.0.
            currentData.feel = binding.feelContent.text.toString().trim()
        } else {
            currentData = LearnPlanData(
                date,
                0.0,
                binding.feelContent.text.toString().trim()
            )
        }

        val plans = viewmodel.getLearnPlans(context)

        var currentOneIndex = -1
        // Replace-or-append by date keeps at most one entry per day in the saved list, as long as
        // the loaded list had none duplicated.
        plans.forEachIndexed { index, item ->
            if (item.date == currentData.date) {
                currentOneIndex = index
            }
        }

        if (currentOneIndex != -1) {
            plans[currentOneIndex] = currentData
        } else {
            plans.add(currentData)
        }

        Log.d(StringCrypto.decode(""), plans.toString())

        // The adapter is refreshed first so the calendar shows the note before it is written
        // through the viewmodel.
        adapter.bindLearnPlans(plans)
        viewmodel.saveLearnPlans(context, plans)
    }

    private fun bindListeners() {
        // Records today's plan and disables the button so it fires once; bindPlanCard disables it
        // again on later loads when hasPlanForToday is true.
        binding.plan.setOnClickListener {
            viewmodel.recordPlan(context, true)
            binding.plan.text = StringCrypto.decode("")
            binding.plan.setBackgroundColor(Color.parseColor(StringCrypto.decode("")))
            // The recent plan count is read back after recording, so it includes this tap.
            binding.tv.text = "${StringCrypto.decode("")}${viewmodel.getRecentPlanCount(context)}"
            binding.plan.isEnabled = false
            updateBadgeImages()
        }

        setupCalendar()

        binding.feelEt.limitMaxLength(200)

        // Switches to edit mode and seeds the editor with the note currently shown.
        binding.feelContent.setOnClickListener {
            binding.group.visibility = View.VISIBLE
            binding.feelContent.visibility = View.GONE
            binding.feelEt.setText(binding.feelContent.text)
        }

        // Leaves feelContent unchanged, so edits in feelEt are dropped.
        binding.cancel.setOnClickListener {
            binding.group.visibility = View.GONE
            binding.feelContent.visibility = View.VISIBLE
        }

        binding.save.setOnClickListener {
            val content = binding.feelEt.text.toString().trim()
            // A blank note is rejected with a toast and nothing is saved.
            if (content.isBlank()) {
                ToastHelper.showToast(context, StringCrypto.decode(""), 1000L)
                return@setOnClickListener
            }
            // Must precede saveFeel, which reads the note from feelContent rather than from the
            // editor.
            binding.feelContent.text = content
            saveFeel()
            binding.group.visibility = View.GONE
            binding.feelContent.visibility = View.VISIBLE

            ToastHelper.showToast(context, StringCrypto.decode(""), 1000L)
        }

        // Observed with this view as lifecycle owner; each emission reloads badges and the
        // selected day's learn time.
        StateHolder.stateLiveData.observe(this) {
            updateBadgeImages()
            refreshLearnTime()
        }

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    fun onDestroy() {

    }

    private fun updateBadgeImages() {
        // Streak thresholds unlock badges cumulatively: 15 or more days loads all three, 7 to 14
        // the first two, 3 to 6 the first; for example 8 days loads url1 and url2. Below 3, the
        // grey images set by bindPlanCard stay.
        val continualDays = viewmodel.getPlanLimit(context)
        if (continualDays >= 15) {
            Glide.with(context.applicationContext).load(data.continualUrl1).into(binding.continual1)
            Glide.with(context.applicationContext).load(data.continualUrl2).into(binding.continual2)
            Glide.with(context.applicationContext).load(data.continualUrl3).into(binding.continual3)
        } else if (continualDays >= 7) {
            Glide.with(context.applicationContext).load(data.continualUrl1).into(binding.continual1)
            Glide.with(context.applicationContext).load(data.continualUrl2).into(binding.continual2)
        } else if (continualDays >= 3) {
            Glide.with(context.applicationContext).load(data.continualUrl1).into(binding.continual1)
        }

        val planCount = viewmodel.getPlanCount(context)
        // Same cumulative pattern for plan count: 100 or more, 50 to 99 and 10 to 99 unlock three,
        // two and one badge; 60 plans loads correctUrl1 and correctUrl2.
        if (planCount >= 100) {
            Glide.with(context.applicationContext).load(data.correctUrl1).into(binding.correct1)
            Glide.with(context.applicationContext).load(data.correctUrl2).into(binding.correct2)
            Glide.with(context.applicationContext).load(data.correctUrl3).into(binding.correct3)
        } else if (planCount >= 50) {
            Glide.with(context.applicationContext).load(data.correctUrl1).into(binding.correct1)
            Glide.with(context.applicationContext).load(data.correctUrl2).into(binding.correct2)
        } else if (planCount >= 10) {
            Glide.with(context.applicationContext).load(data.correctUrl1).into(binding.correct1)
        }

    }

    /**
     * Applies the theme data to the plan card and the badge images.
     */
    private fun bindPlanCard() {
        binding.tv.text = "${StringCrypto.decode("")}${viewmodel.getRecentPlanCount(context)}"
        binding.planDate.text = TimeUtils.formatDateStamp(System.currentTimeMillis())
        Glide.with(context.applicationContext).load(data.planCardUrl).into(binding.planIv)
        GlideUtils.loadImage((data.planUrl ?: ""), binding.topPlan)
        binding.plan.setBackgroundColor(Color.parseColor(data.themeColor))
        // Badge captions use the theme color at 0.7 alpha.
        binding.continual1Tv.setTextColor(ColorUtil.withAlpha(data.themeColor, 0.7f))
        binding.continual2Tv.setTextColor(ColorUtil.withAlpha(data.themeColor, 0.7f))
        binding.continual3Tv.setTextColor(ColorUtil.withAlpha(data.themeColor, 0.7f))
        binding.correct1Tv.setTextColor(ColorUtil.withAlpha(data.themeColor, 0.7f))
        binding.correct2Tv.setTextColor(ColorUtil.withAlpha(data.themeColor, 0.7f))
        binding.correct3Tv.setTextColor(ColorUtil.withAlpha(data.themeColor, 0.7f))
        binding.rhombus.setPaintColor(Color.parseColor(data.themeColor))
        Glide.with(context.applicationContext).load(data.honorUrl).into(binding.honorTopIv)
        Glide.with(context.applicationContext).load(data.powerUrl).into(binding.powerTopIv)
        // Grey badge images go in first; updateBadgeImages afterwards replaces the unlocked ones,
        // so this order must be kept.
        Glide.with(context.applicationContext).load(data.continualUrl1Grey).into(binding.continual1)
        Glide.with(context.applicationContext).load(data.continualUrl2Grey).into(binding.continual2)
        Glide.with(context.applicationContext).load(data.continualUrl3Grey).into(binding.continual3)
        Glide.with(context.applicationContext).load(data.correctUrl1Grey).into(binding.correct1)
        Glide.with(context.applicationContext).load(data.correctUrl2Grey).into(binding.correct2)
        Glide.with(context.applicationContext).load(data.correctUrl3Grey).into(binding.correct3)
        Glide.with(context.applicationContext).load(StringCrypto.decode("")).into(binding.continualIv)
        Glide.with(context.applicationContext).load(StringCrypto.decode("")).into(binding.correctIv)
        binding.continualIv.setColorFilter(Color.parseColor(data.themeColor))
        binding.correctIv.setColorFilter(Color.parseColor(data.themeColor))
        binding.save.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.cancel.setTextColor(Color.parseColor(data.themeColor))

        updateBadgeImages()

        ThemeApplier2.applyTheme(data, binding.honorLayout)
        ThemeApplier2.applyTheme(data, binding.powerLayout)

        // Restores the disabled check-in state when today's plan was already recorded before this
        // view loaded.
        if (viewmodel.hasPlanForToday(context)) {
            binding.plan.isEnabled = false
            binding.plan.text = StringCrypto.decode("")
            binding.plan.setBackgroundColor(Color.parseColor(StringCrypto.decode("")))
        }

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the current data instead of replacing it.
        if (!dataJson.isBlank()){
            data = Gson().fromJson(dataJson, LearnPlanViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun initView() {
        // Listeners and the calendar are set up before the card is themed; bindPlanCard's
        // updateBadgeImages call then reflects the stored counts.
        bindListeners()
        bindPlanCard()
    }

}

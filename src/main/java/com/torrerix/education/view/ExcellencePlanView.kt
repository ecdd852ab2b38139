/*
 * Shows four plan-type cards and a plan layout, styled from JSON-parsed data, all driven by one
 * selected date held in an ExcellenceViewmodel. The host passes JSON to setDataJson, which
 * replaces data; initView then binds listeners and applies the content once. Calendar taps, the
 * calendar dialog, the back-today action and plan saving each update the view model's date. Dates
 * emitted by the view model's public date LiveData are pushed to the four cards.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.ExcellencePlanViewData
import com.torrerix.education.databinding.EducationViewExcellencePlanBinding
import com.torrerix.education.dialog.ExcellenceAddDialog
import com.torrerix.education.dialog.ExcellenceCalendarDialog
import com.torrerix.education.viewmodel.ExcellenceViewmodel
import unnamed.StringCrypto

/**
 * bindContent reads data only during initView, so setDataJson must come first for its values to
 * show.
 */
class ExcellencePlanView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    /**
     * Inflated without a parent; init attaches the root as this view's child.
     */
    val binding = EducationViewExcellencePlanBinding.inflate(LayoutInflater.from(context))

    val viewmodel = ExcellenceViewmodel()

    var data: ExcellencePlanViewData = ExcellencePlanViewData()

    init {
        addView(binding.root)
    }

    private fun bindContent() {
        // Takes one snapshot of the property so every card in this pass is styled from the same
        // object.
        val data = data



        // Each card gets its index label (0 to 3), an overlay, the image from its matching typeN
        // field (null becomes an empty string) and the current selected date.
        binding.type1.setTypeLabel(0).setOverlayColor(Color.parseColor(StringCrypto.decode("")))
            .loadImage(data.type1 ?: "")
            .showDate(viewmodel.getSelectedDate())

        binding.type2.setTypeLabel(1).setOverlayColor(Color.parseColor(StringCrypto.decode("")))
            .loadImage(data.type2 ?: "")
            .showDate(viewmodel.getSelectedDate())

        binding.type3.setTypeLabel(2).setOverlayColor(Color.parseColor(StringCrypto.decode("")))
            .loadImage(data.type3 ?: "")
            .showDate(viewmodel.getSelectedDate())

        binding.type4.setTypeLabel(3).setOverlayColor(Color.parseColor(StringCrypto.decode("")))
            .loadImage(data.type4 ?: "")
            .showDate(viewmodel.getSelectedDate())


        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable color
        // string.
        binding.planLayout.setButtonColor(Color.parseColor(data.themeColor))

        binding.addPlan.setBgColor(Color.parseColor(data.themeColor))

        // Image URL takes precedence; the gradient applies only when both ends are non-blank. For
        // example, a blank URL with start "#FFFFFF" and a null end sets no background.
        if (!data.bgImgUrl.isNullOrBlank()) {
            binding.planLayout.setBgUrl(data.bgImgUrl!!)
            binding.type1.loadBackgroundImage(data.bgImgUrl!!)
            binding.type2.loadBackgroundImage(data.bgImgUrl!!)
            binding.type3.loadBackgroundImage(data.bgImgUrl!!)
            binding.type4.loadBackgroundImage(data.bgImgUrl!!)
        } else if (!data.bgColorStart.isNullOrBlank() && !data.bgColorEnd.isNullOrBlank()) {
            binding.planLayout.setBackgroundGradient(data.bgColorStart!!, data.bgColorEnd!!)
            binding.type1.setBackgroundGradient(data.bgColorStart!!, data.bgColorEnd!!)
            binding.type2.setBackgroundGradient(data.bgColorStart!!, data.bgColorEnd!!)
            binding.type3.setBackgroundGradient(data.bgColorStart!!, data.bgColorEnd!!)
            binding.type4.setBackgroundGradient(data.bgColorStart!!, data.bgColorEnd!!)
        }


    }

    /**
     * Updates only the four cards; callers update planLayout separately.
     */
    private fun setDateData(date: Long) {
        binding.type1.showDate(date)
        binding.type2.showDate(date)
        binding.type3.showDate(date)
        binding.type4.showDate(date)

    }

    private fun bindListeners() {

        binding.planLayout.setItemCalendarClickListener {
            viewmodel.setSelectedDate(it.date)
        }

        binding.planLayout.setRollBackClickListener {
            // After a date is picked, the plan layout and cards are updated directly, not through
            // the LiveData observer.
            ExcellenceCalendarDialog(
                context,
                viewmodel.getSelectedDate(),
                this,
                data.themeColor
            ) { newDate ->
                viewmodel.setSelectedDateValue(newDate)
                binding.planLayout.showDate(viewmodel.getSelectedDate())
                setDateData(newDate)
            }.show()
        }

        binding.planLayout.setBackTodayClickListener {
            // Today's time is normalized by CalendarUtil before it is shown and stored.
            val weekDate = CalendarUtil.normalizeDate(System.currentTimeMillis())
            binding.planLayout.showDate(weekDate)
            viewmodel.setSelectedDate(weekDate)
        }

        // Uses this view as lifecycle owner; each emitted date goes to all four cards.
        viewmodel.getPublicDateLive().observe(this) {
            setDateData(it)
        }

        binding.addPlan.setOnClickListener {
            // The new plan is stamped with the selected date and saved under it, then that same
            // date is passed to setSelectedDate again.
            ExcellenceAddDialog(context, data.themeColor) {
                it.nowDate = viewmodel.getSelectedDate()
                viewmodel.savePlan(it, viewmodel.getSelectedDate(), context)
                viewmodel.setSelectedDate(viewmodel.getSelectedDate())
            }.show()
        }
    }

    override fun initView() {
        bindListeners()
        bindContent()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data; malformed JSON makes Gson throw
        // JsonSyntaxException.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, ExcellencePlanViewData::class.java)
        }
    }

    /**
     * View JSON and data-list JSON are ignored by this view.
     */
    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    fun onRefresh() {

    }

    fun onReset() {

    }

    fun onClear() {

    }
}

/*
 * Shows the plan entries of one type for a chosen date, read through the viewmodel from a map
 * keyed by that date. showDate stores the date, loads the map and hands that date's list to
 * setPlanList, which filters it by type, reverses it and fills the adapter. Tapping a row's
 * border_tv stamps that plan's planDate, writes it back into the list under the current date,
 * saves the map and reloads through showDate. Call setTypeLabel before showDate, because the
 * filter uses type.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.ExcellenceRecordAdapter
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationViewExcellenceRecordBinding
import com.torrerix.education.viewmodel.ExcellenceViewmodel

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class ExcellenceRecordView: FrameLayout {
    /**
     * Inflated without a parent; the constructor attaches its root to this layout.
     */
    val binding = EducationViewExcellenceRecordBinding.inflate(LayoutInflater.from(context))
    val adapter = ExcellenceRecordAdapter()
    val viewmodel = ExcellenceViewmodel()
    /**
     * Map key for both loading and saving. It must equal an existing key, such as a value passed
     * to showDate, or clicks find no list.
     */
    var date = System.currentTimeMillis()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.getRoot())
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter

        adapter.addChildClickViewIds(R.id.border_tv)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.border_tv) {
                // Stamp the clicked plan with the current time, save it under the shown date and refresh
                val item = this.adapter.data[position]
                // Reloads from storage rather than using adapter data, so the save works on the
                // current stored list.
                val map = viewmodel.loadPlanMap(context)
                val items = map[date] ?: mutableListOf()
                if (items.isEmpty()) return@setOnItemChildClickListener
                // indexOf compares with equals, so if the clicked plan matches nothing in the
                // stored list the click is ignored.
                val index = items.indexOf(item)
                if (index == -1) return@setOnItemChildClickListener

                item.planDate = System.currentTimeMillis()
                items.set(index, item)
                map[date] = items
                viewmodel.savePlanMap(map, context)


                // Re-reads the saved map so the list shows the new stamp.
                showDate(date)
            }
        }
    }

    /**
     * Click wiring happens here, so it is redone on every attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupRecyclerView()
    }

    /**
     * Selects which plans setPlanList keeps. Values outside 0..3 leave the title as it was but
     * still filter.
     */
    var type: Int = 0
    fun setTypeLabel(type: Int): ExcellenceRecordView {
        this.type = type
        when (type) {
            0 -> binding.title.text = StringCrypto.decrypt("")
            1 -> binding.title.text = StringCrypto.decrypt("")
            2 -> binding.title.text = StringCrypto.decrypt("")
            3 -> binding.title.text = StringCrypto.decrypt("")
        }

        return this
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setBackgroundGradient(startColor: String, endColor: String) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor(startColor),
                Color.parseColor(endColor)
            )
        )
        binding.getRoot().setBackground(gradientDrawable)
    }

    fun loadBackgroundImage(url: String): ExcellenceRecordView {
        // Loads into the root view, not an image view.
        GlideUtils.loadImage(url, binding.getRoot())

        return this
    }

    fun setOverlayColor(color: Int): ExcellenceRecordView {
        binding.titleBottomBg.setBackgroundColor(color)

        return this
    }

    fun loadImage(url: String): ExcellenceRecordView {
        Glide.with(context.applicationContext).load(url).into(binding.icon)

        return this
    }

    fun showDate(date: Long): ExcellenceRecordView {
        this.date = date
        val map = viewmodel.loadPlanMap(context)
        setPlanList(map[this.date] ?: mutableListOf())

        return this
    }

    fun setPlanList(planList: List<ExcellencePlanData>): ExcellenceRecordView {
        // Newest stored first: [A type 1, B type 0, C type 1] with type 1 gives [C, A].
        val list = planList.filter { it.type == type }.reversed()
        if (list.isEmpty()) {
            adapter.setList(list)
            // The icon doubles as an empty-state marker, shown only when no plans match.
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.INVISIBLE
            adapter.setList(list)
        }

        return this
    }
}

/*
 * Shows two check-in lists, pending and completed, each in its own RecyclerView under a header
 * that collapses it. The lists are loaded from the view model on init and saved back on pause. The
 * host must call setDataJson before initView, because building the adapters and applying the theme
 * both read data. Every change to a list is followed by setList on its adapter. Row child clicks
 * move entries between the lists or delete them, and the date icon opens another activity carrying
 * the same data.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.d.lib.slidelayout.SlideLayout
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.CheckInDateActivity
import com.torrerix.education.adapter.CheckInAdapter
import com.torrerix.education.data.CheckInDiary
import com.torrerix.education.data.CheckInDiaryViewData
import com.torrerix.education.databinding.EducationViewCheckinDiaryBinding
import com.torrerix.education.viewmodel.CheckInDiaryViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.ToastHelper

class CheckInDiaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private val binding = EducationViewCheckinDiaryBinding.inflate(
        LayoutInflater.from(
            context
        )
    )
    /**
     * Set only by setDataJson; reading it in initViews or applyThemeColor before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: CheckInDiaryViewData
    /**
     * Replaced by the view model's loaded list in initViews; the click handlers use adapter
     * positions as indices here, so this order must match what was last passed to setList.
     */
    private var finishedDiaries = mutableListOf<CheckInDiary>()
    private var unfinishedDiaries = mutableListOf<CheckInDiary>()
    private lateinit var unfinishedAdapter: CheckInAdapter
    private lateinit var finishedAdapter: CheckInAdapter
    private val viewModel = CheckInDiaryViewModel()

    /**
     * The order matters: the binding root is attached first, then lists and adapters are built,
     * then the theme is applied; the last two both read data.
     */
    override fun initView() {
        addView(binding.root)
        initViews()
        applyThemeColor()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, CheckInDiaryViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onResume() {
        // On the first launch the pending list is seeded with three sample entries
        if (MmkvManager.of(context).getBoolean(StringCrypto.decrypt(""), true)) {
            unfinishedDiaries.add(CheckInDiary(content = StringCrypto.decrypt("")))
            unfinishedDiaries.add(CheckInDiary(content = StringCrypto.decrypt("")))
            unfinishedDiaries.add(CheckInDiary(content = StringCrypto.decrypt("")))
            unfinishedAdapter.setList(unfinishedDiaries)
        }
        MmkvManager.of(context).putBoolean(StringCrypto.decrypt(""), false)
        // An empty list forces its section into the collapsed state, so the next header tap takes
        // the expand branch and shows the empty-list toast.
        if (unfinishedDiaries.isEmpty()) {
            unfinishedExpanded = false
            binding.text1.rotation = 0f
        }
        if (finishedDiaries.isEmpty()) {
            finishedExpanded = false
            binding.text2.rotation = 0f
        }
    }

    override fun onPause() {
        // Both lists are written on every pause, so moves and deletions made since the last pause
        // are persisted here.
        viewModel.saveDiaryRecords(context, finishedDiaries)
        viewModel.saveDiaries(context, unfinishedDiaries)
    }

    override fun onDetach() {

    }

    private fun initViews() {
        finishedDiaries = viewModel.loadDiaryRecords(context)
        unfinishedDiaries = viewModel.loadDiaries(context)
        unfinishedAdapter = CheckInAdapter(data)
        finishedAdapter = CheckInAdapter(data)
        unfinishedAdapter.setList(unfinishedDiaries)
        finishedAdapter.setList(finishedDiaries)
        binding.recycler1.adapter = unfinishedAdapter
        binding.recycler2.adapter = finishedAdapter
        binding.recycler1.layoutManager = LinearLayoutManager(context)
        binding.recycler2.layoutManager = LinearLayoutManager(context)
        bindListeners()
    }

    private fun bindListeners() {
        binding.pending.setOnClickListener { toggleUnfinished() }
        binding.completed.setOnClickListener { toggleFinished() }
        binding.add.setOnClickListener { addNewDiary() }
        unfinishedAdapter.setOnItemChildClickListener { adapter, view, position ->
            onUnfinishedItemClick(adapter, view, position)
        }
        finishedAdapter.setOnItemChildClickListener { adapter, view, position ->
            onFinishedItemClick(adapter, view, position)
        }
        binding.dateIcon.setOnClickListener { openDateActivity() }
    }

    /**
     * Both start true, matching sections that are visible after inflation; each toggle updates
     * visibility and arrow rotation before flipping its flag.
     */
    private var unfinishedExpanded = true
    private var finishedExpanded = true

    @SensorsDataInstrumented
    private fun toggleUnfinished() {
        // Example: with the flag true, a tap hides the list, sets the arrow to 0° and makes the
        // flag false; the next tap shows the list, sets 90° and, if the list is empty, toasts for
        // 600 ms.
        if (unfinishedExpanded) {
            binding.recycler1.visibility = View.GONE
            binding.text1.rotation = 0f
        } else {
            binding.recycler1.visibility = View.VISIBLE
            binding.text1.rotation = 90f
            if (unfinishedDiaries.isEmpty()) {
                ToastHelper.showToast(context, StringCrypto.decrypt(""), 600L)
            }
        }
        unfinishedExpanded = !unfinishedExpanded
    }

    @SensorsDataInstrumented
    private fun toggleFinished() {
        if (finishedExpanded) {
            binding.recycler2.visibility = View.GONE
            binding.text2.rotation = 0f
        } else {
            binding.recycler2.visibility = View.VISIBLE
            binding.text2.rotation = 90f
            if (finishedDiaries.isEmpty()) {
                ToastHelper.showToast(context, StringCrypto.decrypt(""), 600L)
            }
        }
        finishedExpanded = !finishedExpanded
    }

    @SensorsDataInstrumented
    private fun addNewDiary() {
        // Appends the new entry at the end of the pending list, then hands the whole list to the
        // adapter.
        unfinishedDiaries.add(CheckInDiary(content = StringCrypto.decrypt("")))
        unfinishedAdapter.setList(unfinishedDiaries)
    }

    private fun onUnfinishedItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The same position indexes both adapter.data and unfinishedDiaries below, which relies on
        // the two holding the same order.
        val model = (adapter.data[position] as CheckInDiary)
        when (view.id) {
            // Checking marks the entry finished and moves it to the top of the completed list;
            // both adapters are refreshed because both lists changed.
            R.id.checkBox -> {
                model.isFinish = true
                unfinishedDiaries.removeAt(position)
                finishedDiaries.add(0, model)
                unfinishedAdapter.setList(unfinishedDiaries)
                finishedAdapter.setList(finishedDiaries)
            }

            R.id.cancel -> {
                unfinishedDiaries.removeAt(position)
                unfinishedAdapter.setList(unfinishedDiaries)
                // Closes the swipe layout without animation so no row stays slid open after the
                // deletion.
                findViewById<SlideLayout>(R.id.check_in_SlideLayout).setOpen(false, false)
            }
        }
    }

    private fun onFinishedItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val model = adapter.data[position] as CheckInDiary
        when (view.id) {
            // Unchecking reverses the move: the entry is cleared of its finished mark and inserted
            // at the top of the pending list.
            R.id.checkBox -> {
                model.isFinish = false
                finishedDiaries.removeAt(position)
                unfinishedDiaries.add(0, model)
                unfinishedAdapter.setList(unfinishedDiaries)
                finishedAdapter.setList(finishedDiaries)
            }

            // Deleting from the completed list changes only that list, so only its adapter is
            // refreshed.
            R.id.cancel -> {
                finishedDiaries.removeAt(position)
                finishedAdapter.setList(finishedDiaries)
            }
        }
    }

    @SensorsDataInstrumented
    private fun openDateActivity() {
        val intent = Intent(context, CheckInDateActivity::class.java)
        // The whole data object travels as an extra, so CheckInDiaryViewData must be Serializable
        // or Parcelable for this putExtra overload.
        intent.putExtra(StringCrypto.decrypt(""), data)
        context.startActivity(intent)
    }

    private fun applyThemeColor() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable color
        // string such as "#FF5722".
        val color = Color.parseColor(data.themeColor)
        binding.pending.setTextColor(color)
        binding.add.setTextColor(color)
        binding.completed.setTextColor(color)
        // Glide loads dateImgUrl asynchronously into the date icon, tied to this view's context.
        Glide.with(context).load(data.dateImgUrl).into(binding.dateIcon)
    }
}

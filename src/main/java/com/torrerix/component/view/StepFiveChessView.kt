/*
 * Shows two image buttons and opens StepFiveChessSizeDialog with mode 1 or 2 when one is tapped.
 * The picture URLs come from StepFiveChessViewData, which is parsed from JSON. setDataJson must
 * run before initView, because initView reads the URLs only once, when it loads the images.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.ComponentStepFiveChessViewBinding
import com.torrerix.component.dialog.StepFiveChessSizeDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.bumptech.glide.Glide

class StepFiveChessView : JsonBaseView {

    private val binding = ComponentStepFiveChessViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Null until setDataJson runs. The click lambdas read this field at tap time, so the dialog
     * gets whatever was parsed last.
     */
    private var data: StepFiveChessViewData? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun initView() {
        addView(binding.root)
        Glide.with(context).load(data?.pveImgUrl).into(binding.stepFiveChessPve)
        Glide.with(context).load(data?.pvpImgUrl).into(binding.stepFiveChessPvp)

        binding.stepFiveChessPve.setOnClickListener {
            // Mode 1 belongs to the pve image and mode 2 to the pvp image. The click is recorded
            // for analytics after the dialog is shown.
            StepFiveChessSizeDialog(context, 1, data).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.stepFiveChessPvp.setOnClickListener {
            StepFiveChessSizeDialog(context, 2, data).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, StepFiveChessViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
    }

    override fun onDetach() {
    }

    override fun onPause() {
    }
}

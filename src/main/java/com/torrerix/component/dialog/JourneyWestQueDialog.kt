/*
 * Shows a result dialog styled from a JourneyWestQueViewData, with a label that appends
 * trueNumber. initView sets the colours, loads dialogImgUrl into the image with Glide, and wires
 * the again button. That button runs callBack, closes the dialog and reports the click to Sensors
 * analytics, in that order.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.torrerix.component.data.JourneyWestQueViewData
import com.torrerix.component.databinding.DialogJourneyWestQueBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class JourneyWestQueDialog(context: Context, val data: JourneyWestQueViewData, val trueNumber : Int, val callBack: () -> Unit) : BaseDialog<DialogJourneyWestQueBinding>(context) {
    override fun createBinding(): DialogJourneyWestQueBinding {
        return DialogJourneyWestQueBinding.inflate(LayoutInflater.from(context))
    }
    override fun initView() {
        binding.text.text=StringCrypto.decrypt("")+trueNumber
        // Color.parseColor throws IllegalArgumentException when docColor or themeColor is not a
        // valid colour string such as #RRGGBB, so bad data makes initView fail.
        binding.again.setBackgroundColor(Color.parseColor(data.docColor))
        binding.again.setTextColor(Color.parseColor(data.themeColor))
        binding.text.setTextColor(Color.parseColor(data.themeColor))
        Glide.with(context).load(data.dialogImgUrl).into(binding.img)
        // callBack runs before dismiss, so the dialog is still showing while the callback
        // executes.
        binding.again.setOnClickListener { view ->
            callBack()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}

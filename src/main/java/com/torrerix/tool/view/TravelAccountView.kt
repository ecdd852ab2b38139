/*
 * Shows a list of travel expense records inside a JSON-driven host view, together with their
 * total. The host passes JSON through setDataJson, which should come before initView because
 * setupContent reads themeColor. initView wires the add and clear buttons and the list, then loads
 * images and content. Records live in the view model, which reloads them from storage through the
 * context on each updateContent. onResume calls updateContent so that records added in the detail
 * activity appear on return.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.TravelAccountActivity
import com.torrerix.tool.adapter.TravelAccountAdapter
import com.torrerix.tool.databinding.ToolViewTravelAccountBinding
import com.torrerix.tool.dialog.CertainCancelDialog
import com.torrerix.tool.viewmodel.TravelAccountViewmodel

import okhttp3.internal.format

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TravelAccountView : JsonBaseView {
    /**
     * Starts as an empty BaseJsonViewData until setDataJson replaces it; its themeColor tints the
     * add button and the clear dialog.
     */
    var data = BaseJsonViewData()
    val binding = ToolViewTravelAccountBinding.inflate(LayoutInflater.from(context))

    private val viewmodel = TravelAccountViewmodel()
    private val adapter = TravelAccountAdapter()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data instead of handing it to Gson.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        bindListeners()
        setupContent()
    }

    override fun onDetach() {

    }

    private fun bindListeners() {
        binding.addBt.setOnClickListener {
            openDetail()
        }
        binding.delete.setOnClickListener {
            showClearDialog()
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    private fun showClearDialog() {
        CertainCancelDialog(
            context,
            StringCrypto.encrypt(""),
            "",
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            data.themeColor,
            {
            }
        ) {
            // On confirm: drop all records, persist the empty list and redraw
            viewmodel.accounts.clear()
            viewmodel.saveAccounts(context)
            updateContent()
        }.show()
    }

    private fun openDetail() {
        val intent = Intent(context, TravelAccountActivity::class.java)
        // The whole current data, theme colour included, is sent to the detail screen as JSON.
        intent.putExtra(StringCrypto.encrypt(""), Gson().toJson(data))
        context.startActivity(intent)
    }

    override fun onResume() {
        // Reloading here picks up records the detail activity saved while this view was hidden.
        updateContent()
    }

    override fun onPause() {

    }

    private fun setupContent() {
        GlideUtils.loadBackground(StringCrypto.encrypt(""), binding.topLayout)
        Glide.with(context.applicationContext).load(StringCrypto.encrypt(""))
            .into(binding.nullIv)
        Glide.with(context.applicationContext).load(StringCrypto.encrypt(""))
            .into(binding.delete)
        updateContent()
        // themeColor must be a string Color.parseColor accepts, such as "#FF6600", or this line
        // throws IllegalArgumentException.
        binding.addBt.setBgColor(Color.parseColor(data.themeColor))
    }

    private fun updateContent() {
        // Reloading first keeps the adapter, placeholder and total in step with stored state.
        viewmodel.loadAccounts(context)
        adapter.setList(viewmodel.accounts)
        if (viewmodel.accounts.isEmpty()) {
            binding.group.visibility = View.VISIBLE
        } else {
            binding.group.visibility = View.GONE
        }
        // Sums every record's money as a Float, so records of 12.5 and 30.0 give 42.5 before
        // formatting.
        var money = 0.0f
        viewmodel.accounts.forEach {
            money += it.money
        }
        binding.money.text = format(StringCrypto.encrypt(""), money)
    }
}

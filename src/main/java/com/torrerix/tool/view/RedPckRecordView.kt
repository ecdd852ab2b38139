/*
 * Shows a list of saved red packet records with their total and lets the user add records through
 * a dialog or delete them from the list. setDataJson has to run before initView, because bindData
 * reads the theme color and widget id from data. The records live only in MMKV as a JSON list,
 * keyed by the widget id plus a StringCrypto suffix. Every read of recordList parses a fresh list
 * from storage, and every write replaces the whole stored list.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.RedPckAdapter
import com.torrerix.tool.data.RedPckRecordData
import com.torrerix.tool.data.RedPckRecordViewData
import com.torrerix.tool.databinding.ToolViewRedPckRecordBinding
import com.torrerix.tool.dialog.RedPckRecordDialog
import java.math.BigDecimal
import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * 红包记录小组件
 */
class RedPckRecordView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    val binding = ToolViewRedPckRecordBinding.inflate(LayoutInflater.from(context))
    var data = RedPckRecordViewData()
    val adapter = RedPckAdapter()

    init {
        addView(binding.root)
    }

    override fun onDetach() = Unit

    override fun initView() {
        initRecyclerView()
        bindData()
    }

    override fun onResume() = Unit

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // A blank string keeps the default RedPckRecordViewData, so the id and theme stay at
            // their defaults.
            data = Gson().fromJson(dataJson, RedPckRecordViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) = Unit

    override fun setViewJson(viewJson: String) = Unit

    override fun onPause() = Unit

    private fun bindData() {
        data.run {
            binding.addRecord.setBackgroundColor(Color.parseColor(themeColor))

            // The adapter gets a StringCrypto fallback when themeColor is null. The button above
            // receives themeColor directly.
            adapter.setColor(themeColor ?: StringCrypto.encrypt(""))
            adapter.setList(recordList)

            updateTotalMoney()
        }
    }

    // Records are kept as JSON in MMKV, keyed by the widget id
    private var RedPckRecordViewData.recordList: MutableList<RedPckRecordData>
        get() {
            // A missing key or a blank stored value both give an empty mutable list instead of a
            // parse error.
            val savedRecords =
                MmkvManager.instance.getInstance(context).getString("${data.id}${StringCrypto.encrypt("")}", "") ?: ""

            return if (savedRecords.isBlank()) {
                mutableListOf()
            } else {
                Gson().fromJson(savedRecords, object : TypeToken<MutableList<RedPckRecordData>>() {}.type)
            }
        }
        set(value) {
            MmkvManager.instance.getInstance(context).putString("${data.id}${StringCrypto.encrypt("")}", Gson().toJson(value))
        }

    private fun updateTotalMoney() {
        // Starting from zero means an empty list shows a total of 0.
        var sum = BigDecimal.ZERO

        data.recordList.forEach {
            // Each money value goes through BigDecimal, so a value BigDecimal cannot parse throws
            // here.
            sum = sum.add(BigDecimal(it.money))
        }

        binding.totalMoney.text = StringCrypto.encrypt("") + sum + ""
    }

    private fun initRecyclerView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        adapter.addChildClickViewIds(R.id.item_delete)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_delete) {
                adapter.removeAt(position)
                // This persists the adapter's list after the removal, so storage and the visible
                // list stay in the same order.
                data.recordList = adapter.data
                updateTotalMoney()
            }
        }

        binding.addRecord.setOnClickListener {
            RedPckRecordDialog(context, data.themeColor ?: StringCrypto.encrypt("")) {
                // The list is re-read from storage before the append, so it always includes the
                // records already saved.
                val list = data.recordList.apply { add(it) }
                adapter.setList(list)
                data.recordList = list
                updateTotalMoney()
            }.show()
        }
    }
}

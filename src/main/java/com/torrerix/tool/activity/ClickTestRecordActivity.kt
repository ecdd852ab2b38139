/*
 * Lists the click scripts kept as one JSON array in MMKV preferences. load parses that array into
 * records and hands it to the adapter. save writes records back and reloads, so the list and the
 * empty view always match what was stored. A row tap opens the script in its floating panel when
 * AccessibilityHelper has a context, and otherwise opens the accessibility settings. The row's
 * settings button opens a dialog whose result decides whether the record is deleted.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.tool.R
import com.torrerix.tool.adapter.ClickTestRecordAdapter
import com.torrerix.tool.data.ClickTestRecordData
import com.torrerix.tool.data.ClickTestViewData
import com.torrerix.tool.databinding.ToolActivityClickTestRecordBinding
import com.torrerix.tool.dialog.ClickTestRecordSettingDialog
import com.torrerix.tool.view.ClickTestConfigView
import unnamed.AccessibilityHelper
import unnamed.MmkvManager

/** The kept click scripts: open one in its floating panel, rename or delete one through its settings. */
class ClickTestRecordActivity : BaseActivity<ToolActivityClickTestRecordBinding>() {
    private val adapter = ClickTestRecordAdapter()
    private var records = mutableListOf<ClickTestRecordData>()

    override fun inflateBinding() = ToolActivityClickTestRecordBinding.inflate(layoutInflater)

    override fun initData() {
        val viewData = intent.getSerializableExtra("") as? ClickTestViewData
        // Falls back to grey when there is no page data or colour; Color.parseColor throws on a
        // malformed colour string.
        val themeColor = viewData?.themeColor?.let(Color::parseColor) ?: Color.GRAY
        getBinding().backButton.setOnClickListener { finish() }
        getBinding().recordList.layoutManager = LinearLayoutManager(this)
        getBinding().recordList.adapter = adapter
        // Registers btn_setting so its clicks reach the child click listener below.
        adapter.addChildClickViewIds(R.id.btn_setting)
        adapter.setOnItemChildClickListener { _, _, position ->
            ClickTestRecordSettingDialog(this, records[position], themeColor) { action ->
                if (action == 1) records.removeAt(position)
                save()
            }.show()
        }
        adapter.setOnItemClickListener { _, _, position ->
            AccessibilityHelper.getContext()?.let { ClickTestConfigView.show(it, records[position]) }
                ?: AccessibilityHelper.openAccessibilitySettings(this)
        }
        load()
    }

    private fun load() {
        val json = MmkvManager.getPreferences(this).getString("", "")
        // A missing or blank value gives an empty list. records is replaced, so positions always
        // index the list the adapter shows.
        records = if (json.isNullOrBlank()) mutableListOf()
        else Gson().fromJson(json, object : TypeToken<MutableList<ClickTestRecordData>>() {}.type)
        adapter.setList(records)
        getBinding().emptyView.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun save() {
        MmkvManager.getPreferences(this).putString("", Gson().toJson(records))
        // Reloading rebuilds records from storage, so the adapter and the empty view show exactly
        // what was written.
        load()
    }
}

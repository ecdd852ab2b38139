package com.torrerix.tool.view

import android.content.Context
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.tool.data.ClickTestRecordData
import com.torrerix.tool.databinding.ToolItemClickTestActionBinding
import com.torrerix.tool.databinding.ToolViewClickTestConfigBinding
import com.torrerix.tool.service.ClickTestService
import unnamed.AccessibilityHelper
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * The floating panel of a click script: drag the target, add a click where it stands, replay the clicks in their
 * order (with the click mode's settings), keep the script among the records.
 */
class ClickTestConfigView(context: Context, private val record: ClickTestRecordData) : FrameLayout(context) {
    val binding = ToolViewClickTestConfigBinding.inflate(LayoutInflater.from(context), this, true)
    private val actions = ActionAdapter()

    init {
        binding.tvName.text = record.title
        binding.rcyView.layoutManager = LinearLayoutManager(context)
        binding.rcyView.adapter = actions
        binding.btnAddClick.setOnClickListener {
            val (x, y) = binding.pointView.center()
            record.actions.add(ClickTestRecordData.Action(0, x, y))
            actions.notifyItemInserted(record.actions.size - 1)
        }
        binding.btnStart.setOnClickListener {
            (AccessibilityHelper.getContext() as? ClickTestService)?.play(record.actions, ClickTestConfigItemView.load(context, 0))
        }
        binding.btnSave.setOnClickListener { save() }
        binding.btnHide.setOnClickListener {
            binding.configView.visibility = if (binding.configView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnExit.setOnClickListener { dismiss() }
    }

    /** Keeps the script in the records (in place of one of the same name) and tells the record lists. */
    private fun save() {
        val store = MmkvManager.getInstance(context)
        val json = store.getString(StringCrypto.encrypt(""), "")
        val records: MutableList<ClickTestRecordData> = if (json.isNullOrBlank()) mutableListOf()
        else Gson().fromJson(json, object : TypeToken<MutableList<ClickTestRecordData>>() {}.type)
        records.removeAll { it.title == record.title }
        records.add(record)
        store.putString(StringCrypto.encrypt(""), Gson().toJson(records))
        EventBus3.getDefault().post(BaseEventData(StringCrypto.encrypt("")))
    }

    private inner class ActionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = record.actions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ToolItemClickTestActionBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = ToolItemClickTestActionBinding.bind(holder.itemView)
            val action = record.actions[position]
            row.actionText.text = "${position + 1}  ${action.x.toInt()}, ${action.y.toInt()}"
            row.deleteIcon.setOnClickListener {
                record.actions.removeAt(holder.bindingAdapterPosition)
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        private var shown: View? = null

        fun show(context: Context, record: ClickTestRecordData) {
            hideWindow()
            shown = ClickTestConfigView(context, record).also { showOverlay(context, it) }
        }

        /** Closes the panel and drops the clicks not yet replayed. */
        fun dismiss() {
            (AccessibilityHelper.getContext() as? ClickTestService)?.stop()
            hideWindow()
        }

        fun hideWindow() {
            shown?.let { (it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeViewImmediate(it) }
            shown = null
        }

        /** Shows [view] in a window over other apps, which the accessibility service's context may do. */
        internal fun showOverlay(context: Context, view: View) {
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        }
    }
}

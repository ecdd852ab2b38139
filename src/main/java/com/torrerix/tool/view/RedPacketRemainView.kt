/*
 * Shows the user's saved reminder entries in a list, with an edit view above it for creating new
 * ones. Saving writes a calendar event first, asking for permissions if they are missing, and then
 * finishSave stores the entry through the viewmodel and refreshes the adapter. Tapping a row opens
 * an edit dialog that either rewrites the entry's calendar event or deletes the entry, and row
 * child clicks delete or launch an activity. The parsed viewData supplies the theme color in
 * initView, so setDataJson must run before initView for that color to apply.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.RedPacketRemainActivity
import com.torrerix.tool.adapter.RedPacketRemainAdapter
import com.torrerix.tool.data.RedPackActivityType
import com.torrerix.tool.data.RedPacketRemainData
import com.torrerix.tool.databinding.ToolViewRedPacketRemiainBinding
import com.torrerix.tool.dialog.RedPacketEditDialog
import com.torrerix.tool.viewmodel.RedPacketRemainViewmodel

import unnamed.PermissionHelper
import unnamed.StringDecoder
import unnamed.ToastHelper

class RedPacketRemainView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Stays a default BaseJsonViewData until setDataJson gets non-blank JSON; the same object is
     * handed to the edit dialog and the launched activity.
     */
    private var viewData = BaseJsonViewData()
    /**
     * Inflated without a parent; init attaches its root to this view.
     */
    val binding = ToolViewRedPacketRemiainBinding.inflate(LayoutInflater.from(context))
    /**
     * Its remainDataList is the list the adapter is refreshed from after every save or delete, and
     * rows index into it by adapter position.
     */
    private val viewmodel = RedPacketRemainViewmodel()
    private val adapter = RedPacketRemainAdapter()

    init {
        addView(binding.root)
    }

    /**
     * Event runs from remindTime to remindTime + 10000 in whatever unit remindTime uses. Pass
     * isEdit as true when the entry is already in the list, so finishSave does not append it a
     * second time.
     */
    private fun addCalendar(remainData: RedPacketRemainData, isEdit: Boolean = false) {
        // The permission callback runs twice; the event is only written on the second call
        var permissionCallbacks = 0
        // Write at once when both permissions are already granted; otherwise the write waits for
        // the request callback.
        if (PermissionUtils.isGranted(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        ) {
            CalendarUtil.addEvent(
                context = context,
                title = remainData.name,
                content = remainData.other,
                beginTime = remainData.remindTime,
                endTime = remainData.remindTime + 10000,
                local = "",
                remainData.id,
                0,
                StringDecoder.decode(""),
                null
            )
            finishSave(isEdit)
        } else {
            val permissionList = listOf(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            PermissionHelper.requestPermissionsOptional(
                hostActivity, permissionList, StringDecoder.decode("")
            ) {
                // The first callback only advances the counter; the second writes the event and
                // saves.
                if (permissionCallbacks == 0) {
                    permissionCallbacks++
                } else if (permissionCallbacks == 1) {
                    CalendarUtil.addEvent(
                        context = context,
                        title = remainData.name,
                        content = remainData.other,
                        beginTime = remainData.remindTime,
                        endTime = remainData.remindTime + 10000,
                        local = "",
                        remainData.id,
                        0,
                        StringDecoder.decode(""),
                        null
                    )
                    finishSave(isEdit)
                }
            }
        }
    }

    /**
     * The event to delete is matched by the entry's name and id.
     */
    private fun removeCalendar(remainData: RedPacketRemainData) {
        CalendarUtil.removeEvent(context, remainData.name, remainData.id, null)
    }

    private fun initContent() {
        // The tertiary action is the save path for a new entry.
        binding.editView.setTertiaryAction { addCalendarIfNeeded() }
        binding.editView.setAddCoverListener { }
        binding.editView.setClearCoverAction { }
        binding.editView.setRemindCallbacks({}, {})
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // The position captured at click time indexes viewmodel.remainDataList in both dialog
        // callbacks: the first rewrites the calendar event for an edit, the second deletes the
        // entry.
        adapter.setOnItemClickListener { adapter, view, position ->
            val dialog = RedPacketEditDialog(context, {
                // The old event is removed before the edited one is written.
                removeCalendar(viewmodel.remainDataList[position])
                viewmodel.loadRemainDataList(context)
                addCalendar(viewmodel.remainDataList[position], true)
            }, {
                removeRemainData(viewmodel.remainDataList[position])
            }, position, viewData)
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
        // These ids must be registered for the child click listener below to fire.
        adapter.addChildClickViewIds(R.id.delete_layout, R.id.icon)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.delete_layout) {
                removeRemainData(viewmodel.remainDataList[position])
            }
            if (view.id == R.id.icon) {
                // Opens the activity in SAVE mode with the tapped row's cover.
                RedPacketRemainActivity.launch(
                    context,
                    RedPackActivityType.SAVE,
                    null,
                    0,
                    viewmodel.remainDataList[position].cover,
                    viewData
                )
            }
        }
    }

    /**
     * The entry is removed by equality, the list is persisted, and the adapter is reset to the
     * updated list.
     */
    private fun removeRemainData(remainData: RedPacketRemainData) {
        viewmodel.remainDataList.remove(remainData)
        viewmodel.saveRemainDataList(context)
        adapter.setNewData(viewmodel.remainDataList)
        ToastHelper.showToast(context, StringDecoder.decode(""), 1 * 1000L)
    }

    /**
     * Loaded entries are appended to the adapter only when the list is non-empty; the theme color
     * is applied either way.
     */
    private fun loadRemainList() {
        val data = viewmodel.loadRemainDataList(context)
        if (data.isNotEmpty()) {
            adapter.addData(data)
        }
        binding.editView.setThemColor(viewData.themeColor)
    }
    private fun addCalendarIfNeeded() {
        // getRedPacketData returns true only when the edit view holds an entry ready to save in
        // remainData.
        if (binding.editView.getRedPacketData()) {
            addCalendar(binding.editView.remainData)
        }
    }
    /**
     * Persists the whole list each time, then resets the edit view so the next entry starts blank.
     */
    private fun finishSave(isEdit: Boolean) {
        if (!isEdit) {
            viewmodel.remainDataList.add(binding.editView.remainData)
        }
        viewmodel.saveRemainDataList(context)
        ToastHelper.showToast(context, StringDecoder.decode(""), 1 * 1000L)
        adapter.setNewData(viewmodel.remainDataList)
        binding.editView.reset()
    }
    /**
     * Listeners and the adapter are wired before the saved list is loaded into it.
     */
    override fun initView() {

        initContent()
        loadRemainList()
    }

    /**
     * Blank JSON keeps the previous viewData.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            viewData = Gson().fromJson<BaseJsonViewData>(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    fun onRefresh() {

    }

    override fun onDetach() {

    }

    fun onClear() {
    }

    override fun setViewJson(viewJson: String) {

    }
}

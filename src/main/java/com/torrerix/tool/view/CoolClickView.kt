/*
 * Shows a panel of four action tiles, configured from JSON, above a list of saved screen-recording
 * and click-test records read from MMKV. The host passes JSON to setDataJson, which fills
 * viewData; initView then subscribes to the event bus, loads both record lists and binds the tiles
 * and list. Each action tile checks that ClickTestService is enabled as an accessibility service,
 * and opens the system accessibility settings when it is not. A matching bus event reloads both
 * lists and rebuilds the list, and onDetach ends the subscription.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.VideoPlayerActivity
import com.torrerix.tool.data.ClickTestRecordData
import com.torrerix.tool.data.CoolClickViewData
import com.torrerix.tool.data.ScreenRecordData
import com.torrerix.tool.databinding.ToolViewCoolClickBinding
import com.torrerix.tool.dialog.AccessibilityPermissionBottomDialog
import com.torrerix.tool.dialog.ClickSetupDialog
import com.torrerix.tool.dialog.DeleteRecordDialog
import com.torrerix.tool.service.ClickTestService
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccessibilityHelper
import unnamed.EventBus3
import com.bumptech.glide.Glide
import unnamed.ImageUtils2
import unnamed.MmkvManager
import unnamed.PermissionHelper
import unnamed.StringCrypto
import unnamed.TimeUtils

/**
 * setDataJson must run before initView: bindViewData does nothing while viewData is null, and the
 * long-press handlers dereference viewData with !!.
 */
class CoolClickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent and attached in init, so the root's layout attributes from XML are
     * not applied and addView gives it default parameters.
     */
    private val binding = ToolViewCoolClickBinding.inflate(LayoutInflater.from(context))
    private var viewData: CoolClickViewData? = null
    private lateinit var mmkv: MMKV
    /**
     * Both lists are replaced as a whole on each load, never updated in place;
     * clickTestRecords.size also sets the suffix of new click-test ids.
     */
    private var screenRecords = mutableListOf<ScreenRecordData>()
    private var clickTestRecords = mutableListOf<ClickTestRecordData>()

    init {
        addView(binding.root)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Only stores the parsed data and does not re-bind, so a later call leaves the tiles as they
     * are until bindViewData runs again.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, CoolClickViewData::class.java)
    }

    /**
     * loadRecords has to run before bindViewData, because bindViewData ends by rendering the lists
     * that loadRecords fills.
     */
    override fun initView() {
        EventBus3.getDefault().register(this)
        loadRecords()
        bindViewData()
    }

    override fun setViewJson(viewJson: String) {

    }

    fun onReset() {

    }

    /**
     * Delivered on the main thread, so views can be rebuilt directly; null events and events with
     * any other name are ignored, and the lists are reloaded before the redraw that reads them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEventData: BaseEventData?) {
        baseEventData?.let {
            if (it.event == StringCrypto.encrypt("")) {
                loadRecords()
                refreshRecordList()
            }
        }
    }

    private fun bindViewData() {
        // Everything below, list rendering included, is skipped when viewData is null; each call
        // installs new click listeners over the old ones.
        viewData?.apply {
            // 加载图片
            GlideUtils.loadImage(clickContinueImgUrl, binding.ivClickContinue)
            GlideUtils.loadImage(videoRecordImgUrl, binding.ivVideoRecord)
            GlideUtils.loadImage(simpleClickImgUrl, binding.ivClickSimple)
            GlideUtils.loadImage(clickSetUpImgUrl, binding.ivClickSetUp)

            // 设置主题颜色
            binding.tvStart.setBackgroundColor(Color.parseColor(themeColor))

            // 设置点击事件
            binding.tvStart.setOnClickListener {
                // Acts only when the service is disabled, showing the permission dialog that can
                // be dismissed by back or by an outside touch.
                if (!AccessibilityHelper.isServiceEnabled(context, ClickTestService::class.java)) {
                    AccessibilityPermissionBottomDialog(context, this).apply {
                        show()
                        setCancelable(true)
                        setCanceledOnTouchOutside(true)
                    }
                }
            }

            binding.ivClickContinue.setOnClickListener { pv ->
                if (AccessibilityHelper.isServiceEnabled(context, ClickTestService::class.java)) {
                    // The new id is the encoded prefix plus the count plus one: with 3 saved
                    // records the suffix is 4.
                    var id = clickTestRecords.size + 1
                    var data = ClickTestRecordData(StringCrypto.encrypt("") + id, System.currentTimeMillis(), mutableListOf())
                    // The other two windows are closed first; getContext()!! throws if
                    // AccessibilityHelper has no context to give.
                    ClickOneConfigView.dismiss()
                    ScreenRecordConfigView.hideWindow()
                    ClickTestConfigView.show(AccessibilityHelper.getContext()!!, data)
                } else {
                    // 如果服务未开启，跳转到系统设置
                    AccessibilityHelper.openAccessibilitySettings(context)
                }
            }

            binding.ivVideoRecord.setOnClickListener { pv ->
                if (AccessibilityHelper.isServiceEnabled(context, ClickTestService::class.java)) {

                    // The window reset runs inside the lambda handed to PermissionHelper; hiding
                    // before showing makes ScreenRecordConfigView reopen from a hidden state.
                    PermissionHelper.requestPermission(activity, StringCrypto.encrypt(""), StringCrypto.encrypt("")) {
                            ScreenRecordConfigView.hideWindow()
                            ClickOneConfigView.dismiss()
                            ClickTestConfigView.dismiss()
                            ScreenRecordConfigView.showWindow(AccessibilityHelper.getContext()!!)
                    }
                } else {
                    // 如果服务未开启，跳转到系统设置
                    AccessibilityHelper.openAccessibilitySettings(context)
                }
            }

            // Matches the continuous-click tile, except that it closes ClickTestConfigView and
            // opens ClickOneConfigView.
            binding.ivClickSimple.setOnClickListener { pv ->
                if (AccessibilityHelper.isServiceEnabled(context, ClickTestService::class.java)) {
                    var id = clickTestRecords.size + 1
                    var data = ClickTestRecordData(StringCrypto.encrypt("") + id, System.currentTimeMillis(), mutableListOf())
                    ClickTestConfigView.dismiss()
                    ScreenRecordConfigView.hideWindow()
                    ClickOneConfigView.show(AccessibilityHelper.getContext()!!, data)
                } else {
                    // 如果服务未开启，跳转到系统设置
                    AccessibilityHelper.openAccessibilitySettings(context)
                }
            }

            // This tile opens its dialog without any accessibility check.
            binding.ivClickSetUp.setOnClickListener { pv ->
                ClickSetupDialog(context, this).show()
            }

            refreshRecordList()
        }
    }

    /**
     * Runs again on each resume, so returning from the settings screen updates the start label to
     * the current service state.
     */
    override fun onResume() {
        // 检查无障碍服务是否开启
        if (AccessibilityHelper.isServiceEnabled(context, ClickTestService::class.java)) {
            binding.tvStart.text = StringCrypto.encrypt("")
        } else {
            binding.tvStart.text = StringCrypto.encrypt("")
        }
    }

    /**
     * The MMKV handle is fetched here before its first use, which keeps the lateinit field set
     * before any read.
     */
    private fun loadRecords() {
        mmkv = MmkvManager.getInstance(context)

        // 加载录屏记录
        val screenRecordsJson = mmkv.getString(StringCrypto.encrypt(""), "")
        // Only an exact empty string skips parsing, and in that case the screen-record list from
        // the previous load is kept rather than cleared.
        if (screenRecordsJson != "") {
            screenRecords = Gson().fromJson(screenRecordsJson,
                object : TypeToken<List<ScreenRecordData>>() {}.type)
        }

        // 加载点击记录
        clickTestRecords = getRecord()
    }

    private fun getRecord(): MutableList<ClickTestRecordData> {
        val recordsJson = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), "")
        // Null, empty or whitespace-only JSON gives a fresh empty list; otherwise Gson builds the
        // list from the TypeToken type.
        return if (recordsJson.isNullOrBlank()) {
            mutableListOf()
        } else {
            Gson().fromJson(recordsJson, object : TypeToken<MutableList<ClickTestRecordData>>() {}.type)
        }
    }

    private fun refreshRecordList() {
        // Every call discards all rows and inflates them all again, screen records first and then
        // click-test records.
        binding.recordRv.removeAllViews()

        // 添加录屏记录
        screenRecords.forEach { record ->
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.tool_item_screen_record,
                binding.recordRv,
                false
            )

            Glide.with(context)
                .load(ImageUtils2.loadBitmapFromUri(context, record.thumbUri))
                .into(itemView.findViewById<ImageView>(R.id.ivThumb))
            GlideUtils.loadImage(StringCrypto.encrypt(""), itemView.findViewById(R.id.ivTag))
            GlideUtils.loadImage(StringCrypto.encrypt(""), itemView.findViewById(R.id.ivTag))
            // A tap opens VideoPlayerActivity, passing the record's file path as an extra.
            itemView.setOnClickListener { 
                val intent = Intent(context, VideoPlayerActivity::class.java).apply {
                    putExtra(StringCrypto.encrypt(""), record.filePath)
                }
                context.startActivity(intent)

            }
            // Returning true consumes the long press so that no click follows; screen records pass
            // the raw time and the record id with an empty title.
            itemView.setOnLongClickListener {
                // 显示删除确认对话框
                val deleteDialog = DeleteRecordDialog(
                    context,
                    themeColor = viewData!!.themeColor,
                    record.time,
                    isClick = false,
                    screenId = record.id,
                    ""
                )
                deleteDialog.show()
                true
            }
            binding.recordRv.addView(itemView)
        }

        // 添加点击测试记录
        clickTestRecords.forEach { record ->
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.component_item_click_continue,
                binding.recordRv,
                false
            )

            // The time is formatted by TimeUtils.formatDateLocalized before display, here and in
            // the delete dialog.
            itemView.findViewById<TextView>(R.id.tvTime).setText(TimeUtils.formatDateLocalized(record.time))
            GlideUtils.loadImage(StringCrypto.encrypt(""), itemView.findViewById(R.id.ivTag))
            itemView.setOnClickListener {
                onClickTestRecordClick(record)
            }
            // Click-test records pass the formatted time, isClick = true, an empty screen id and
            // the record title.
            itemView.setOnLongClickListener {
                // 显示删除确认对话框
                var deleteDialog = DeleteRecordDialog(
                    context,
                    themeColor = viewData!!.themeColor,
                    TimeUtils.formatDateLocalized(record.time),
                    isClick = true,
                    "",
                    record.title
                )
                deleteDialog.show()
                true
            }
            binding.recordRv.addView(itemView)
        }
    }

    private fun onClickTestRecordClick(record: ClickTestRecordData) {
        // Tests isServiceConnected instead of the isServiceEnabled check the tiles use, then
        // reopens the saved record in ClickTestConfigView.
        if (AccessibilityHelper.isServiceConnected()) {
            ClickTestConfigView.dismiss()
            ScreenRecordConfigView.hideWindow()
            ClickTestConfigView.show(AccessibilityHelper.getContext()!!, record)
        } else {
            // 如果服务未开启，跳转到系统设置
            AccessibilityHelper.openAccessibilitySettings(context)
        }
    }

    override fun onDetach() {
        // Pairs with the registration in initView so the bus stops delivering events to this view.
        EventBus3.getDefault().unregister(this)
    }
}

/*
 * Shows an auto-reminder toggle and keeps its on/off state in persistent storage. While the stored
 * flag is on, it plays a short looping sound each time a matching local broadcast arrives.
 * initView wires the button, loads two images, registers the receiver and restores the state,
 * which is cleared whenever notification access is missing. updateColors repaints the button,
 * status icon and two labels from autoRemindEnabled and the theme color in recordData. onDetach
 * unregisters the receiver that onAttach registered.
 */
package com.torrerix.tool.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.RedPckRecordViewData
import com.torrerix.tool.databinding.ToolViewRedPackAutoRemindBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.ColorUtil
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import unnamed.MmkvManager
import unnamed.NotificationAccessHelper
import unnamed.StringCrypto

class RedPackAutoRemindView : JsonBaseView {

    /**
     * Inflated without a parent, then attached as this view's child by the constructor.
     */
    val binding = ToolViewRedPackAutoRemindBinding.inflate(LayoutInflater.from(context))
    /**
     * In-memory copy of the stored flag; a click toggles it, and it is forced to false whenever
     * notification access is missing.
     */
    private var autoRemindEnabled = false
    private val iconUrl = StringCrypto.decrypt("")
    /**
     * Holds defaults until setDataJson replaces it; updateColors reads its themeColor on every
     * repaint.
     */
    private var recordData: RedPckRecordViewData = RedPckRecordViewData()

    // 广播接收器
    private val broadcastReceiver = object : BroadcastReceiver() {
        // The reminder depends on the flag read from storage at receive time, not on
        // autoRemindEnabled, so the persisted value decides whether sound plays.
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent?.action == StringCrypto.decrypt("")) {
                // 自动提醒已开启时播放提醒
                if (MmkvManager.getInstance(this@RedPackAutoRemindView.context)
                        .getBoolean(StringCrypto.decrypt(""), false)
                ) {
                    playReminder()
                }
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    /**
     * Wires the listener, loads the images, then registers the receiver and syncs state; because
     * updateColors runs here, recordData set earlier already decides the initial colors.
     */
    override fun initView() {
        setupClickListener()
        loadIcons()
        onAttach()
    }

    /**
     * Blank input keeps the previous recordData; nothing is repainted here, so a new themeColor
     * only shows on the next updateColors call.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            recordData = Gson().fromJson(dataJson, RedPckRecordViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {}

    /**
     * Runs on each initView call and registers the receiver each time.
     */
    private fun onAttach() {
        // 注册广播接收器
        LocalBroadcastManager.getInstance(context).registerReceiver(
            broadcastReceiver,
            IntentFilter(StringCrypto.decrypt(""))
        )

        // 检查通知权限状态
        val hasPermission = NotificationAccessHelper.isNotificationAccessEnabled(context)

        // Without notification access the stored flag is overwritten with false, so later
        // broadcasts will not play sound until the user turns the toggle back on.
        if (!hasPermission) {
            autoRemindEnabled = false
            MmkvManager.getInstance(context)
                .putBoolean(StringCrypto.decrypt(""), false)
            updateColors()
        } else {
            // 初始化autoRemindEnabled
            autoRemindEnabled = MmkvManager.getInstance(context)
                .getBoolean(StringCrypto.decrypt(""), false)
            updateColors()
        }
    }

    /**
     * Undoes the registration made in onAttach.
     */
    override fun onDetach() {
        // 取消注册广播接收器
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    fun onRelease() {}

    /**
     * The two states swap which parts carry the theme color: when off, the icon and status text
     * use it and the button uses it at 0.3 alpha; when on, the button is solid theme color and the
     * close label uses it.
     */
    private fun updateColors() {
        if (!autoRemindEnabled) {
            binding.ivState.setColorFilter(Color.parseColor(recordData.themeColor))
            // 按钮背景为半透明主题色
            binding.btnStart.setBackgroundColor(
                ColorUtil.withAlpha(
                    recordData.themeColor ?: StringCrypto.decrypt(""),
                    0.3f
                )
            )
            binding.closeTv.text = StringCrypto.decrypt("")
            binding.closeTv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.tvState.text = StringCrypto.decrypt("")
            binding.tvState.setTextColor(Color.parseColor(recordData.themeColor))
        } else {
            binding.ivState.setColorFilter(Color.parseColor(StringCrypto.decrypt("")))
            binding.btnStart.setBackgroundColor(Color.parseColor(recordData.themeColor))
            binding.closeTv.text = StringCrypto.decrypt("")
            binding.closeTv.setTextColor(Color.parseColor(recordData.themeColor))
            binding.tvState.text = StringCrypto.decrypt("")
            binding.tvState.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        }
    }

    private fun setupClickListener() {
        // The state is toggled before the permission check, so when access is denied it always
        // ends as false, whatever it was before, and the settings screen opens; whichever value
        // results is stored on every click.
        binding.btnStart.setOnClickListener { clickedView ->
            autoRemindEnabled = !autoRemindEnabled // 切换自动提醒状态
            // 检查通知权限
            val hasPermission = NotificationAccessHelper.isNotificationAccessEnabled(context)

            if (!hasPermission) {
                autoRemindEnabled = false
                NotificationAccessHelper.openNotificationSettings(context)
            }
            MmkvManager.getInstance(context).putBoolean(
                StringCrypto.decrypt(""),
                autoRemindEnabled
            )
            updateColors()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }

    /**
     * Each broadcast builds a new player that repeats one item, and a main-looper callback stops
     * it after 2000 ms, so a reminder lasts about two seconds.
     */
    private fun playReminder() {
        val player = SimpleExoPlayer.Builder(context).build()
        player.setRepeatMode(Player.REPEAT_MODE_ONE)
        val mediaItem = MediaItem.fromUri(Uri.parse(StringCrypto.decrypt("")))
        player.setMediaItem(mediaItem)
        player.prepare()
        player.setPlayWhenReady(true)
        Handler(Looper.getMainLooper()).postDelayed({
            stopReminder(player)
        }, 2000)
    }

    /**
     * 停止播放
     */
    private fun stopReminder(player: ExoPlayer) {
        player.stop()
    }

    /**
     * The status icon comes from iconUrl; the title image comes from a second address.
     */
    private fun loadIcons() {
        Glide.with(context).load(iconUrl).into(binding.ivState)
        Glide.with(context)
            .load(StringCrypto.decrypt(""))
            .into(binding.topTitle)
    }
}

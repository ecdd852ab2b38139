/*
 * A floating, 50 dp wide recording strip that the companion object adds to and removes from the
 * window manager. Tapping start begins recording, shows the timer and the stop controls, and
 * toggles the view model's timer. Tapping stop stops recording, toggles the timer again, removes
 * the window, and calls saveRecord. saveRecord appends the recording to a Gson list stored in MMKV
 * and then posts an event. The view runs its own lifecycle registry, so the elapsed-time observer
 * is only active while the view is attached.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.ScreenRecordData
import com.torrerix.tool.databinding.ToolViewScreenRecordConfigBinding
import com.torrerix.tool.viewmodel.ScreenRecordViewModel
import unnamed.DimensionUtils
import unnamed.EventBus3
import unnamed.ImageUtils2
import unnamed.MmkvManager
import unnamed.ScreenRecorder
import unnamed.StringCrypto

class ScreenRecordConfigView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {
    private val binding: ToolViewScreenRecordConfigBinding =
        ToolViewScreenRecordConfigBinding.inflate(LayoutInflater.from(context))
    private val viewModel: ScreenRecordViewModel by lazy { ScreenRecordViewModel() }
    /**
     * Its state goes INITIALIZED at construction, STARTED on attach and DESTROYED on detach, so
     * LiveData sends updates only while the view is on screen.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        addView(binding.root)
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        GlideUtils.transform(StringCrypto.encrypt(""), binding.btnStart)
        GlideUtils.transform(StringCrypto.encrypt(""), binding.btnStop)
        binding.btnStart.setOnClickListener {
            ScreenRecorder.start(context)
            binding.btnStart.visibility = View.GONE
            binding.btnStop.visibility = View.VISIBLE
            binding.tvTime.visibility = View.VISIBLE
            binding.stopTip.visibility = View.VISIBLE
            // The stop click calls toggleTimer too, so the two clicks must alternate to pair each
            // timer start with a stop.
            viewModel.toggleTimer()
        }
        binding.btnStop.setOnClickListener {
            ScreenRecorder.stop()
            viewModel.toggleTimer()
            // Removing the window detaches this view, which moves the lifecycle to DESTROYED and
            // drops the elapsed observer.
            hideWindow()
            ToastUtils.showShort(StringCrypto.encrypt(""))
            // This runs after ScreenRecorder.stop(), so it reads the recorder's videoPath and
            // fileName from the recording that just ended.
            saveRecord()
        }
    }


    companion object FloatWindowManager {
        private var instance: ScreenRecordConfigView? = null
        private var windowManager: WindowManager? = null
        private var layoutParams: WindowManager.LayoutParams? = null

        fun hideWindow() {
            windowManager?.removeViewImmediate(instance)
            // Clearing windowManager is what lets the next showWindow call build and add a fresh
            // view.
            windowManager = null

        }

        fun showWindow(context: Context) {
            // While a window manager is held, repeated calls do nothing, so only one strip is
            // added.
            if (windowManager == null) {
                instance = ScreenRecordConfigView(context)

                val mWindowManager = context.getSystemService(StringCrypto.encrypt(""))

                windowManager = (mWindowManager as WindowManager)

                layoutParams = WindowManager.LayoutParams().apply {
                    // 设置窗口大小
                    width = DimensionUtils.dpToPx(context, 50)
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    // 设置悬浮窗口的类型
                    type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
                    // With FLAG_NOT_FOCUSABLE the strip takes no key focus, and input keeps going
                    // to the window beneath it. This overlay type is accepted only from an
                    // accessibility service context.
                    flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    // 设置半透明背景
                    format = PixelFormat.TRANSLUCENT
                }

                // 设置窗口位置
                layoutParams?.gravity = Gravity.START or Gravity.TOP
                layoutParams?.x = 0
                // With START|TOP gravity, x and y are offsets from the top-left corner, so on a
                // density-2 screen the strip starts 264 px down.
                layoutParams?.y = DimensionUtils.dpToPx(context, 132) // 设置悬浮窗口的Y坐标

                windowManager?.addView(instance, layoutParams)
            }
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 更新到STARTED生命状态
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // A new observer is registered on each attach, and the lifecycle is already STARTED, so
        // updates reach tvTime at once.
        viewModel.elapsed.observe(this) {
            binding.tvTime.text = it
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 更新到DESTROYED生命状态
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    private fun saveRecord() {
        var list: MutableList<ScreenRecordData> = ArrayList()
        val mmkv = MmkvManager.getInstance(context)
        val listStr = mmkv.getString(StringCrypto.encrypt(""), "")
        // An empty string means nothing has been stored yet, so the list stays empty.
        if (listStr != "") {
            list = Gson().fromJson<MutableList<ScreenRecordData>>(
                listStr,
                object : TypeToken<MutableList<ScreenRecordData>?>() {}.type
            )
        }
        val firstFrame =
            ImageUtils2.getVideoFrame(ScreenRecorder.videoPath)
        // The new id is the list size before adding, so the first record gets "0". If no frame can
        // be read, nothing is appended, but the list is still written back and the event is still
        // posted.
        if (firstFrame != null) {
            list.add(
                ScreenRecordData(
                    list.size.toString(),
                    ScreenRecorder.fileName,
                    ImageUtils2.saveBitmapToCache(context, firstFrame).toString(),
                    ScreenRecorder.videoPath,
                )
            )
        }
        mmkv.putString(
            StringCrypto.encrypt(""),
            Gson().toJson(list)
        )
        EventBus3.getDefault()
            .post(BaseEventData(StringCrypto.encrypt("")))
    }
}

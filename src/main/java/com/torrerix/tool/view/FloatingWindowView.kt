/*
 * A settings panel configures a draggable overlay clock window and shows it above other apps. The
 * companion object holds the overlay's state and is shared by every instance. That state covers
 * size, scale, alpha, window colours, the picked countdown and the mode, plus the overlay view and
 * its WindowManager params. The panel's seek bars, style grid, custom dialog and date picker write
 * into that state, and the start button passes it to showFloatWindow. initView wires all listeners
 * and applies theme colours from floatData, so setDataJson must run before it for the theme to
 * come from the JSON. A coroutine started at construction ticks the picked countdown once per
 * second and publishes the remaining time through pickedTime.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.torrerix.component.dialog.DateYMDHMPickDialog
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.adapter.FloatStyleAdapter
import com.torrerix.tool.data.FloatData
import com.torrerix.tool.data.FloatWindowData
import com.torrerix.tool.databinding.ToolViewFloatingWindowBinding
import com.torrerix.tool.dialog.FloatingDialog
import com.torrerix.tool.viewmodel.FloatWindowViewmodel

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ColorUtil
import com.bumptech.glide.Glide
import unnamed.PermissionHelper
import unnamed.StringCrypto
import unnamed.TimeUtils

/**
 * Builds its UI in code rather than from XML attributes; attr is only passed on to JsonBaseView.
 */
class FloatingWindowView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : JsonBaseView(context, attr) {

    /**
     * Inflated without a parent; the init block attaches the root to this view.
     */
    val binding = ToolViewFloatingWindowBinding.inflate(LayoutInflater.from(context))
    /**
     * Created directly rather than through a ViewModelProvider, so it lives and dies with this
     * view instance.
     */
    val viewmodel = FloatWindowViewmodel()
    private var adapter = FloatStyleAdapter()
    /**
     * Both colours are filled by applyTheme. Until then themeColor is blank and dimColor is 0,
     * which the mode-button handlers must tolerate.
     */
    private var themeColor: String = ""
    private var dimColor: Int = 0
    /**
     * Gates the ticker coroutine. startCountdown sets it to true, and the ticker clears it when
     * the time reaches 00:00:00.
     */
    private var dataLoaded = false
    /**
     * Remaining countdown time, set from the date picker and decremented by the ticker.
     */
    private var hours = 0
    private var minutes = 0
    private var seconds = 0

    /**
     * State here is process-wide: it outlives any single panel, and a later panel reads what an
     * earlier one left behind.
     */
    companion object FloatWindowController {
        /**
         * Remaining time as [hours, minutes, seconds]. An empty list means no countdown was
         * chosen, and the start button refuses timed mode in that case.
         */
        private var pickedTime: List<Long> = ArrayList()
        private var floatData = FloatData()
        private var windowData: FloatWindowData =
            FloatWindowData(StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""))
        /**
         * The overlay view and its window. showFloatWindow sets both, and removeFloatView nulls
         * the view and manager.
         */
        private var floatView: FloatView? = null
        private var windowParams: WindowManager.LayoutParams? = null
        private var windowManager: WindowManager? = null
        /**
         * Overlay size in pixels, computed as preview size times windowScale when the start button
         * is pressed.
         */
        private var windowWidth = 0
        private var windowHeight = 0
        private var windowAlpha = 1f
        private var windowScale = 1f
        private var frameWidth = 40 //边框宽度
        private var recordState = 0 //0为普通模式 1为倒数模式
        /**
         * Drag anchors captured on ACTION_DOWN: the window's x/y at that moment and the finger's
         * raw screen position.
         */
        private var touchDownWindowX = 0
        private var windowStartY = 0
        private var touchDownRawX = 0f
        private var touchDownRawY = 0f

        /**
         * Plain accessors over the companion fields. The panel mixes these calls with direct field
         * access, and both reach the same storage.
         */
        fun getRecordState(): Int {
            return FloatingWindowView.recordState
        }

        fun getWindowWidth(): Int {
            return FloatingWindowView.windowWidth
        }

        fun getFloatData(): FloatData {
            return FloatingWindowView.floatData
        }

        fun getWindowData(): FloatWindowData {
            return FloatingWindowView.windowData
        }

        fun getWindowHeight(): Int {
            return FloatingWindowView.windowHeight
        }

        fun getWindowAlpha(): Float {
            return FloatingWindowView.windowAlpha
        }

        fun getWindowScale(): Float {
            return FloatingWindowView.windowScale
        }

        fun getPickedTime(): List<Long> {
            return FloatingWindowView.pickedTime
        }

        fun getFrameWidth(): Int {
            return FloatingWindowView.frameWidth
        }

        fun setRecordState(value: Int) {
            FloatingWindowView.recordState = value
        }

        fun setWindowAlpha(value: Float) {
            FloatingWindowView.windowAlpha = value
        }

        fun setWindowScale(value: Float) {
            FloatingWindowView.windowScale = value
        }

        fun setWindowWidth(value: Int) {
            FloatingWindowView.windowWidth = value
        }

        fun setWindowHeight(value: Int) {
            FloatingWindowView.windowHeight = value
        }

        fun setWindowData(value: FloatWindowData) {
            FloatingWindowView.windowData = value
        }

        fun setFloatData(value: FloatData) {
            FloatingWindowView.floatData = value
        }

        fun setPickedTime(value: List<Long>) {
            FloatingWindowView.pickedTime = value
        }

        fun setFrameWidth(value: Int) {
            FloatingWindowView.frameWidth = value
        }

        /**
         * Removes any existing overlay first, so repeated starts replace the window instead of
         * stacking a second one. Params use the stored width and divide the stored height by
         * windowScale. For example, a 400x200 preview at scale 0.8 stores 320x160, and the window
         * is created at 320 wide and 160/0.8 = 200 high. TYPE_APPLICATION_OVERLAY needs the
         * draw-over-other-apps permission. FLAG_NOT_FOCUSABLE keeps key input going to the app
         * underneath.
         */
        fun showFloatWindow(context: Context) {
            removeFloatView()
            FloatingWindowView.floatView = FloatView(context)
            FloatingWindowView.floatView?.setOnTouchListener { view, motionEvent ->
                onFloatTouch(
                    view,
                    motionEvent
                )
            }

            FloatingWindowView.windowManager = context.getSystemService(StringCrypto.encrypt("")) as WindowManager

            FloatingWindowView.windowParams = WindowManager.LayoutParams(
                getWindowWidth(),
                (getWindowHeight() / getWindowScale()).toInt(),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )

            // The x/y values written during drags are offsets from this top-centre anchor.
            FloatingWindowView.windowParams?.gravity = Gravity.TOP or Gravity.CENTER

            // The window appears at the anchor position, since new params start with x and y at 0.
            FloatingWindowView.windowManager?.addView(FloatingWindowView.floatView, FloatingWindowView.windowParams)
        }

        /**
         * Pushes the current size to a live overlay. When no overlay is shown, the manager is null
         * and the call is skipped. Height is taken as stored and is not rescaled here.
         */
        private fun updateWindowSize() {
            FloatingWindowView.windowParams?.width = getWindowWidth()
            FloatingWindowView.windowParams?.height = getWindowHeight()
            FloatingWindowView.windowManager?.updateViewLayout(FloatingWindowView.floatView, FloatingWindowView.windowParams)
        }

        /**
         * Clearing both references lets the next showFloatWindow start from scratch. If nothing
         * was shown, the manager is null and no removal is attempted.
         */
        private fun removeFloatView() {
            FloatingWindowView.windowManager?.removeViewImmediate(FloatingWindowView.floatView)
            FloatingWindowView.windowManager = null
            FloatingWindowView.floatView = null
        }

        /**
         * Moves the window by the finger's travel since touch down. For example, a window at x=0
         * touched at rawX=100 and dragged to rawX=150 moves to x=50. Raw coordinates are used
         * because the view itself moves under the finger.
         */
        private fun onFloatTouch(view: View, event: MotionEvent): Boolean {
            if (event != null) {
                FloatingWindowView.windowParams
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    FloatingWindowView.touchDownWindowX = FloatingWindowView.windowParams!!.x
                    FloatingWindowView.windowStartY = FloatingWindowView.windowParams!!.y
                    FloatingWindowView.touchDownRawX = event.rawX
                    FloatingWindowView.touchDownRawY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentX = FloatingWindowView.touchDownWindowX + (event.rawX - FloatingWindowView.touchDownRawX).toInt()
                    val currentY = FloatingWindowView.windowStartY + (event.rawY - FloatingWindowView.touchDownRawY).toInt()
                    FloatingWindowView.windowParams!!.x = currentX
                    FloatingWindowView.windowParams!!.y = currentY
                    FloatingWindowView.windowManager?.updateViewLayout(FloatingWindowView.floatView,
                        FloatingWindowView.windowParams)
                }
            }
            // Returning false leaves the event to the view's own touch handling as well.
            return false
        }
    }

    /**
     * The root is added here because the binding was inflated detached.
     */
    init {
        addView(binding.root)
    }

    /**
     * Launched on IO as soon as the view is constructed, on the lifecycleScope of JsonBaseView. It
     * idles until startCountdown sets dataLoaded, then ticks once per second.
     */
    private val job = lifecycleScope.launch(Dispatchers.IO) {
        while (!dataLoaded) {
            // wait until the countdown is started
        }
        delay(1000)
        // Decrements with borrowing. For example, 1:00:00 becomes 0:59:59 and 0:01:00 becomes
        // 0:00:59. Once everything is zero it stays at 00:00:00.
        while (true) {
            if (seconds > 0) {
                seconds--
            } else if (minutes > 0) {
                seconds = 59
                minutes--
            } else if (hours > 0) {
                seconds = 59
                minutes = 59
                hours--
            } else {
                hours = 0
                minutes = 0
                seconds = 0
            }
            // UI writes must happen on Main. The same values go into pickedTime so other users of
            // the companion state see the remaining time.
            withContext(Dispatchers.Main) {
                val displayTime = hours.toString().padStart(2, '0') + ":" +
                        minutes.toString().padStart(2, '0') + ":" +
                        seconds.toString().padStart(2, '0')
                binding.floatingTime.setText(displayTime)
                setPickedTime(mutableListOf(hours.toLong(), minutes.toLong(), seconds.toLong()))
                // Reaching zero pauses the loop until a new date restarts it through
                // startCountdown.
                if (hours == 0 && minutes == 0 && seconds == 0) {
                    dataLoaded = false
                }
            }
            while (!dataLoaded) {
                // wait until the countdown is started
            }
            delay(1000)
        }
    }

    fun onViewHide() {

    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * A blank string keeps the previous floatData, which is shared through the companion.
     * Malformed JSON makes Gson throw.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            floatData = Gson().fromJson(dataJson, FloatData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    fun onViewShow() {
    }

    /**
     * Only the ticker is stopped. The overlay lives in the companion and stays on screen until the
     * start button removes it.
     */
    override fun onDetach() {
        job.cancel()
    }

    /**
     * Order matters. initContent selects normal mode while themeColor is still blank, so the
     * fallback colour and a dimColor of 0 are used. applyTheme then recolours both mode buttons
     * with the real theme.
     */
    override fun initView() {
        initContent()
        applyTheme()
    }

    private fun initContent() {
        // bgImg may hold a colour string or an image reference. Only a value with the prefix
        // tested here is passed to Color.parseColor; anything else gets the fixed fallback
        // background.
        if (windowData.bgImg.startsWith(StringCrypto.encrypt(""))) {
            binding.floatingPreview.setBackgroundColor(Color.parseColor(windowData.bgImg))
        } else {
            binding.floatingPreview.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
        }
        applyTextColors(windowData)

        binding.floatingClockBt.setOnClickListener {
            onNormalModeClick()
        }
        // Selects normal mode at start-up, after its listener is attached.
        binding.floatingClockBt.performClick()

        binding.floatingCountBt.setOnClickListener {
            onTimedModeClick()
        }

        binding.floatingSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Scale runs from 0.64 at progress 0 upward, so progress 36 gives 1.0. Width
                // follows as preview width times scale and is applied to a live overlay through
                // updateWindowSize.
                setWindowScale((64 + progress).toFloat() / 100)
                binding.floatingSizeTv.text = (getWindowScale() * 100).toInt().toString()
                floatView?.setTextScale(getWindowScale())
                setWindowWidth(
                    (binding.floatingPreview.width * getWindowScale()).toInt()
                )
                floatView?.layoutParams?.width = getWindowWidth()
                updateWindowSize()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.floatingTransparent.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is transparency. For example, progress 30 gives alpha 0.7, applied to
                // the preview, the stored state and the live overlay.
                val curAlpha = (1f - progress.toFloat() / 100)
                binding.floatingPreview.alpha = curAlpha
                setWindowAlpha(curAlpha)
                binding.floatingTransparentTv.text = ((1 - curAlpha) * 100).toInt().toString() + "%"
                floatView?.setMAlpha(curAlpha)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Two-column grid of style names filled by applyTheme. Fixed size and no nested scrolling
        // because it sits inside the panel's own scroll.
        binding.floatingRecycler.layoutManager = GridLayoutManager(context, 2)
        binding.floatingRecycler.adapter = adapter
        binding.floatingRecycler.isNestedScrollingEnabled = false
        binding.floatingRecycler.setHasFixedSize(true)

        // Selecting a style posts that position's default window data. The observer below then
        // loads the image, recolours the digits and stores it as windowData. postValue delivers
        // the value later on the main thread.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.updateSelectedPosition(position)
            binding.floatingIv.visibility = View.VISIBLE
            binding.floatingPreview.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            viewmodel.floatWindowData.postValue(
                viewmodel.getDefaultWindows()[position]
            )
        }

        // Observed with this view as lifecycle owner, so updates stop when its lifecycle ends.
        viewmodel.floatWindowData.observe(this) {
            Glide.with(context.applicationContext).load(it.bgImg).into(binding.floatingIv)
            applyTextColors(it)
            windowData = it
        }

        binding.floatingCustom.setOnClickListener {
            // The dialog returns custom window data and an alpha. A blank bgImg leaves the preview
            // background as it is, but alpha, text colours and stored state are still updated.
            FloatingDialog(context, floatData.themeColor ?: StringCrypto.encrypt("")) { windowDataData, alphaData ->
                if (windowDataData.bgImg.isNotBlank()) {
                    // The branch depends on textColor's prefix, and both branches use bgImg. One
                    // parses bgImg as a colour and hides the image view; the other loads it with
                    // Glide and shows the image view.
                    if (windowDataData.textColor.startsWith(StringCrypto.encrypt(""))) {
                        binding.floatingPreview.setBackgroundColor(Color.parseColor(windowDataData.bgImg))
                        binding.floatingIv.visibility = View.GONE
                    } else {
                        Glide.with(context.applicationContext).load(windowDataData.bgImg)
                            .into(binding.floatingIv)
                        binding.floatingIv.visibility = View.VISIBLE
                    }
                }
                binding.floatingPreview.alpha = alphaData
                applyTextColors(windowDataData)
                setWindowAlpha(alphaData)
                setWindowData(windowDataData)
            }.show()
        }

        // The button toggles on its own label. A label matching the compared text starts the
        // overlay, and any other label removes it and sets the label back.
        binding.floatingStart.setOnClickListener {
            if (binding.floatingStart.text == StringCrypto.encrypt("")) {
                if (PermissionUtils.isGranted(StringCrypto.encrypt(""))) {
                    // Timed mode needs a picked countdown before the overlay may open.
                    if (recordState == 1 && pickedTime.isEmpty()) {
                        Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    windowWidth = (binding.floatingPreview.width * windowScale).toInt()
                    windowHeight = (binding.floatingPreview.height * windowScale).toInt()
                    showFloatWindow(context)
                    binding.floatingStart.text = StringCrypto.encrypt("")
                } else {
                    // Permission can only be requested from a FragmentActivity context. Otherwise
                    // a press without permission does nothing.
                    if (context is FragmentActivity) {
                        PermissionHelper.requestPermission(
                            context as FragmentActivity,
                            StringCrypto.encrypt(""),
                            StringCrypto.encrypt("")
                        ) {
                            // These checks are repeated because the callback runs after the
                            // asynchronous grant, when mode or picked time may have changed.
                            if (getRecordState() == 1 && getPickedTime().isEmpty()) {
                                Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                                return@requestPermission
                            }
                            setWindowWidth(
                                (binding.floatingPreview.width * getWindowScale()).toInt()
                            )
                            setWindowHeight(
                                (binding.floatingPreview.height * getWindowScale()).toInt()
                            )
                            showFloatWindow(context)
                            binding.floatingStart.text = StringCrypto.encrypt("")
                        }
                    }
                }
            } else {
                removeFloatView()
                binding.floatingStart.text = StringCrypto.encrypt("")
            }
        }

        // The picker opens on today's date. One is added to the month because Calendar.MONTH is
        // zero-based.
        binding.floatingDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // The picked value is formatted as year-MM-DD-HH:MM:SS, with each part after the year
            // padded to two digits, before it is handed to TimeUtils.
            val dialog = DateYMDHMPickDialog(context, year.toString(), month.toString(), day.toString()) { ymd ->
                val result = ymd.year + "-" +
                        ymd.month.padStart(2, '0') + "-" +
                        ymd.day.padStart(2, '0') + "-" +
                        ymd.hour.padStart(2, '0') + ":" +
                        ymd.minute.padStart(2, '0') + ":" +
                        ymd.second.padStart(2, '0')
                binding.floatingDate.setText(result)
                // Indices 0, 1 and 2 of the parsed list are read as hours, minutes and seconds.
                val timeList = TimeUtils.parseCountdown(result)
                setPickedTime(timeList)
                // A non-positive seconds entry means no countdown is left. The display is reset
                // and pickedTime is emptied, so timed mode cannot start.
                if (timeList.isNotEmpty() && timeList[2] <= 0L) {
                    binding.floatingTime.setText(StringCrypto.encrypt(""))
                    setPickedTime(ArrayList())
                } else {
                    hours = timeList[0].toInt()
                    minutes = timeList[1].toInt()
                    seconds = timeList[2].toInt()
                    binding.floatingTime.setText(
                        timeList[0].toString().padStart(2, '0') + ":" +
                                timeList[1].toString().padStart(2, '0') + ":" +
                                timeList[2].toString().padStart(2, '0')
                    )
                    // Wakes the ticker, which waits one second before its first decrement.
                    startCountdown()
                }
            }
            dialog.show()
            dialog.setOutsideCancelable(true)
        }
    }

    private fun startCountdown() {
        dataLoaded = true
    }

    /**
     * Colour strings must be accepted by Color.parseColor, which throws IllegalArgumentException
     * otherwise. The theme colour is applied at 20% alpha for backgrounds and 80% for text.
     */
    private fun applyTheme() {
        val windowNameList = viewmodel.getOptionNames()
        adapter.setNewData(windowNameList)

        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor(floatData.bgColorStart), Color.parseColor(floatData.bgColorEnd))
        )
        binding.floatingSizeLayout.background = gradientDrawable
        binding.floatingLayout.background = gradientDrawable
        binding.floatingStart.setBackgroundColor(Color.parseColor(floatData.themeColor))
        binding.floatingDate.alpha
        floatData.themeColor?.let {
            binding.floatingDate.setBackgroundColor(
                ColorUtil.withAlpha(it, 0.2f)
            )
            binding.floatingTime.setBackgroundColor(
                ColorUtil.withAlpha(it, 0.2f)
            )
            binding.floatingDate.setTextColor(
                ColorUtil.withAlpha(it, 0.8f)
            )
            binding.floatingTime.setTextColor(
                ColorUtil.withAlpha(it, 0.8f)
            )

            // Theme colour at 20% alpha, used for whichever mode button is not selected.
            dimColor = ColorUtil.withAlpha(it, 0.2f)
            themeColor = it
        }
        binding.floatingClockBt.setTextColor(Color.parseColor(floatData.themeColor))
        binding.floatingCustom.setTextColor(Color.parseColor(floatData.themeColor))
        // The count button starts dimmed because initContent already selected normal mode.
        binding.floatingCountBt.setTextColor(dimColor)
    }

    /**
     * Each of the six digit cells gets textBgColor behind and textColor for the digit. The two
     * separators use textBgColor as their text colour so they match the cells.
     */
    private fun applyTextColors(data: FloatWindowData) {
        binding.number1.clockBg.setBackgroundColor(Color.parseColor(data.textBgColor))
        binding.number2.clockBg.setBackgroundColor(Color.parseColor(data.textBgColor))
        binding.number3.clockBg.setBackgroundColor(Color.parseColor(data.textBgColor))
        binding.number4.clockBg.setBackgroundColor(Color.parseColor(data.textBgColor))
        binding.number5.clockBg.setBackgroundColor(Color.parseColor(data.textBgColor))
        binding.number6.clockBg.setBackgroundColor(Color.parseColor(data.textBgColor))

        binding.number1.clockText.setTextColor(Color.parseColor(data.textColor))
        binding.number2.clockText.setTextColor(Color.parseColor(data.textColor))
        binding.number3.clockText.setTextColor(Color.parseColor(data.textColor))
        binding.number4.clockText.setTextColor(Color.parseColor(data.textColor))
        binding.number5.clockText.setTextColor(Color.parseColor(data.textColor))
        binding.number6.clockText.setTextColor(Color.parseColor(data.textColor))

        binding.con1.setTextColor(Color.parseColor(data.textBgColor))
        binding.con2.setTextColor(Color.parseColor(data.textBgColor))
    }

    /**
     * Disabling the active button stops it being re-selected. The date and time group is hidden
     * because normal mode has no countdown.
     */
    private fun onNormalModeClick() {
        recordState = 0
        binding.floatingClockBt.isEnabled = false
        binding.floatingCountBt.isEnabled = true
        binding.floatingGroup.visibility = View.GONE
        binding.floatingClockBt.setTextColor(Color.parseColor(themeColor.ifBlank { StringCrypto.encrypt("") }))
        binding.floatingCountBt.setTextColor(dimColor)
    }

    /**
     * Timed mode reveals the date and time controls and dims the clock button.
     */
    private fun onTimedModeClick() {
        recordState = 1
        binding.floatingClockBt.isEnabled = true
        binding.floatingCountBt.isEnabled = false
        //定时
        binding.floatingGroup.visibility = View.VISIBLE
        binding.floatingCountBt.setTextColor(Color.parseColor(themeColor.ifBlank { StringCrypto.encrypt("") }))
        binding.floatingClockBt.setTextColor(dimColor)
    }
}

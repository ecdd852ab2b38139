package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.tool.databinding.ToolViewFloatBinding
import java.util.Calendar
import unnamed.ImageLoader2
import unnamed.StringCrypto

class FloatView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    val binding = ToolViewFloatBinding.inflate(LayoutInflater.from(context))
    private val countdownHandler = Handler(Looper.getMainLooper())
    private val clockHandler = Handler(Looper.getMainLooper())

    init {
        addView(binding.root)
        binding.root.isEnabled = false
    }

    // 进入页面时创建 Runnable
    private lateinit var clockTask: Runnable
    private fun startClock() {

        val calendar = Calendar.getInstance()

        var h = calendar.get(Calendar.HOUR_OF_DAY)
        var m = calendar.get(Calendar.MINUTE)
        var s = calendar.get(Calendar.SECOND)

        // 初始显示一次
        displayTime(h.toString(), m.toString(), s.toString())

        clockTask = object : Runnable {
            override fun run() {
                s++

                if (s > 59) {
                    s = 0
                    m++

                    if (m > 59) {
                        m = 0
                        h++
                        if (h > 23) h = 0
                    }
                }

                displayTime(h.toString(), m.toString(), s.toString())

                clockHandler.postDelayed(this, 1000)
            }
        }

        clockHandler.post(clockTask)
    }

    private fun setBackGround(bgColor: String) {
        if (bgColor.startsWith(StringCrypto.encrypt(""))) {
            binding.floatingIv.visibility= GONE
            binding.floatingPreview.setBackgroundColor(Color.parseColor(bgColor))
        } else {
            ImageLoader2.with(context.applicationContext)
                .load(bgColor)
                .into(binding.floatingIv)
            binding.floatingIv.visibility= VISIBLE
        }
    }

    private fun setTextBgColor(textBgColor: String) {

        with(binding) {
            clockBinding1.con1.setBackgroundColor(Color.parseColor(textBgColor))
            clockBinding2.con1.setBackgroundColor(Color.parseColor(textBgColor))
            clockBinding3.con1.setBackgroundColor(Color.parseColor(textBgColor))
            clockBinding4.con1.setBackgroundColor(Color.parseColor(textBgColor))
            clockBinding5.con1.setBackgroundColor(Color.parseColor(textBgColor))
            clockBinding6.con1.setBackgroundColor(Color.parseColor(textBgColor))

            con1.setTextColor(Color.parseColor(textBgColor))
            con2.setTextColor(Color.parseColor(textBgColor))
        }
    }

    private lateinit var countdownTask: Runnable
    private fun startCountdown(time: List<Long>) {

        var h = time[0]
        var m = time[1]
        var s = time[2]

        // 初始显示一次
        displayTime(h.toString(), m.toString(), s.toString())

        countdownTask = object : Runnable {
            override fun run() {
                s--

                if (s < 0) {
                    s = 59
                    m--

                    if (m < 0) {
                        m = 59
                        h--
                    }
                }

                if (h >= 0) {
                    displayTime(h.toString(), m.toString(), s.toString())
                    countdownHandler.postDelayed(this, 1000)
                }
            }
        }

        countdownHandler.post(countdownTask)
    }

    private fun displayTime(h: String, m: String, s: String) {

        val hh = h.padStart(2, '0')
        val mm = m.padStart(2, '0')
        val ss = s.padStart(2, '0')

        binding.clockBinding1.con2.text = hh[0].toString()
        binding.clockBinding2.con2.text = hh[1].toString()

        binding.clockBinding3.con2.text = mm[0].toString()
        binding.clockBinding4.con2.text = mm[1].toString()

        binding.clockBinding5.con2.text = ss[0].toString()
        binding.clockBinding6.con2.text = ss[1].toString()
    }

    private fun startTimer(type: Int, time:List<Long>) {
        if (type == 0) {
            startClock()
        } else {
            startCountdown(time)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val data = FloatingWindowView.controller
        setBackGround(data.windowData.bgImg)
        setTextColor(data.windowData.textColor)
        setTextBgColor(data.windowData.textBgColor)
        startTimer(data.recordState, data.pickedTime)

        setMAlpha(data.windowAlpha)
        setTextScale(data.windowScale)
    }

    fun setMAlpha(transparent: Float) {
        binding.root.alpha = transparent
    }

    fun setTextColor(textColor: String) {

        with(binding) {
            clockBinding1.con2.setTextColor(Color.parseColor(textColor))
            clockBinding2.con2.setTextColor(Color.parseColor(textColor))
            clockBinding3.con2.setTextColor(Color.parseColor(textColor))
            clockBinding4.con2.setTextColor(Color.parseColor(textColor))
            clockBinding5.con2.setTextColor(Color.parseColor(textColor))
            clockBinding6.con2.setTextColor(Color.parseColor(textColor))
        }

    }

    fun setTextScale(scaleRatio: Float) {
        val textView = listOf(
            binding.clockBinding1.con2,
            binding.clockBinding2.con2,
            binding.clockBinding3.con2,
            binding.clockBinding4.con2,
            binding.clockBinding5.con2,
            binding.clockBinding6.con2,
        )
        textView.forEach { it.textSize = FloatingWindowView.controller.frameWidth * scaleRatio }

        val con1 = listOf(
            binding.clockBinding1.con1,
            binding.clockBinding2.con1,
            binding.clockBinding3.con1,
            binding.clockBinding4.con1,
            binding.clockBinding5.con1,
            binding.clockBinding6.con1,
        )
        con1.forEach { it.scaleX = scaleRatio  }
        con1.forEach { it.scaleY = scaleRatio  }

        binding.con1.apply {
            textSize = FloatingWindowView.controller.frameWidth * scaleRatio
        }
        binding.con2.apply {
            textSize = scaleRatio * FloatingWindowView.controller.frameWidth
        }

    }

}

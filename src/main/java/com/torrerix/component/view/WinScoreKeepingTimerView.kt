/*
 * Shows a count-up stopwatch whose look comes from JSON data: setDataJson parses
 * WinScoreTimerViewData, and initView then adds the layout, applies the images and theme color,
 * and wires the start/stop, reset and back buttons. initView reads viewData only once, so
 * setDataJson has to run before it. The three click handlers share isRunning, timer and
 * elapsedSeconds. onDetach cancels the timer so ticks stop once the view is gone.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.WinScoreTimerViewData
import com.torrerix.component.databinding.ComponentWinScoreKeepingTimerViewBinding
import com.torrerix.component.util.GlideUtils
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class WinScoreKeepingTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    //记录现在正在计时吗
    private var isRunning = false

    //viewData
    private var viewData: WinScoreTimerViewData? = null

    //计时器
    private var timer: CountDownTimer? = null

    //时间记录
    private var elapsedSeconds = 0

    //储存binding实例充当全局的dataBinding
    private val binding: ComponentWinScoreKeepingTimerViewBinding =
        ComponentWinScoreKeepingTimerViewBinding.inflate(LayoutInflater.from(context))

    /**
     * 开始计时
     */
    private fun startTimer() {
        // A CountDownTimer with a Long.MAX_VALUE duration and a 1000 ms interval works as an
        // open-ended one-second tick source. Each start builds a new timer, but elapsedSeconds is
        // not cleared here, so stopping and starting again resumes the count.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The display is hours, minutes within the hour and seconds within the minute; for
                // example, 3725 seconds gives 1, 2 and 5.
                elapsedSeconds++
                //设置计时器显示
                binding.winScoreKeepingTabTimer.text =
                    String.format(
                        StringCrypto.encrypt(""),
                        elapsedSeconds / 3600,
                        elapsedSeconds / 60 % 60,
                        elapsedSeconds % 60
                    )
            }

            override fun onFinish() {
                // Timer has finished (unlikely with Long.MAX_VALUE)
            }
        }.start()
    }

    /**
     * Pausing does nothing here, so the timer keeps ticking; only stop, reset or detach cancels
     * it.
     */
    override fun onPause() {

    }

    override fun onResume() {

    }


    override fun initView() {
        //将binding.root添加到该View中
        addView(binding.root)
        //添加背景，颜色等
        viewData?.let {
            //添加背景图片
            it.bgImgUrl?.let { bgImg ->
                GlideUtils.loadBackground(bgImg, binding.root)
            }
        }
        // initialize the images & colors
        //替换图标
        Glide.with(context).load(viewData?.freshBtnImgUrl).into(binding.winScoreKeepingTabFresh)
        Glide.with(context).load(viewData?.startBtnImgUrl).into(binding.winScoreKeepingTabStart)
        //文字颜色
        binding.winScoreKeepingTabTimer.setTextColor(Color.parseColor(viewData?.themeColor))
        //返回按钮
        Glide.with(context).load(StringCrypto.encrypt("")).into(binding.winScoreKeepingTabBack)

        //为三个按钮添加监听
        binding.winScoreKeepingTabStart.setOnClickListener {
            //切换开始或停止控制方式
            if (!isRunning) {
                //停止->开始
                startTimer()
                // isRunning chooses the branch taken on the next click, so the same button
                // alternates between start and stop.
                isRunning = true
                //修改按钮图标
                Glide.with(context).load(viewData?.stopBtnImgUrl).into(binding.winScoreKeepingTabStart)
            } else {
                //开始->停止
                timer?.cancel()
                isRunning = false
                //修改按钮图标
                Glide.with(context).load(viewData?.startBtnImgUrl).into(binding.winScoreKeepingTabStart)
            }
        }

        // Reset cancels the timer, switches the button back to its start icon and zeroes
        // elapsedSeconds, so the next start counts again from 1.
        binding.winScoreKeepingTabFresh.setOnClickListener {
            //归零，停止计时
            isRunning = false
            //修改按钮图标
            Glide.with(context).load(viewData?.startBtnImgUrl).into(binding.winScoreKeepingTabStart)
            timer?.cancel()
            binding.winScoreKeepingTabTimer.text = StringCrypto.encrypt("")
            elapsedSeconds = 0
        }

        binding.winScoreKeepingTabBack.setOnClickListener {
            //关闭页面返回
            activity.finish()
        }
    }

    /**
     * Only stores the parsed data; nothing is redrawn until initView reads it.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, WinScoreTimerViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onDetach() {

        timer?.cancel()
    }
}

/*
 * Runs a noise-measurement screen that records from the microphone into a timestamped file and
 * shows the current, highest and lowest readings. The detect button toggles between two states:
 * when idle it asks for permission and starts detection, and when recording it stops, saves a
 * summary record and resets the session. While recording, a coroutine ticks once per second to
 * update the elapsed time and redraw the chart from the shared list of readings. Each finished
 * session is appended to a JSON list kept in key-value storage and is also posted to a shared
 * LiveData.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.NoiseDetectViewData
import com.torrerix.tool.data.VoiceRecordInfo
import com.torrerix.tool.databinding.ToolActivityNoiseDetectBinding
import com.torrerix.tool.utils.VoiceDetectUtil
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DecibelFormatter
import unnamed.MmkvManager
import unnamed.PermissionHelper
import unnamed.StringDecoder
import unnamed.TimeUtils

class NoiseDetectActivity : BaseActivity<ToolActivityNoiseDetectBinding>() {

    private var viewData: NoiseDetectViewData? = null
    private var isRecording = false
    /**
     * The max and min are only meaningful after the first sample, because they are seeded from it
     * when noiseValues is empty.
     */
    private var maxNoise = 0.0
    private var minNoise = 0.0
    private var averageNoise = 0.0
    /**
     * Holds every scaled reading of the current session, and its emptiness marks the first sample.
     * It is cleared after saving, so the next session starts fresh.
     */
    private val noiseValues = mutableListOf<Double>()
    private var filePath: String = ""
    private var elapsedSeconds = 0
    private var countJob: Job? = null

    override fun inflateBinding(): ToolActivityNoiseDetectBinding {
        return ToolActivityNoiseDetectBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        initView()
    }

    private fun initView() {
        // When no view data is passed, no background is applied and the saved record gets an empty
        // icon URL.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as? NoiseDetectViewData
        viewData?.let { data ->
            if (!data.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(data.bgImgUrl, getBinding().root)
            } else {
                // A non-blank image URL takes priority; otherwise a top-to-bottom gradient is
                // built, and a null colour falls back to a default string. An unparsable string
                // makes Color.parseColor throw.
                val startColor = Color.parseColor(data.bgColorStart ?: StringDecoder.decode(""))
                val endColor = Color.parseColor(data.bgColorEnd ?: StringDecoder.decode(""))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor)
                )
                getBinding().root.setBackground(gradientDrawable)
            }
        }
        getBinding().btnDetect.setOnClickListener {
            // isRecording decides what the single button does, so it must be flipped in both
            // startDetect and saveCurrentRecording.
            if (isRecording) {
                saveCurrentRecording()
            } else {
                requestPermission()
            }
        }
        getBinding().btnBack.setOnClickListener { finish() }
        getBinding().btnRecord.setOnClickListener {
            val intent = Intent(this, NoiseDetectRecordActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), viewData)
            startActivity(intent)
        }
    }

    private fun requestPermission() {
        PermissionHelper.requestPermission(
            this,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ) {
            startDetect()
        }
    }

    private fun startDetect() {
        isRecording = true
        getBinding().btnDetect.setText(StringDecoder.decode(""))
        // The current millisecond time goes into the file name, so each session writes a new file
        // under filesDir.
        filePath = File(
            filesDir,
            StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
        ).absolutePath
        launchCountJob()
        // Each callback scales the raw volume by 1.5. For example, 40 becomes 60, so the first
        // sample sets both max and min to 60. A next raw value of 50 becomes 75, which raises max
        // to 75, and the average of [60, 75] is 67.5.
        VoiceDetectUtil.startDetection(filePath) { volume ->
            val adjustedVolume = volume * 1.5
            // 初始化最高和最低噪音值
            if (noiseValues.isEmpty()) {
                maxNoise = adjustedVolume
                minNoise = adjustedVolume
            } else {
                if (adjustedVolume > maxNoise) {
                    maxNoise = adjustedVolume
                }
                if (adjustedVolume < minNoise) {
                    minNoise = adjustedVolume
                }
            }
            // 计算平均值
            noiseValues.add(adjustedVolume)
            averageNoise = noiseValues.average()
            // 刷新UI
            getBinding().tvCurDb.text = "${StringDecoder.decode("").format(adjustedVolume)}${StringDecoder.decode("")}"
            getBinding().tvMaxDb.text = "${StringDecoder.decode("").format(maxNoise)}${StringDecoder.decode("")}"
            getBinding().tvMinDb.text = "${StringDecoder.decode("").format(minNoise)}${StringDecoder.decode("")}"
            // toInt truncates the reading for the dashboard, so 67.9 is shown as 67.
            getBinding().dashboardView.setValue(adjustedVolume.toInt())
        }
    }

    private fun saveCurrentRecording() {
        // 录制结束，保存记录
        VoiceDetectUtil.stopRecording()
        cancelCountJob()
        val icon = viewData?.iconUrl ?: ""
        val record = VoiceRecordInfo(
            imgUrl = icon,
            maxDb = maxNoise,
            minDb = minNoise,
            aveDb = averageNoise,
            path = filePath,
            time = System.currentTimeMillis()
        )
        // The record is posted to observers before it is written to storage.
        DecibelFormatter.liveData.postValue(record)
        addRecord(record)
        isRecording = false
        getBinding().btnDetect.setText(StringDecoder.decode(""))
        // The level label is built from the session average, and it must be set before noiseValues
        // is cleared.
        getBinding().tvNoiseLevel.setText(DecibelFormatter.format(averageNoise))
        elapsedSeconds = 0
        noiseValues.clear()
    }

    private fun cancelCountJob() {
        countJob?.cancel()
    }

    private fun addRecord(voiceRecordInfo: VoiceRecordInfo) {
        val gson = Gson()
        // A blank or missing stored value starts a new one-element list. Otherwise the stored JSON
        // list is parsed, extended and written back whole under the same key.
        val records = MmkvManager.getInstance(this).getString(StringDecoder.decode(""), "")
        if (!records.isNullOrBlank()) {
            val type = object : TypeToken<MutableList<VoiceRecordInfo>>() {}.type
            val list = gson.fromJson<MutableList<VoiceRecordInfo>>(records, type)
            list.add(voiceRecordInfo)
            MmkvManager.getInstance(this).putString(StringDecoder.decode(""), gson.toJson(list))
        } else {
            val list = mutableListOf(voiceRecordInfo)
            MmkvManager.getInstance(this).putString(StringDecoder.decode(""), gson.toJson(list))
        }
    }

    private fun launchCountJob() {
        countJob?.cancel()
        // After each one-second delay the count increases and the nested call replaces countJob
        // with the next tick. Because of this, cancelCountJob always targets the pending tick, and
        // the chart is redrawn from noiseValues once per second.
        countJob = lifecycleScope.launch {
            delay(1000)
            elapsedSeconds++
            getBinding().tvTimeCount.text = TimeUtils.formatHms(elapsedSeconds).toString()
            // Schedule the next one-second tick
            launchCountJob()
            getBinding().lineChartView.setVoiceList(noiseValues)
        }
    }
}

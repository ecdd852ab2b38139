package com.torrerix.tool.utils

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import kotlin.math.log10

/**
 * Records the microphone to a file and reports its loudness: every [INTERVAL_MS] the loudest sample since the last
 * report, in dB (20·log10 of the amplitude; 0 for silence).
 */
object VoiceDetectUtil {
    private const val INTERVAL_MS = 100L
    private val handler = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    private var poll: Runnable? = null

    fun startDetection(path: String, onVolume: (Double) -> Unit) {
        stopRecording()
        val r = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(path)
            prepare()
            start()
        }
        recorder = r
        poll = object : Runnable {
            override fun run() {
                val amplitude = r.maxAmplitude
                onVolume(if (amplitude > 0) 20 * log10(amplitude.toDouble()) else 0.0)
                handler.postDelayed(this, INTERVAL_MS)
            }
        }.also { handler.postDelayed(it, INTERVAL_MS) }
    }

    fun stopRecording() {
        poll?.let { handler.removeCallbacks(it) }
        poll = null
        recorder?.run {
            runCatching { stop() }
            release()
        }
        recorder = null
    }
}

/*
 * Runs the noise meter from its home-page card. The card opens NoiseDetectActivity with
 * NoiseDetectViewData, the detect button starts and then stops a recording, and the finished
 * measurement appears in DecibelFormatter.liveData, in the MMKV store and on the card. The first
 * test uses Robolectric's default recorder and checks only the record's shape. The second swaps in
 * ScriptedMicrophone, so each amplitude reading is known and the minimum, maximum and mean can be
 * checked exactly.
 */
package com.torrerix.tool

import android.media.MediaRecorder
import android.widget.TextView
import com.torrerix.tool.activity.NoiseDetectActivity
import com.torrerix.tool.data.NoiseDetectViewData
import com.torrerix.tool.databinding.ToolActivityNoiseDetectBinding
import com.torrerix.tool.view.NoiseDetectionView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaRecorder
import unnamed.DecibelFormatter
import unnamed.MmkvManager
import java.util.concurrent.TimeUnit

/** The noise meter. */
@RunWith(RobolectricTestRunner::class)
class NoiseMeterTest {

    @Test
    fun measurementIsRecordedKeptAndHandedToThePage() {
        val page = ToolPage("tool_ledgers_noise")
        page.view<NoiseDetectionView>().performClick()
        val meter = page.next() as NoiseDetectActivity
        assertEquals("#5E35B1", (meter.intent.getSerializableExtra("") as NoiseDetectViewData).themeColor)
        // the microphone permission's name is a hidden value (""): the user grants what is asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("")
        val binding = ToolActivityNoiseDetectBinding.bind(meter.binding.root)
        binding.btnDetect.performClick()
        // Two seconds of fake time let the periodic readings run before the second click stops the
        // recording.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.btnDetect.performClick()
        ShadowLooper.idleMainLooper()

        val record = DecibelFormatter.liveData.value!!
        // The recording file is written under the app's own files directory.
        assertTrue(record.path.startsWith(meter.filesDir.absolutePath))
        // This holds for any readings: a mean lies between the lowest and the highest value.
        assertTrue(record.minDb <= record.aveDb && record.aveDb <= record.maxDb)
        // The stored JSON keeps the record by its file path.
        assertTrue(MmkvManager.getInstance(meter).getString("", "")!!.contains(record.path))
    }

    /** A microphone whose loudest sample since the last reading follows a script. */
    @Implements(MediaRecorder::class)
    class ScriptedMicrophone : ShadowMediaRecorder() {
        /**
         * Each reading takes the next scripted value. removeFirst throws NoSuchElementException
         * once the script is empty, so the script must hold at least as many values as the
         * readings the test lets run.
         */
        @Implementation
        protected fun getMaxAmplitude(): Int = amplitudes.removeFirst()

        companion object {
            // The companion object shares the deque across instances and tests, so a test clears
            // it before filling it.
            val amplitudes = ArrayDeque<Int>()
        }
    }

    @Test
    @Config(shadows = [ScriptedMicrophone::class])
    fun recordKeepsTheLowestHighestAndMeanOfTheScaledReadings() {
        val page = ToolPage("tool_ledgers_noise")
        page.view<NoiseDetectionView>().performClick()
        val meter = page.next() as NoiseDetectActivity
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("")
        // 40, 60 and 20 dB, read every 100 ms and scaled by 1.5: 60, 90, 30
        ScriptedMicrophone.amplitudes.apply { clear(); addAll(listOf(100, 1000, 10)) }
        val binding = ToolActivityNoiseDetectBinding.bind(meter.binding.root)
        binding.btnDetect.performClick()
        // 300 ms at one reading every 100 ms gives three readings, matching the three scripted
        // amplitudes.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        binding.btnDetect.performClick()
        ShadowLooper.idleMainLooper()

        val record = DecibelFormatter.liveData.value!!
        // The mean of 60, 90 and 30 is 60; the 1e-9 delta allows for floating-point rounding.
        assertArrayEquals(doubleArrayOf(30.0, 90.0, 60.0), doubleArrayOf(record.minDb, record.maxDb, record.aveDb), 1e-9)
        // The screen shows the mean with one decimal and the dB unit.
        assertEquals("60.0 dB", binding.tvNoiseLevel.text.toString())
        // the page's card grades the mean: 60 dB is the third of five levels
        assertEquals("3", page.view<NoiseDetectionView>().findViewById<TextView>(R.id.tv_noise_level).text.toString())
    }
}

package com.torrerix.tool

import com.torrerix.tool.activity.NoiseDetectActivity
import com.torrerix.tool.data.NoiseDetectViewData
import com.torrerix.tool.databinding.ToolActivityNoiseDetectBinding
import com.torrerix.tool.view.NoiseDetectionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.DecibelFormatter
import unnamed.MmkvManager
import java.util.concurrent.TimeUnit

/** T6: the noise meter. */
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
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.btnDetect.performClick()
        ShadowLooper.idleMainLooper()

        val record = DecibelFormatter.liveData.value!!
        assertTrue(record.path.startsWith(meter.filesDir.absolutePath))
        assertTrue(record.minDb <= record.aveDb && record.aveDb <= record.maxDb)
        assertTrue(MmkvManager.getInstance(meter).getString("", "")!!.contains(record.path))
    }
}

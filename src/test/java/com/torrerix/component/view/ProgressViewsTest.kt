/*
 * Checks that the two progress views keep their progress as a fraction between 0 and 1. The ring
 * takes the fraction directly and clamps it. The bar maps a whole value between its min and max
 * onto that fraction, with or without animation.
 */
package com.torrerix.component.view

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProgressViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theRingHoldsItsShareWithinNoneAndAll() {
        val ring = CircleProgressView(context)
        ring.progress = 0.25f
        assertEquals(0.25f, ring.progress, 0f)
        ring.setProgress(1.5f)
        assertEquals(1f, ring.progress, 0f)
        ring.setProgress(-0.2f)
        assertEquals(0f, ring.progress, 0f)
    }

    @Test
    fun theBarPlacesAWholeValueBetweenMinAndMax() {
        val bar = HorizontalProgressView(context)
        bar.setMin(100)
        bar.setMax(300)
        // With min 100 and max 300, 150 gives (150 − 100) / 200 = 0.25, and 400 clamps to 1.
        bar.setProgress(150, false)
        assertEquals(0.25f, bar.progress, 1e-6f)
        bar.setProgress(400, false)
        assertEquals(1f, bar.progress, 0f)
        bar.setProgress(200, true)
        // The animated set reaches 0.5 only after the main looper has been advanced one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0.5f, bar.progress, 1e-6f)
        bar.setMax(100)
        // With min and max both 100 the range is zero, and the expected progress is 0.
        bar.setProgress(100, false)
        assertEquals(0f, bar.progress, 0f)
    }
}

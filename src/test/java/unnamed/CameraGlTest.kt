/*
 * Checks the camera size filters and the focus marker against a fixed list of four preview sizes.
 */
package unnamed

import android.graphics.PointF
import android.widget.FrameLayout
import com.otaliastudios.cameraview.markers.AutoFocusTrigger
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CameraGlTest {
    private val sizes = listOf(Size(640, 480), Size(1920, 1080), Size(1280, 720), Size(320, 240))

    @Test
    fun sizeSelectorsFilterInSequenceAndFallBack() {
        // The filters run in order on what the previous one kept: 16:9 within 0.01 keeps 1920x1080
        // and 1280x720, and the 1280 width cap then leaves only 1280x720.
        val wide = SizeFilters.sequential(
            SizeFilters.aspectRatio(AspectRatio.of(16, 9), 0.01f), SizeFilters.maxWidth(1280))
        assertEquals(listOf(Size(1280, 720)), wide.select(sizes))

        // No size reaches 12,000,000 pixels, so the first filter's empty result falls through to
        // the second, which keeps only 320x240.
        val bigOrAny = SizeFilters.fallback(SizeFilters.minArea(4000 * 3000), SizeFilters.maxHeight(240))
        assertEquals(listOf(Size(320, 240)), bigOrAny.select(sizes))

        val largestFirst = SizeFilters.sortDescending().select(sizes.toMutableList())
        assertEquals(Size(1920, 1080), largestFirst.first())
    }

    @Test
    fun focusMarkerShowsOnTouchFocusOnly() {
        val marker = FocusMarker()
        val context = RuntimeEnvironment.getApplication()
        assertNotNull(marker.onAttach(context, FrameLayout(context)))

        // A METHOD trigger leaves the marker at scale 1, while a GESTURE trigger scales the ring
        // to 1.36 and the fill to 0.
        marker.onAutoFocusStart(AutoFocusTrigger.METHOD, PointF(1f, 1f))
        assertEquals(1f, marker.containerView.scaleX, 0f)
        marker.onAutoFocusStart(AutoFocusTrigger.GESTURE, PointF(1f, 1f))
        assertEquals(1.36f, marker.containerView.scaleX, 0f)
        assertEquals(0f, marker.fillView.scaleX, 0f)
    }
}

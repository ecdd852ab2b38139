/*
 * Adds the floating clock to the home page and expects its settings preview to stop at the colour
 * check. It then releases the view's background thread by reflection, so the thread does not keep
 * running beside the later tests.
 */
package com.torrerix.tool

import com.torrerix.tool.view.FloatingWindowView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The floating clock, added to the home page as the page adds its views. */
@RunWith(RobolectricTestRunner::class)
class FloatingClockTest {

    @Test
    fun settingsStopAtThePreviewsHiddenBackgroundColour() {
        val page = ToolPage("tool_cards")
        // the preview's starting background is a hidden value (""), which it takes for a colour
        stopsAtHiddenColour {
            page.add("com.torrerix.tool.view.FloatingWindowView", "{\"themeColor\":\"#00897B\",\"bgColorStart\":\"#E0F2F1\",\"bgColorEnd\":\"#B2DFDB\"}")
        }
        // the view's countdown waits busily on a background thread until a countdown starts: let it go on, so that it
        // parks waiting for the main thread instead of spinning for the rest of the run
        val view = page.views().filterIsInstance<FloatingWindowView>().single()
        // Reflection is needed because dataLoaded is a declared private field. The name must match
        // exactly, or getDeclaredField throws NoSuchFieldException.
        FloatingWindowView::class.java.getDeclaredField("dataLoaded").apply { isAccessible = true }.setBoolean(view, true)
    }
}

/*
 * Drives the pomodoro card's start, pause and reset buttons while the main looper is advanced by
 * fake time, so the ticks run on demand. The first test checks a 25-minute focus period that
 * counts down, freezes while paused and returns to 25:00 on reset. The second runs a full focus
 * period into a 5-minute rest and back.
 */
package com.torrerix.tool

import android.widget.ImageButton
import android.widget.TextView
import com.torrerix.component.R
import com.torrerix.tool.view.TomatoClockView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The pomodoro clock on the home page. */
@RunWith(RobolectricTestRunner::class)
class PomodoroTest {

    @Test
    fun focusPeriodCountsDownPausesAndResets() {
        val page = ToolPage("tool_cards")
        val view = page.view<TomatoClockView>()
        val time = view.findViewById<TextView>(R.id.tomato_time)
        assertEquals("25:00", time.text.toString())

        view.findViewById<ImageButton>(R.id.tomato_start).performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Three seconds of fake time: 25:00 minus 3 s is 24:57.
        assertEquals("24:57", time.text.toString())

        view.findViewById<ImageButton>(R.id.tomato_start).performClick() // pause
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // The text is still 24:57 after five more seconds, so no tick ran while paused.
        assertEquals("24:57", time.text.toString())

        view.findViewById<ImageButton>(R.id.tomato_reset).performClick()
        assertEquals("25:00", time.text.toString())
    }

    @Test
    fun focusIsFollowedByRestAndRestByFocus() {
        val page = ToolPage("tool_cards")
        val view = page.view<TomatoClockView>()
        val time = view.findViewById<TextView>(R.id.tomato_time)
        view.findViewById<ImageButton>(R.id.tomato_start).performClick()
        ShadowLooper.idleMainLooper(25, TimeUnit.MINUTES)
        // After 25 minutes the focus period ends and the rest starts at 05:00.
        assertEquals("05:00", time.text.toString())
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        // After 5 more minutes the rest ends and a new focus period shows 25:00.
        assertEquals("25:00", time.text.toString())
    }
}

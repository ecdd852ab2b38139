/*
 * Drives the white-noise card on the card tab. It reads the default length, raises it through the
 * time dialog, then starts playing and runs the main looper until the countdown ends. The play
 * button's state is read from the resource its drawable came from, so the pause and play icons
 * show whether the mixer is playing.
 */
package com.torrerix.tool

import android.widget.ImageView
import android.widget.TextView
import com.torrerix.tool.R
import com.torrerix.tool.dialog.WhiteNoiseTimeDialog
import com.torrerix.tool.view.WhiteNoiseView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The white-noise mixer on the home page. */
@RunWith(RobolectricTestRunner::class)
class WhiteNoiseTest {

    @Test
    fun chosenLengthIsShownAndPlayingStopsWhenTheCountdownRunsOut() {
        val page = ToolPage("tool_cards")
        val view = page.view<WhiteNoiseView>()
        val time = view.findViewById<TextView>(R.id.tv_time)
        val play = view.findViewById<ImageView>(R.id.btn_play)
        // The default length is five minutes.
        assertEquals("05:00", time.text.toString())

        view.findViewById<ImageView>(R.id.btn_setting).performClick()
        val dialog = ShadowDialog.getLatestDialog() as WhiteNoiseTimeDialog
        dialog.binding.btnPlus.performClick()
        dialog.binding.btnConfirm.performClick()
        // One plus click adds a minute, so 05:00 becomes 06:00 once confirmed.
        assertEquals("06:00", time.text.toString())

        play.performClick()
        assertEquals(R.mipmap.tool_white_noise_pause_btn, shadowOf(play.drawable).createdFromResId)
        // Robolectric's animation clock runs the countdown out at once: the mixer stops and starts over
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(R.mipmap.tool_white_noise_play_btn, shadowOf(play.drawable).createdFromResId)
        // After stopping, the shown time goes back to the chosen length, not to the default.
        assertEquals("06:00", time.text.toString())
    }
}

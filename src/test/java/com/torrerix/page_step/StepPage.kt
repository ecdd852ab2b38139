/*
 * Drives the home screen with the step tab selected. Its companion holds three helpers: one resets
 * the state that outlives a test, one taps a view after the screens' minimum gap between taps, and
 * one runs the main looper until a condition holds.
 */
package com.torrerix.page_step

import android.os.Looper
import com.pelnoza.hqhbf.HomePage
import org.robolectric.Shadows.shadowOf
import com.torrerix.page_step.utils.VideoUtils
import unnamed.ClickGuard
import java.time.Duration

/** The home screen with the step tab selected; [open] taps one of its buttons and builds the screen it starts. */
class StepPage : HomePage(PAGE) {

    companion object {
        const val PAGE = "step"

        /**
         * Empties the stores the screens keep their state in, forgets the last tap and the videos still loading (all
         * outlive a test in this process, whose clock starts again).
         */
        fun freshStores() {
            // Clears the stores, including the "reward_account" store.
            HomePage.emptyStores("reward_account")
            // ClickGuard's lastClick is set back to 0 through reflection, so the first tap in a
            // new test is not refused as too soon after a tap from the previous one.
            ClickGuard::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(ClickGuard, 0L)
            (VideoUtils::class.java.getDeclaredField("playingAdIds").apply { isAccessible = true }
                .get(VideoUtils) as MutableList<*>).clear()
        }

        /** Taps [view] a second after anything before (the screens refuse a tap that follows another too soon). */
        fun tap(view: android.view.View) {
            // Moving the looper's clock ahead one second clears the guard's minimum gap before the
            // click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            view.performClick()
        }

        /** Runs the main looper ahead (100 ms a round) until [done] holds, letting background work (network) finish meanwhile. */
        fun settle(done: () -> Boolean = { false }) = HomePage.settle(Duration.ofMillis(100), done)
    }
}

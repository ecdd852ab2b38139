/*
 * Subclasses HomePage with the tab name "funnel". Its companion fixes the settle step at 100 ms,
 * and its default condition never holds, so a bare settle() runs for as long as HomePage.settle
 * allows.
 */
package com.ju.lang

import com.pelnoza.hqhbf.HomePage
import java.time.Duration

/** The home screen with the funnel tab selected; [open] taps one of its buttons and builds the screen it starts. */
class FunnelPage : HomePage("funnel") {

    companion object {
        /** Runs the main looper ahead (100 ms a round) until [done] holds, letting background work (network, timers) finish meanwhile. */
        fun settle(done: () -> Boolean = { false }) = HomePage.settle(Duration.ofMillis(100), done)
    }
}

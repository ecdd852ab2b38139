/*
 * Reaches the MineRedBagFragment inside the red-envelope card's fragment and taps its button. With
 * no notification access granted in the test, the next started activity must be the
 * notification-listener settings screen.
 */
package com.torrerix.tool

import android.provider.Settings
import com.torrerix.tool.databinding.ToolRedbagSaysViewBinding
import com.torrerix.tool.fragment.MineRedBagFragment
import com.torrerix.tool.view.RedBagSaysView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The red-envelope reminder clock. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopeClockTest {

    @Test
    fun switchWithoutNotificationAccessSendsTheUserToItsSettings() {
        val page = ToolPage("tool_ledgers_red_envelope_clock")
        // single() fails the test if the child fragment is missing or present twice.
        val fragment = page.view<RedBagSaysView>().getFragment().childFragmentManager.fragments
            .filterIsInstance<MineRedBagFragment>().single()
        ToolRedbagSaysViewBinding.bind(fragment.requireView()).button.performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(page.home).nextStartedActivity.action)
    }
}

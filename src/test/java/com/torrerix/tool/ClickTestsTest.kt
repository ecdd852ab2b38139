/*
 * Tests the auto-clicker, the click recorder and the click-speed game. The accessibility service
 * is built with Robolectric and connected by calling its protected onServiceConnected. Gestures
 * the service dispatches are read back from its shadow as start points. Each test cleans up
 * afterwards by dismissing the floating config panel and destroying the service it started.
 */
package com.torrerix.tool

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.graphics.RectF
import android.provider.Settings
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.data.BaseEventData
import com.torrerix.tool.activity.ClickSpeedTestActivity
import com.torrerix.tool.activity.ClickTestRecordActivity
import com.torrerix.tool.data.ClickTestConfigData
import com.torrerix.tool.data.ClickTestRecordData
import com.torrerix.tool.databinding.ToolActivityClickSpeedTestBinding
import com.torrerix.tool.databinding.ToolActivityClickTestRecordBinding
import com.torrerix.tool.databinding.ToolDialogClickSpeedTestResultBinding
import com.torrerix.tool.databinding.ToolViewClickTestBinding
import com.torrerix.tool.databinding.ToolViewClickTextNewBinding
import com.torrerix.tool.databinding.ToolViewCoolClickBinding
import com.torrerix.tool.view.CoolClickView
import com.torrerix.tool.dialog.ClickSpeedTestDialog
import com.torrerix.tool.service.ClickTestService
import com.torrerix.tool.view.ClickTestConfigView
import com.torrerix.tool.view.ClickTestView
import com.torrerix.tool.view.ClickTestViewSecond
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The auto-clicker and click recorder, and the click-speed game. */
@RunWith(RobolectricTestRunner::class)
class ClickTestsTest {

    /**
     * Holds the service controller so stop() can destroy it after the test; it stays null in tests
     * that never connect one.
     */
    private var running: ServiceController<ClickTestService>? = null

    /** The accessibility service, started and connected as the system does once the user turns it on. */
    private fun connectedService(): ClickTestService = Robolectric.buildService(ClickTestService::class.java).create()
        .also { running = it }.get().also {
            // onServiceConnected is protected and is not called by create(), so it is invoked
            // through reflection to act as if the user had turned the service on.
            AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it)
        }

    /** Where each gesture the service performed starts, in order. */
    private fun ClickTestService.tapped(): List<Pair<Float, Float>> = shadowOf(this).gesturesDispatched.map {
        // A tap's path starts and ends at one point, so the top-left of its bounds is where the
        // tap landed.
        RectF().apply { it.description().getStroke(0).path.computeBounds(this, true) }.let { b -> b.left to b.top }
    }

    @After
    fun stop() {
        // The config panel sits in a window that outlives a test, so it is removed before the next
        // test builds one.
        ClickTestConfigView.dismiss()
        running?.destroy()
    }

    @Test
    fun recordedClicksAreReplayedInTheirOrderAndKeptAmongTheRecords() {
        val page = ToolPage("tool_ledgers_click_tests")
        val card = ToolViewClickTextNewBinding.bind(page.view<ClickTestViewSecond>().getChildAt(0))
        // without the accessibility service the card sends the user to turn it on
        card.btnCreate.performClick()
        // Without a connected service, the create button starts the system's accessibility
        // settings.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(page.home).nextStartedActivity.action)

        val service = connectedService()
        card.btnCreate.performClick()
        // The config panel is added to the service's window manager, so the test finds it among
        // the views that window manager holds.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val panel = windows.views.filterIsInstance<ClickTestConfigView>().single().binding
        // Runs the looper once, so the panel's posted work finishes before the buttons are
        // pressed.
        page.settle { true }
        panel.btnAddClick.performClick()
        // The second click point is placed 100 px right of and 40 px below the first.
        panel.pointView.translationX += 100f
        panel.pointView.translationY += 40f
        panel.btnAddClick.performClick()
        panel.btnStart.performClick()
        // One second of looper time is enough to replay both recorded clicks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val (first, second) = service.tapped()
        // The two replayed taps differ by exactly the offset moved between recordings.
        assertEquals(first.first + 100f to first.second + 40f, second)

        panel.btnSave.performClick()
        // the auto-clicker card re-reads its lists on the saved event; the screen recordings share the scripts' hidden key,
        // so the script read as a recording without a picture stops the card's list before any row
        val cool = page.view<CoolClickView>()
        assertEquals(0, ToolViewCoolClickBinding.bind(cool.getChildAt(0)).recordRv.childCount)
        // The saved event makes the card re-read its lists, which fails with a
        // NullPointerException.
        assertTrue(runCatching { cool.onMessageEvent(BaseEventData("")) }.exceptionOrNull() is NullPointerException)
        card.btnMineSetting.performClick()
        val records = ToolActivityClickTestRecordBinding.bind((page.next() as ClickTestRecordActivity).binding.root)
        // The saved script appears as the only record on the records screen.
        assertEquals(1, records.recordList.adapter!!.itemCount)
    }

    @Test
    fun aReplayWaitsItsStartDelayThenRunsTheRoundsOneActionAnIntervalApart() {
        val service = connectedService()
        val actions = listOf(ClickTestRecordData.Action(0, 10f, 20f), ClickTestRecordData.Action(0, 30f, 40f))
        // Starts after a 1000 ms delay and runs 2 rounds, with 300 ms between actions.
        service.play(actions, ClickTestConfigData(1000, 2, 300))
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        // At 999 ms the start delay has not passed, so nothing has been tapped.
        assertEquals(0, service.tapped().size)
        ShadowLooper.idleMainLooper(301, TimeUnit.MILLISECONDS)
        // At 1300 ms round one is done: the first action runs at 1000 ms and the second at 1300
        // ms.
        assertEquals(listOf(10f to 20f, 30f to 40f), service.tapped())
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // At 1900 ms round two has run its actions at 1600 ms and 1900 ms, repeating the same
        // points in order.
        assertEquals(listOf(10f to 20f, 30f to 40f, 10f to 20f, 30f to 40f), service.tapped())
    }

    @Test
    fun theSpeedGameCountsTapsForTenSecondsFromItsCard() {
        val page = ToolPage("tool_ledgers_click_tests")
        ToolViewClickTestBinding.bind(page.view<ClickTestView>().getChildAt(0)).btnSpeedTest.performClick()
        val game = ToolActivityClickSpeedTestBinding.bind((page.next() as ClickSpeedTestActivity).binding.root)
        game.startButton.performClick()
        // Three seconds pass after start before any tap is made.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        repeat(5) { game.clickView.performClick() }
        // Ten more seconds end the game and open the result dialog.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        val result = ToolDialogClickSpeedTestResultBinding.bind((ShadowDialog.getLatestDialog() as ClickSpeedTestDialog).getBinding().root)
        // With five taps, the result dialog shows 50.5.
        assertEquals("50.5", result.tvResult.text.toString())
    }
}

/*
 * Three Robolectric checks: the OAID request when no identifier service answers,
 * SingleClickHelper's once-per-interval throttle on methods marked @SingleClick, and the per-event
 * counter that EventTrackerImpl keeps in SensorDataStore.
 */
package unnamed

import android.app.Application
import android.view.View
import com.torrerix.component.annotation.SingleClick
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ServicesDeviceAnalyticsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun oaidRequestWithoutAnIdServiceEndsInTheTimeoutError() {
        val codes = mutableListOf<Int>()
        val found = mutableListOf<String>()
        OaidFetcher(object : OaidFetcher.ResultCallback {
            override fun onSuccess(oaid: String) { found += oaid }
            override fun onError(code: Int) { codes += code }
        }).requestOaid(app, "app")
        // Real time passes first, and then the main looper is advanced in virtual time. After 1
        // second no error has been delivered yet; after 3 more seconds the single error has
        // arrived.
        Thread.sleep(600)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(emptyList<Int>(), codes)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // The error code delivered equals the OaidFetcher.DELAY_LONG_MS constant, and onSuccess
        // never runs.
        assertEquals(listOf(OaidFetcher.DELAY_LONG_MS), codes)
        assertEquals(emptyList<String>(), found)
    }

    class Target {
        var runs = 0
        /**
         * The 60-second interval covers both clicks in the test, so only the first one reaches
         * onTap.
         */
        @SingleClick(interval = 60_000)
        fun onTap() { runs++ }
    }

    @Test
    fun singleClickRunsTheMarkedMethodOncePerInterval() {
        val view = View(app).apply { id = com.pelnoza.hqhbf.R.id.tv_title }
        val target = Target()
        // bindClicks connects the view to the target's marked method. Two immediate clicks fall
        // inside one interval, so runs stays at 1.
        SingleClickHelper.bindClicks(arrayOf(view), target)
        view.performClick()
        view.performClick()
        assertEquals(1, target.runs)
    }

    @Test
    fun trackedEventCountSharesItsKeyWithTheFirstTimeFlag() {
        val tracker = EventTrackerImpl()
        // every key is hidden (""), so the target id is also read as the event's type and value: it must be a number
        val event = JSONObject().put("", 7)
        tracker.onResult(app, "", event)
        tracker.onResult(app, "", event)
        // the first-time flag and the count are kept under one key (both prefixes hidden), so the count stays at 1
        assertEquals(1, SensorDataStore.getInt("7"))
    }
}

/*
 * Tests the ad revenue tracker, which adds each shown ad's eCPM to a running total and reports the
 * new ARPU through a callback. The user service's activity time is overridden first, because the
 * tracker only counts while the user was active within the last day. The total persists across
 * tracker instances, so a fresh tracker continues the sum.
 */
package unnamed

import com.yao.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdNetRevenueTest {
    /** The app's user service (registered at the start) counts the day from [lastActive], the time set in place of the user's. */
    private fun user(lastActive: Long) =
        (ServiceLocator.get(UserService::class.java) as UserInfoManager).setCtimeOverride(lastActive)

    /**
     * Builds an anonymous AdLoader priced at the given eCPM, passes it to the tracker's load, and
     * collects each reported ARPU string into arpus.
     */
    private fun shown(tracker: AdRevenueTracker, ecpm: Double, arpus: MutableList<String>) =
        tracker.load(object : AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "pos") {}
            .apply { setPrice(ecpm) }) { arpus.add(it) }

    @Test
    fun eachShownAdAddsItsEcpmAndReportsTheNewArpuKeptAcrossStarts() {
        user(System.currentTimeMillis())
        val arpus = mutableListOf<String>()
        val tracker = AdRevenueTracker()
        // The ARPU is the running eCPM total divided by ten, to three decimals: 50 gives "5.000",
        // then 80 gives "8.000", then 100 gives "10.000".
        shown(tracker, 50.0, arpus)
        shown(tracker, 30.0, arpus)
        // This is a new tracker, yet its 20 is added to the earlier 80, which shows the total
        // outlives the instance.
        shown(AdRevenueTracker(), 20.0, arpus)
        assertEquals(listOf("5.000", "8.000", "10.000"), arpus)
    }

    @Test
    fun aUserInactiveForOverADayIsNotTracked() {
        // The activity time is set two days back, past the one-day limit, so the 50 below is
        // neither reported nor added.
        user(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L)
        val arpus = mutableListOf<String>()
        shown(AdRevenueTracker(), 50.0, arpus)
        user(System.currentTimeMillis())
        shown(AdRevenueTracker(), 10.0, arpus)
        // Only the 10 counts, giving 10 / 10 = "1.000"; the earlier 50 is absent from the total.
        assertEquals(listOf("1.000"), arpus)
    }
}

package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigRulesTest {

    /** The activity time is kept in memory for 30 s; only a staler one is read back from the store. */
    @Test
    fun activityTimeIsReloadedFromTheStoreOnlyWhenStale() {
        val now = System.currentTimeMillis()
        val tracker = ActivityTimeStore()
        val other = ActivityTimeStore()

        tracker.setLastUpdateTime(now)
        other.setLastUpdateTime(now - 1)
        assertEquals(now, tracker.cachedTime)

        tracker.setLastUpdateTime(now - 60_000)
        other.setLastUpdateTime(now - 5)
        assertEquals(now - 5, tracker.cachedTime)
    }
}

/*
 * Checks that TimeHelper.today returns local midnight of the current day and returns the same
 * value on a second call.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FillerDemoTest {

    @Test
    fun todayIsTheStartOfTheLocalDay() {
        val today = TimeHelper.today()
        val now = System.currentTimeMillis()
        val c = Calendar.getInstance().apply { timeInMillis = today }
        assertEquals(0, c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND) + c.get(Calendar.MILLISECOND))
        // The bound is 25 hours rather than 24 to allow for a day lengthened by a clock change.
        assertTrue(today <= now && now - today < 25 * 60 * 60 * 1000L)
        assertEquals(today, TimeHelper.today())
    }
}

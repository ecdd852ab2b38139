/*
 * Checks the plan calendar rules on fixed dates: time overlap within one day, the week listing and
 * the weekday that normalizePlan fills in.
 */
package unnamed

import com.torrerix.component.data.Plan
import com.torrerix.component.data.PlanDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AccountPlanCalendarTest {

    @Test
    fun plansOfOneDayConflictWhenTheirTimesOverlapAndWeeksRunSundayToSaturday() {
        val day = PlanDate(2024, 5, 15)
        val morning = Plan(title = "a", planDate = day, startTime = 540, endTime = 600)
        // Times are minutes of the day, so 570–630 overlaps 540–600.
        assertTrue(hasConflict(Plan(planDate = day, startTime = 570, endTime = 630), listOf(morning)))
        // 600–660 only touches the end of 540–600 and is no conflict, so an end time is exclusive;
        // the next line shows that a different day never conflicts.
        assertFalse(hasConflict(Plan(planDate = day, startTime = 600, endTime = 660), listOf(morning)))
        assertFalse(hasConflict(Plan(planDate = PlanDate(2024, 5, 16), startTime = 540, endTime = 600), listOf(morning)))
        val week = getWeekDates(day, 1)
        assertEquals(7, week.size)
        // With offset 1 the week begins on the 19th, a Sunday, four days after the Wednesday 15th,
        // and runs to a Saturday.
        assertEquals(PlanDate(2024, 5, 19, Calendar.SUNDAY, 3), week.first())
        assertEquals(Calendar.SATURDAY, week.last().dayOfWeek)
        assertEquals(Calendar.WEDNESDAY, normalizePlan(morning).planDate.dayOfWeek)
    }
}

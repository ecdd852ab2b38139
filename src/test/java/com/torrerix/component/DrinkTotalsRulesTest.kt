/*
 * Checks two rules of WalkEasilyDrinkViewModel directly, without any screen: how drink totals are
 * stored per day key, and how many days a month has. The store is cleared first so that totals
 * from earlier tests do not leak into the map that is read back.
 */
package com.torrerix.component

import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MmkvManager
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DrinkTotalsRulesTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a local time at half past the given hour on a day of one fixed month. Only the day
     * key derived from it matters to the test.
     */
    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2024, Calendar.MARCH, day, hour, 30) }.timeInMillis

    @Test
    fun theTotalOfADayIsReplacedWithinTheDayAndANewDayStartsItsOwn() {
        MmkvManager.getInstance(app).clearAll()
        val model = WalkEasilyDrinkViewModel()
        // The later 600 on the same day replaces the earlier 200 rather than adding to it, and the
        // record just after midnight starts the next day's key.
        model.recordDrink(200, app, CalendarUtil.toDayKey(at(1, 8)))
        model.recordDrink(600, app, CalendarUtil.toDayKey(at(1, 23)))
        model.recordDrink(400, app, CalendarUtil.toDayKey(at(2, 0)))

        // A fresh view model reads the map back, so the totals must come from the store and not
        // from the first model's memory. Keys built from other hours of the same days must match.
        assertEquals(
            mapOf(CalendarUtil.toDayKey(at(1, 0)) to 600, CalendarUtil.toDayKey(at(2, 12)) to 400),
            WalkEasilyDrinkViewModel().getDrinkRecords(app)
        )
    }

    @Test
    fun monthLengthsFollowTheLeapYearRule() {
        val model = WalkEasilyDrinkViewModel()
        // February has 29 days in years divisible by 4, except century years not divisible by 400.
        // So 2024 and 2000 are leap years, and 2023 and 1900 are not.
        assertEquals(listOf(29, 28, 29, 28, 30, 31), listOf(
            model.getDaysInMonth(2024, 2), model.getDaysInMonth(2023, 2), model.getDaysInMonth(2000, 2),
            model.getDaysInMonth(1900, 2), model.getDaysInMonth(2023, 4), model.getDaysInMonth(2023, 12)
        ))
    }
}

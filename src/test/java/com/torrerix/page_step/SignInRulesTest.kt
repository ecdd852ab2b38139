/*
 * Checks the sign-in streak rules in SignInViewmodel against values written straight into the MMKV
 * store, which is emptied before each test.
 */
package com.torrerix.page_step

import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.StepPage.Companion.freshStores
import com.torrerix.page_step.viewmodel.SignInViewmodel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MmkvManager
import unnamed.StringCrypto

@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewmodel = SignInViewmodel()
    private val today = CalendarUtil.getDayStart(System.currentTimeMillis())

    @Before
    fun fresh() = freshStores()

    private fun lastSignedIn(daysAgo: Int) =
        MmkvManager.instance.getInstance(app).putLong(StringCrypto.encrypt(""), today - daysAgo * 86_400_000L)

    @Test
    fun aMissedDayBreaksTheStreak() {
        lastSignedIn(2)
        // A last sign-in two days back breaks the streak, so the count reads 0.
        assertEquals(0, viewmodel.getSignInDay(app))
    }

    @Test
    fun signingInTodayReadsAsAFinishedWeekWhileTheCountAndTheDayShareTheirHiddenKey() {
        viewmodel.setSignInDay(app, 3)
        viewmodel.recordSignInTime(app)
        assertEquals(today, viewmodel.getLastSignInTime(app))
        // The count written as 3 reads back as 7, because recording the day overwrote the same
        // key.
        assertEquals(7, viewmodel.getSignInDay(app))
    }

    @Test
    fun advancingAStreakWhoseLastDayIsUnreadableStartsItAgainAtDayOne() {
        viewmodel.setSignInDay(app, 7)
        viewmodel.advanceSignInStreak(app)
        // The raw int under the shared key shows the streak restarted at 1 instead of carrying on
        // from 7.
        assertEquals(1, MmkvManager.instance.getInstance(app).getInt(StringCrypto.encrypt(""), 0))
    }
}

/*
 * Exercises the rules of two party-tool view models directly against the app's key-value store.
 * The @Before step clears that store, so each test starts from an empty store. HappyPlayViewModel
 * keeps game score records by index, and GoldTopViewModel keeps countdown timers filtered and
 * sorted by date.
 */
package com.torrerix.education

import com.torrerix.education.data.Dateinfo
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.view.HappyPlayScoreView.countData
import com.torrerix.education.view.HappyPlayScoreView.teamData
import com.torrerix.education.viewmodel.GoldTopViewModel
import com.torrerix.education.viewmodel.HappyPlayViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MmkvManager
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PartyToolsRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun emptyStore() = MmkvManager.getInstance(app).clearAll()

    @Test
    fun teamScoreRecordsKeepTheNewestFirstAndChangeInPlace() {
        val model = HappyPlayViewModel()
        fun game(name: String, red: Int, blue: Int) =
            countData(name, "2024-05-01", mutableListOf(teamData("Red", red, 0, "#FF0000"), teamData("Blue", blue, 0, "#0000FF")))
        model.addScore(app, game("first", 3, 1))
        model.addScore(app, game("second", 0, 2))
        // Records are added at the front. After adding first and then second, index 0 is second
        // and index 1 is first.
        assertEquals(listOf("second", "first"), model.getScoreList(app).map { it.name })

        // Index 1 is first, so its red score changes from 3 to 5 in place while the order stays
        // the same.
        model.updateScore(app, game("first", 5, 1), 1)
        assertEquals(listOf(5, 1), model.getScoreList(app)[1].players.map { it.score })
        model.removeScore(app, 0)
        assertEquals(listOf("first"), model.getScoreList(app).map { it.name })
    }

    @Test
    fun countdownsBeforeTodayAreDroppedAndTheRestComeSoonestFirst() {
        // Dateinfo takes the month as Calendar gives it, counted from 0.
        fun inDays(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
            .let { Dateinfo(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH]) }
        val model = GoldTopViewModel()
        model.addTimer(app, GoldTopTimerData("exam", inDays(10), ""))
        model.addTimer(app, GoldTopTimerData("past", inDays(-1), ""))
        model.addTimer(app, GoldTopTimerData("trip", inDays(2), ""))
        // The timer one day back is dropped. Trip, in 2 days, comes before exam, in 10.
        assertEquals(listOf("trip", "exam"), model.getTaskList(app).map { it.name })
    }
}

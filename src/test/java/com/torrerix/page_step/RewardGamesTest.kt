/*
 * Exercises the step page's reward games: the wheel at the end of a progress round, the
 * guess-the-sound quiz, and the play-time red packets. Each test starts from emptied stores with
 * today already marked as signed in. Tests then drive clicks through StepPage and read the results
 * from RewardManager, the fragments' text, or the MMKV store.
 */
package com.torrerix.page_step

import android.view.View
import android.widget.TextView
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.StepPage.Companion.freshStores
import com.torrerix.page_step.StepPage.Companion.settle
import com.pelnoza.hqhbf.HomePage
import com.pelnoza.hqhbf.HomePage.Companion.shown
import com.torrerix.page_step.StepPage.Companion.tap
import com.torrerix.page_step.activity.AudioActivity
import com.torrerix.page_step.dialog.AudioRewardDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.fragment.GameTimeFragment
import com.torrerix.page_step.fragment.StepFragment
import com.torrerix.page_step.viewmodel.SignInViewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager
import unnamed.RewardManager
import unnamed.StringCrypto

@RunWith(RobolectricTestRunner::class)
class RewardGamesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedInToday() {
        freshStores()
        // Today is marked as signed in before any screen opens, so the tests start without a
        // sign-in step.
        SignInViewmodel().markSignedInToday(app)
    }

    @Test
    fun theWheelOfAFullRoundStartsTheNextRoundWithAGoalOfTen() {
        // A progress of 5 fills the round, so the payouts button opens the wheel instead of an
        // ordinary reward.
        RewardManager().setProgressCount(5, app)
        val fragment = StepPage().open("Step rewards").shown<StepFragment>()
        // tap waits a second first, because the screens ignore a click that comes too soon after
        // another.
        tap(fragment.binding.payoutsButton)
        val wheel = ShadowDialog.getLatestDialog() as WheelTurnDialog
        // The wheel's list lays out after the dialog shows, so the looper runs until the item at
        // position 4 has a view.
        settle { wheel.binding.wheelRecycler.findViewHolderForAdapterPosition(4) != null }
        wheel.binding.wheelRecycler.findViewHolderForAdapterPosition(4)!!.itemView
            .findViewById<View>(R.id.item_wheel).performClick()
        // Tapping the wheel starts a new round, so the progress text resets to 0 with a goal of
        // 10.
        settle { fragment.binding.progressTv.text.toString() == "0/10" }
        assertEquals("0/10", fragment.binding.progressTv.text.toString())
    }

    @Test
    fun guessingTheSoundRightPaysAReward() {
        // Each record's dataItem is a JSON string inside JSON, hence the double escaping; for Rain
        // it reads {"resName":"Rain","resUrl":""}.
        val sounds = listOf("Rain", "Bell", "Dog", "Train").joinToString(",") {
            "{\"dataItem\":\"{\\\"resName\\\":\\\"$it\\\",\\\"resUrl\\\":\\\"\\\"}\"}"
        }
        val server = HomePage.server("""{"data":{"records":[$sounds],"integral":{"point":10000,"optionPoint":500}}}""")
        try {
            val page = StepPage()
            val fragment = page.open("Red packet games").shown<StepFragment>()
            fragment.binding.startGuess.performClick()
            val quiz = page.next(fragment.requireActivity(), AudioActivity::class.java)
            // The quiz's index becomes 0 only after the records arrive from the server.
            settle { quiz.currentIndex == 0 }
            // The test takes Rain, the first record, as the right answer and finds its button
            // among the four.
            val right = quiz.answerPairs.map { it.first }.first { it.text == "Rain" }
            assertEquals(setOf("Rain", "Bell", "Dog", "Train"), quiz.answerPairs.map { it.first.text.toString() }.toSet())
            tap(right)
            assertTrue(ShadowDialog.getLatestDialog() is AudioRewardDialog)
            // The reward is paid after the reward dialog shows, so the test waits until the money
            // reaches 1.
            settle { RewardManager().getMoney(app) == 1f }
            assertEquals(1f, RewardManager().getMoney(app))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun playTimeUnlocksEachRedPacketAtItsThreshold() {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        // Seeds 300 seconds (five minutes) of today's play under the day's key.
        MmkvManager.getInstance(app).putInt(StringCrypto.encrypt("") + today, 300)
        val fragment = StepPage().open("Play time").shown<GameTimeFragment>()
        fragment.binding.min15.performClick()
        val store = MmkvManager.getInstance(app)
        // Below 15 minutes nothing is unlocked: the day's seconds stay where they were.
        assertEquals(300, store.getInt(StringCrypto.encrypt("") + today, 0))
        fragment.binding.min5.performClick()
        // Five minutes unlock the first packet; the day's packets are saved under the same hidden key.
        val saved = store.getString(StringCrypto.encrypt("") + today, "")!!
        assertTrue(saved, saved.contains("\"MINUTE_5\":true"))
        assertFalse(saved, saved.contains("\"MINUTE_15\":true"))
    }
}

package com.torrerix.page_step

import android.view.View
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.StepPage.Companion.freshStores
import com.torrerix.page_step.StepPage.Companion.settle
import com.pelnoza.hqhbf.HomePage
import com.pelnoza.hqhbf.HomePage.Companion.shown
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.dialog.CrashCountDownDialog
import com.torrerix.page_step.dialog.ProgressBarDialog
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.dialog.TabPayoutsCustomerDialog
import com.torrerix.page_step.fragment.CrashRedPacketFragment
import com.torrerix.page_step.fragment.FloatingRedPacketFragment
import com.torrerix.page_step.fragment.SignInFragment
import com.torrerix.page_step.fragment.TabPayoutsFragment
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.google.gson.JsonSyntaxException
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AdStatusListener
import unnamed.RewardLiveData
import unnamed.RewardManager

@RunWith(RobolectricTestRunner::class)
class PageStepScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = freshStores()

    @Test
    fun withdrawOpensThePayoutsScreenWhichStopsAtAHiddenColour() {
        val page = StepPage()
        val tab = page.open("Withdraw").shown<TabPayoutsFragment>()
        tab.binding.customer.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is TabPayoutsCustomerDialog)
        tab.binding.crashOut.performClick()
        // The payouts screen colours its tiers with hidden values ("" is no colour) as it builds.
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            page.next(tab.requireActivity(), PayoutsActivity::class.java)
        }
    }

    @Test
    fun signingInRecordsTheDayThenStopsAtTheHiddenColourOfSignedDays() {
        val fragment = StepPage().open("Daily sign-in").shown<SignInFragment>()
        assertThrows(StringIndexOutOfBoundsException::class.java) { fragment.binding.signInButton.performClick() }
        val viewmodel = SignInViewmodel()
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        assertEquals(today, viewmodel.getLastSignInTime(app))
        // Day count and last sign-in share one hidden key: the day count reads as a finished week.
        assertEquals(7, viewmodel.getSignInDay(app))
    }

    @Test
    fun dailyTasksStopAtTheHiddenColoursOfTheBuiltInTasks() {
        val page = StepPage()
        assertThrows(StringIndexOutOfBoundsException::class.java) { page.open("Daily tasks") }
    }

    @Test
    fun theChestPaysItsRewardThenCountsDownFiveMinutes() {
        val server = HomePage.server("""{"data":{"integral":{"point":30000,"optionPoint":1000}}}""")
        try {
            val fragment = StepPage().open("Chest").shown<CrashRedPacketFragment>()
            fragment.binding.chestIv.performClick()
            settle { ShadowDialog.getLatestDialog() is CrashCountDownDialog }
            val dialog = ShadowDialog.getLatestDialog() as CrashCountDownDialog
            dialog.binding.certain.performClick()
            assertEquals("05:00", fragment.binding.time.text.toString())
            settle { RewardManager().getRewardMoney(RewardLiveData.rewardLiveData.value) == 3f }
            assertEquals(3f, RewardManager().getRewardMoney(RewardLiveData.rewardLiveData.value))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theChestCountdownGoesOnFromWhereItWasWhenOpenedAgain() {
        val server = HomePage.server("""{"data":{"integral":{"point":30000,"optionPoint":1000}}}""")
        try {
            val page = StepPage()
            val screen = page.open("Chest")
            val fragment = screen.shown<CrashRedPacketFragment>()
            fragment.binding.chestIv.performClick()
            settle { ShadowDialog.getLatestDialog() is CrashCountDownDialog }
            (ShadowDialog.getLatestDialog() as CrashCountDownDialog).binding.certain.performClick()
            settle { fragment.binding.time.text.toString() == "04:59" }
            screen.onBackPressedDispatcher.onBackPressed()
            page.screens.closeFinished()
            val again = page.open("Chest").shown<CrashRedPacketFragment>()
            // The count goes on from 04:59 (one more second may pass as the screen closes).
            val time = again.binding.time.text.toString()
            assertTrue(time, time == "04:59" || time == "04:58")
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theFloatingRedPacketsVideoLoadsThroughTheAdCoreAndEndsInItsFailure() {
        val states = mutableListOf<TorreRixAdState>()
        TorreRixAdSdk.getInstance().setAdStatusCallback(object : AdStatusListener {
            override fun onAdStatusChanged(adStatus: TorreRixAdState) { states += adStatus }
        })
        val fragment = StepPage().open("Red packet").shown<FloatingRedPacketFragment>()
        fragment.binding.redPackIv.performClick()
        (ShadowDialog.getLatestDialog() as RedPacketRewardDialog).binding.rewardBt.performClick()
        val loading = ShadowDialog.getLatestDialog() as ProgressBarDialog
        // The reward video (AdSlot2 over RewardVideoAdController) ends in the core's failure, its config URL being
        // hidden: the loading dialog closes and the page's failure branch shows its toast; the packet stays.
        settle { !loading.isShowing }
        assertEquals(listOf(TorreRixAdState.AD_LOAD_FAIL), states)
        assertEquals(1, RewardManager().getAdCount(app))
        assertTrue(ShadowToast.shownToastCount() > 0)
        assertTrue(fragment.binding.root.isShown)
    }

    @Test
    fun theGameListStopsAsItsTwoArgumentsShareOneHiddenKey() {
        val page = StepPage()
        // The list's settings and its games are read under the same key: the settings do not parse as games.
        assertThrows(JsonSyntaxException::class.java) { page.open("Games") }
    }
}

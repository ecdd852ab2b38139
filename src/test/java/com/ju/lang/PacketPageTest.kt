/*
 * Robolectric tests that drive the red-packet page from the funnel tab and check what reaches its
 * views, dialogs and toasts and the shared TorreRixPacketDataManager instance. The first taps the
 * page's buttons and follows the five-second lock shared by the draw and video buttons. The second
 * starts the page through TorreRixPacketViewModel and records ad states through a listener set on
 * TorreRixAdSdk. The third feeds draw results and a cash-out to the view model. Each test starts
 * from the fields that fresh resets, because the data manager is one shared instance that the
 * tests do not rebuild.
 */
package com.ju.lang

import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.view.InflateException
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ju.lang.FunnelPage.Companion.settle
import com.pelnoza.hqhbf.HomePage.Companion.shown
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.TorreRixPacketActivity
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.data.TorreRixPacketWeChatData
import com.ju.lang.web.page.dialog.TorreRixPacketLuckDrawDialog
import com.ju.lang.web.page.dialog.TorreRixPacketTxRuleDialog
import com.ju.lang.web.page.fragment.TorreRixPacketFragment
import com.ju.lang.web.page.viewmodel.TorreRixPacketViewModel
import com.relax.game.business.config.CommonConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AdStatusListener

@RunWith(RobolectricTestRunner::class)
class PacketPageTest {
    private val data = TorreRixPacketDataManager.instance

    /**
     * Resets requestIndex, initData, weChatData and userTotalPoint, so checks such as the 100 + 30
     * total start from known values.
     */
    @Before
    fun fresh() {
        data.requestIndex = false
        data.initData = null
        data.weChatData = null
        data.userTotalPoint = 0
    }

    @Test
    fun redPacketButtonShowsThePacketPageWhoseDrawAndVideoButtonsShareAFiveSecondCoolDown() {
        val fragment = FunnelPage().open("Red packet").shown<TorreRixPacketFragment>()
        val view = fragment.requireView()
        // The init request is answered, but its code and data are read under hidden keys (""): no data comes in.
        settle { !data.requestIndex }
        assertNull(data.initData)
        assertEquals("0/0", view.findViewById<TextView>(R.id.tv_video_progress).text.toString())

        view.findViewById<View>(R.id.btn_luck_draw).performClick()
        // This marks the start of the five-second lock. The later sleep is measured from this
        // wall-clock time, not from the looper's clock.
        val tapped = System.currentTimeMillis()
        val draw = ShadowDialog.getLatestDialog() as TorreRixPacketLuckDrawDialog
        // Its banner (the relax SDK's plain ad) shows in the dialog's container.
        settle { draw.findViewById<ViewGroup>(R.id.fl_ad_container)!!.childCount > 0 }
        assertTrue(draw.findViewById<ViewGroup>(R.id.fl_ad_container)!!.getChildAt(0).isShown)
        draw.findViewById<View>(R.id.btn_close)!!.performClick()
        assertFalse(draw.isShowing)
        // Within five seconds of the draw button, the video button does nothing.
        view.findViewById<View>(R.id.btn_quick_earn).performClick()
        // The latest dialog is still the closed draw dialog, which shows the video tap opened
        // nothing.
        assertSame(draw, ShadowDialog.getLatestDialog())
        // The rules button has no cool-down.
        view.findViewById<View>(R.id.btn_rule).performClick()
        val rule = ShadowDialog.getLatestDialog() as TorreRixPacketTxRuleDialog
        // The prize list and the rule text are read under the same hidden keys: both stay empty.
        settle { false }
        // settle { false } ran for its whole budget before these checks, giving both dialogs time
        // to load.
        assertEquals(0, draw.findViewById<RecyclerView>(R.id.rcy_lottery)!!.adapter!!.itemCount)
        assertEquals("", rule.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // Sleeps until 5001 ms after the tap, one past the lock. maxOf keeps the value from going
        // negative, because Thread.sleep throws on a negative time. For example, if 1200 ms have
        // already passed, it sleeps 3801 ms.
        Thread.sleep(maxOf(0L, tapped + 5001 - System.currentTimeMillis()))
        // After five seconds (of the wall clock) the video button works: its loading dialog's progress bar parses hidden colours.
        val stop = assertThrows(InflateException::class.java) { view.findViewById<View>(R.id.btn_quick_earn).performClick() }
        // Follows the exception's cause chain until it ends, and passes if any link is a
        // StringIndexOutOfBoundsException.
        assertTrue(generateSequence(stop as Throwable) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }

    @Test
    fun thePagesOwnStarterOpensItsSplashChainWhichStopsAfterTheCoresFailures() {
        val states = mutableListOf<TorreRixAdState>()
        // Records every state the SDK reports, in order, so the check below sees exactly two
        // failures and nothing after them.
        TorreRixAdSdk.getInstance().setAdStatusCallback(object : AdStatusListener {
            override fun onAdStatusChanged(adStatus: TorreRixAdState) { states += adStatus }
        })
        val funnel = FunnelPage()
        val home = funnel.home
        // The view model starts the page from the home activity, and next returns the
        // TorreRixPacketActivity started from there.
        TorreRixPacketViewModel().openPacketPage(home)
        val page = funnel.next(home, TorreRixPacketActivity::class.java)
        // The first splash loads through InterstitialAd over AdController4, which ends in its failure (the config URL
        // is hidden); the page's failure branch loads the second splash. The positions share one hidden name, so the
        // first's listener, cleared after its failure, is the second's by then: the second fails unheard, the page
        // stays on its splash and the red packet never opens.
        repeat(3) { settle { states.size == 2 } }
        // The three settle rounds let more looper work run even after two states arrive, so any
        // third state would break this list equality.
        assertEquals(listOf(TorreRixAdState.AD_LOAD_FAIL, TorreRixAdState.AD_LOAD_FAIL), states)
        // The ad container is visible and the opening animation is gone, so the page never got
        // past its splash stage.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.fl_ad_container).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.ani_open).visibility)
        // A back press during the splash stage does not finish the page.
        page.onBackPressed()
        assertFalse(page.isFinishing)
    }

    @Test
    fun aPointsPrizeAddsToTheTotalAndACashPrizeOrCashOutWaitsForItsChecks() {
        val host = FunnelPage().open("Red packet")
        // Registers an application icon for the host package in the shadow package manager before
        // any dialog is built.
        shadowOf(host.packageManager).setApplicationIcon(host.packageName, ColorDrawable())
        val viewModel = TorreRixPacketViewModel()
        data.userTotalPoint = 100
        // Starting from 100 points, this points result adds its 30, giving the 130 checked next.
        viewModel.handleLuckResult(host, TorreRixPacketLuckResultData(2, 30, null, 0, null))
        assertEquals(130, data.userTotalPoint)

        // A cash prize without a WeChat account asks to bind one: the binding dialog links spans of its hidden
        // agreement text (""), which is too short for them.
        assertThrows(IndexOutOfBoundsException::class.java) {
            viewModel.handleLuckResult(host, TorreRixPacketLuckResultData(1, 50, 7L, 0, null))
        }

        // A bound account (set here) goes straight to the result, whose progress bar parses hidden colours.
        data.weChatData = TorreRixPacketWeChatData("avatar", "nick")
        assertThrows(InflateException::class.java) {
            viewModel.handleLuckResult(host, TorreRixPacketLuckResultData(1, 50, 7L, 0, null))
        }
        // From activation channel 200 on, WeChat sign-in starts without the dialog; the sign-in stand-in answers
        // cancelled, so no account is bound and no result shows.
        data.weChatData = null
        // The finally block puts the channel back to "0", so a failure here cannot leave "200" set
        // for later tests.
        CommonConfig.activityChannel = "200"
        try {
            // Installing this package in the shadow package manager makes the sign-in app appear
            // installed on the device.
            shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
            viewModel.handleLuckResult(host, TorreRixPacketLuckResultData(1, 50, 7L, 0, null))
        } finally {
            CommonConfig.activityChannel = "0"
        }
        assertNull(data.weChatData)
        // A cash-out tier whose rule is not met only shows the rule.
        viewModel.cashOutItem(host, 1L, "rule")
        assertEquals("rule", ShadowToast.getTextOfLatestToast())
    }
}

package com.ju.lang

import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.view.InflateException
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ju.lang.FunnelPage.Companion.settle
import com.pelnoza.hqhbf.HomePage.Companion.shown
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

@RunWith(RobolectricTestRunner::class)
class PacketPageTest {
    private val data = TorreRixPacketDataManager.instance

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
        val tapped = System.currentTimeMillis()
        val draw = ShadowDialog.getLatestDialog() as TorreRixPacketLuckDrawDialog
        draw.findViewById<View>(R.id.btn_close)!!.performClick()
        assertFalse(draw.isShowing)
        // Within five seconds of the draw button, the video button does nothing.
        view.findViewById<View>(R.id.btn_quick_earn).performClick()
        assertSame(draw, ShadowDialog.getLatestDialog())
        // The rules button has no cool-down.
        view.findViewById<View>(R.id.btn_rule).performClick()
        val rule = ShadowDialog.getLatestDialog() as TorreRixPacketTxRuleDialog
        // The prize list and the rule text are read under the same hidden keys: both stay empty.
        settle { false }
        assertEquals(0, draw.findViewById<RecyclerView>(R.id.rcy_lottery)!!.adapter!!.itemCount)
        assertEquals("", rule.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        Thread.sleep(maxOf(0L, tapped + 5001 - System.currentTimeMillis()))
        // After five seconds (of the wall clock) the video button works: its loading dialog's progress bar parses hidden colours.
        val stop = assertThrows(InflateException::class.java) { view.findViewById<View>(R.id.btn_quick_earn).performClick() }
        assertTrue(generateSequence(stop as Throwable) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }

    @Test
    fun thePagesOwnStarterOpensItsSplashChainThenTheOpeningAnimation() {
        val funnel = FunnelPage()
        val home = funnel.home
        TorreRixPacketViewModel().openPacketPage(home)
        val page = funnel.next(home, TorreRixPacketActivity::class.java)
        // The three splash positions (one hidden name) load and show as plain ads; then the red packet opens.
        settle { page.findViewById<View>(R.id.ani_open).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.fl_ad_container).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.ani_open_btn).visibility)
        page.onBackPressed()
        assertFalse(page.isFinishing)
    }

    @Test
    fun aPointsPrizeAddsToTheTotalAndACashPrizeOrCashOutWaitsForItsChecks() {
        val host = FunnelPage().open("Red packet")
        shadowOf(host.packageManager).setApplicationIcon(host.packageName, ColorDrawable())
        val viewModel = TorreRixPacketViewModel()
        data.userTotalPoint = 100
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
        CommonConfig.activityChannel = "200"
        try {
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

package com.ju.lang

import android.os.Looper
import com.ju.lang.page.payment.TorreRixPaymentActivity
import com.ju.lang.page.payment.TorreRixWxPacketActivity
import com.ju.lang.page.payment.TorreRixZeroPurchaseActivity
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseFirstDialog
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseSecondDialog
import com.ju.lang.payment.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PositionAdManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZeroPurchaseFunnelTest {

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun failedSplashChainLeadsToTheFirstStepAndEachStepPlaysItsVideoThenOpensThePaymentPage() {
        val controller = Robolectric.buildActivity(TorreRixZeroPurchaseActivity::class.java).setup()
        val page = controller.get()
        // The first splash loads through InterstitialAd over AdController4 and ends in its failure (the config URL is
        // hidden); the failure branch loads the second, whose listener is cleared with the first's (one hidden
        // position name), so the funnel shows step 1 when its ten-second timer (wall clock) gives up on the splash.
        val shown = System.currentTimeMillis()
        while (page.supportFragmentManager.findFragmentById(R.id.fl_fragment) == null && System.currentTimeMillis() - shown < 15_000) {
            idle(100)
            Thread.sleep(20)
        }
        assertTrue(System.currentTimeMillis() - shown >= 10_000)
        val first = page.supportFragmentManager.findFragmentById(R.id.fl_fragment)
        assertTrue("step 1 is shown, got $first", first is TorreRixZeroPurchaseFirstDialog)
        assertEquals(false, TorreRixPaymentDataManager.DESTROY)

        (first as TorreRixZeroPurchaseFirstDialog).binding.reward.performClick()
        idle(100)
        // the step's video closed: the payment page opens and step 2 (a product) follows
        assertEquals(TorreRixPaymentActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.fl_fragment) is TorreRixZeroPurchaseSecondDialog)

        controller.destroy()
        assertEquals(true, TorreRixPaymentDataManager.DESTROY)
    }

    @Test
    fun theWxPacketPaymentPageRunsItsSplashChainOverItsOwnLayoutsAndCloses() {
        // (the plain payment page's layout stops at its progress bar's hidden colours)
        val controller = Robolectric.buildActivity(TorreRixWxPacketActivity::class.java).setup()
        val page = controller.get()
        // As in the funnel, the first splash fails and the second goes unheard: its ten-second timer gives up and the page
        // closes; the exit splash it loads then (under the same hidden position name) fails too.
        val shown = System.currentTimeMillis()
        while ((!page.isFinishing || PositionAdManager.instance.isPending("")) && System.currentTimeMillis() - shown < 15_000) {
            idle(100)
            Thread.sleep(20)
        }
        assertTrue(page.isFinishing && System.currentTimeMillis() - shown >= 10_000)
        controller.destroy()
    }
}

package unnamed

import android.os.Looper
import android.os.SystemClock
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean
import com.yao.guang.adcore.ad.data.PositionConfigBean
import com.yao.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit.MINUTES

@RunWith(RobolectricTestRunner::class)
class AdCoreRulesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun loader(item: PositionConfigBean.PositionConfigItem? = null) =
        object : AdLoader(app, null, item, null, null, "pos") {}

    private fun chain(): AdWaterfallManager = PriceCompareLoader(ConfigState().apply {
        settings = AdController4(app, TokenWrapper("pos")); context = app
    })

    /** The chain keeps its loaders in order; the first in rank whose load failed is passed over for the next one that loaded. */
    @Test
    fun waterfallFallsBackToTheNextLoaderWhenOneFails() {
        val c = chain()
        val (a, b, d) = listOf(3, 2, 1).map { r -> loader().apply { setPriority(r) } }
        listOf(a, b, d).forEach { c.addLoader(it) }
        assertEquals(listOf(a, b, d), generateSequence(c.head) { it.next }.toList())
        b.markLoaded(); d.markLoaded()
        a.startLoad(); a.onLoadFailed()
        assertSame(b, c.selectBest(listOf(a, b, d)))
        a.markLoaded()
        assertSame(a, c.selectBest(listOf(a, b, d)))
    }

    /** Of the chain's finished bids, the one with the highest price wins. */
    @Test
    fun highestPricedBidWins() {
        val c = chain()
        val bids = listOf(10.0, 30.0, 20.0).map { p -> loader().apply { priceFloor = p; fallback = true; cancelled = true } }
        bids.forEach { c.addLoader(it) }
        assertSame(bids[1], c.getBestLoader())
    }

    /** A high-eCPM slot with no bid limit set takes a failed bid's failure without passing the bid over. */
    @Test
    fun failedBidInAHighEcpmSlotWithoutABidLimit() {
        val slot = AdController4(app, TokenWrapper("pos")).apply { setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem(), 0, 0) }
        val c = PriceCompareLoader(ConfigState().apply { settings = slot; context = app })
        val bid = loader().apply { isBidding = true }
        c.addLoader(bid)
        c.handleLoaderFailed(bid)
        assertFalse(bid.skipped)
    }

    /** A won bid reports its price plus the config's margin (1 by default) in cents, to the cent. */
    @Test
    fun winPriceIsReportedToTheCent() {
        val bid = object : AuctionAdLoader(app, null, null, null, ViewState(), "pos") {
            override fun onWinReported() {}; override fun onLossReported() {}; override fun onBidFinished() {}
        }
        bid.onBiddingWin(loader().apply { setPrice(12.34) })
        assertEquals(1334, bid.winPriceCents)
    }

    /** A cached loader is stale once it has been cached for its minutes, not before. */
    @Test
    fun cachedLoaderIsStaleAfterItsMinutes() {
        val l = loader().apply { cacheMinutes = 30 }
        val now = SystemClock.elapsedRealtime()
        assertFalse(LoaderTask.create(l, now - MINUTES.toMillis(29)).shouldLoad())
        assertTrue(LoaderTask.create(l, now - MINUTES.toMillis(30)).shouldLoad())
    }

    /** An ad whose shows are counted is blocked once today's shows reach the config's limit. */
    @Test
    fun showLimitBlocksAfterMaxShows() {
        val item = PositionConfigBean.PositionConfigItem().apply { adPositionID = "limitPos"; adId = "ad1"; maxShowCount = 2 }
        val l = object : AdLoader(app, null, item, null, null, "limitPos") {}
        ShowCounter.add(l.positionId, 1) // as CascadeAdLoader counts a shown ad
        assertFalse(LoaderLimitChecker.isBlocked(l))
        ShowCounter.add(l.positionId, 1)
        assertTrue(LoaderLimitChecker.isBlocked(l))
        l.isRecordShowCount = false
        assertFalse(LoaderLimitChecker.isBlocked(l))
    }

    /** After the app started, an interstitial load ends in one failure (onAdFailed -> onFailed): the position-config request has a hidden URL ("Bad URL"). */
    @Test
    fun interstitialLoadEndsInLoadFailure() {
        val events = mutableListOf<String>()
        InterstitialAd(app, "pos", null, object : AdListenerAdapter() {
            override fun onLoaded() { events += "loaded" }
            override fun onLoadFailed(msg: String?) { events += "loadFailed" }
            override fun onFailed(msg: String?) { events += "failed:$msg" }
            override fun onShowFailed(msg: String?) { events += "showFailed" }
            override fun onClicked() {}; override fun onAborted() {}; override fun onRewarded() {}; override fun onStarted() {}
            override fun onEnded() {}; override fun onImpression() {}; override fun onShown() {}; override fun onClosed() {}; override fun onSkipped() {}
        }).load()
        for (i in 0 until 250) { shadowOf(Looper.getMainLooper()).idle(); if (events.isNotEmpty()) break; Thread.sleep(20) }
        assertEquals(1, events.size)
        assertTrue(events[0], events[0].startsWith("failed:") && "Bad URL" in events[0])
    }
}

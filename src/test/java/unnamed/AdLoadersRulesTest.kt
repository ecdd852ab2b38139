package unnamed

import com.yao.guang.adcore.ad.data.PositionConfigBean
import com.yao.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import android.content.Context
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdLoadersRulesTest {

    private fun loader(ecpm: Double, adType: Int = 1, status: Int = 0): AdLoader {
        val item = PositionConfigBean.PositionConfigItem().apply {
            thirdEcpm = ecpm
            this.adType = adType
        }
        return object : AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "pos") {}.apply { setStatus(status) }
    }

    private fun answers(source: AdSource, loader: AdLoader): List<String> {
        val got = mutableListOf<String>()
        source.load(loader) { got.add(it) }
        return got
    }

    /** A shown ad's eCPM is kept as the revenue per show; a type-5 loader's bid price is that value, others get none. */
    @Test
    fun shownRevenueBecomesTheBidPriceOfTypeFiveLoaders() {
        BidManager.getInstance().load(loader(50.0), null)
        assertEquals("5.000", BidManager.getInstance().lastEcpm.toPlainString())

        assertEquals(listOf("5.000"), answers(DefaultPriceLoader(), loader(0.0, adType = 5)))
        assertEquals(emptyList<String>(), answers(DefaultPriceLoader(), loader(0.0, adType = 1)))
    }

    /** Cached candidates are ranked from the highest eCPM down. */
    @Test
    fun cachedCandidatesRankByEcpmHighestFirst() {
        val rows = listOf(10.0, 30.0, 20.0).map { AdCacheRow(loader(it)) }.sortedWith(ScoreComparator2())
        assertEquals(listOf(30.0, 20.0, 10.0), rows.map { it.loader.ecpm })
    }

    /** The selector's ranking puts the highest price first and keeps loaders of equal price apart. */
    @Test
    fun rankedLoadersOrderByPriceAndKeepTies() {
        val ranked = java.util.TreeSet(listOf(10.0, 30.0, 30.0, 20.0).map { RankedAdLoader(loader(it)) })
        assertEquals(listOf(30.0, 30.0, 20.0, 10.0), ranked.map { it.loader.ecpm })
    }

    /** Only loads that ended (status 4 or 6) are counted, and each count is reported. */
    @Test
    fun loadTrackerCountsEndedLoadsOnly() {
        val tracker = AdLoadTracker2()
        assertEquals(emptyList<String>(), answers(tracker, loader(1.0, status = 1)))
        assertEquals(listOf("1"), answers(tracker, loader(1.0, status = 4)))
        assertEquals(listOf("2"), answers(tracker, loader(1.0, status = 6)))
    }

    /** A loader chain that runs back on itself is found; a plain chain is not. */
    @Test
    fun chainCycleIsFound() {
        val (a, b, c) = listOf(loader(1.0), loader(2.0), loader(3.0))
        a.setNext(b); b.setNext(c)
        assertNull(AdLoaderChain.findCycle(a))
        c.setNext(b)
        val pair = AdLoaderChain.findCycle(a)!!
        assertSame(b, pair[1])
    }

    /** The show helper shows a loader only once its ad is ready, in the activity on top. */
    @Test
    fun showHelperShowsOnlyReadyAds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shownIn = mutableListOf<Activity>()
        val ad = object : AdLoader(activity, null, null, null, null, "pos") {
            override fun showAd(activity: Activity) {
                shownIn.add(activity)
            }
        }
        AdShowHelper.showAd(ad, null)
        assertTrue(shownIn.isEmpty())

        ad.markLoaded()
        AdShowHelper.showAd(ad, null)
        assertEquals(listOf(activity), shownIn)
    }

    /** A network start runs once at a time: fetches during it wait and all hear its one result. */
    @Test
    fun cachingLoaderStartsOnceAndTellsEveryWaiter() {
        val pending = mutableListOf<AdRequest.InitCallback>()
        val unit = object : AdUnit {
            override fun load(context: Context, config: AdInitConfig?, callback: AdRequest.InitCallback) { pending.add(callback) }
            override fun resumeActivity(activity: Activity) {}
            override fun tagValue() = "unit"
        }
        val source = CachingLoader(unit)
        val heard = mutableListOf<Boolean>()
        val app = RuntimeEnvironment.getApplication()
        source.fetch(app, null) { ok, _ -> heard.add(ok) }
        source.fetch(app, null) { ok, _ -> heard.add(ok) }
        assertEquals(1, pending.size)

        pending[0].onResult(true, null)
        assertEquals(listOf(true, true), heard)
        assertTrue(source.isInitialized)
        source.fetch(app, null) { ok, _ -> heard.add(ok) }
        assertEquals(2, pending.size)
    }

    /** A plain waterfall position, with no bid list, is answered instead of failing on the missing list. */
    @Test
    fun positionWithoutBidListStillAnswers() {
        val app = RuntimeEnvironment.getApplication()
        val params = AdLoaderHelper.RequestParams().apply {
            context = app
            requestInfo = AdController4(app, TokenWrapper("pos"), ViewState())
            positionConfig = PositionConfigBean().apply { adConfig = arrayListOf() }
        }
        val heard = mutableListOf<AdChain?>()
        AdLoaderHelper.loadAd(params) { heard.add(it) }
        assertEquals(listOf<AdChain?>(null), heard)
    }

    /** A load failure told without an error object is taken (no crash) and records no error code. */
    @Test
    fun loadFailureWithoutErrorIsRecorded() {
        val app = RuntimeEnvironment.getApplication()
        SdkManager.init(app, AdInitConfig.newBuilder().build())
        SdkManager.getConfig().setInteractive(true)
        val position = AdPositionController("pos")
        position.startRecording(null)
        position.onLoaderResult(AdController4(app, TokenWrapper("pos"), ViewState()), null, null)
        assertEquals(0, position.record.code)
    }
}

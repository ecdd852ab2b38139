/*
 * Rule checks for the SDK's configuration helpers, each built directly and driven with fixed
 * inputs. Most tests move the main looper's clock by hand through Robolectric's shadow, so delays
 * and periods advance only as far as each idleFor. The integration-check test changes SDK-wide
 * config and reinstates the earlier config in a finally block. The redirect test runs a local
 * HttpServer that is always stopped.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto
import com.sun.net.httpserver.HttpServer
import com.yao.guang.standard.CheckStandardDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdConfigRulesTest {

    /** The activity time is kept in memory for 30 s; only a staler one is read back from the store. */
    @Test
    fun activityTimeIsReloadedFromTheStoreOnlyWhenStale() {
        val now = System.currentTimeMillis()
        // Two stores share one backing value; tracker later reads what other wrote.
        val tracker = ActivityTimeStore()
        val other = ActivityTimeStore()

        tracker.setLastUpdateTime(now)
        other.setLastUpdateTime(now - 1)
        // Tracker's own write is under 30 s old, so it keeps now and ignores other's write of now
        // - 1.
        assertEquals(now, tracker.cachedTime)

        tracker.setLastUpdateTime(now - 60_000)
        other.setLastUpdateTime(now - 5)
        // now - 60 000 is older than 30 s, so the read goes to the store, where other has just
        // written now - 5.
        assertEquals(now - 5, tracker.cachedTime)
    }

    /**
     * The JSONObject sits two fields deep, inside material, so process has to search nested fields
     * to find it.
     */
    private class Material(val data: JSONObject)
    private class NetworkAd(val title: String, val material: Material)

    /** Bidding reads an ad's data out of the network's object by searching its fields; the path found is reused. */
    @Test
    fun adDataIsFoundInsideTheNetworksObjectAndThePathReused() {
        val first = JSONObject().put("price", 3)
        val second = JSONObject().put("price", 5)

        assertSame(first, ValueProcessor.process("", NetworkAd("a", Material(first))))
        /**
         * Getting exactly second back from an object of the same shape shows that the reused path
         * is applied to the new object, not that the first result is returned again.
         */
        assertSame(second, ValueProcessor.process("", NetworkAd("b", Material(second))))
    }

    /** In the SDK's debug setting the integration check is shown once, 20 s after the first check. */
    @Test
    fun integrationCheckShowsOnceTwentySecondsAfterTheFirstCheck() {
        val app = RuntimeEnvironment.getApplication()
        val before = SdkManager.getConfig()
        // Starts the SDK with a fresh config; the config read just before is reinstated in
        // finally.
        AppContext.initSdk(app, AdInitConfig.newBuilder().setHasVideo(true).build())
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            StandardCheckManager.check(activity)
            // The first check only starts the 20 s wait, so no dialog exists yet.
            assertNull(ShadowDialog.getLatestDialog())

            // 21 s carries the looper clock past the 20 s mark.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
            StandardCheckManager.check(activity)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is CheckStandardDialog && dialog.isShowing)

            dialog.dismiss()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
            StandardCheckManager.check(activity)
            // The latest dialog is still the dismissed one, so no second dialog was created.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            AppContext.initSdk(app, before)
        }
    }

    /** A strategy answer becomes the catalog the rule lookup reads: v2 strategies are the secondary groups. */
    @Test
    fun strategyAnswerBecomesTheCatalog() {
        val detail = AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
            .setEcpmGapHigh(9.0).setEcpmGapLow(1.0).setOrdinate(2).setProbability(0.5)
        val table = AdAutoStrategyProto.AdAutoStrategyTable.newBuilder().setAbscissa(7).setBidPriceHigh(30.0)
            .setBidPriceLow(10.0).addAutoStrategyDetails(detail).addAdPlatforms("csj")
        val strategy = AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("s1").setAdPositionType(3)
            .addAdAutoStrategyTables(table)
        // A round trip through bytes makes the converter read a parsed response.
        val bytes = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder().addAutoV2Strategies(strategy).build().toByteArray()

        val catalog = AdStrategyConverter2.convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse.parseFrom(bytes))

        // Only v2 strategies were added, so the primary list stays empty.
        assertEquals(0, catalog.primaryGroups.size)
        val group = catalog.secondaryGroups.single()
        assertEquals("s1" to 3, group.title to group.code)
        val section = group.sections.single()
        // The table maps onto the section: abscissa 7 becomes id, high bid 30.0 becomes rank 30,
        // and low bid 10.0 becomes level 10.
        assertEquals(listOf(7, 30, 10), listOf(section.id, section.rank, section.level))
        assertEquals(listOf("csj"), section.labels)
        val item = section.items.single()
        // The detail maps onto the item: high gap 9.0 becomes quantity, low gap 1.0 becomes
        // minLevel, and ordinate 2 becomes maxLevel; probability 0.5 becomes price.
        assertEquals(listOf(9, 1, 2), listOf(item.quantity, item.minLevel, item.maxLevel))
        assertEquals(0.5, item.price, 0.0)
    }

    /** A timer first runs after its delay, then every period; the first run is remembered, so a new timer waits a period. */
    @Test
    fun repeatingTimerRunsAfterItsDelayThenEveryPeriod() {
        val looper = shadowOf(Looper.getMainLooper())
        var runs = 0
        val timer = RepeatingTimer()
        timer.schedule({ runs++ }, 1_000, 5_000)
        // At 999 ms the 1 000 ms delay has not yet passed; one more millisecond fires the first
        // run.
        looper.idleFor(Duration.ofMillis(999))
        assertEquals(0, runs)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(1, runs)
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(2, runs)
        // After cancel nothing more runs, even across four periods.
        timer.cancel()
        looper.idleFor(Duration.ofSeconds(20))
        assertEquals(2, runs)

        var later = 0
        // A new timer with the same delay does not fire at 1 s but at 5 s, one period in, because
        // the first run is remembered.
        RepeatingTimer().schedule({ later++ }, 1_000, 5_000)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(0, later)
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(1, later)
    }

    /** The configured packages are stored only when they change; the first one installed is the one used. */
    @Test
    fun configuredPackagesAreStoredOnChangeAndTheFirstInstalledIsUsed() {
        val packages = ConfigManager.getInstance()
        // true means the list was stored; the same entries in another order return false, so order
        // is ignored when comparing.
        assertTrue(packages.setEntries(listOf("pkg.a", "pkg.b")))
        assertFalse(packages.setEntries(listOf("pkg.b", "pkg.a")))
        // Neither package is installed in the shadow package manager yet.
        assertNull(packages.findInstalledEntry())

        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "pkg.b" })
        // Only pkg.b is installed, so it is found even though it came second in the first list.
        assertEquals("pkg.b", packages.findInstalledEntry())
    }

    /** A plain answer is handed back as it is; a redirect's target is read under the hidden header name, so following ends there. */
    @Test
    fun redirectsEndAtTheFirstOneWhoseTargetCannotBeRead() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every response carries a Location header. Only /moved gets status 302; every other path
        // gets 200 with no body (-1).
        server.createContext("/") { ex ->
            ex.responseHeaders.add("Location", "/page")
            ex.sendResponseHeaders(if (ex.requestURI.path == "/moved") 302 else 200, -1)
            ex.close()
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val visited = mutableListOf<String>()
            // execute runs the request, so followRedirects can read its status.
            val plain = ConnectionFactory.getInstance().open("$base/page").apply { execute() }
            // A 200 comes back as the very same object, and visited gains nothing.
            assertSame(plain, RedirectFollower.followRedirects(emptyMap(), plain, visited))
            assertTrue(visited.isEmpty())

            val moved = ConnectionFactory.getInstance().open("$base/moved").apply { execute() }
            // For the 302 response, following the redirect ends in IllegalAccessException.
            assertThrows(IllegalAccessException::class.java) { RedirectFollower.followRedirects(emptyMap(), moved, visited) }
        } finally {
            server.stop(0)
        }
    }

    /** An allowed app key's repeated exposure (one that ended with 20001 before) is sampled at the rate; others are not. */
    @Test
    fun repeatedExposuresOfAllowedKeysAreSampledAtTheRate() {
        val tracker = SamplingTracker()
        // Before configure nothing is sampled.
        assertEquals(0, tracker.shouldSample("e1", "", "app", false, false))
        tracker.configure(100, listOf("app"))
        // Once it is configured with rate 100 and app allowed, e1 still gets 0, because it has not
        // yet ended with 20001.
        assertEquals(0, tracker.shouldSample("e1", "", "app", false, false))

        tracker.onTrackEnd("src", "e1", "", 20001, "")
        // After e1 ended with 20001, the allowed key gets 5. The key other is not in the list and
        // gets 0. Passing true as the first flag also gives 0.
        assertEquals(5, tracker.shouldSample("e1", "", "app", false, false))
        assertEquals(0, tracker.shouldSample("e1", "", "other", false, false))
        assertEquals(0, tracker.shouldSample("e1", "", "app", true, false))

        tracker.onTrackEnd("src", "e1", "", 1, "")
        // An end with any other code clears the repeat, so e1 is back to 0.
        assertEquals(0, tracker.shouldSample("e1", "", "app", false, false))
    }
}

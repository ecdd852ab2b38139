package unnamed

import android.util.SparseArray
import com.bykv.vk.openvk.api.proto.EventListener
import com.bykv.vk.openvk.api.proto.Result
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.sdk.openadsdk.api.bridge.DownloadModelBridge
import com.bytedance.sdk.openadsdk.api.bridge.DownloadShortInfoBridge
import com.bytedance.sdk.openadsdk.api.bridge.DownloadStatusListener
import com.bytedance.sdk.openadsdk.api.bridge.MarketInterceptor
import com.bytedance.sdk.openadsdk.mediation.manager.bridge.RewardManagerBridge
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.model.DownloadShortInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.function.Function

@RunWith(RobolectricTestRunner::class)
class AdNetworksBridgeTest {

    /** A download's progress goes out as event 223602 carrying the info's bridge (223607) and the total (223608). */
    @Test
    fun downloadProgressIsForwardedAsAnEventWithItsValues() {
        val events = mutableListOf<Pair<Int, Result?>>()
        val status = DownloadStatusListener(EventListener { id, result -> events.add(id to result); null })
        val info = DownloadShortInfo().apply { id = 7; totalBytes = 100; currentBytes = 40; fileName = "a.apk" }

        status.onDownloadActive(info, 100)
        status.onIdle()

        assertEquals(listOf(223602, 223600), events.map { it.first })
        val values = events[0].second!!.values()
        assertEquals(100, values.intValue(223608))
        val infoValues = values.objectValue(223607, DownloadShortInfoBridge::class.java).values()
        assertEquals(40L, infoValues.longValue(223705))
        assertEquals("a.apk", infoValues.stringValue(223706))
        assertNull(events[1].second)
        // asked for all its values, a bridge answers them as a SparseArray
        val all = DownloadShortInfoBridge(info).dispatchCall(SparseArray<Any>().apply { put(-99999987, -99999986) })
        assertEquals(7L, (all as SparseArray<*>).get(223702))
    }

    /** Asked for all its values, a download model's bridge answers each under a key of its own. */
    @Test
    fun downloadModelValuesKeepThePatchApplyFlag() {
        val model = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DownloadModel::class.java)) { _, method, _ ->
            when (method.returnType) {
                Boolean::class.javaPrimitiveType -> method.name == "shouldDownloadWithPatchApply"
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        } as DownloadModel
        val all = DownloadModelBridge(model).dispatchCall(SparseArray<Any>().apply { put(-99999987, -99999986) })
        assertEquals(true, (all as SparseArray<*>).get(223435))
    }

    /** The reward manager asks for its cache list as a list, and wraps each ad of the answer. */
    @Test
    fun rewardManagerCacheListIsAskedForAsAList() {
        val manager = RewardManagerBridge(Function { data ->
            if (data.get(-99999985) == List::class.java) listOf(SparseArray<Any>()) else null
        })
        assertEquals(1, manager.cacheList.size)
    }

    /** The market interceptor hands the map out under 223902 and returns the map the receiver answered. */
    @Test
    fun marketInterceptorReturnsTheReceiversAnswer() {
        val answered = mapOf<String, Any>("k" to 1)
        val interceptor = MarketInterceptor(EventListener { id, result ->
            assertEquals(223901, id)
            assertEquals(mapOf("q" to 2), result.values().objectValue(223902, Map::class.java))
            ValueSetBuilder.newInstance().putObject(223902, answered).build()
        })
        assertEquals(answered, interceptor.interceptObmMarket(mapOf("q" to 2)))
        assertNull(MarketInterceptor(EventListener { _, _ -> null as ValueSet? }).interceptObmMarket(mapOf()))
    }
}

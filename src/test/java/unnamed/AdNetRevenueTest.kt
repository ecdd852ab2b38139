package unnamed

import com.yao.guang.adcore.ad.loader.AdLoader
import com.yao.guang.base.beans.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdNetRevenueTest {
    private fun user(lastActive: Long) = ServiceLocator.register(UserService::class.java, object : UserService {
        override fun getUserInfo(): UserInfo? = null
        override fun isLoggedIn() = true
        override fun getLastTimestamp() = lastActive
        override fun fetchUserInfo(id: String?, ok: VolleyResponse.SuccessListener<org.json.JSONObject>?, err: VolleyResponse.ErrorListener?) {}
    })

    private fun shown(tracker: AdRevenueTracker, ecpm: Double, arpus: MutableList<String>) =
        tracker.load(object : AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "pos") {}
            .apply { setPrice(ecpm) }) { arpus.add(it) }

    @Test
    fun eachShownAdAddsItsEcpmAndReportsTheNewArpuKeptAcrossStarts() {
        user(System.currentTimeMillis())
        val arpus = mutableListOf<String>()
        val tracker = AdRevenueTracker()
        shown(tracker, 50.0, arpus)
        shown(tracker, 30.0, arpus)
        shown(AdRevenueTracker(), 20.0, arpus)
        assertEquals(listOf("5.000", "8.000", "10.000"), arpus)
    }

    @Test
    fun aUserInactiveForOverADayIsNotTracked() {
        user(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L)
        val arpus = mutableListOf<String>()
        shown(AdRevenueTracker(), 50.0, arpus)
        user(System.currentTimeMillis())
        shown(AdRevenueTracker(), 10.0, arpus)
        assertEquals(listOf("1.000"), arpus)
    }
}

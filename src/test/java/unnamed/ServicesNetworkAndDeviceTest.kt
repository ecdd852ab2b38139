/*
 * Checks four things: JsonNetwork against a local HTTP server, PermissionRequester's shortcut for
 * permissions already granted, the order of the keep-alive permission lists, and
 * DeviceIdProvider's cached Android ID. fetch serves one fixed status and body on /api from a JDK
 * HttpServer on a free loopback port. It passes that URL to the call under test, waits for the
 * callback and returns whatever the callback received.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ServicesNetworkAndDeviceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The parse target for the reply body; name stays null until parsing fills it.
     */
    class Reply { var name: String? = null }

    private fun <T> fetch(status: Int, body: String, call: (String, (T?) -> Unit) -> Unit): T? {
        // Port 0 lets the system choose a free port, and a backlog of 0 selects the system
        // default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api") { ex ->
            val bytes = body.toByteArray()
            // The content length is the byte count of the UTF-8 body, not its character count.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // The callback can run on another thread. The latch makes the test wait for it and
            // makes the result written in the callback visible here. The 10-second bound turns a
            // callback that never comes into a failed assert instead of a hang.
            val latch = CountDownLatch(1)
            var result: T? = null
            call("http://127.0.0.1:${server.address.port}/api") { result = it; latch.countDown() }
            assertTrue(latch.await(10, TimeUnit.SECONDS))
            return result
        } finally {
            // stop(0) closes the server at once, and the finally block runs even when the await
            // assert fails.
            server.stop(0)
        }
    }

    @Test
    fun jsonNetworkParsesASuccessfulReplyAndGivesNullOtherwise() {
        // A GET with a query object and status 200 parses into a Reply.
        val ok = fetch<Reply>(200, """{"name":"n"}""") { url, cb ->
            JsonNetwork.getJson(url, JSONObject().put("q", "1"), Reply::class.java, cb)
        }
        assertEquals("n", ok!!.name)
        // For POST, status 201 also counts as success.
        val posted = fetch<Reply>(201, """{"name":"p"}""") { url, cb ->
            JsonNetwork.postJson(url, JSONObject(), Reply::class.java, cb)
        }
        assertEquals("p", posted!!.name)
        // A 500 with a well-formed body still gives null, so the status decides the outcome, not
        // the body.
        val failed = fetch<Reply>(500, """{"name":"x"}""") { url, cb ->
            JsonNetwork.getJson(url, JSONObject(), Reply::class.java, cb)
        }
        assertNull(failed)
    }

    @Test
    fun grantedPermissionsAnswerAtOnceWithoutAsking() {
        com.blankj.utilcode.util.Utils.init(app)
        // With INTERNET already granted, onGranted runs before request returns, with no dialog and
        // no result callback in between.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        var granted = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PermissionRequester.PermissionRequestBuilder
            .permissions(listOf(Manifest.permission.INTERNET))
            .setCallback(object : PermissionRequester.PermissionCallback {
                override fun onGranted() { granted = true }
                override fun onDenied() {}
                override fun onCancel() {}
            })
            .request(activity)
        assertTrue(granted)
    }

    @Test
    fun keepAliveAsksForTheBasicThenTheExtendedPermissions() {
        val basic = ActiveListProvider().getPermissions()
        val extended = ExtendedActiveListProvider().getPermissions()
        assertTrue(basic.isNotEmpty())
        // The extended list starts with the whole basic list in the same order and adds entries
        // after it.
        assertEquals(basic, extended.take(basic.size))
        assertTrue(extended.size > basic.size)
    }

    @Test
    fun androidIdIsReadOnceAndCached() {
        // Robolectric lets the test write the secure setting. Changing it between the two calls
        // shows that the second call returns the first value from a cache.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "first")
        val first = DeviceIdProvider.getAndroidId(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "second")
        assertEquals(first, DeviceIdProvider.getAndroidId(app))
    }
}

/*
 * Runs GamePushInitializer after GamePushSdk.init with and without an app key, then reads
 * ShadowLog's DebugLogger lines to see which push channel started. With a key, the app's own
 * channel registers in PushRegistry and logs its status and an unreachable-service error. With an
 * empty key, no such registration happens.
 */
package unnamed

import android.app.Application
import com.relax.game.push.api.GamePushSdk
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ServicesPushTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Only the messages, in logging order, of lines logged under the DebugLogger tag.
     */
    private fun debugLines() = ShadowLog.getLogsForTag("DebugLogger").map { it.msg }

    @Test
    fun withAnAppKeyTheOwnChannelRegistersAndReportsTheUnreachableService() {
        GamePushSdk.init(app, "app-key", true)
        GamePushInitializer().init()
        assertTrue(PushRegistry.isRegistered(app))
        // the registration's status and its error reach the push debug log
        assertTrue(debugLines().any { it.endsWith("0") })
        assertTrue(debugLines().any { it.contains("push service unreachable") })
    }

    @Test
    fun withoutAnAppKeyItFallsBackToGeTui() {
        ShadowLog.clear() // what the Application's own start-up logged
        // Both tests pass true as the third argument, so the only difference between them is the
        // empty key.
        GamePushSdk.init(app, "", true)
        GamePushInitializer().init()
        assertFalse(PushRegistry.isRegistered(app))
        // no registration with the own channel was tried; GeTui's start line (a hidden string) was logged
        assertFalse(debugLines().any { it.contains("push service unreachable") })
        assertTrue(debugLines().contains(""))
    }
}

/*
 * Tests the package's SLF4J-style parts. WorkerRegistry hands out one logger per name and turns
 * each logging call into an event on its eventQueue. MarkerFactoryImpl caches markers by name, and
 * NopLoggerFactory returns a logger that does nothing. LogFacade writes to the Android log and
 * bases isLoggable on a system property together with a user switch.
 */
package unnamed

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemProperties
import org.slf4j.event.Level
import org.slf4j.helpers.NOPLogger

/** The log adapters of package unnamed. */
@RunWith(RobolectricTestRunner::class)
class Slf4jLikeTest {

    @Test
    fun workerRegistryQueuesEachCallAsAnEvent() {
        val registry = WorkerRegistry()
        val log = registry.getLogger("git")
        // The same name returns the same logger instance, cached by the registry.
        assertSame(log, registry.getLogger("git"))
        // The message keeps its {} placeholder unformatted; the argument 3 travels separately in
        // argumentArray.
        log.info("pushed {} refs", 3)
        log.error("failed", IllegalStateException("x"))
        // Events come out in call order, and poll gives null once the queue is empty, so the !!
        // fails the test if an event is missing.
        val first = registry.eventQueue.poll()!!
        assertEquals(Level.INFO, first.level)
        assertEquals("git", first.loggerName)
        assertEquals("pushed {} refs", first.message)
        assertEquals(listOf(3), first.argumentArray.toList())
        assertSame(log, first.context)
        val second = registry.eventQueue.poll()!!
        assertEquals(Level.ERROR, second.level)
        assertTrue(second.throwable is IllegalStateException)
        // The name is listed once, although the "git" logger was requested twice.
        assertEquals(listOf("git"), registry.workerNames)

        // loggers made after stop() record nothing; earlier ones still do
        registry.stop()
        // The logger made after stop adds nothing to the queue, while the logger made earlier
        // still queues events.
        registry.getLogger("late").warn("dropped")
        assertNull(registry.eventQueue.poll())
        log.debug("kept")
        assertEquals("kept", registry.eventQueue.poll()!!.message)
    }

    @Test
    fun markersAreKeptByExactName() {
        val markers = MarkerFactoryImpl()
        val m = markers.getMarker("Audit")
        assertSame(m, markers.getMarker("Audit"))
        assertTrue(markers.isMarkerEnabled("Audit"))
        // The lookup is case-sensitive, so "audit" finds nothing.
        assertFalse(markers.isMarkerEnabled("audit"))
        assertTrue(markers.hasMarker("Audit"))
        assertFalse(markers.isMarkerEnabled("Audit"))
        // A null name is rejected with IllegalArgumentException; no marker is created for it.
        assertTrue(runCatching { markers.getMarker(null) }.exceptionOrNull() is IllegalArgumentException)
        // Any name gives SLF4J's shared NOP_LOGGER.
        assertSame(NOPLogger.NOP_LOGGER, NopLoggerFactory().getLogger("any"))
    }

    @Test
    fun logFacadeWritesToTheAndroidLogAndObeysTheSwitches() {
        LogFacade.info("T", "hello")
        // Tag and message pass through unchanged at INFO priority, even though neither switch
        // below has been set yet.
        assertEquals("hello", ShadowLog.getLogsForTag("T").single().msg)
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("T").single().type)

        // logging needs both the device's switch, exactly "yes", and the user's
        LogFacade.setUserEnabled(true)
        assertFalse(LogFacade.isLoggable())
        ShadowSystemProperties.override("persist.sys.log.ctrl", "true")
        LogFacade.setUserEnabled(true)
        assertFalse(LogFacade.isLoggable())
        ShadowSystemProperties.override("persist.sys.log.ctrl", "yes")
        LogFacade.setUserEnabled(true)
        assertTrue(LogFacade.isLoggable())
        // Switching the user setting off stops logging again, although the property is still
        // "yes".
        LogFacade.setUserEnabled(false)
        assertFalse(LogFacade.isLoggable())
    }
}

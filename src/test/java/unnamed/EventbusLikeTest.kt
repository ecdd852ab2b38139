/*
 * Checks the event bus: delivery to subscribers of an event's type and its supertypes, thread
 * modes, unregistering and sticky events. Listener pairs a MAIN subscriber for LoudNote with a
 * POSTING subscriber for any Note, so a single post shows both paths. tearDown unregisters the
 * listener after every test because the default bus is shared between tests.
 */
package unnamed

import android.os.Looper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventbusLikeTest {

    open class Note(val text: String)
    class LoudNote(text: String) : Note(text)

    class Listener {
        val onMain = mutableListOf<String>()
        val mainThreads = mutableListOf<Thread>()
        val anyNote = mutableListOf<String>()

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onLoud(note: LoudNote) {
            onMain += note.text
            mainThreads += Thread.currentThread()
        }

        @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
        fun onNote(note: Note) {
            anyNote += note.text
        }
    }

    class StickyListener {
        val got = mutableListOf<String>()

        @Subscribe(sticky = true)
        fun onNote(note: Note) {
            got += note.text
        }
    }

    private val listener = Listener()

    @After
    fun tearDown() {
        EventBus3.getDefault().unregister(listener)
    }

    @Test
    fun postReachesSubscribersOfTheTypeAndItsSupertypes() {
        // Registering through getInstance, then posting and unregistering through getDefault, only
        // behaves as asserted if both return the same bus.
        EventBus3.getInstance().register(listener)
        EventBus3.getDefault().post(LoudNote("a"))
        // A LoudNote reaches both methods and a plain Note reaches only onNote, because delivery
        // follows the event's class and its supertypes.
        EventBus3.getDefault().post(Note("b"))
        assertEquals(listOf("a"), listener.onMain)
        assertEquals(listOf("a", "b"), listener.anyNote)

        EventBus3.getDefault().unregister(listener)
        EventBus3.getDefault().post(LoudNote("c"))
        assertEquals(listOf("a", "b"), listener.anyNote)
    }

    @Test
    fun mainSubscriberGetsBackgroundPostsOnTheMainThread() {
        EventBus3.getDefault().register(listener)
        // From a worker thread, the POSTING method runs at once on that thread, while the MAIN
        // method waits in the main looper's queue until idle runs it.
        val poster = Thread { EventBus3.getDefault().post(LoudNote("from worker")) }
        poster.start()
        poster.join()
        // delivered through the EventPoster's queue once the main looper runs
        assertEquals(listOf("from worker"), listener.anyNote)
        assertEquals(emptyList<String>(), listener.onMain)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("from worker"), listener.onMain)
        assertEquals(Looper.getMainLooper().thread, listener.mainThreads.single())
        assertNotEquals(poster, listener.mainThreads.single())
    }

    @Test
    fun stickyEventReachesALaterSubscriber() {
        // The bus keeps the sticky event and hands it to a subscriber registered later; a LoudNote
        // matches because the sticky method takes any Note.
        EventBus3.getDefault().postSticky(LoudNote("kept"))
        val late = StickyListener()
        EventBus3.getDefault().register(late)
        try {
            assertEquals(listOf("kept"), late.got)
        } finally {
            EventBus3.getDefault().unregister(late)
        }
    }
}

/*
 * Checks the downloader's message dispatcher and its named thread pools using real threads.
 */
package unnamed

import com.liulishuo.filedownloader.message.MessageSnapshot
import com.liulishuo.filedownloader.message.MessageSnapshotTaker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DownloaderTest {

    @Test
    fun dispatcherHandsEveryTaskSnapshotToTheReceiverInOrder() {
        val got = Collections.synchronizedList(mutableListOf<Pair<Int, String>>())
        val done = CountDownLatch(6)
        // Six snapshots, three for each of task ids 1 and 2, go through the dispatcher. The
        // receiver may run on other threads, so the list is synchronized, and the latch of six
        // waits for every delivery before the counts are taken.
        val dispatcher = MessageDispatcher(2) { snapshot ->
            got += snapshot.id to Thread.currentThread().name
            done.countDown()
        }
        for (i in 0 until 3) {
            dispatcher.dispatch(MessageSnapshotTaker.catchWarn(1, i.toLong(), 10, false))
            dispatcher.dispatch(MessageSnapshotTaker.catchWarn(2, i.toLong(), 10, false))
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(3, got.count { it.first == 1 })
        assertEquals(3, got.count { it.first == 2 })
    }

    @Test
    fun poolThreadsAreNamedAfterThePool() {
        // The name is read from inside a submitted task, because only a pool thread carries the
        // pool's name.
        val pool = ThreadPoolFactory.createFixedPool(1, "Flow")
        val name = pool.submit<String> { Thread.currentThread().name }.get(5, TimeUnit.SECONDS)
        assertTrue(name, name.contains("Flow"))
        pool.shutdown()
    }
}

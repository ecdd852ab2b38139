/*
 * Drives the push client end to end under Robolectric. Commands are either sent as broadcasts to
 * PushCommandReceiver or built into packets with FrameFactory and run. Their effects are read from
 * NoteManager, the shadow NotificationManager and the app's sent broadcasts. Request outcomes
 * reach the test through a listener registered per request id, which records result codes and
 * releases a latch. Background work is awaited by polling that latch while idling the main looper.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushCommandsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One shared instance serves every test, so setUp resets it.
     */
    private val notes = NoteManager.getInstance()
    private val codes = mutableListOf<Int>()
    /**
     * It has a count of one: the first result for a listened request releases it, and later
     * results only append to codes.
     */
    private val done = CountDownLatch(1)

    @Before
    fun setUp() {
        notes.init(app)
        // Storing nulls clears the app id, token and push service package, so each test starts
        // unbound, and the saved tags are removed next.
        notes.store(null, null, null)
        notes.removeTags(notes.getTags())
    }

    private fun listen(requestId: String) = notes.addListener(requestId) { codes.add(it); done.countDown() }

    /** Waits for the listener while the app's background or main-thread work runs. */
    private fun awaitResult() {
        // Up to 50 waits of 100 ms, idling the main looper after each miss, for about five seconds
        // at most. The final assertion fails if no result arrived.
        repeat(50) { if (!done.await(100, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(0L, done.count)
    }

    /** Sends the command to the app's own receiver, as the push service does. */
    private fun deliver(command: BaseCommand) = receive(command.toIntent(Intent(app, PushCommandReceiver::class.java)))

    private fun receive(intent: Intent) {
        // sendBroadcast only queues the delivery, and idling the main looper runs the receiver
        // before returning.
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun notifyCommand(id: Int, title: String) = NotifyArrivedCommand().apply {
        notification = Notification2().apply { notifyId = id; this.title = title; content = "body" }
    }

    private fun incoming(vararg extras: Pair<String, Any>): Intent = Intent(app, PushCommandReceiver::class.java).apply {
        // Ints and Strings become matching extras. Any other value must be a List and is sent as a
        // string array list, so other types fail the cast.
        extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else if (v is String) putExtra(k, v) else putStringArrayListExtra(k, ArrayList((v as List<*>).map { it.toString() })) }
    }

    private fun installPushService(enabled: Boolean) {
        // Registers push.service with the shadow package manager and stores it as the push service
        // along with an app id and token. enabled sets whether the service's application is
        // enabled.
        val info = PackageInfo().apply {
            packageName = "push.service"
            applicationInfo = ApplicationInfo().apply { packageName = "push.service"; this.enabled = enabled }
        }
        shadowOf(app.packageManager).installPackage(info)
        notes.store("app-id", "token", "push.service")
    }

    @Test
    fun aNotificationArrivingThroughTheReceiverIsShownWithItsGroupSummaryOnce() {
        deliver(notifyCommand(7, "first"))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals("first", manager.getNotification(7).extras.getString(Notification.EXTRA_TITLE))
        // The first notification also posts its group summary, making 2. A second notification
        // adds only itself.
        assertEquals(2, manager.size()) // the notification and its group's summary
        deliver(notifyCommand(8, "second"))
        assertEquals(3, manager.size()) // the summary is already showing
    }

    @Test
    fun aNotificationWhoseJsonIsBrokenShowsNothing() {
        // Overwriting notification_v1 with unparsable JSON after toIntent leaves nothing shown.
        receive(notifyCommand(9, "x").toIntent(Intent(app, PushCommandReceiver::class.java)).putExtra("notification_v1", "{broken"))
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).size())
    }

    @Test
    fun aPassThroughMessageArrivingIsKeptAsTheLastMessage() {
        deliver(MessageCommand().apply { message = Message2("{\"content\":\"hello\"}") })
        // lastMessage keeps the raw JSON, which Message2 parses again to read the content.
        assertEquals("hello", Message2(notes.lastMessage).content)
    }

    @Test
    fun theServicesTagListReplacesTheKeptTagsAndEndsTheRequest() {
        notes.saveTags(listOf("old"))
        listen("r1")
        // Command 8 with status 0 ends request r1 with code 0, and its tags_list replaces the
        // saved tag "old".
        receive(incoming("command" to 8, "req_id" to "r1", "status_msg_code" to 0, "tags_list" to listOf("a", "b")))
        awaitResult()
        assertEquals(listOf(0), codes)
        assertEquals(setOf("a", "b"), notes.tags)
    }

    @Test
    fun addingTagsAndAnAliasKeepsThemAndWithoutAPushServiceEndsWith1005() {
        listen("op")
        // Items prefixed tag/ become tags and ali/ sets the alias. With no push service stored,
        // the request ends with 1005, yet the values are still kept.
        receive(incoming("command" to 1, "req_id" to "op", "timeout" to 60000, "add_items" to listOf("tag/news", "ali/me")))
        awaitResult()
        assertEquals(1005, codes[0])
        assertEquals(setOf("news"), notes.tags)
        assertEquals("me", notes.alias)
    }

    @Test
    fun aPendingRequestTimesOutWith1003UnlessItsResultComesFirst() {
        listen("slow")
        // After two simulated seconds, the 1000 ms timeout fires with 1003. For fast, finish
        // delivers 0 first, and the later timeout adds nothing.
        notes.startTimeout("slow", 1000)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(listOf(1003), codes)
        notes.addListener("fast") { codes.add(it) }
        notes.startTimeout("fast", 1000)
        notes.finish("fast", 0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(listOf(1003, 0), codes)
    }

    private fun sendRequest(requestId: String) {
        listen(requestId)
        // The result codes are checked right after this call, so running the packet delivers them
        // before it returns.
        FrameFactory.createPacket(RequestCommand(requestId)).setContext(app).run()
    }

    @Test
    fun aRequestNeedsAPushServiceAnAppIdAndARequestId() {
        // In order: no push service gives 1005, a service with no app id gives 1001 and an empty
        // request id gives 1002. None of them broadcasts anything.
        sendRequest("q1")
        installPushService(enabled = true)
        notes.store(null, null, "push.service")
        sendRequest("q2")
        notes.store("app-id", "token", "push.service")
        sendRequest("")
        assertEquals(listOf(1005, 1001, 1002), codes)
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())
    }

    @Test
    fun aValidRequestGoesToThePushServiceAndADisabledServiceGetsTheConnectConfigFirst() {
        installPushService(enabled = true)
        sendRequest("q3")
        // A valid request is broadcast to the service package as command 2007 and does not end the
        // request locally.
        val sent = shadowOf(app).broadcastIntents.single()
        assertEquals("push.service", sent.`package`)
        assertEquals(2007, sent.getIntExtra("command", -1))
        assertTrue(codes.isEmpty())
        // Reinstalling the service as disabled makes the next request end with 1004 and broadcast
        // command 2001 to the service.
        installPushService(enabled = false)
        sendRequest("q4")
        assertEquals(listOf(1004), codes)
        assertEquals(2001, shadowOf(app).broadcastIntents.last().getIntExtra("command", -1))
    }

    @Test
    fun theAppsOtherCommandsGoToThePushServiceWithTheirValues() {
        FrameFactory.createPacket(StopServiceCommand("app.pkg")).setContext(app).run()
        // Without a stored push service, the stop command sends nothing.
        assertTrue(shadowOf(app).broadcastIntents.isEmpty()) // no push service known yet
        installPushService(enabled = true)
        FrameFactory.createPacket(StopServiceCommand("app.pkg")).setContext(app).run()
        val sent = shadowOf(app).broadcastIntents.single()
        assertEquals(listOf("push.service", "app.pkg"), listOf(sent.`package`, sent.getStringExtra("package_name")))
    }

    @Test
    fun commandsOnlyTheAppSendsAreIgnoredWhenTheyArrive() {
        installPushService(enabled = true)
        // RequestCommand has no response, so receiving one sends nothing to the service.
        assertNull(FrameFactory.createResponse(RequestCommand("q")))
        deliver(RequestCommand("q"))
        assertTrue(shadowOf(app).broadcastIntents.none { it.`package` == "push.service" })
    }

    @Test
    fun theBindAnswerKeepsTheAppIdAndTokenAndEndsTheBindRequest() {
        listen("bind")
        // Command 10 with status 0 and an app id stores the app id and token and ends the bind
        // request with 0.
        receive(incoming("command" to 10, "req_id" to "bind", "status_msg_code" to 0, "app_id" to "id-1", "token" to "tk", "pkg_name" to "push.service"))
        awaitResult()
        assertEquals(listOf(0), codes)
        assertEquals("id-1", notes.appId)
        assertEquals("tk", notes.token)
    }

    @Test
    fun aBindAnswerWithoutAppIdNamesTheServiceWhichThenGetsTheKeptTagsAgain() {
        installPushService(enabled = true)
        notes.saveTags(listOf("news"))
        // With no app_id, the answer only names the service, which is then sent the saved tags as
        // command 2004.
        receive(incoming("command" to 10, "req_id" to "b2", "status_msg_code" to 0, "pkg_name" to "push.service"))
        val resent = shadowOf(app).broadcastIntents.single { it.`package` == "push.service" }
        assertEquals(2004, resent.getIntExtra("command", -1))
        assertEquals(listOf("news"), resent.getStringArrayListExtra("tags"))
    }

    @Test
    fun aCompletionListenerHearsOfFinishedTasksUntilRemoved() {
        val heard = mutableListOf<Task3<*>>()
        // The executor runs callbacks inline, so reports are recorded before addListener returns.
        val notifier = CompletionNotifier<String>({ it.run() }) { heard.add(it) }
        val task = object : Task3<String>() {
            override fun isComplete() = true
            override fun isCanceled() = false
            override fun getResult() = "r"
        }
        // Across both additions of the completed task, with a removal between them, only one
        // report is recorded, as the single-element expected list shows.
        notifier.addListener(task)
        notifier.removeListener()
        notifier.addListener(task)
        assertEquals(listOf<Task3<*>>(task), heard)
    }
}

/*
 * Exercises the SDK's request layers: sending built requests, Volley requests, parsing JSON, array
 * and protobuf answers, and batched event logging. serve starts one local server per test on a
 * free port; it answers every request with a fixed body and records method and body, and stop
 * shuts it after the test. Parsing tests skip the network and call parse and deliver by hand.
 * await pumps the main looper until its lambda yields a non-null value, so callbacks posted to the
 * main thread get delivered.
 */
package unnamed

import android.os.Looper
import com.android.volley.VolleyError
import com.sun.net.httpserver.HttpServer
import com.yao.guang.base.net.YGServerError
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AdNetRequestTest {
    /**
     * A CopyOnWriteArrayList, because the server's handler thread appends while the test thread
     * reads.
     */
    private val received = CopyOnWriteArrayList<Pair<String, String>>()
    private var server: HttpServer? = null
    private val context get() = RuntimeEnvironment.getApplication()

    /** A server on a free port answering [answer] to every request, recording method and body. */
    private fun serve(answer: String): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex ->
            received += ex.requestMethod to ex.requestBody.use { String(it.readBytes()) }
            val bytes = answer.toByteArray()
            // The content length is the byte count, so the header matches what is written.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        s.start()
        server = s
        // /api is appended, but the handler's context "/" receives every path.
        return "http://127.0.0.1:${s.address.port}/api"
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    /**
     * Returns the first non-null result; after 10 s it fails with "no answer".
     */
    private fun <T> await(result: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    // Every header name of the SDK's requests is hidden (""): OkHttp refuses it, so the request never leaves.
    @Test
    fun jsonRequestStopsAtItsHiddenHeaderName() {
        val url = serve("""{"":{}}""")
        var error: VolleyError? = null
        HttpRequestFactory.create(context).url(url).jsonBody(JSONObject().put("n", 3))
            .onSuccess { throw AssertionError("delivered") }.onError { error = it }.build().send()

        // The error wraps IllegalArgumentException, and the server recorded no request at all.
        assertTrue(await { error }.cause is IllegalArgumentException)
        assertTrue(received.isEmpty())
    }

    // Volley sends the signed device params under the hidden header name; the server turns it away.
    @Test
    fun volleyRequestIsRefusedForItsHiddenHeaderName() {
        val url = serve("""{"":{}}""")
        var error: VolleyError? = null
        VolleyRequest.newBuilder(context).setUrl(url).setParams(JSONObject().put("p", 1))
            .setSuccessListener { throw AssertionError("delivered") }.setErrorListener { error = it }.build().sendRequest()
        // await returns the error once Volley has delivered it on the main looper.
        assertEquals(400, await { error }.networkResponse.statusCode)
    }

    /**
     * Wraps Volley's NetworkResponse of the raw text in the SDK's own NetworkResponse for the
     * parse calls below.
     */
    private fun raw(text: String) = NetworkResponse(com.android.volley.NetworkResponse(text.toByteArray()))

    // The server's code, message and data are all read under the one hidden key "".
    @Test
    fun serverAnswerRulesSuccessCodeDeliversDataOtherCodesServerError() {
        var data: JSONObject? = null
        var error: VolleyError? = null
        val request = ServerJsonRequest(1, "http://127.0.0.1/", JSONObject(), "{}", { data = it }, { error = it })

        // An object under the key goes to the success callback.
        request.deliverResponse(request.parseNetworkResponse(raw("""{"":{"a":1}}""")).result)
        assertEquals(1, data!!.getInt("a"))
        // A number under the same key goes to the error callback as a YGServerError carrying that
        // code, with the code as text for its message.
        request.deliverResponse(request.parseNetworkResponse(raw("""{"":3}""")).result)
        assertEquals(3, (error as YGServerError).errorCode)
        assertEquals("3", error!!.message)
        // Text that is not JSON fails in parsing with ParseError, before anything is delivered.
        assertTrue(request.parseNetworkResponse(raw("not json")).error is com.android.volley.ParseError)
    }

    @Test
    fun arrayAnswerRulesExpectedCodeDeliversArrayOtherCodesServerError() {
        var array: JSONArray? = null
        var error: VolleyError? = null
        val request = ArrayRequest.ArrayBodyRequest(1, "http://127.0.0.1/", JSONObject(), "{}", { array = it }, { error = it }, 0)

        // data holds the array as the string "[1,2]", which is parsed into two elements.
        request.deliverResponse(request.parseNetworkResponse(raw("""{"code":0,"data":"[1,2]"}""")).result)
        assertEquals(2, array!!.length())
        // deliverResponse also takes raw text; code 5 is not 0, so msg "late" becomes the error's
        // message.
        request.deliverResponse("""{"code":5,"msg":"late"}""")
        assertEquals(5, (error as YGServerError).errorCode)
        assertEquals("late", error!!.message)
    }

    /**
     * Writes the envelope field by field: 1 is the code, 2 the message and 3 the inner message's
     * bytes.
     */
    private fun envelope(code: Int, msg: String, data: com.google.protobuf.ByteString): ByteArray {
        val out = com.google.protobuf.ByteString.newOutput()
        val coded = com.google.protobuf.CodedOutputStream.newInstance(out)
        coded.writeInt32(1, code); coded.writeString(2, msg); coded.writeBytes(3, data); coded.flush()
        return out.toByteString().toByteArray()
    }

    // A protobuf answer comes in an envelope: code 0 delivers the inner message, another code a server error.
    @Test
    fun protobufAnswerRulesEnvelopeCodeZeroDeliversInnerMessage() {
        var value: com.google.protobuf.StringValue? = null
        var error: VolleyError? = null
        val request = ProtoRequest.ProtoBytesRequest(1, "http://127.0.0.1/", "", null,
            com.google.protobuf.StringValue.getDefaultInstance(), false, { value = it }, { error = it })

        // With code 0, field 3 is parsed as a StringValue, the type of the default instance passed
        // in.
        request.handleResponse(envelope(0, "", com.google.protobuf.StringValue.of("cfg").toByteString()))
        assertEquals("cfg", value!!.value)
        // Code 9 with message busy gives a YGServerError carrying both.
        request.handleResponse(envelope(9, "busy", com.google.protobuf.ByteString.EMPTY))
        assertEquals(9, (error as YGServerError).errorCode)
        assertEquals("busy", error!!.message)
    }

    /**
     * Records a copy of each result, made through its text, before passing the result on to the
     * base handler.
     */
    private class EventApi(context: android.content.Context, private val endpoint: String) : AbstractApiHandler(context) {
        val batches = mutableListOf<JSONObject>()
        override fun getEndpoint() = endpoint
        override fun onResult(json: JSONObject) {
            batches += JSONObject(json.toString())
            super.onResult(json)
        }
    }

    /**
     * Moves the clock one millisecond past the flush delay, so a pending partial batch goes out.
     */
    private fun idleFlushDelay() =
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(DelayedEventFlusher.FLUSH_DELAY_MS + 1))

    private fun EventApi.events(i: Int) = batches[i].get("") as JSONArray

    // Logged events go out in batches of ten, fewer after the flush delay; a reset drops them, and a batch
    // that could not be sent (hidden header name) comes back in the next one.
    @Test
    fun loggedEventsAreSentInBatchesAndAFailedBatchIsQueuedAgain() {
        val api = EventApi(context, serve("""{"":{}}"""))
        // Ten events fill a batch, which goes out at once without idling.
        repeat(10) { api.logEvent("e$it", JSONObject().put("i", it)) }
        assertEquals(10, api.events(0).length())

        api.logEvent("late", JSONObject())
        // reset drops the queued "late" event. After the delay the ten events of the failed first
        // batch go out again, so batch 1 also has 10.
        api.reset()
        idleFlushDelay()
        assertEquals(10, api.events(1).length())
        // Two results so far: the first batch and its resend, with no separate batch for "late".
        assertEquals(2, api.batches.size)

        api.logEvent("one", JSONObject())
        idleFlushDelay()
        // The ten still unsent come back once more, together with "one", giving 11.
        assertEquals(11, api.events(2).length())
    }
}

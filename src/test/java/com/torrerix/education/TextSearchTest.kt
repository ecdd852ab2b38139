/*
 * Tests the typed question search against a local HTTP server that counts requests and gives every
 * one the same answer. The server starts when the test instance is built and points SdkConfig2's
 * release and test domains at its port, so every request the app makes goes there. @After stops
 * the server. search marks authentication as passed in the store, opens the search screen from an
 * entry, submits the text and returns the result fragment nested in the screen's fragment
 * container.
 */
package com.torrerix.education

import android.view.View
import android.widget.EditText
import com.sun.net.httpserver.HttpServer
import com.torrerix.education.activity.TextSearchOperateActivity
import com.torrerix.education.fragment.TextSearchResultFragment
import com.torrerix.education.view.SearchQuestionsView
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager
import unnamed.SdkConfig2
import unnamed.StringCrypto

@RunWith(RobolectricTestRunner::class)
class TextSearchTest {

    /** The search service (and the page's music exam's data service): every request gets the answer "8". */
    private val requests = AtomicInteger()
    /**
     * Port 0 lets the system choose a free port, and address.port reads back the one chosen.
     */
    private val service = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            requests.incrementAndGet()
            // The same body answers every path, so the answer is "8" whatever is asked.
            val body = "{\"data\":{\"answer\":\"8\",\"records\":[]}}".toByteArray()
            // The declared length matches the body, so the client reads exactly these bytes.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
        SdkConfig2.releaseDomain = "http://localhost:${address.port}/"
        // Both domains are set, so requests come here whichever one the app uses.
        SdkConfig2.testDomain = SdkConfig2.releaseDomain
    }

    @After
    fun stop() = service.stop(0)

    /** Opens the text search from [entry] (an authentication passed earlier is kept under its hidden key), searches [text]. */
    private fun search(page: ExamsPage, entry: View, text: String): TextSearchResultFragment {
        // This is set before the click, so the entry goes straight to the search screen instead of
        // opening the authentication dialog.
        MmkvManager.getInstance(page.home).putBoolean(StringCrypto.decrypt(""), true)
        entry.performClick()
        val screen = page.next(page.home, TextSearchOperateActivity::class.java)
        screen.findViewById<EditText>(R.id.textSearchTv).setText(text)
        screen.findViewById<View>(R.id.tvSearch).performClick()
        page.settle()
        val host = screen.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        // The result fragment is a child of the fragment in the container, so it is looked up
        // through the child fragment manager. single() expects exactly one fragment there.
        return host.childFragmentManager.fragments.single() as TextSearchResultFragment
    }

    private fun ExamsPage.searchesToday() = MmkvManager.getInstance(home).getInt(StringCrypto.decrypt(""), 0)

    @Test
    fun aTypedQuestionIsAnsweredOnTheResultScreenAndCounted() {
        val page = ExamsPage()
        // The question is typed with full-width digits and signs and with spaces around it. The
        // answer shown is the one the server sends.
        val result = search(page, page.view<SearchQuestionsView>().findViewById(R.id.textSearchRoot), " ３＋５＝？ ")
        page.settle { result.binding.answerTv.text.toString() == "8" }
        assertEquals("8", result.binding.answerTv.text.toString())
        assertEquals(View.VISIBLE, result.binding.successContainer.visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // One search has been counted for today.
        assertEquals(1, page.searchesToday())
    }

    @Test
    fun aSecondSearchOfTheDayIsRefusedOnceTheDaysSearchesAreUsed() {
        val page = ExamsPage()
        val view = page.add(
            "com.torrerix.education.view.SearchQuestionsView",
            "{\"themeColor\":\"#FF4A90E2\",\"bgColorStart\":\"#FFFFFFFF\",\"bgColorEnd\":\"#FFE0ECFF\",\"takePhotoCount\":1}"
        )
        val result = search(page, view.findViewById(R.id.textSearchRoot), "3+5")
        page.settle { result.binding.answerTv.text.toString() == "8" }
        val before = requests.get()
        result.binding.textSearchTv.setText("4+4")
        result.binding.tvSearch.performClick()
        page.settle()
        // The request count is unchanged, so the second search never reached the server, and the
        // day's count stays at 1.
        assertEquals(before, requests.get())
        assertEquals(1, page.searchesToday())
    }
}

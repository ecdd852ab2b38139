package com.torrerix.tool

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.AppServer

/** T19: quotes by category, added to the home page as the page adds its views; the app's server is the stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuotesTest {

    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun answeredPageStopsAtTheListsHiddenBackgroundColour() {
        val page = CardsPage()
        // (a stand-in already holding the port, e.g. another build's, answers just the same)
        runCatching { AppServer.start(page.home.getString(com.pelnoza.hqhbf.R.string.server_base_url)) }
        page.add("com.torrerix.tool.view.HappinessWordsView", "{\"themeColor\":\"#E91E63\",\"title\":\"Quotes\",\"dataCode\":\"q\"}")
        // the server's page of records comes back; drawing the categories paints the list with a hidden colour
        stopsAtHiddenColour { page.settle { false } }
    }
}

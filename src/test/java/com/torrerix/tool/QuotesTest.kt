package com.torrerix.tool

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.AppServer
import unnamed.SdkConfig2

/** T19: quotes by category, added to the home page as the page adds its views; the app's server is the stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuotesTest {

    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun answeredPageStopsAtTheListsHiddenBackgroundColour() {
        val page = ToolPage("tool_cards")
        // the stand-in on a free port, and the app's base-URL setting pointed at it
        val url = AppServer.start("http://localhost:0/")
        SdkConfig2.releaseDomain = url
        SdkConfig2.testDomain = url
        // the server's page of records comes back (while the view is added or after); drawing the categories paints
        // the list with a hidden colour
        stopsAtHiddenColour {
            page.add("com.torrerix.tool.view.HappinessWordsView", "{\"themeColor\":\"#E91E63\",\"title\":\"Quotes\",\"dataCode\":\"q\"}")
            page.settle { false }
        }
    }
}

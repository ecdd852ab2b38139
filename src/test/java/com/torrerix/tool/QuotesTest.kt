/*
 * Builds the quotes page and settles it with a condition that is never true, so settling does not
 * end early on success. stopsAtHiddenColour then expects the stop at the colour check.
 */
package com.torrerix.tool

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quotes by category, on their page; the app's server is the stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuotesTest {

    @Test
    fun answeredPageStopsAtTheListsHiddenBackgroundColour() {
        // the server's page of records comes back (while the page is shown or after); drawing the categories paints
        // the list with a hidden colour
        stopsAtHiddenColour { ToolPage("tool_quotes").settle { false } }
    }
}

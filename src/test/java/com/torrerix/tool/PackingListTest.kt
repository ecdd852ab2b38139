/*
 * Opens the packing list page with select = false, so selecting it happens inside assertThrows.
 * The test expects a StringIndexOutOfBoundsException from TravelManifestAdapter while the rows are
 * bound, then checks that the MMKV store is still empty.
 */
package com.torrerix.tool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MmkvManager

/** The packing list. */
@RunWith(RobolectricTestRunner::class)
class PackingListTest {

    @Test
    fun builtInListIsShownAndItsUnpackedRowsStopOnAHiddenColour() {
        val page = ToolPage("tool_ledgers_packing", select = false)
        val crash = assertThrows(StringIndexOutOfBoundsException::class.java) { page.select() }
        // The joined stack trace is the failure message, so a miss shows where the exception did
        // come from.
        assertTrue(crash.stackTrace.joinToString(), crash.stackTrace.any { it.className.endsWith("TravelManifestAdapter") })
        // the built-in list is shown until the user changes it; nothing is stored yet
        assertEquals("", MmkvManager.getInstance(page.home).getString("", ""))
    }
}

/*
 * Exercises the scan card on the card tab in three ways. The first test clicks its image before
 * any grant, expecting the permission dialog, then grants and clicks again and follows the click
 * into the next activity. The second adds a scan view of its own with custom data. The third calls
 * the upload request on a fresh view model. The first click's dialog is checked before the grant,
 * so the second click, made with the permission held, opens the next screen instead.
 */
package com.torrerix.tool

import org.junit.Assert.assertThrows
import kotlinx.coroutines.runBlocking
import com.torrerix.tool.fragment.uploadImageRequest
import com.torrerix.tool.fragment.ScanViewModel
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.dialog.PermissionRequestDialog
import com.torrerix.tool.R
import com.torrerix.tool.view.ScanIdentifyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scanner's home on the home page; its choices ask for the camera and open the scan page. */
@RunWith(RobolectricTestRunner::class)
class ScanIdentifyTest {

    @Test
    fun choiceAsksForTheCameraThenOpensTheHiddenScanPage() {
        val page = ToolPage("tool_cards")
        val scan = page.view<ScanIdentifyView>()
        assertEquals("Scan", scan.findViewById<TextView>(R.id.textView37).text.toString())

        scan.findViewById<ImageView>(R.id.imageView).performClick()
        // settle { true } runs what the click posted on the main looper, so the dialog fragment is
        // attached before the fragment list is searched.
        page.settle { true }
        assertTrue(page.home.supportFragmentManager.fragments.any { it is PermissionRequestDialog })

        shadowOf(page.home.application).grantPermissions("") // the permission's name is hidden: ""
        scan.findViewById<ImageView>(R.id.imageView).performClick()
        // The cast fails the test if what page.next() hands back is not a ComponentTabActivity.
        val next = page.next() as ComponentTabActivity
        // the scan page's address is hidden too: it names no screen, so the page shows an empty one
        val shown = next.supportFragmentManager.findFragmentById(com.torrerix.component.R.id.page_container)!!
        assertEquals(Fragment::class.java, shown.javaClass)
    }

    @Test
    fun scannerWithoutHomeStopsAtItsHiddenScanKind() {
        val page = ToolPage("tool_cards")
        // the scan host reads its kind of scan under a hidden key and gets none: "" is no number
        assertThrows(NumberFormatException::class.java) {
            page.add("com.torrerix.tool.view.ScanIdentifyView", "{\"hasHome\":false,\"maxScan\":3}")
        }
    }

    @Test
    fun uploadIsRefusedSinceCountAndDailyLimitShareOneHiddenKey() {
        // The page is built only for the home activity and its emptied stores; the view model
        // below is made apart from it.
        ToolPage("tool_cards")
        val model = ScanViewModel()
        // runBlocking waits for the suspend call to finish, so processingState holds its final
        // value when it is read.
        runBlocking { model.uploadImageRequest() }
        assertEquals(ScanViewModel.ProcessingState.Error, model.processingState.value)
    }
}

/*
 * Presses the add button on the travel photo tab and checks the intent it starts, without letting
 * that activity run on its own. The extra under the empty key is a String, so building
 * TravelPhotoEditActivity from that intent is expected to throw ClassCastException when the screen
 * reads the extra as another type.
 */
package com.torrerix.tool

import com.torrerix.tool.activity.TravelPhotoEditActivity
import com.torrerix.tool.databinding.ToolViewTravelPhotoBinding
import com.torrerix.tool.view.TravelPhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The travel photo diary. */
@RunWith(RobolectricTestRunner::class)
class TravelPhotoDiaryTest {

    @Test
    fun addAsksForANewTripButTheModeIsReadUnderTheKeyTheThemeOverwrites() {
        val page = ToolPage("tool_ledgers_travel_photos")
        ToolViewTravelPhotoBinding.bind(page.view<TravelPhotoView>().getChildAt(0)).addPhoto.performClick()
        // nextStartedActivity hands back the intent the home activity started, without launching
        // it.
        val intent = shadowOf(page.home).nextStartedActivity
        assertEquals(TravelPhotoEditActivity::class.java.name, intent.component!!.className)
        // the mode (ADD) and the page's theme go under one hidden key: the theme's JSON is what the screen finds
        assertEquals(String::class.java, intent.extras!!.get("")!!.javaClass)
        assertThrows(ClassCastException::class.java) {
            // setup() drives create, start and resume, where the extra is read.
            Robolectric.buildActivity(TravelPhotoEditActivity::class.java, intent).setup()
        }
    }
}

/*
 * Opens the guide list on the component page, taps the first entry and replays the started intent
 * into StepFiveGuideActivity. The list must hold five entries. The guide screen must show its text
 * view and hide its web view.
 */
package com.torrerix.component

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.activity.StepFiveGuideActivity
import com.torrerix.component.view.StepFiveGuideView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StepFiveGuideJobTest {

    @Test
    fun guideEntryOpensTheGuideScreenWithTextShown() {
        val home = openComponentPage()
        // The RecyclerView is searched only under the guide view, so other lists on the page are
        // not picked up.
        val list = home.window.decorView.find<StepFiveGuideView>().find<RecyclerView>()
        assertEquals("chess type 1 lists five entries", 5, list.adapter!!.itemCount)
        // The first row attached to the list is tapped, and nextStartedActivity then takes the
        // intent that tap started.
        list.getChildAt(0).performClick()

        val started = shadowOf(home).nextStartedActivity
        assertEquals(StepFiveGuideActivity::class.java.name, started.component!!.className)
        val guide = Robolectric.buildActivity(StepFiveGuideActivity::class.java, started).setup().get()
        // the step code and the view data share the hidden key, so no step code is read: the text page shows
        val binding = guide.binding
        assertEquals(View.VISIBLE, binding.content.visibility)
        assertEquals(View.GONE, binding.webview.visibility)
    }
}

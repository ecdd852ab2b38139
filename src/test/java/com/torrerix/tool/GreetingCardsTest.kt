/*
 * Taps the second greeting-card template on the home page and checks the editor it starts. The
 * intent names CustomizeGreetingTemplateActivity, and its single string extra holds the page data.
 * Building that editor through page.next is expected to stop at the colour check.
 */
package com.torrerix.tool

import com.torrerix.tool.activity.CustomizeGreetingTemplateActivity
import com.torrerix.tool.view.CustomizeGreetingTemplateView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The greeting-card templates on the home page and the card editor they open. */
@RunWith(RobolectricTestRunner::class)
class GreetingCardsTest {

    @Test
    fun templateOpensTheEditorWhichStopsAtItsRuledLinesHiddenColour() {
        val page = ToolPage("tool_cards")
        val templates = page.view<CustomizeGreetingTemplateView>()
        // childCount counts the rows attached to the list, so 2 means both templates were bound,
        // not only that the adapter holds two.
        assertEquals(2, templates.binding.recycler.childCount)
        templates.binding.recycler.getChildAt(1).performClick()

        // peek leaves the intent queued, so page.next can still take it afterwards.
        val intent = shadowOf(page.home).peekNextStartedActivity()
        assertEquals(CustomizeGreetingTemplateActivity::class.java.name, intent.component!!.className)
        // the extras (position, template list, page data) all go under one hidden key: the page data is the last
        assertEquals("{\"themeColor\":\"#C2185B\"}", intent.getStringExtra(""))
        // the editor's card holds ruled lines that draw in a hidden colour ("") when they are made
        stopsAtHiddenColour { page.next() }
    }
}

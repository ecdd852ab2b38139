package com.torrerix.tool

import android.graphics.drawable.GradientDrawable
import com.torrerix.tool.activity.RedBagNowActivity
import com.torrerix.tool.activity.RedBagTheLast
import com.torrerix.tool.adapter.RedBagChooseAdapter
import com.torrerix.tool.databinding.ToolRedBagChooseViewBinding
import com.torrerix.tool.view.RedBagChoosView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Draw-a-lot. */
@RunWith(RobolectricTestRunner::class)
class DrawLotsTest {

    @Test
    fun theLastLotTakesThePageGradientAndADrawnLotLosesThePageDataUnderTheSharedKey() {
        val page = ToolPage("tool_ledgers_draw_lots")
        val binding = ToolRedBagChooseViewBinding.bind(page.view<RedBagChoosView>().getChildAt(0))
        binding.btn.performClick()
        val last = page.next() as RedBagTheLast
        // no background image: the page's two colours, top to bottom
        val background = last.binding.root.background as GradientDrawable
        assertEquals(listOf(0xFFFFF3E0.toInt(), 0xFFFFE0B2.toInt()), background.colors!!.toList())

        // the carousel repeats the page's two lots: its fourth card is the second lot
        val cards = binding.viewPager22.adapter as RedBagChooseAdapter
        cards.createViewHolder(binding.viewPager22, 0).also { cards.bindViewHolder(it, 3) }.itemView.performClick()
        val drawn = page.started(page.home, RedBagNowActivity::class.java)
        // the page data and the lot go under one hidden key: the lot's address is what the screen finds
        assertEquals("file:///android_asset/lot2.png", drawn.getStringExtra(""))
        assertThrows(ClassCastException::class.java) { Robolectric.buildActivity(RedBagNowActivity::class.java, drawn).setup() }
    }

    @Test
    fun aDrawALotWithNoLotsShowsNoCards() {
        val page = ToolPage("tool_ledgers_draw_lots")
        // a page that lists no lots: the carousel is laid out with no card to bind
        val view = page.add("com.torrerix.tool.view.RedBagChoosView", "{\"themeColor\": \"#FB8C00\"}", "[]") as RedBagChoosView
        assertEquals(0, ToolRedBagChooseViewBinding.bind(view.getChildAt(0)).viewPager22.adapter!!.itemCount)
    }
}

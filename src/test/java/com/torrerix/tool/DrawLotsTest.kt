package com.torrerix.tool

import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.tool.activity.RedBagTheLast
import com.torrerix.tool.databinding.ToolRedBagChooseViewBinding
import com.torrerix.tool.view.RedBagChoosView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** T16: draw-a-lot. */
@RunWith(RobolectricTestRunner::class)
class DrawLotsTest {

    @Test
    fun buttonOpensTheLastLotWithThePageData() {
        val page = ToolPage("tool_ledgers_draw_lots")
        val binding = ToolRedBagChooseViewBinding.bind(page.view<RedBagChoosView>().getChildAt(0))
        binding.btn.performClick()
        val last = page.next() as RedBagTheLast
        assertEquals("#FB8C00", (last.intent.getSerializableExtra("") as ChouQianBaseData).themeColor)
    }
}

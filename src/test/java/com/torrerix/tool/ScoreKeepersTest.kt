package com.torrerix.tool

import com.torrerix.tool.activity.WinScoreEditActivity
import com.torrerix.tool.databinding.ToolViewWinNormalScoreBinding
import com.torrerix.tool.view.WinNormalScoreView
import com.torrerix.tool.viewmodel.WinScoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** T29: the score keeper on the home page, its record and its settings screen. */
@RunWith(RobolectricTestRunner::class)
class ScoreKeepersTest {

    @Test
    fun scoresAreKeptSavedAsARecordAndTheSettingsScreenOpens() {
        val page = CardsPage()
        val binding = ToolViewWinNormalScoreBinding.bind(page.view<WinNormalScoreView>().getChildAt(0))
        repeat(2) { binding.team1Plus.performClick() }
        binding.team2Plus.performClick()
        binding.team2Min.performClick()
        binding.team2Min.performClick() // not below 0
        assertEquals("2", binding.score.text2.text.toString())
        assertEquals("0", binding.score.text4.text.toString())

        binding.team1.setText("Reds")
        binding.team2.setText("Blues")
        binding.save.performClick()
        val record = WinScoreViewModel().loadRecords(page.home).single()
        assertEquals(listOf("Reds", 2, "Blues", 0, 1), listOf(record.team1.name, record.team1.score, record.team2.name, record.team2.score, record.type))

        binding.edit.performClick()
        val edit = page.next() as WinScoreEditActivity
        // the keeper's kind and the page data travel under one hidden key: the data wins, so no kind's settings show
        edit.binding.back.performClick()
        assertTrue(edit.isFinishing)
    }
}

package com.torrerix.tool

import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import com.torrerix.tool.view.WinFootScoreView
import com.torrerix.tool.view.WinBasketScoreView
import com.torrerix.tool.databinding.ToolViewWinPingPongScoreBinding
import com.torrerix.tool.databinding.ToolViewWinFootScoreBinding
import com.torrerix.tool.databinding.ToolViewWinBasketScoreBinding
import com.torrerix.tool.activity.WinScoreEditActivity
import com.torrerix.tool.databinding.ToolViewWinNormalScoreBinding
import com.torrerix.tool.view.WinNormalScoreView
import com.torrerix.tool.viewmodel.WinScoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MmkvManager
import unnamed.StringCrypto

/** The score keeper on the home page, its record and its settings screen. */
@RunWith(RobolectricTestRunner::class)
class ScoreKeepersTest {

    @Test
    fun scoresAreKeptSavedAsARecordAndTheSettingsScreenOpens() {
        val page = ToolPage("tool_cards")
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

        // minutes, seconds and the page data all travel under one hidden key; resetting first leaves only the data
        binding.cancel.performClick()
        binding.edit.performClick()
        val edit = page.next() as WinScoreEditActivity
        // the keeper's kind is lost under that key too, so no kind's settings show; back just closes the screen
        edit.binding.back.performClick()
        assertTrue(edit.isFinishing)
    }

    private val data = "{\"themeColor\":\"#1E88E5\",\"bgImgUrl\":\"\",\"footOrBasket\":1}"

    @Test
    fun basketballPointsStayWithin0And99() {
        val page = ToolPage("tool_cards")
        val b = ToolViewWinBasketScoreBinding.bind(page.view<WinBasketScoreView>().getChildAt(0))
        repeat(32) { b.team1Plus3.performClick() }
        b.team1Plus2.performClick()
        b.team1Plus2.performClick() // 98 + 2 is refused
        assertEquals("98", b.score.text1.text.toString() + b.score.text2.text)
        b.team1Plus1.performClick()
        b.team1Plus1.performClick() // 99 + 1 is refused
        assertEquals("99", b.score.text1.text.toString() + b.score.text2.text)
        b.team2Min3.performClick() // nothing to take away
        b.team2Plus2.performClick()
        b.team2Min3.performClick() // 2 - 3 is refused
        assertEquals("02", b.score.text3.text.toString() + b.score.text4.text)
    }

    @Test
    fun basketballCancelStartsTheClockFrom24MinutesAgain() {
        val page = ToolPage("tool_cards")
        // a period saved by the settings screen (minutes and seconds share one hidden key): 05:05
        MmkvManager.getInstance(page.home).putInt(StringCrypto.encrypt(""), 5)
        val view = page.add("com.torrerix.tool.view.WinBasketScoreView", data) as android.view.ViewGroup
        val b = ToolViewWinBasketScoreBinding.bind(view.getChildAt(0))
        b.cancel.performClick()
        b.start.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("2359", listOf(b.time.text1, b.time.text2, b.time.text3, b.time.text4).joinToString("") { it.text })
    }

    @Test
    fun footballClockStartsAt90MinutesAndNormalClockCountsUpUntilReset() {
        val page = ToolPage("tool_cards")
        val foot = ToolViewWinFootScoreBinding.bind(page.view<WinFootScoreView>().getChildAt(0))
        assertEquals("9000", listOf(foot.time.text1, foot.time.text2, foot.time.text3, foot.time.text4).joinToString("") { it.text })

        val normal = ToolViewWinNormalScoreBinding.bind(page.view<WinNormalScoreView>().getChildAt(0))
        normal.start.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(normal.time.text4.text.toString().toInt() >= 3)
        normal.restart.performClick()
        assertEquals("", normal.time.text4.text.toString())
    }

    @Test
    fun tableTennisGameGoesToWhoReachesTheTarget() {
        val page = ToolPage("tool_cards")
        // made after the page, it reads the target the page's keeper left under the shared hidden key: 11
        val view = page.add("com.torrerix.tool.view.WinPingPongScoreView", data)
        val b = ToolViewWinPingPongScoreBinding.bind((view as android.view.ViewGroup).getChildAt(0))
        repeat(10) { b.team1Plus.performClick() }
        assertEquals("10", b.score.text1.text.toString() + b.score.text2.text)
        b.team1Plus.performClick()
        assertEquals("1", b.team1Win1.text.toString())
        assertEquals("", b.score.text2.text.toString())
    }

    @Test
    fun newestRecordComesFirstAndCoachBoardStopsAtItsHiddenDefaultColours() {
        val page = ToolPage("tool_cards")
        val binding = ToolViewWinNormalScoreBinding.bind(page.view<WinNormalScoreView>().getChildAt(0))
        listOf("First", "Second").forEach {
            binding.team1.setText(it)
            binding.team2.setText("Guests")
            binding.save.performClick()
        }
        assertEquals(listOf("Second", "First"), WinScoreViewModel().loadRecords(page.home).map { it.team1.name })
        stopsAtHiddenColour { page.add("com.torrerix.tool.view.WinScoreCoachView", data) }
    }
}

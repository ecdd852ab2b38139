package com.torrerix.education

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.hqhbf.HomePage
import com.torrerix.education.activity.ControlIdiomActivity
import com.torrerix.education.activity.DailyNewIdiomActivity
import com.torrerix.education.activity.DailyNewIdiomEndActivity
import com.torrerix.education.adapter.ControlIdiomAdapter
import com.torrerix.education.view.DailyNewIdiomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DailyNewIdiomTest {

    private fun idiom(name: String) = "{\"idiom\":\"$name\",\"spell\":\"p\",\"explain\":\"e\",\"situation\":\"s\",\"mistakes\":\"m\"}"

    @Test
    fun dailyIdiomsAreLearnedFromTheEntryCardToTheEndPage() {
        val service = ExamsPage.dataService(idiom("画蛇添足"), idiom("守株待兔"), idiom("亡羊补牢"))
        try {
            val page = IdiomsPage()
            page.view<DailyNewIdiomView>().findViewById<View>(R.id.btn).performClick()
            val screen = page.next(page.home, DailyNewIdiomActivity::class.java)
            val half = screen.findViewById<TextView>(R.id.half)
            page.settle { half.text.isNotEmpty() }
            val shown = { listOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4).joinToString("") { screen.findViewById<TextView>(it).text } }
            assertEquals("1/3" to "画蛇添足", half.text.toString() to shown())
            // "Not yet": the idiom stays for review and the next one shows.
            screen.findViewById<View>(R.id.uncontrol).performClick()
            assertEquals("守株待兔", shown())
            // "Mastered": it leaves the day's list and the count moves on.
            screen.findViewById<View>(R.id.control).performClick()
            assertEquals("2/3" to "画蛇添足", half.text.toString() to shown())

            // Leaving the screen stores the mastered idioms, which the control list shows.
            screen.findViewById<View>(R.id.icon).performClick()
            val control = page.next(screen, ControlIdiomActivity::class.java)
            val mastered = control.findViewById<RecyclerView>(R.id.recycler).adapter as ControlIdiomAdapter
            assertEquals(listOf("守株待兔"), mastered.data.map { it.idiom })

            control.finish()
            page.screens.closeFinished()
            screen.findViewById<View>(R.id.control).performClick()
            screen.findViewById<View>(R.id.control).performClick()
            val end = page.next(screen, DailyNewIdiomEndActivity::class.java)
            // "Again" passes page data and a flag under one hidden key (""): the flag wins and is not page data.
            end.findViewById<View>(R.id.btn).performClick()
            val again = page.started(end, DailyNewIdiomActivity::class.java)
            assertThrows(ClassCastException::class.java) { Robolectric.buildActivity(DailyNewIdiomActivity::class.java, again).setup() }
        } finally {
            service.stop(0)
        }
    }

    @Test
    fun answersTappedBeforeTheIdiomsArriveDoNothing() {
        val page = IdiomsPage()
        page.view<DailyNewIdiomView>().findViewById<View>(R.id.btn).performClick()
        val screen = page.next(page.home, DailyNewIdiomActivity::class.java)
        // No idiom has arrived: neither answer has one to act on.
        screen.findViewById<View>(R.id.uncontrol).performClick()
        screen.findViewById<View>(R.id.control).performClick()
        // The request brings no idioms (the server stand-in holds none): the screen says so and closes, and its toast's second runs out.
        HomePage.settle(Duration.ofSeconds(1)) { screen.isFinishing }
        HomePage.settle(Duration.ofSeconds(1)) { true }
        assertTrue(screen.isFinishing)
    }
}

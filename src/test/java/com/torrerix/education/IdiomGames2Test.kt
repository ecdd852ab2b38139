/*
 * Plays the fill-in idiom quiz and the idiom train. In the quiz, the hidden characters are picked
 * in order until the idiom is complete. The train fetches its chain from the data service and,
 * after a right answer, moves to the next link. Four more views must fail when added, with a
 * FileNotFoundException as the innermost cause.
 */
package com.torrerix.education

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.hqhbf.HomePage
import com.torrerix.component.dialog.IdiomTrueDialog
import com.torrerix.education.adapter.IdiomTrainsAdapter
import com.torrerix.education.view.IdiomTestView
import com.torrerix.education.view.IdiomTrainsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class IdiomGames2Test {

    /**
     * Expects block to throw, then hands back the innermost cause of what it threw.
     */
    private fun rootCause(block: () -> Unit) = generateSequence<Throwable>(assertThrows(Exception::class.java, block)) { it.cause }.last()

    @Test
    fun theQuizIsFilledInAndTheTrainTakesItsChainFromTheDataService() {
        // The quiz (a page of its own): two characters of the idiom are blank; picking them in order completes it.
        val quiz = HomePage("education_idiom_quiz").view<IdiomTestView>().binding
        val slots = listOf(quiz.idiom1, quiz.idiom2, quiz.idiom3, quiz.idiom4)
        val shown = slots.joinToString("") { it.idiomTv.text }
        // Works out the shown idiom as the single candidate that agrees with every visible
        // character. Blank slots show a space and match any candidate.
        val idiom = listOf("画蛇添足", "守株待兔", "亡羊补牢", "对牛弹琴").single { name -> shown.indices.all { shown[it] == ' ' || shown[it] == name[it] } }
        val options = listOf(quiz.idiomTop1, quiz.idiomTop2, quiz.idiomTop3, quiz.idiomBo1, quiz.idiomBo2, quiz.idiomBo3)
        // Clicks, for each blank slot from left to right, the first option whose text is the
        // missing character.
        shown.indices.filter { shown[it] == ' ' }.forEach { i -> options.first { it.idiomTv.text == idiom[i].toString() }.idiomBg.performClick() }
        assertEquals(idiom, slots.joinToString("") { it.idiomTv.text })
        val right = ShadowDialog.getLatestDialog()
        assertTrue(right is IdiomTrueDialog)
        right.findViewById<TextView>(com.torrerix.component.R.id.idiom_result_next).performClick()
        // Pressing next in the right-answer dialog moves the quiz on, so the slots no longer show
        // the finished idiom.
        assertTrue(slots.joinToString("") { it.idiomTv.text } != idiom)

        val page = IdiomsPage()
        // The train keeps its saved game under the hidden key "", which other views of the page write too (the
        // notes' type map would end it with no chain): start from an empty key. It fetches its chain; the head shows
        // the first idiom, the next carriage the next idiom's first character.
        val trains = "{\"code\":\"trains\",\"themeColor\":\"#FF4A90E2\"}"
        // Clears the shared key first, so the train starts with no saved game and loads its chain
        // from the service.
        MmkvManager.getInstance(page.home).remove("")
        val service = ExamsPage.dataService("{\"idiomList\":[[\"守株待兔\",\"兔死狐悲\",\"悲欢离合\",\"合情合理\"]]}")
        try {
            val train = page.add("IdiomTrainsView", trains) as IdiomTrainsView
            // Waits until the head carriage shows text, which means the fetched chain has been
            // applied.
            page.settle { train.binding.no1.trainsTv.text.isNotEmpty() }
            assertEquals("守株待兔" to "兔", train.binding.no1.trainsTv.text.toString() to train.binding.no2.trainsTv.text.toString())
            val letters = train.binding.recycler
            // Measuring and laying out the recycler creates its view holders. Without that,
            // findViewHolderForAdapterPosition returns null.
            letters.measure(0, 0); letters.layout(0, 0, 1000, 2000)
            val used = mutableSetOf<Int>()
            "死狐悲".forEach { c ->
                val at = (letters.adapter as IdiomTrainsAdapter).data.indices.first { it !in used && (letters.adapter as IdiomTrainsAdapter).data[it] == c.toString() }
                used += at
                letters.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            }
            // Right: the carriage keeps the idiom and the next carriage starts with the next link.
            assertEquals("兔死狐悲" to "悲", train.binding.no2.trainsTv.text.toString() to train.binding.no3.trainsTv.text.toString())
        } finally {
            service.stop(0)
        }
        // The meaning quiz, the typo game, the scratch game and the banner read their bundled idioms from asset "".
        for (view in listOf("IdiomAdjustView", "IdiomFindMistakesView", "DragIdiomView", "IdiomBannerView")) {
            assertTrue(view, rootCause { page.add(view, "{\"themeColor\":\"#FF4A90E2\"}") } is FileNotFoundException)
        }
    }
}

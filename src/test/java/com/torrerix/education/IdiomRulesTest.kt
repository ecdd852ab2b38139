/*
 * Checks idiom rules through their screens. The plain card must show the first idiom of its list.
 * An edited note idiom must have exactly four characters before it is saved. In judge mode, the
 * quiz must answer "true" exactly when the meaning shown belongs to the idiom shown.
 */
package com.torrerix.education

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.torrerix.component.dialog.IdiomTrueDialog
import com.torrerix.education.activity.IdiomNoteAddActivity
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.view.IdiomTestView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class IdiomRulesTest {

    @Test
    fun theIdiomCardKeepsTheDaysPickWhichTheHiddenKeysMakeTheFirstIdiom() {
        val page = IdiomsPage()
        val list = "[{\"phrase\":\"守株待兔\",\"pinyin\":\"shǒu,zhū,dài,tù\"},{\"phrase\":\"画蛇添足\",\"pinyin\":\"huà,shé,tiān,zú\"}]"
        // The page's card has already picked today's idiom; on the same day a card shows the stored pick, whose
        // index shares the hidden key ("") with the stored date and so reads back as 0: the first idiom.
        val card = page.add("IdiomPlainView", null, list)
        // Takes the four character cells and the first pinyin cell. The pinyin shown is the first
        // comma-separated syllable of the first idiom.
        val shown = listOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text11).map { card.findViewById<TextView>(it).text }
        assertEquals(listOf("守", "株", "待", "兔", "shǒu"), shown)
    }

    @Test
    fun anEditedNoteIdiomMustHaveFourCharacters() {
        val context = RuntimeEnvironment.getApplication()
        val store = MmkvManager.getInstance(context)
        // Seeds the store with a single idiom, 守株待兔, which the edit screen then opens.
        store.putString("", Gson().toJson(listOf(IdiomAccData("守株待兔", "死守经验", "学习", "", listOf("")))))
        // All its extras share the hidden key "": page data there leaves it editing the first stored idiom.
        val intent = Intent(context, IdiomNoteAddActivity::class.java).putExtra("", IdiomNoteViewData().apply { themeColor = "#FF4A90E2" })
        val screen = Robolectric.buildActivity(IdiomNoteAddActivity::class.java, intent).setup().get()
        val title = screen.findViewById<TextView>(R.id.edTitle)
        assertEquals("守株待兔", title.text.toString())
        // Three characters are rejected: a toast is shown and the screen stays open.
        title.text = "画蛇足"
        screen.findViewById<View>(R.id.editSure).performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(screen.isFinishing)
        title.text = "画蛇添足"
        // Four characters are accepted, the screen finishes, and the stored idiom is replaced
        // rather than a new one added.
        screen.findViewById<View>(R.id.editSure).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(listOf("画蛇添足"), Gson().fromJson(store.getString("", ""), Array<IdiomAccData>::class.java).map { it.idiom })
    }

    @Test
    fun judgingAMeaningIsRightExactlyWhenTheMeaningIsTheIdiomsOwn() {
        val page = IdiomsPage()
        val meanings = mapOf("画蛇添足" to "做多余的事", "守株待兔" to "不知变通")
        val list = Gson().toJson(meanings.map { mapOf("name" to it.key, "explain" to it.value) })
        // A type other than the hidden "" puts the quiz in judge mode; half the questions carry another idiom's meaning.
        val quiz = (page.add("IdiomTestView", "{\"type\":\"judge\"}", list) as IdiomTestView).binding
        // Plays both questions. For each, it records whether the shown meaning is the idiom's own
        // and whether pressing "true" brought up the right-answer dialog.
        val verdicts = (1..2).map {
            val idiom = listOf(quiz.idiom1, quiz.idiom2, quiz.idiom3, quiz.idiom4).joinToString("") { it.idiomTv.text }
            val own = meanings[idiom] == quiz.idiomExplain.text.toString()
            quiz.idiomTrue.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(com.torrerix.component.R.id.idiom_result_next).performClick()
            own to (dialog is IdiomTrueDialog)
        }
        // Sorting puts the question with the idiom's own meaning first. That question must be
        // judged right and the other wrong, whichever came first.
        assertEquals(listOf(true to true, false to false), verdicts.sortedBy { !it.first })
    }
}

package com.torrerix.education

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdiomRulesTest {

    @Test
    fun theIdiomCardKeepsTheDaysPickWhichTheHiddenKeysMakeTheFirstIdiom() {
        val page = IdiomsPage()
        val list = "[{\"phrase\":\"守株待兔\",\"pinyin\":\"shǒu,zhū,dài,tù\"},{\"phrase\":\"画蛇添足\",\"pinyin\":\"huà,shé,tiān,zú\"}]"
        // The page's card has already picked today's idiom; on the same day a card shows the stored pick, whose
        // index shares the hidden key ("") with the stored date and so reads back as 0: the first idiom.
        val card = page.add("IdiomPlainView", null, list)
        val shown = listOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text11).map { card.findViewById<TextView>(it).text }
        assertEquals(listOf("守", "株", "待", "兔", "shǒu"), shown)
    }
}

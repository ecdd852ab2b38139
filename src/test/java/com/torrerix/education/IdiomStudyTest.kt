package com.torrerix.education

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.activity.IdiomLearnDetailActivity
import com.torrerix.education.activity.IdiomLearnReviewActivity
import com.torrerix.education.activity.IdiomStudyLastActivity
import com.torrerix.education.adapter.IdiomLearnAdapter
import com.torrerix.education.view.IdiomLearnView
import com.torrerix.education.view.IdiomPlainView
import com.torrerix.education.view.IdiomStudyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdiomStudyTest {

    @Test
    fun studyCardAndDailyLearningRunFromTheHomeScreen() {
        val service = ExamsPage.dataService(
            "{\"name\":\"画蛇添足\",\"pinyin\":\"huà shé tiān zú\",\"explain\":\"e\",\"from\":\"f\",\"example\":\"x\"}",
            "{\"name\":\"守株待兔\",\"pinyin\":\"shǒu zhū dài tù\",\"explain\":\"e\",\"from\":\"f\",\"example\":\"x\"}"
        )
        try {
            val page = IdiomsPage()
            // The idiom card shows one of the page's idioms, character by character with its pinyin.
            val card = page.view<IdiomPlainView>()
            val shown = listOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4).joinToString("") { card.findViewById<TextView>(it).text }
            assertTrue(shown in listOf("画蛇添足", "守株待兔", "亡羊补牢", "对牛弹琴", "一心一意", "自相矛盾"))

            // The daily learning view fetches its idioms from the data service.
            val learn = page.view<IdiomLearnView>()
            val list = learn.findViewById<RecyclerView>(R.id.idiomRv)
            page.settle { (list.adapter as? IdiomLearnAdapter)?.data?.size == 2 }
            assertEquals(setOf("画蛇添足", "守株待兔"), (list.adapter as IdiomLearnAdapter).data.map { it.name }.toSet())
            // Its review screen lists what the hidden-key store holds last: the idioms just fetched.
            learn.findViewById<View>(R.id.tvReviewContainer).performClick()
            val review = page.next(page.home, IdiomLearnReviewActivity::class.java)
            val reviewed = review.findViewById<RecyclerView>(R.id.learnedRv).adapter as IdiomLearnAdapter
            assertEquals((list.adapter as IdiomLearnAdapter).data.map { it.name }, reviewed.data.map { it.name })
            // The detail screen gets view data, mode and position under one hidden key: the position wins.
            reviewed.getOnItemClickListener()!!.onItemClick(reviewed, review.window.decorView, 0)
            val detail = page.started(review, IdiomLearnDetailActivity::class.java)
            assertThrows(ClassCastException::class.java) { Robolectric.buildActivity(IdiomLearnDetailActivity::class.java, detail).setup() }

            // The study list keeps idioms whose pinyin splits into four on the hidden separator: none, so 0 of 0.
            val study = page.view<IdiomStudyView>()
            assertEquals("0/0", study.findViewById<TextView>(R.id.size).text)
            study.findViewById<View>(R.id.study).performClick()
            assertTrue(page.next(page.home, IdiomStudyLastActivity::class.java).isFinishing)
            // The everyday idiom view reads its bundled list from an asset whose name is hidden ("").
            val error = assertThrows(Exception::class.java) { page.add("EverydayLearnIdiomView", "{\"themeColor\":\"#FF4A90E2\"}") }
            assertTrue(generateSequence<Throwable>(error) { it.cause }.last() is java.io.FileNotFoundException)
        } finally {
            service.stop(0)
        }
    }

    @Test
    fun theStudyScreenClosesWhenMadeAgainWithNoSharedList() {
        // As when the screen is made again after the app's process ended: the shared study list holds no value.
        val shared = unnamed.StudyState.studyListLiveData
        val list = shared.value
        shared.value = null
        try {
            assertTrue(Robolectric.buildActivity(IdiomStudyLastActivity::class.java).setup().get().isFinishing)
        } finally {
            shared.value = list
        }
    }
}

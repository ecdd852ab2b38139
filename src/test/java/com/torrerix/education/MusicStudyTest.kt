/*
 * Checks the music sheet views on the plans tab. Sheets load from a local data service, and a name
 * search narrows them. Opening a sheet or a knowledge chapter is expected to end in the exceptions
 * traced through their cause chains. The service is stopped as soon as the first load has settled,
 * so every later step works from what that first load stored.
 */
package com.torrerix.education

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.activity.StepMusicKnowledgeActivity
import com.torrerix.education.activity.StepMusicSheetImgActivity
import com.torrerix.education.view.StepMusicSheetView
import com.torrerix.education.view.StepMusicStuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class MusicStudyTest {

    @Test
    fun sheetsComeFromTheDataServiceAndAreSearchedByName() {
        val service = ExamsPage.dataService(
            "{\"name\":\"Moonlight Sonata\",\"srcList\":[\"p1.png\"]}",
            "{\"name\":\"Spring Waltz\",\"srcList\":[\"p2.png\"]}"
        )
        // The sheet view asks the data service for the sheets when its page is first shown.
        val page = try {
            // settle must see both sheets before finally stops the service, because a later wait
            // could no longer reach it.
            StudyPlanningTest.plansPage().apply {
                settle { view<StepMusicSheetView>().findViewById<RecyclerView>(R.id.recycler)!!.adapter?.itemCount == 2 }
            }
        } finally {
            service.stop(0)
        }
        val sheets = page.view<StepMusicSheetView>()
        val list = sheets.findViewById<RecyclerView>(R.id.recycler)!!
        assertEquals(2, list.adapter!!.itemCount)

        // The first load keeps the sheets in the music database; the search looks names up there.
        sheets.findViewById<EditText>(R.id.search1).setText("Moon")
        sheets.findViewById<View>(R.id.img).performClick()
        page.settle { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)

        // Opening a sheet puts the sheet, the page data and the mode under the same hidden extra key (""):
        // the sheet screen finds the mode where it reads the sheet.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // runCatching keeps the failure as a value, so its root cause can be checked instead of
        // the exception ending the test.
        val failure = runCatching { page.next(page.home, StepMusicSheetImgActivity::class.java) }.exceptionOrNull()
        assertTrue(failure.toString(), generateSequence(failure) { it.cause }.last() is ClassCastException)

        // A knowledge chapter opens its screen, whose chapters come from an asset with a hidden name.
        page.view<StepMusicStuView>().findViewById<View>(R.id.btn).performClick()
        val chapter = runCatching { page.next(page.home, StepMusicKnowledgeActivity::class.java) }.exceptionOrNull()
        assertTrue(chapter.toString(), generateSequence(chapter) { it.cause }.last() is FileNotFoundException)
    }
}

package com.torrerix.education

import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.hqhbf.HomePage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollegeQueryTest {

    @Test
    fun aCollegeTableOfFewerThanAHundredSchoolsIsListed() {
        val service = ExamsPage.dataService(
            "{\"name\":\"North College\",\"province\":\"Hebei\",\"schoolType\":\"Science\"}",
            "{\"name\":\"South College\",\"province\":\"Hunan\",\"schoolType\":\"Normal\"}"
        )
        try {
            val page = ExamsPage()
            val view = page.add("com.torrerix.education.view.CollegeQueryView", "{\"themeColor\":\"#FF4A90E2\",\"dataCode\":\"colleges\"}")
            val list = page.views(view).filterIsInstance<RecyclerView>().single()
            page.settle { list.adapter!!.itemCount == 2 }
            assertEquals(2, list.adapter!!.itemCount)
        } finally {
            service.stop(0)
        }
    }

    @Test
    fun aFailedCollegeRequestLeavesTheListEmpty() {
        HomePage.server("").stop(0) // the data service is gone: the college request fails
        val page = ExamsPage()
        val view = page.add("com.torrerix.education.view.CollegeQueryView", "{\"themeColor\":\"#FF4A90E2\",\"dataCode\":\"colleges\"}")
        page.settle()
        assertEquals(0, page.views(view).filterIsInstance<RecyclerView>().single().adapter!!.itemCount)
    }
}

package com.torrerix.education

import androidx.recyclerview.widget.RecyclerView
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
}

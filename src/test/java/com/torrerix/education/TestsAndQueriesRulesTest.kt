package com.torrerix.education

import android.content.Intent
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.activity.EmotionEndActivity
import com.torrerix.education.view.GeometricShapeView.ShapeParams
import com.torrerix.education.viewmodel.EmotionTestViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MmkvManager
import java.util.Calendar
import kotlin.math.PI

@RunWith(RobolectricTestRunner::class)
class TestsAndQueriesRulesTest {

    @Test
    fun shapesGiveTheirAreaOrVolume() {
        assertEquals(PI * 9, ShapeParams.Circle(3.0).result(), 1e-9)
        assertEquals(PI * 4 / 4, ShapeParams.Sector(2.0, 90.0).result(), 1e-9)
        assertEquals(6.0, ShapeParams.Triangle(3.0, 4.0, 5.0).result(), 1e-9)
        assertEquals(PI * 6, ShapeParams.Ellipse(2.0, 3.0).result(), 1e-9)
        assertEquals(PI * 4 * 5, ShapeParams.Cylinder(2.0, 5.0).result(), 1e-9)
        assertEquals(PI * 4 * 5 / 3, ShapeParams.Cone(2.0, 5.0).result(), 1e-9)
    }

    @Test
    fun theEmotionCalendarMovesByOneMonthToTheSameDay() {
        fun day(year: Int, month: Int, day: Int) =
            CalendarUtil.getDayStart(Calendar.getInstance().apply { set(year, month - 1, day) }.timeInMillis)
        val model = EmotionTestViewModel()
        model.getSelectedDateLive().value = day(2025, 3, 1)
        model.goToPreviousMonth()
        assertEquals(day(2025, 2, 1), model.getSelectedDate())
        model.getSelectedDateLive().value = day(2025, 1, 31)
        model.goToNextMonth()
        assertEquals(day(2025, 2, 28), model.getSelectedDate())
    }

    @Test
    fun theEmotionResultSavesTheLevelOfTheScoreItReads() {
        val app = RuntimeEnvironment.getApplication()
        MmkvManager.getInstance(app).clearAll()
        // The page data, score and group share one hidden extra key (""): with the page data there, the score read
        // is 0, the lowest level (below 35), and today is saved at level 0.
        val intent = Intent(app, EmotionEndActivity::class.java).putExtra("", BaseJsonViewData().apply { themeColor = "#FF4A90E2" })
        Robolectric.buildActivity(EmotionEndActivity::class.java, intent).setup()
        assertEquals(mapOf(CalendarUtil.getDayStart(System.currentTimeMillis()) to 0), EmotionTestViewModel().loadEmotionMap(app))
    }
}

/*
 * Opens the geometry toolkit from the plans tab and checks that a typed radius is not accepted.
 * Computing then leaves the circle with radius 0 and no output. plansPage starts from an emptied
 * store, and next returns the GeometricToolkitActivity that the click started.
 */
package com.torrerix.education

import android.view.View
import com.torrerix.education.activity.GeometricToolkitActivity
import com.torrerix.education.view.GeometricShapeView
import com.torrerix.education.view.GeometricToolkitView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestsAndQueriesTest {

    @Test
    fun theGeometryToolkitOpensOnTheCircleAndRefusesInputOutsideItsHiddenPattern() {
        val page = StudyPlanningTest.plansPage()
        page.view<GeometricToolkitView>().findViewById<View>(R.id.geometricMain)!!.performClick()
        val toolkit = page.next(page.home, GeometricToolkitActivity::class.java)

        // The fields accept only text matching a hidden pattern (""), so the radius typed is refused and the
        // computation stops at the empty field: the shape shown stays the empty circle.
        toolkit.binding.inputA.setText("2")
        assertEquals("", toolkit.binding.inputA.text.toString())
        toolkit.binding.compute.performClick()
        // state is read after compute, so it shows what compute left and not only the starting
        // shape.
        val state = toolkit.binding.geometricShape.state!!
        assertEquals(GeometricShapeView.ShapeType.CIRCLE, state.type)
        assertEquals(GeometricShapeView.ShapeParams.Circle(0.0), state.params)
        assertEquals("", toolkit.binding.output.text.toString())
    }
}

/*
 * Adds the compass view to the home page through ToolPage.add and pins where it stops. Adding it
 * must throw a NullPointerException whose message names SensorManager and whose stack passes
 * through registerCompassSensor, so a change that moves the failure elsewhere trips one of the
 * asserts.
 */
package com.torrerix.tool

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The compass, added to the home page as the page adds its views. */
@RunWith(RobolectricTestRunner::class)
class CompassTest {

    @Test
    fun compassPageStopsAtTheHiddenSensorServiceName() {
        val page = ToolPage("tool_cards")
        // the view hosts the compass fragment, which asks for the sensor service under a hidden name ("") and gets none
        val error = assertThrows(NullPointerException::class.java) {
            // The JSON is the view's page data: an empty image address and two gradient colours.
            page.add("com.torrerix.tool.view.MineCompassView", "{\"bgImgUrl\":\"\",\"bgColorStart\":\"#101010\",\"bgColorEnd\":\"#404040\"}")
        }
        assertTrue(error.message!!.contains("SensorManager"))
        assertTrue(error.stackTrace.any { it.methodName == "registerCompassSensor" })
    }
}

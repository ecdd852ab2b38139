package com.torrerix.page_step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import com.torrerix.page_step.StepPage.Companion.settle
import com.torrerix.page_step.StepPage.Companion.shown
import com.torrerix.page_step.fragment.StepFragment
import com.torrerix.page_step.viewmodel.SignInViewmodel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import unnamed.StringCrypto

@RunWith(RobolectricTestRunner::class)
class StepRewardsTest {

    @Test
    fun stepsTodayCountFromTheDaysFirstReading() {
        val app = RuntimeEnvironment.getApplication()
        // Signed in already today (else the sign-in dialog opens on resume), and the step permission granted.
        SignInViewmodel().markSignedInToday(app)
        shadowOf(app).grantPermissions(StringCrypto.encrypt(""))
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)

        val screen = StepPage().open("Step rewards")
        val fragment = screen.shown<StepFragment>()
        fun reading(steps: Int) = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(steps.toFloat()))
                .setTimestamp(steps.toLong()).build())
        reading(1000)
        reading(1250)
        settle()
        assertEquals("250", fragment.binding.stepCount.text.toString())
    }
}

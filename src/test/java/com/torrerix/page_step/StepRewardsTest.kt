package com.torrerix.page_step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.StepPage.Companion.freshStores
import com.torrerix.page_step.StepPage.Companion.settle
import com.pelnoza.hqhbf.HomePage
import com.pelnoza.hqhbf.HomePage.Companion.shown
import com.torrerix.page_step.data.StepCountData
import com.torrerix.page_step.dialog.CrashRedPacketDialog
import com.torrerix.page_step.fragment.StepFragment
import com.torrerix.page_step.viewmodel.SignInViewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import unnamed.MmkvManager
import unnamed.RewardManager
import unnamed.StringCrypto
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StepRewardsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)

    @Before
    fun stepPageWithTheStepPermission() {
        freshStores()
        // Signed in already today (else the sign-in dialog opens on resume), and the step permission granted.
        SignInViewmodel().markSignedInToday(app)
        shadowOf(app).grantPermissions(StringCrypto.encrypt(""))
        shadowOf(sensors).addSensor(counter)
    }

    private fun reading(steps: Int) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(steps.toFloat()))
            .setTimestamp(steps.toLong()).build()
    )

    @Test
    fun stepsTodayCountFromTheDaysFirstReading() {
        val fragment = StepPage().open("Step rewards").shown<StepFragment>()
        reading(1000)
        reading(1250)
        assertEquals("250", fragment.binding.stepCount.text.toString())
    }

    @Test
    fun aNewDayCountsFromTheLastReadingOfTheDayBefore() {
        val yesterday = CalendarUtil.getDayStart(System.currentTimeMillis() - 86_400_000L)
        MmkvManager.getInstance(app).putString(StringCrypto.encrypt(""), Gson().toJson(StepCountData(yesterday, 4000, 5000)))
        val fragment = StepPage().open("Step rewards").shown<StepFragment>()
        reading(5300)
        assertEquals("300", fragment.binding.stepCount.text.toString())
    }

    @Test
    fun aFailedVideoCountsForTheDayAndItsDoubledRewardStopsAtAHiddenColour() {
        val server = HomePage.server("""{"data":{"integral":{"point":20000,"optionPoint":5000}}}""")
        try {
            val fragment = StepPage().open("Step rewards").shown<StepFragment>()
            fragment.binding.getCrash.performClick()
            // The video (AdSlot2 over RewardVideoAdController) ends in the core's failure at its hidden config URL;
            // the page's failure branch still asks for the doubled reward, which arrives and opens the turn dialog,
            // whose text colour is a hidden value ("" is no colour).
            assertThrows(StringIndexOutOfBoundsException::class.java) { settle() }
            assertEquals(1, RewardManager().getAdCount(app))
            assertEquals(2f, RewardManager().getMoney(app))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theRechargedRedPacketOpensByItselfWhenItsCountdownEnds() {
        val fragment = StepPage().open("Step rewards").shown<StepFragment>()
        fragment.binding.redPackRecharge.findViewById<View>(R.id.recharge_iv).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CrashRedPacketDialog
        // Nobody taps it: its four-second count runs out and it opens (and closes) by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(dialog.isShowing)
    }
}

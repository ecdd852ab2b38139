/*
 * Registers listeners on the step-counter sensor and passes its readings on. Both start calls go
 * through listen, which stores each reading in lastReading before calling back. listen also keeps
 * every listener it creates, so stop can unregister all of them at once. Because this is an
 * object, all callers share that state.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Reads the step counter sensor (steps since the device started). [startDetector] hands each reading to its
 * callback; [startCounter] hands the steps taken since [base] (a reading kept earlier).
 */
object StepSensorHelper {

    private var lastReading = 0
    private val listeners = mutableListOf<SensorEventListener>()

    /** The last reading seen, 0 before any. */
    fun getStepCount(): Int = lastReading

    /** False when the device has no step counter. */
    fun startDetector(context: Context, onStep: (Int) -> Unit): Boolean = listen(context) { onStep(it) }

    fun startCounter(context: Context, base: Int, onStep: (Int) -> Unit): Boolean =
        listen(context) { onStep(if (base in 1..it) it - base else 0) }

    fun stop(context: Context) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Every listener from every start call is removed; there is no way to stop a single one.
        listeners.forEach { manager.unregisterListener(it) }
        listeners.clear()
    }

    private fun listen(context: Context, onReading: (Int) -> Unit): Boolean {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // When there is no step counter, this returns false before any listener is created or
        // kept.
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return false
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // The counter arrives as a float in the first slot and is truncated to Int.
                lastReading = event.values[0].toInt()
                onReading(lastReading)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        // The listener is kept even when registerListener then fails, so stop still unregisters
        // it.
        listeners += listener
        return manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
}

/*
 * Turns accelerometer and magnetometer readings into a compass azimuth in degrees and publishes it
 * through a LiveData shared by the class. Listening starts in the constructor and lasts until
 * stop() is called.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.MutableLiveData

class OrientationSensor(val context: Context) : SensorEventListener {
    private val sensorManager: SensorManager =
        context.getSystemService(StringDecoder.decode("")) as SensorManager
    private var accelerometerValues: FloatArray? = null
    private var magnetometerValues: FloatArray? = null

    companion object {
        /**
         * Lives in the companion, so every instance writes to the same LiveData and observers see
         * the latest value from any of them.
         */
        val orientation: MutableLiveData<Float> = MutableLiveData()
    }

    /**
     * Registration happens on construction, so each instance keeps both listeners active until
     * stop() unregisters it.
     */
    init {
        sensorManager.registerListener(this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(this,
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_UI)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> accelerometerValues = event.values
            Sensor.TYPE_MAGNETIC_FIELD -> magnetometerValues = event.values
        }

        // Nothing is published until both sensors have reported once; after that, an event from
        // either sensor recomputes the value using the latest reading from the other.
        if (magnetometerValues != null && accelerometerValues != null) {
            val R = FloatArray(9)
            val orientationValues = FloatArray(3)

            // The second matrix receives the inclination data, which is not used afterwards.
            SensorManager.getRotationMatrix(R, FloatArray(9), accelerometerValues, magnetometerValues)
            SensorManager.getOrientation(R, orientationValues)

            // The azimuth comes in radians from -π to π, so the result lies between -180 and 180,
            // e.g. π/2 gives 90.
            val azimuth = Math.toDegrees(orientationValues[0].toDouble()).toFloat()

            orientation.value = azimuth
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }
}

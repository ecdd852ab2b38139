/*
 * Integrates gyroscope angular velocity into three clamped axis angles and calls a
 * DimensionCallback when any axis moves by more than a small step between consecutive events. Each
 * onSensorChanged call needs the previous event's timestamp, so the first event only primes the
 * clock. All angle and baseline state lives in the single instance returned by getInstance, and
 * the first caller's context and listener are the ones kept.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.floor

/**
 * 陀螺仪感应器
 * 获取角速度数据： 返回值：1个数组
 * 1 values[0]:x轴的角速度
 * 2 values[1]:y轴的角速度
 * 3 values[2]:z轴的角速度
 *
 * 对角速度积分得到三轴角度（限制在 ±π/3），角度变化超过阈值时回调监听器。
 */
class TiltDetector private constructor(context: Context?, listener: DimensionCallback?) :
    SensorEventListener {

    private val listener: DimensionCallback?

    val contextRef: WeakReference<Context>?
    private var angleX = 0.0
    private var angleY = 0.0
    private var angleZ = 0.0
    /**
     * The π/3 clamp (about 1.047 rad) bounds each angle, so the hundredths values computed below
     * stay between -105 and 104.
     */
    private val maxAngle = Math.PI / 3
    private var lastX: Int = 0
    private var lastY: Int = 0
    private var lastZ: Int = 0
    private var timestamp: Float = 0f

    var sensorManager: SensorManager? = null

    init {
        this.contextRef = WeakReference(context)
        this.listener = listener
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val vs = sensorEvent.values

        if (timestamp != 0f) {
            // 距上次事件的时间间隔（纳秒）
            val d = sensorEvent.timestamp - timestamp

            // 角速度（rad/s）乘以时间间隔（纳秒转秒）累加为角度
            angleX += (vs[0] * d) * 1.0e-9.toFloat()

            if (angleX > maxAngle) angleX = maxAngle

            if (angleX < -maxAngle) angleX = -maxAngle
            angleY += (vs[1] * d) * 1.0e-9.toFloat()
            if (angleY > maxAngle) angleY = maxAngle
            if (angleY < -maxAngle) angleY = -maxAngle
            angleZ += (vs[2] * d) * 1.0e-9.toFloat()
            if (angleZ > maxAngle) angleZ = maxAngle
            if (angleZ < -maxAngle) angleZ = -maxAngle

            // Angles are compared in hundredths of a radian, so 0.123 rad floors to 12 and -0.004
            // floors to -1.
            val ix = floor(angleX * 100).toInt()
            val iy = floor(angleY * 100).toInt()
            val iz = floor(angleZ * 100).toInt()

            val dx = abs(ix - lastX)
            val dy = abs(iy - lastY)
            val dz = abs(iz - lastZ)
            // A jump over 5 on any axis fires the callback. For example, lastX 6 to ix 12 gives dx
            // 6. The listener receives absolute deltas, not directions.
            if (dx > 5 || dy > 5 || dz > 5) {
                listener?.onDimensionsChanged(dx, dy, dz)
            }

            // Baselines update on every event, so steady drift of 5 or less per event never
            // triggers a callback.
            lastX = ix
            lastY = iy
            lastZ = iz
        }
        timestamp = sensorEvent.timestamp.toFloat()
    }

    companion object {
        private var instance: TiltDetector? = null

        @JvmStatic
        fun getInstance(context: Context, listener: DimensionCallback): TiltDetector? {
            // Later calls return the existing instance and ignore their context and listener
            // arguments.
            if (TiltDetector.instance == null) {
                synchronized(TiltDetector::class.java) {
                    if (TiltDetector.instance == null) {
                        TiltDetector.instance = TiltDetector(context, listener)
                    }
                }
            }
            return instance
        }
    }
}

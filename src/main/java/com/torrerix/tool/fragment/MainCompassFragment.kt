/*
 * Shows a compass and location readout inside a fragment that can be embedded elsewhere. Creating
 * the view binds the widgets, starts listening to the orientation sensor and loads the compass
 * image and a background chosen from a JSON argument. Each orientation event rotates the image and
 * rewrites the heading texts, with a red highlight near north. While the fragment is started, a
 * broadcast receiver takes location extras from intents and fills the latitude, longitude, speed,
 * bearing and altitude fields. Permission checks and a dialog can request location permission, and
 * several lifecycle overrides also report to an analytics tracking helper.
 */
package com.torrerix.tool.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringCrypto

class MainCompassFragment : Fragment() {

    /**
     * View references stay null until bindViews runs; later code reads them with !!, so touching
     * any of them before bindViews throws a NullPointerException.
     */
    private var directionValueText: TextView? = null
    private var directionText: TextView? = null
    private var compassImage: ImageView? = null
    private var locationErrorLayout: LinearLayout? = null
    private var locationButton: Button? = null
    private var latitudeText: TextView? = null
    private var latitudeZoneText: TextView? = null
    private var longitudeText: TextView? = null
    private var longitudeZoneText: TextView? = null
    private var speedText: TextView? = null
    private var locationDirectionText: TextView? = null
    private var altitudeText: TextView? = null
    private var backgroundLayout: LinearLayout? = null

    /**
     * Eight labels, one for each 45 degree sector, indexed 0 to 7 by toDirectionName.
     */
    private val directions = arrayOf(
        "${StringCrypto.encrypt("")}",
        "${StringCrypto.encrypt("")}",
        "${StringCrypto.encrypt("")}",
        "${StringCrypto.encrypt("")}",
        "${StringCrypto.encrypt("")}",
        "${StringCrypto.encrypt("")}",
        "${StringCrypto.encrypt("")}",
        "${StringCrypto.encrypt("")}"
    )

    private var locationManager: LocationManager? = null

    /**
     * The order matters: bindViews must set the fields before the sensor listener or the image
     * load read them through !!.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.tool_main_compass_fragment_for_mine, container, false)
        bindViews(view)
        registerCompassSensor()
        initLocation()
        GlideUtils.loadImage(requireContext(), compassImage!!, "${StringCrypto.encrypt("")}")
        // The argument is optional; without arguments, or without the JSON string, the layout
        // keeps its default background.
        arguments?.let { args ->
            val jsonString = args.getString(StringCrypto.encrypt(""))
            Log.d("${StringCrypto.encrypt("")}","${StringCrypto.encrypt("")}$jsonString")
            if (jsonString != null) {
                // Gson maps the JSON onto ACommonData2; bgImgUrl is then dereferenced with !!, so
                // JSON without that field throws here.
                val data = Gson().fromJson(jsonString, ACommonData2::class.java)
                // A non-blank image URL wins; only a blank URL falls through to the gradient built
                // from the two colour fields.
                if (data.bgImgUrl!!.isNotBlank()) {
                    backgroundLayout?.let { layout ->
                        GlideUtils.loadImage(requireContext(),layout,data.bgImgUrl)
                    }
                } else {
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse, so both colour fields must hold valid colour strings when the
                    // URL is blank.
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor(data.bgColorStart),
                            Color.parseColor(data.bgColorEnd)
                        )
                    )
                    backgroundLayout?.background = gradient
                }
            }
        }
        return view
    }

    /**
     * The code selects both the message and the positive action: 1 shows one message and calls
     * onLocationSettingsRequested, 2 shows the other and requests permissions; any other code gets
     * only the title and buttons, and its positive button only reports the click.
     */
    private fun showPermissionDialog(code:Int) {
        AlertDialog.Builder(requireActivity())
            .setTitle(StringCrypto.encrypt(""))
            .also {
                if (code == 1) {
                    it.setMessage(StringCrypto.encrypt(""))
                }
            }
            .also {
                if (code == 2) {
                    it.setMessage(StringCrypto.encrypt(""))
                }
            }
            .setPositiveButton(StringCrypto.encrypt("")) { dialog, which ->
                if (code == 1) {
                    onLocationSettingsRequested()
                }
                if (code == 2) {
                    requestLocationPermission()
                }
                // Both buttons pass the click to the analytics helper after their own action.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton(StringCrypto.encrypt("")) { dialog, which ->
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .create()
            .show()
    }

    /**
     * Returns true when either of the two providers is enabled; a null manager throws at the !!
     * instead of returning false.
     */
    private fun isLocationEnabled(locationManager: LocationManager?): Boolean {
        val firstProviderEnabled = locationManager!!.isProviderEnabled(StringCrypto.encrypt(""))
        val secondProviderEnabled = locationManager.isProviderEnabled(StringCrypto.encrypt(""))
        return firstProviderEnabled || secondProviderEnabled
    }

    /**
     * Both permissions must be granted; one granted and one denied gives false.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            StringCrypto.encrypt("")
        ) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(
            requireActivity(),
            StringCrypto.encrypt("")
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun bindViews(view: View) {
        directionValueText = view.findViewById(R.id.tv_direction_value)
        directionText = view.findViewById(R.id.tv_direction)
        compassImage = view.findViewById(R.id.img_compass)
        locationErrorLayout = view.findViewById(R.id.lv_location_info_error)
        locationButton = view.findViewById(R.id.btn_location)
        latitudeText = view.findViewById(R.id.tv_latitude)
        latitudeZoneText = view.findViewById(R.id.tv_latitude_zone)
        longitudeText = view.findViewById(R.id.tv_longitude)
        longitudeZoneText = view.findViewById(R.id.tv_longitude_zone)
        speedText = view.findViewById(R.id.tv_speed)
        locationDirectionText = view.findViewById(R.id.tv_location_direction)
        altitudeText = view.findViewById(R.id.tv_altitude)
        backgroundLayout = view.findViewById(R.id.bg)
    }

    /**
     * Normalizes the angle into 0 to 360, then rounds to the nearest 45 degree sector. For example
     * 350 becomes 350 / 45 = 7.78, rounded to 8, and 8 % 8 wraps back to index 0, while 100 gives
     * 2.22, index 2.
     */
    private fun toDirectionName(azimuth: Float): String {
        // Adding 360 first keeps inputs down to -360 non-negative before the remainder, since
        // Kotlin's % keeps the sign of a negative dividend.
        val degree = (azimuth + 360) % 360
        val index = (Math.round(degree / 45f) % 8).toInt()
        return directions[index]
    }

     private fun hideLocationError() {
        locationErrorLayout!!.visibility = View.GONE
    }

    private fun showLocationError() {
        locationErrorLayout!!.visibility = View.VISIBLE
    }

    private fun initLocation() {
        locationManager = requireActivity().getSystemService(StringCrypto.encrypt("")) as LocationManager
        isLocationEnabled(locationManager)
        hasLocationPermission()
    }

    /**
     * Only request code 200 is handled, matching requestLocationPermission; other codes pass
     * through to super only.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            200 -> {
                // Only the first grant result is checked, even though two permissions are
                // requested together; an empty result, as with a cancelled request, is treated as
                // a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hideLocationError()
                } else {
                    Toast.makeText(requireContext(), StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    private fun onLocationSettingsRequested() {
       
        //todo:定位开关未开启

    }

    /**
     * Uses request code 200, which onRequestPermissionsResult looks for.
     */
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
            200
        )
    }

    /**
     * Expects bindViews to have run; each text view is dereferenced with !!.
     */
    @SuppressLint("SetTextI18n")
    private fun updateLocation(latitude: Double, longitude: Double, speed: Double, direction: Double, altitude: Double) {
        // Zero counts as non-negative and gets the first label, as it does for longitude below.
        latitudeZoneText!!.text = if (latitude >= 0) StringCrypto.encrypt("") else StringCrypto.encrypt("")
        latitudeText!!.text = latitude.toString()
        longitudeZoneText!!.text = if (longitude >= 0) StringCrypto.encrypt("") else StringCrypto.encrypt("")
        longitudeText!!.text = longitude.toString()
        // Speed, bearing and altitude go through format strings; the raw latitude and longitude
        // use Double.toString.
        speedText!!.text = String.format(StringCrypto.encrypt(""), speed)
        locationDirectionText!!.text = String.format(StringCrypto.encrypt(""), direction)
        altitudeText!!.text = String.format(StringCrypto.encrypt(""), altitude)
    }

    /**
     * Registers at SENSOR_DELAY_GAME with an anonymous listener, so each call adds another
     * listener; values[0] of the orientation sensor carries the azimuth in degrees.
     */
    private fun registerCompassSensor() {
        val sensorManager = requireActivity().getSystemService(StringCrypto.encrypt("")) as SensorManager
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorManager.registerListener(object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val azimuth = event.values[0]
                updateAzimuth(azimuth)
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
                // 不做处理
            }
        }, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * The image turns by the negative azimuth so that its north keeps pointing north as the device
     * turns. The name lookup also gets the negated value, so azimuth 90 becomes -90, normalized to
     * 270 and mapped to index 6.
     */
    private fun updateAzimuth(azimuth: Float) {
        compassImage!!.rotation = -azimuth
        directionText!!.text = toDirectionName(-azimuth)
        directionValueText!!.text = azimuth.toInt().toString()
        // toInt truncates, so the red branch covers azimuths from 0 up to but not including 1, and
        // from 359 up to but not including 360.
        val degrees =azimuth.toInt()
        // The red branch replaces both texts with fixed values, overwriting what was just written
        // above.
        if (degrees == 0 || degrees == 359){ 
            // 指向正北时以红色提示
            directionValueText!!.text = "${StringCrypto.encrypt("")}"
            directionText!!.text = "${StringCrypto.encrypt("")}"
            directionText!!.setTextColor(Color.RED) // 设置文字颜色为红色
            directionValueText!!.setTextColor(Color.RED) // 设置文字颜色为红色
        }else{
            directionText!!.setTextColor(Color.WHITE) // 设置文字颜色为白色
            directionValueText!!.setTextColor(Color.WHITE) // 设置文字颜色为白色
        }
    }

    /**
     * 定位更新广播接收器
     */
     private val locationReceiver = object : BroadcastReceiver() {
        // Reports the broadcast to the tracking helper first, then handles only intents whose
        // action matches.
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent.action == "${StringCrypto.encrypt("")}") {
                //获取纬度，经度，速度，方位角，海拔
                val latitude= intent.getDoubleExtra("${StringCrypto.encrypt("")}", 0.0)
                val longitude= intent.getDoubleExtra("${StringCrypto.encrypt("")}", 0.0)
                // Speed and bearing are read as Float extras and widened to Double for
                // updateLocation, so a sender must put them as floats.
                val speed= intent.getFloatExtra("${StringCrypto.encrypt("")}", 0.0f)
                val bearing= intent.getFloatExtra("${StringCrypto.encrypt("")}", 0.0f)
                val altitude = intent.getDoubleExtra("${StringCrypto.encrypt("")}", 4.0)
                updateLocation(latitude,longitude,speed.toDouble(),bearing.toDouble(),altitude)
            }
        }
    }

    /**
     * Registration here and unregistration in onStop keep the receiver active only between start
     * and stop; each call here must be matched by one onStop, or the next registration adds a
     * second receiver.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("${StringCrypto.encrypt("")}")
        requireActivity().registerReceiver(locationReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(locationReceiver)
    }    

    /**
     * Each of these overrides calls super first and then passes the same event to the tracking
     * helper, leaving fragment behaviour unchanged.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}

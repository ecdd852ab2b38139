/*
 * Shows a weather and activity card whose layout and background image come from JSON passed to
 * setDataJson. initView inflates one of three layouts and then sets up two LiveData observers on
 * WeatherViewModel. The first observer turns the city list into a chosen city and requests its
 * weather, and the second fills the pressure, wind, weather text and temperature views. Step
 * counts become a calorie figure and label, and the device location is shown as latitude and
 * longitude, each after an optional permission request. setDataJson must run before initView for
 * its style and image to apply.
 */
package com.torrerix.tool.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.data.AltitudeWeatherViewData
import com.torrerix.tool.data.City
import com.torrerix.tool.data.SimpleWeatherData
import com.torrerix.tool.viewmodel.WeatherViewModel

import java.util.Calendar

import com.bumptech.glide.Glide
import unnamed.LocationHelper
import unnamed.PermissionHelper
import unnamed.StepSensorHelper
import unnamed.StringCrypto

class AltitudeWeatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs), LifecycleOwner {
    //城市天气数据
    private val viewModel = WeatherViewModel()
    /**
     * Fallback city used when no loaded city name contains the looked-up name.
     */
    private var defaultCity = City(StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""))

    /**
     * Bands the raw calorie value, before the division by 1000 used for display, into four labels:
     * up to 300, up to 600, up to 1200 and above. For example, 10 steps give 234.5 and fall in the
     * first band, and 20 steps give 469 and fall in the second.
     */
    private fun describeCalorie(calorie: Double): String {
        return when {
            calorie <= 300 -> StringCrypto.decrypt("")
            calorie <= 600 -> StringCrypto.decrypt("")
            calorie <= 1200 -> StringCrypto.decrypt("")
            else -> StringCrypto.decrypt("")
        }
    }

    /**
     * Filled only by setDataJson; while it is null, initView uses style 0 and an empty image URL.
     */
    private var altitudeData: AltitudeWeatherViewData? = null

    override fun initView() {
        val style = altitudeData?.style ?: 0
        val imageUrl = altitudeData?.iconUrl ?: ""
        // Styles 0, 1 and 2 each pick their own layout, and any other value falls back to the
        // first layout.
        val layoutId = when (style) {
            0 -> R.layout.tool_view_altitude_weather_style1
            1 -> R.layout.tool_view_altitude_weather_style2
            2 -> R.layout.tool_view_altitude_weather_style3
            else -> R.layout.tool_view_altitude_weather_style1
        }
        // Inflating into this view adds the layout as its children, so every findViewById below
        // searches the chosen layout.
        LayoutInflater.from(context).inflate(layoutId, this)

        findViewById<ImageView>(R.id.iv_bg)?.apply {
            Glide.with(context).load(imageUrl).into(this)
        }

        // Both observers are registered before loadCities is called, forming a chain: cities
        // arrive, a city's weather is requested, and the weather observer fills the texts. A null
        // or empty city list requests nothing.
        viewModel.cityLiveData.observe(this@AltitudeWeatherView) { cities: List<City>? ->
            if (!cities.isNullOrEmpty()) {
                val cityName = viewModel.getReflectedString()
                val city = cities.firstOrNull { it.name.contains(cityName) } ?: defaultCity
                viewModel.loadWeather(city.location)
            }
        }
        viewModel.simpleWeatherLiveData.observe(this@AltitudeWeatherView) { weatherData: SimpleWeatherData? ->
            val weatherToday = weatherData?.data?.weatherToday ?: return@observe
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // Daytime values from 7 to 21 o'clock, night values otherwise
            val isNight = !(hour > 6 && hour < 22)
            findViewById<TextView>(R.id.tv_pressure)?.text = weatherToday.pressure
            findViewById<TextView>(R.id.tv_wind)?.text =
                if (isNight) weatherToday.windDirNight else weatherToday.windDirDay
            findViewById<TextView>(R.id.tv_weather)?.text =
                if (isNight) weatherToday.textNight else weatherToday.textDay
            findViewById<TextView>(R.id.tv_degree)?.text =
                "${weatherToday.tempMin}${StringCrypto.decrypt("")}${weatherToday.tempMax}${StringCrypto.decrypt("")}"
        }
        viewModel.loadCities(context)

        handleStep()
        handleLocation()
    }

    private fun handleStep() {
        val tvCalorie = findViewById<TextView>(R.id.tv_calorie)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        // From Android Q (API 29) the counter starts only inside the optional permission callback;
        // older versions start it at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionHelper.requestPermissionOptional(
                hostActivity(),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            ) {
                StepSensorHelper.startCounter(context, StepSensorHelper.getStepCount()) { step ->
                    val calorie = step * 0.7 * 67 * 0.5
                    tvCalorie.text = String.format(StringCrypto.decrypt(""), calorie / 1000)

                    tvTitle?.text = describeCalorie(calorie)
                }
            }
        } else {
            StepSensorHelper.startCounter(context, StepSensorHelper.getStepCount()) { step ->
                val calorie = step * 0.7 * 67 * 0.5
                tvCalorie.text = String.format(StringCrypto.decrypt(""), calorie / 1000)

                tvTitle?.text = describeCalorie(calorie)
            }
        }
    }

    private fun handleLocation() {
        val tvLatitude = findViewById<TextView>(R.id.tv_latitude)
        val tvLongitude = findViewById<TextView>(R.id.tv_longitude)

        // The location is read only inside the permission callback, and a null location leaves
        // both fields unchanged.
        PermissionHelper.requestPermissionsOptional(
            hostActivity(),
            mutableListOf(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            ),
            StringCrypto.decrypt("")
        ) {
            LocationHelper.getLocation(context) { location ->
                location?.let {
                    tvLatitude.text = String.format(StringCrypto.decrypt(""), it.latitude)
                    tvLongitude.text = String.format(StringCrypto.decrypt(""), it.longitude)
                }
            }
        }
    }

    fun onInit() {
        initView()
    }

    fun clearView() {

    }

    fun clearData() {

    }

    override fun setDataJson(dataJson: String) {
        // Only style and iconUrl are read, and only by the next initView call, so parsing after
        // onInit does not change the layout already shown.
        altitudeData = Gson().fromJson(dataJson, AltitudeWeatherViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onDetach() {

    }

    /**
     * Observers registered with this view follow the host activity's lifecycle, so they stop with
     * that activity, not when the view is detached.
     */
    override val lifecycle: Lifecycle
        get() = hostActivity().lifecycle
}

/*
 * Displays a weather card whose colours and background come from a JSON config and whose city and
 * forecast come from WeatherViewModel. setDataJson styles the inflated layout, while initView
 * attaches two observers: the city list picks a city and asks for its weather, and the weather
 * result fills the texts and icon. The day or night fields are chosen by the current hour, and
 * resolveIcon maps the shown weather text to an icon for Glide.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.City
import com.torrerix.tool.data.SimpleWeatherData
import com.torrerix.tool.data.SimpleWeatherViewData
import com.torrerix.tool.databinding.ToolViewSimpleWeatherBinding
import com.torrerix.tool.viewmodel.WeatherViewModel

import java.util.Calendar

import com.bumptech.glide.Glide
import unnamed.StringCrypto.encrypt

class SimpleWeatherView(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * Inflated without a parent, so it only appears once init adds its root to this view.
     */
    private val weatherBinding = ToolViewSimpleWeatherBinding.inflate(
        LayoutInflater.from(
            context
        )
    )

    private val viewModel = WeatherViewModel()

    init {
        this.addView(weatherBinding.root)
    }

    /**
     * Observation, and with it city loading, starts here rather than in the constructor.
     */
    override fun initView() {
        observeViewModel()
    }

    override fun onDetach() {

    }

    // Used when no loaded city matches the reflected city name
    private var defaultCity: City = City(encrypt(""), encrypt(""), encrypt(""))

    override fun setDataJson(dataJson: String) {
        // A null result from Gson skips all styling below.
        val data = Gson().fromJson(dataJson, SimpleWeatherViewData::class.java)

        data?.run {
            // A null or blank image URL selects a top-to-bottom gradient between the two
            // configured colours, and a missing colour falls back to fixed text.
            if (bgImgUrl.isNullOrBlank()) {
                val startColor = Color.parseColor(bgColorStart ?: encrypt(""))
                val endColor = Color.parseColor(bgColorEnd ?: encrypt(""))
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        startColor, endColor
                    )
                )
                weatherBinding.root.background = gradient
            } else {
                GlideUtils.loadBackground(bgImgUrl, weatherBinding.root)
            }

            // The same textColor is parsed once per label and applied to all eight texts.
            weatherBinding.tvCity.setTextColor(Color.parseColor(textColor))
            weatherBinding.tvDate.setTextColor(Color.parseColor(textColor))
            weatherBinding.tvWeather.setTextColor(Color.parseColor(textColor))
            weatherBinding.tvDegree.setTextColor(Color.parseColor(textColor))
            weatherBinding.tvWind.setTextColor(Color.parseColor(textColor))
            weatherBinding.tvWindLevel.setTextColor(Color.parseColor(textColor))
            weatherBinding.tvWet.setTextColor(Color.parseColor(textColor))
            weatherBinding.tvWetLevel.setTextColor(Color.parseColor(textColor))
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onResume() {

    }

    fun onRefresh() {

    }

    private fun observeViewModel() {
        // An empty or null list is ignored. Otherwise the first city whose name contains the
        // reflected name wins, or defaultCity if none does, and its location drives the weather
        // request.
        viewModel.cityLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            val reflectCityName = viewModel.getReflectedString()
            val city = it.find { it.name.contains(reflectCityName)
            } ?: defaultCity

            viewModel.loadWeather(city.location)
            weatherBinding.tvCity.text = city.name
        }

        viewModel.simpleWeatherLiveData.observe(this) {
            it ?: return@observe
            // Read on each update, so the day or night choice follows the time the data arrives.
            val time = Calendar.getInstance()
            // Night covers hours up to 6 and from 22 on
            val night = time[Calendar.HOUR_OF_DAY] <= 6 || time[Calendar.HOUR_OF_DAY] >= 22
            it.data?.weatherToday?.let {

                weatherBinding.tvDate.text = it.fxDate
                // Uses the same day or night text that tvWeather shows, so icon and label agree.
                val icon = resolveIcon(if (night) it.textNight else it.textDay)
                Glide.with(context).load(icon).into(weatherBinding.ivIcon)
                weatherBinding.tvWeather.text = if (night) it.textNight else it.textDay
                weatherBinding.tvDegree.text = "${it.tempMin}${encrypt("")}${it.tempMax}${encrypt("")}"
                weatherBinding.tvWind.text = if (night) it.windDirNight else it.windDirDay
                weatherBinding.tvWindLevel.text = (if (night) it.windScaleNight else it.windScaleDay) + encrypt("")
                weatherBinding.tvWetLevel.text = it.humidity + encrypt("")
            }
        }
        // Called only after both observers are attached, so the city list it yields reaches the
        // first observer, which then triggers the weather load.
        viewModel.loadCities(context)
    }

    /**
     * Looks up icons by weather text, and resolveIcon also reads its default entry.
     */
    private val iconMap = mapOf(
        encrypt("") to encrypt(""),
        encrypt("") to encrypt(""), encrypt("") to encrypt(""),
        encrypt("") to encrypt(""), encrypt("") to encrypt(""),
        encrypt("") to encrypt(""), encrypt("") to encrypt(""),
        encrypt("") to encrypt(""), encrypt("") to encrypt(""),
        encrypt("") to encrypt("")
    )

    // Picks an icon by exact weather text, then by keywords, then falls back to a default icon
    private fun resolveIcon(weather: String): String = when {
        // Branches are tried in order and the first match wins, so the two-keyword test must stay
        // ahead of the single-keyword ones. A null lookup falls back to the default entry, then to
        // an empty string.
        iconMap.containsKey(weather) -> iconMap[weather]
        weather.contains(encrypt("")) && weather.contains(encrypt("")) ->
            iconMap[encrypt("")]
        weather.contains(encrypt("")) ||
                weather.contains(encrypt("")) -> iconMap[encrypt("")]
        weather.contains(encrypt("")) ||
                weather.contains(encrypt("")) -> iconMap[encrypt("")]
        weather.contains(encrypt("")) -> iconMap[encrypt("")]
        weather.contains(encrypt("")) -> iconMap[encrypt("")]
        weather.contains(encrypt("")) ||
                weather.contains(encrypt("")) -> iconMap[encrypt("")]
        else -> iconMap[encrypt("")]
    } ?: iconMap[encrypt("")] ?: ""
}

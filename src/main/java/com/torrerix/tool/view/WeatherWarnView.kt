/*
 * Shows the first weather warning for a city inside a JSON-configured view. setDataJson applies
 * background and text colors from parsed JSON. initView wires up LiveData observers: a loaded city
 * list picks a city whose location drives a warning fetch, and the warning result fills the
 * content text.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.City
import com.torrerix.tool.data.WeatherWarnViewData
import com.torrerix.tool.databinding.ToolViewWeatherWarnBinding
import com.torrerix.tool.viewmodel.WeatherViewModel
import unnamed.StringCrypto

class WeatherWarnView(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = ToolViewWeatherWarnBinding.inflate(LayoutInflater.from(context))
    private val viewModel = WeatherViewModel()

    /**
     * Fallback city, used when no loaded city name contains the reflected name.
     */
    private var defaultCity: City = City(StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""))

    init {
        addView(binding.root)
    }

    constructor(context: Context) : this(context, null)

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun initView() {
        observeData()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Each color falls back to a default when the JSON parses to null or a field is missing;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val viewData = Gson().fromJson(dataJson, WeatherWarnViewData::class.java)
        val bgColor = viewData?.bgColor ?: StringCrypto.decrypt("")
        val titleBg = viewData?.titleBg ?: StringCrypto.decrypt("")
        val titleTextColor = viewData?.titleTextColor ?: StringCrypto.decrypt("")
        val contentTextColor = viewData?.contentTextColor ?: StringCrypto.decrypt("")

        binding.root.setBackgroundColor(Color.parseColor(bgColor))
        binding.title.setBackgroundColor(Color.parseColor(titleBg))
        binding.title.setTextColor(Color.parseColor(titleTextColor))
        binding.content.setTextColor(Color.parseColor(contentTextColor))
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onDetach() {
    }

    private fun observeData() {
        // Null or empty city lists are ignored, so no warning fetch happens until cities arrive.
        viewModel.cityLiveData.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                val cityName = viewModel.getReflectedString()
                // The first city whose name contains the reflected string as a substring wins.
                val foundCity = list.find { it.name.contains(cityName) }
                val targetCity = foundCity ?: defaultCity
                val location = targetCity.location
                viewModel.fetchWeatherWarn(location)
            }
        }

        viewModel.warnWeatherData.observe(this) { data ->
            val firstWarning = data?.data?.warning?.firstOrNull()
            // Only the first warning is shown; a null at any level of the response, or an empty
            // list, shows the fallback text.
            if (firstWarning != null) {
                binding.content.text = firstWarning.title
            } else {
                binding.content.text = StringCrypto.decrypt("")
            }
        }

        // Loading starts after both observers are registered, so the first city list reaches the
        // observer.
        viewModel.loadCities(context)
    }
}

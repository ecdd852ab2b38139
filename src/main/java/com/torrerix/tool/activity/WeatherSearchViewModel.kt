/*
 * Holds the state for a city weather search screen: a city list parsed from JSON text at
 * construction, a text filter over it, a fixed hot-city list and the selected city. Two coroutines
 * in viewModelScope watch the selected city and the hot-city list. For each city's location they
 * fetch weather and write copies carrying it back into the same flows. Callers drive it through
 * search, clearSearch and selectCity while observing the read-only StateFlows.
 */
package com.torrerix.tool.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.NeedWeather
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.util.NetWorkUtil
import com.torrerix.tool.data.City
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import unnamed.StringCrypto
import unnamed.UrlRouter
import unnamed.WeatherService

class WeatherSearchViewModel : ViewModel() {

    private val weatherService = NetWorkUtil.getService(WeatherService::class.java)

    /**
     * Full list loaded once in init; search filters it and never changes it.
     */
    private val allCities: MutableStateFlow<List<City>> = MutableStateFlow(listOf())

    private val mutableSearchResults: MutableStateFlow<List<City>> = MutableStateFlow(listOf())
    val searchResults: StateFlow<List<City>> = mutableSearchResults.asStateFlow()

    private val mutableSearchText = MutableStateFlow("")
    val searchText: StateFlow<String> = mutableSearchText.asStateFlow()

    private val mutableHotCities: MutableStateFlow<List<City>> = MutableStateFlow(
        listOf(
            City(StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt("")),
            City(StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt("")),
            City(StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt("")),
            City(StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""))
        )
    )
    val hotCities: StateFlow<List<City>> = mutableHotCities.asStateFlow()

    /**
     * Public and mutable, so callers can set it directly as well as through selectCity; each
     * non-null value starts a weather fetch.
     */
    val selectedCity: MutableStateFlow<City?> = MutableStateFlow(null)

    init {
        val cityListString = FileReadUtils.getText(StringCrypto.encrypt(""))
        val typeToken = object: TypeToken<List<City>>() {}.type
        allCities.value = Gson().fromJson(cityListString, typeToken)

        viewModelScope.launch {
            selectedCity.filterNotNull().collect { city ->
                // 动态设置一下BaseUrl
                NetWorkUtil.setBaseUrl(UrlRouter.instance.getBaseUrl())

                // Any exception from the request becomes null, so a failed fetch falls back to an
                // empty NeedWeather instead of ending the collector.
                val weatherResponse = runCatching { weatherService.fetchWeather(location = city.location) }.getOrNull()
                val weather = weatherResponse?.data?.toNeedWeather() ?: NeedWeather()
                selectedCity.value = city.copy(weather = weather)
            }
        }

        viewModelScope.launch {
            mutableHotCities.filterNotNull().collect {
                // Cities are fetched one after another in list order, each on the IO dispatcher,
                // and the new list replaces the old one only after all have finished.
                val update = it.map { city ->
                    withContext(Dispatchers.IO) {
                        // 动态设置一下BaseUrl
                        NetWorkUtil.setBaseUrl(UrlRouter.instance.getBaseUrl())

                        val weatherResponse =
                            runCatching { weatherService.fetchWeather(location = city.location) }.getOrNull()
                        val weather = weatherResponse?.data?.toNeedWeather() ?: NeedWeather()
                        city.copy(weather = weather)
                    }
                }
                mutableHotCities.value = update
            }
        }
    }

    fun search(searchString: String) {
        // An empty string returns early and leaves the previous text and results in place; only
        // clearSearch resets them.
        if (searchString == "") return
        mutableSearchText.value = searchString
        // Case-sensitive substring match on name, e.g. "an" keeps a name containing "an" but not
        // one containing only "An".
        mutableSearchResults.value = allCities.value.filter { it.name.contains(searchString) }
    }

    fun clearSearch() {
        mutableSearchText.value = ""
        mutableSearchResults.value = emptyList()
    }

    fun selectCity(city: City) {
        selectedCity.value = city
    }
}

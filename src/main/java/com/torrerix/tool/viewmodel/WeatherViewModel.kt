/*
 * Loads weather data into LiveData fields for the UI to observe: cities come from a local file,
 * and current weather, warnings and forecasts come from JSON POST requests whose callbacks post
 * the decoded object. getWeatherIcon swaps each day's icon name for a URL from a bundled asset
 * list, then downloads and parses each SVG on an IO coroutine before posting the list. Every field
 * is set with postValue, so these methods may run off the main thread.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ReflectUtils
import com.caverock.androidsvg.SVG
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.WeatherIcon
import com.torrerix.component.util.FileReadUtils
import com.torrerix.tool.data.City
import com.torrerix.tool.data.Daily
import com.torrerix.tool.data.HttpWeatherForecast
import com.torrerix.tool.data.SimpleWeatherData
import com.torrerix.tool.data.WeatherWarnData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL

import unnamed.JsonApiClient
import unnamed.StringCrypto
import unnamed.UrlRouter

class WeatherViewModel : ViewModel() {
    val warnWeatherData = MutableLiveData<WeatherWarnData>()
    val cityLiveData = MutableLiveData<List<City>>()
    val forecastData = MutableLiveData<HttpWeatherForecast>()
    val dailyList = MutableLiveData<List<Daily>>()
    val simpleWeatherLiveData = MutableLiveData<SimpleWeatherData>()

    fun loadCities(context: Context) {
        val json = FileReadUtils.readFile(context, StringCrypto.encrypt(""))
        val type = object : TypeToken<MutableList<City>>() {}.type
        // The whole file is parsed as one JSON array of City and posted in a single step.
        val cities: MutableList<City> = Gson().fromJson(json, type)
        cityLiveData.postValue(cities)
    }

    /**
     * The warning and forecast requests below follow the same pattern, differing only in path and
     * response type, so the three calls are independent and may finish in any order.
     */
    fun loadWeather(location: String) {
        val url = UrlRouter.getBaseUrl() + StringCrypto.encrypt("")
        val body = JSONObject().apply { put(StringCrypto.encrypt(""), location) }
        JsonApiClient.postJson(url, body, SimpleWeatherData::class.java) { data ->
            simpleWeatherLiveData.postValue(data)
        }
    }

    fun fetchWeatherWarn(location: String) {
        val url = UrlRouter.getBaseUrl() + StringCrypto.encrypt("")
        val body = JSONObject().apply { put(StringCrypto.encrypt(""), location) }
        JsonApiClient.postJson(url, body, WeatherWarnData::class.java) { data ->
            warnWeatherData.postValue(data)
        }
    }

    fun getReflectedString(): String {
        return try {
            // Reads a field of the named class by reflection; any failure, such as a missing class
            // or field, is printed and a fixed fallback string is returned.
            ReflectUtils.reflect(StringCrypto.encrypt("")).field(StringCrypto.encrypt("")).get<String>()
        } catch (e: Exception) {
            e.printStackTrace()
            StringCrypto.encrypt("")
        }
    }

    fun getWeatherForecast(location: String) {
        val url = UrlRouter.getBaseUrl() + StringCrypto.encrypt("")
        val body = JSONObject().apply { put(StringCrypto.encrypt(""), location) }
        JsonApiClient.postJson(url, body, HttpWeatherForecast::class.java) { resp ->
            forecastData.postValue(resp)
        }
    }

    /**
     * Mutates the given Daily objects in place, so call it once per list: a second call would add
     * the suffix to a URL and find no match.
     */
    fun getWeatherIcon(context: Context, weatherDataList: List<Daily>, lifecycleOwner: LifecycleOwner) {
        val inputStream = context.assets.open(StringCrypto.encrypt(""))
        val reader = InputStreamReader(inputStream)
        val icons: ArrayList<WeatherIcon> = Gson().fromJson(reader, object : TypeToken<ArrayList<WeatherIcon>>() {}.type)
        val iconDays = weatherDataList.map { daily ->
            val iconDay = daily.iconDay
            val suffix = StringCrypto.encrypt("")
            "$iconDay$suffix"
        }
        val iconDaysSet = iconDays.toSet()
        val iconNames = icons.map { it.resName }.toSet()
        // Duplicate names collapse in the sets, so seven days that use three icons give at most
        // three matches; associateBy keeps the last icon when resNames repeat.
        val matchedNames = iconDaysSet.intersect(iconNames)
        val matchedIcons = icons.filter { it.resName in matchedNames }
        val urlMap = matchedIcons.associateBy { it.resName }.mapValues { it.value.resUrl }
        // Replace each day's icon name with the matching icon URL
        weatherDataList.forEach { daily ->
            val iconDay = daily.iconDay + StringCrypto.encrypt("")
            // A day with no matching icon gets the text of a null lookup, so its download below
            // fails and its svg stays null.
            daily.iconDay = urlMap[iconDay].toString()
        }
        // Runs in the owner's scope, so the downloads stop if that owner is destroyed; the days
        // are fetched one after another.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            weatherDataList.forEach { daily ->
                var svg: SVG? = null
                var inputStream: InputStream? = null
                try {
                    val urlConnection = URL(daily.iconDay) // 以获取用于从此连接读取数据的输入流
                    inputStream = urlConnection.openStream()
                    svg = SVG.getFromInputStream(inputStream)
                } catch (e: Exception) {
                    Log.d(StringCrypto.encrypt(""), e.toString())
                } finally {
                    inputStream?.close()
                }
                daily.svg = svg
            }
            withContext(Dispatchers.Main) {
                // Posted once, after every day has been tried, so observers see each svg either
                // set or left null.
                dailyList.postValue(weatherDataList)
            }
        }
    }
}

/*
 * Covers the weather module and cards on the weather tab, and WeatherForecastAdapter on its own.
 * The first test starts a local HttpServer, points both SdkConfig2 domains at it and records every
 * request, so the module's weather request can be checked; the finally block stops the server even
 * when an assertion fails. The card test adds each card with its own style JSON and expects a
 * FileNotFoundException at the root. The forecast test binds five days in a plain activity and
 * checks each row's bar colour, top text and weekday.
 */
package com.torrerix.tool

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.SVG
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.torrerix.component.const_.MessageQueue
import com.torrerix.tool.adapter.WeatherForecastAdapter
import com.torrerix.tool.data.City
import com.torrerix.tool.data.Daily
import com.torrerix.tool.view.WeatherModule
import java.io.FileNotFoundException
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.SdkConfig2
import unnamed.TimeUtils

/** The weather module, its city search, the weather cards and the forecast rows. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {

    @Test
    fun aPickedCityIsAskedOfTheWeatherServiceWhileTheSearchStopsAtItsCityList() {
        val asked = mutableListOf<String>()
        // Port 0 lets the system pick a free port, read back later from service.address.
        val service = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                asked += exchange.requestURI.run { "$path?$query" }
                val body = """{"data":{"tempMin":"3","tempMax":"9","text":"Sunny"}}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        SdkConfig2.releaseDomain = "http://localhost:${service.address.port}/"
        // Both domains point at the local server, so the request reaches it whichever one the app
        // uses.
        SdkConfig2.testDomain = SdkConfig2.releaseDomain
        try {
            val page = ToolPage("tool_ledgers_weather")
            val module = page.view<WeatherModule>()
            // the search tab opens the city search, which reads its city list from a bundled file whose name is hidden ("")
            module.binding.searchTab.performClick()
            assertTrue(rootCause(runCatching { page.next() }.exceptionOrNull()!!) is FileNotFoundException)
            // a city picked there is broadcast under the hidden key; the module asks the weather service for its location
            val city = City("Hangzhou", "Zhejiang", "120.15,30.28")
            // The emit runs on a background dispatcher, so the test thread stays free to run the
            // main looper while the module collects it.
            CoroutineScope(Dispatchers.Default).launch { MessageQueue.broadCast.emit(mapOf("" to Gson().toJson(city))) }
            // settle is given a condition here: it keeps going until the server has recorded a
            // request.
            page.settle { asked.isNotEmpty() }
            // The city's location string goes into phoneId unchanged, and prdId is sent empty.
            assertEquals(listOf("/weather/now?phoneId=120.15,30.28&prdId="), asked)
            // the card itself is never bound: setting up its location button first parses a hidden colour
            page.settle { true }
            // The city name stays empty because the card never gets its data.
            assertEquals("", module.binding.weatherSearchCity.text.toString())
        } finally {
            service.stop(0)
        }
    }

    @Test
    fun theWeatherCardsStopAtTheBundledCityList() {
        val page = ToolPage("tool_ledgers_weather")
        for ((card, data) in listOf(
            "SimpleWeatherView" to "{\"bgColorStart\":\"#E3F2FD\",\"bgColorEnd\":\"#90CAF9\",\"textColor\":\"#0D47A1\"}",
            "AltitudeWeatherView" to "{\"style\":1,\"iconUrl\":\"\"}",
            "WeatherWarnView" to "{\"bgColor\":\"#FFF8E1\",\"titleBg\":\"#FFB300\",\"titleTextColor\":\"#FFFFFF\",\"contentTextColor\":\"#5D4037\"}"
        )) {
            // runCatching keeps the loop going, so every card is checked and a miss names its
            // card.
            val failure = runCatching { page.add("com.torrerix.tool.view.$card", data) }.exceptionOrNull()
            assertTrue(card, failure != null && rootCause(failure) is FileNotFoundException)
        }
    }

    @Test
    fun forecastRowsBlendTheirBarByTheDaysSpreadAndNameTheWeekdayFromTheSecondRowOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The adapter's two colours; each bar's first colour is the first one blended toward red.
        val adapter = WeatherForecastAdapter(listOf("#2196F3", "#FFFFFF"))
        // Each pair is a day's spread (high minus low) and its expected blend ratio toward red;
        // for a spread of 7 the high is 17 over a low of 10, and the bar should be blue blended
        // 0.4 of the way to red.
        val spreads = listOf(0 to 1.0f, 3 to 0.1f, 7 to 0.4f, 12 to 0.6f, 25 to 1.0f)
        adapter.setList(spreads.mapIndexed { i, (spread, _) ->
            Daily("2026-03-1$i", "${10 + spread}", "10", "").apply { svg = SVG.getFromString("<svg xmlns=\"http://www.w3.org/2000/svg\"/>") }
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Measuring and laying out by hand binds the rows, since the window is never drawn.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        spreads.forEachIndexed { i, (spread, ratio) ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            val bar = row.findViewById<TextView>(R.id.itemWeather_progress).background as GradientDrawable
            assertEquals("spread $spread", ColorUtils.blendARGB(Color.parseColor("#2196F3"), Color.RED, ratio), bar.colors!![0])
            assertEquals("${10 + spread}", row.findViewById<TextView>(R.id.itemWeather_top).text)
            // The first row has no weekday; later rows show the name TimeUtils gives for their
            // date.
            val week = if (i == 0) "" else TimeUtils.getWeekdayName(TimeUtils.parseDateMillis("2026-03-1$i"))
            assertEquals(week, row.findViewById<TextView>(R.id.itemWeather_week).text)
        }
    }
}

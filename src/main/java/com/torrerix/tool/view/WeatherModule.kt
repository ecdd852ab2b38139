/*
 * A weather card that fills itself from a JSON config and shows the current city and its forecast,
 * taken from a StateFlow and redrawn whenever that flow changes. The constructor inflates the
 * binding, caches a city derived from the last known location when permissions allow, wires the
 * clicks, starts collectors on cityState and hourState, and starts the location observer.
 * initView, which refresh also reaches, picks a city from MMKV, starts a weather fetch and listens
 * on MessageQueue.broadCast for search results. All coroutines run in one main-thread scope that
 * onDetach cancels, and the read-copy-write updates of cityState share one Mutex.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.gson.Gson
import com.torrerix.component.const_.MessageQueue
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.WeatherSearchActivity
import com.torrerix.tool.data.City
import com.torrerix.tool.data.WeatherModuleData
import com.torrerix.tool.databinding.ToolViewWeatherModuleBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.mmkv.MMKV
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppInitializer
import unnamed.Dimens
import unnamed.LocationHelper
import unnamed.PermissionHelper
import unnamed.ShapeDrawableFactory
import unnamed.StringDecoder
import unnamed.TimeUtils
import unnamed.WeatherDataHolder

/**
 * 天气模块视图
 *
 * 负责展示天气信息和处理定位权限请求，使用Kotlin协程进行异步业务处理
 */
@SuppressLint("")
class WeatherModule @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("")
        /**
         * Used only when the configured morning background is present but blank; a null value
         * passes through to GlideUtils as null.
         */
        @JvmField
        val DEFAULT_MORNING_BKG = StringDecoder.decode("")
        @JvmField
        val DEFAULT_NIGHT_BKG = StringDecoder.decode("")
        /**
         * Key whose presence in a broadcast map marks the message as a city-search result for
         * initView.
         */
        @JvmField
        val SEARCH_ACTION = StringDecoder.decode("")
        /**
         * Together with DEFAULT_LOCATION, feeds createDefaultCity, the fallback whenever no cached
         * or parsed city is available.
         */
        @JvmField
        val DEFAULT_CITY_NAME = StringDecoder.decode("")
        @JvmField
        val DEFAULT_LOCATION = StringDecoder.decode("")

        // 天气图标映射
        private val ICON_MAP = mapOf(
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
        )

        /**
         * 获取图标映射
         */
        fun getIconMap(): Map<String, String> = ICON_MAP
    }

    /**
     * Assigned once in init before any other step runs, so every later method can use it without a
     * null check.
     */
    val binding: ToolViewWeatherModuleBinding

    /**
     * The Main dispatcher lets collectors touch views directly, and the SupervisorJob keeps one
     * failing child from cancelling the others. Once onDetach cancels it, later launches do
     * nothing.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Single source for what the card shows: the collector started in setupWeatherDisplay calls
     * bindCityData for each value. Because it is a StateFlow, a value equal to the current one is
     * not re-emitted.
     */
    private val cityState = MutableStateFlow(createDefaultCity())
    /**
     * Kotlin's Mutex is not reentrant, so code holding it must not call fetchAndUpdateWeather
     * directly, because that function locks it again.
     */
    private val mutex = Mutex()
    /**
     * Pair order is (longitude, latitude). (0.0, 0.0) means no fix, and observeLocation drops any
     * pair where either value is exactly 0.0.
     */
    val locationState = MutableStateFlow(Pair(0.0, 0.0))
    /**
     * Each emission reruns updateDateAndProgress through the collector in setupWeatherDisplay.
     */
    private val hourState = MutableStateFlow(0L)

    /**
     * The order matters: binding must exist before addView and the setup calls. If any step
     * throws, the rest are skipped and only a log entry remains.
     */
    init {
        binding = ToolViewWeatherModuleBinding.inflate(LayoutInflater.from(context))

        try {
            AppInitializer.initialize(context.applicationContext)
            addView(binding.root)
            cacheLocationIfPermitted()
            setupClickListeners()
            setupWeatherDisplay()
            observeLocation()
        } catch (e: Exception) {
            Log.e(TAG, StringDecoder.decode(""), e)
        }
    }

    /**
     * 重写方法
     */
    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {}

    /**
     * Parses the config, stores it in WeatherDataHolder, then adjusts layout, background and icon
     * visibility from it.
     */
    override fun setDataJson(dataJson: String) {
        AppInitializer.initialize(context.applicationContext)
        val data = Gson().fromJson(dataJson, WeatherModuleData::class.java)
        WeatherDataHolder.weatherData = data
        if (data.isIconVis) {
            val constraint = ConstraintSet()
            constraint.clone(binding.root)
            constraint.connect(binding.weatherConstraint.id,
                ConstraintLayout.LayoutParams.BOTTOM,
                binding.root.id,
                ConstraintLayout.LayoutParams.BOTTOM)
            // When the icon is shown, weatherConstraint gets margins of 10, 48, 10 and 28 dp
            // (left, top, right, bottom), converted to pixels.
            val params =
                binding.weatherConstraint.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(Dimens.dpToPx(10.0f),
                Dimens.dpToPx(48.0f),
                Dimens.dpToPx(10.0f),
                Dimens.dpToPx(28.0f))
            binding.weatherConstraint.layoutParams = params
        }
        // The range is inclusive, so hour 18 (even at 18:59) still gets the morning background and
        // hour 19 gets the night one.
        val currentHour = TimeUtils.currentHourMinute().first.toInt()
        if (currentHour in 6..18) {
            // If the configured image fails to load, the error callback loads a fixed decoded
            // background instead.
            GlideUtils.loadBackground(context,
                binding.root,
                data.bkgMorning?.let { if (it.isBlank()) DEFAULT_MORNING_BKG else it },
                error = {
                    GlideUtils.loadBackground(context,
                        binding.root,
                        StringDecoder.decode(""))
                })
        } else {
            GlideUtils.loadBackground(context,
                binding.root,
                data.bkgNight?.let { if (it.isBlank()) DEFAULT_NIGHT_BKG else it },
                error = {
                    GlideUtils.loadBackground(context,
                        binding.root,
                        StringDecoder.decode(""))
                })
        }
        // The icon is shown only when isIconVis is true; otherwise it is removed from layout with
        // GONE.
        if (!data.isIconVis) {
            binding.weatherIcon.visibility = View.GONE
        } else {
            binding.weatherIcon.visibility = View.VISIBLE
        }
    }

    fun refresh() {
        initView()
    }

    override fun onResume() {
        // 暂不实现
    }

    override fun onPause() {}

    /**
     * Stops every collector and any pending fetch. The scope is never recreated, so this view
     * cannot load again afterwards.
     */
    override fun onDetach() {
        // 取消协程作用域
        scope.cancel()
    }

    /**
     * 创建默认城市数据
     */
    private fun createDefaultCity(): City {
        // Arguments are name, province and location, so the default city uses the same name for
        // both name and province.
        return City(DEFAULT_CITY_NAME, DEFAULT_CITY_NAME, DEFAULT_LOCATION)
    }

    /**
     * 设置天气显示
     */
    private fun setupWeatherDisplay() {
        try {
            updateDateAndProgress()
            val initialHour = TimeUtils.currentHourMinute().first.toInt()
            // Progress is hour/24, so 12 gives 0.5 and 23 gives about 0.958; it never reaches 1.
            binding.weatherIcon.setProgress(initialHour.toFloat() / 24f)

            val iconKey = StringDecoder.decode("")
            // Preloads the icon for one fixed decoded key, before any weather text is known, when
            // the map has that key.
            if (ICON_MAP.containsKey(iconKey)) {
                GlideUtils.loadBitmap(context,
                    ICON_MAP[iconKey]!!,
                    Dimens.dpToPx(46.0f),
                    Dimens.dpToPx(46.0f),
                    success = { bitmap -> binding.weatherIcon.setIcon(bitmap) },
                    error = { Log.e(TAG, "weather icon load failed") })
            }
            // A StateFlow gives its current value to a new collector at once, so the default city
            // is drawn immediately.
            scope.launch {
                cityState.collect { city -> bindCityData(city) }
            }
            scope.launch {
                hourState.collect { hourValue ->
                    updateDateAndProgress()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, StringDecoder.decode(""), e)
        }
    }

    /**
     * 初始化视图和数据加载
     */
    override fun initView() {
        // Shared by both coroutines below, so a search result can cancel whichever weather fetch
        // is currently running.
        var weatherJob: Job? = null

        // 收到城市变更广播后重新加载天气
        scope.launch {
            // conflate keeps only the newest pending broadcast, and collectLatest cancels a
            // handler still running when a newer message arrives.
            MessageQueue.broadCast.conflate()
                .filter { data -> data.containsKey(SEARCH_ACTION) }
                .collectLatest { data ->
                    weatherJob?.cancel()
                    // A missing or unparsable city entry yields the default city rather than an
                    // error.
                    val city = parseCity(data)
                    cityState.value = city
                    weatherJob = scope.launch { fetchAndUpdateWeather(city.location) }
                }
        }
        // 从缓存加载城市数据并确定默认城市，并启动天气加载
        scope.launch {
            try {
                // Reads two cached city entries: the first becomes mCity, and the second is the
                // default city, which is created and saved when absent.
                mutex.withLock {
                    val mCity =
                        MMKV.defaultMMKV().decodeString(StringDecoder.decode(""))
                            ?.let { json ->
                                Gson().fromJson(json, City::class.java)
                            }
                    var defaultCity =
                        MMKV.defaultMMKV().decodeString(StringDecoder.decode(""))
                            ?.let { json ->
                                Gson().fromJson(json, City::class.java)
                            } ?: run {
                            createDefaultCity().also {
                                MMKV.defaultMMKV()
                                    .encode(StringDecoder.decode(""), Gson().toJson(it))
                            }
                        }
                    // When the default city's name equals a decoded marker value and mCity exists,
                    // mCity is used instead.
                    defaultCity =
                        if (defaultCity.name == StringDecoder.decode("") && mCity != null) mCity else defaultCity
                    cityState.value = defaultCity
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + defaultCity)
                    // Launched as a separate job rather than called inline, because
                    // fetchAndUpdateWeather takes the same mutex that this block holds.
                    weatherJob = scope.launch { fetchAndUpdateWeather(defaultCity.location) }
                }
            } catch (e: Exception) {
                // Any failure here, such as malformed cached JSON, falls back to the default city
                // and still starts a fetch.
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e)
                val defaultCity = createDefaultCity()
                cityState.value = defaultCity
                weatherJob = scope.launch { fetchAndUpdateWeather(cityState.value.location) }
            }
        }
    }

    /**
     * 更新日期和进度
     */
    fun updateDateAndProgress() {
        val (year, month, day) = TimeUtils.currentYearMonthDay()
        // Year, month and day are joined with no separator.
        binding.date.text = "$year$month$day"
        val currentHour = TimeUtils.currentHourMinute().first.toInt()
        binding.weatherIcon.setProgress(currentHour.toFloat() / 24f)
    }

    /**
     * 加载天气图标
     */
    private fun loadWeatherIcon(weatherText: String) {
        // An exact key match wins first. Otherwise the substring rules are tried in order and the
        // first match decides, so reordering them changes which icon text matching several rules
        // gets. Anything unmatched uses a fixed default key.
        val iconUrl = when {
            ICON_MAP.containsKey(weatherText) -> ICON_MAP[weatherText]
            weatherText.contains(StringDecoder.decode("")) && weatherText.contains(StringDecoder.decode("")) -> ICON_MAP[StringDecoder.decode("")]
            weatherText.contains(StringDecoder.decode("")) || weatherText.contains(StringDecoder.decode("")) -> ICON_MAP[StringDecoder.decode("")]
            weatherText.contains(StringDecoder.decode("")) || weatherText.contains(StringDecoder.decode("")) -> ICON_MAP[StringDecoder.decode("")]
            weatherText.contains(StringDecoder.decode("")) -> ICON_MAP[StringDecoder.decode("")]
            weatherText.contains(StringDecoder.decode("")) -> ICON_MAP[StringDecoder.decode("")]
            weatherText.contains(StringDecoder.decode("")) || weatherText.contains(StringDecoder.decode("")) -> ICON_MAP[StringDecoder.decode("")]
            else -> ICON_MAP[StringDecoder.decode("")]
        }

        (iconUrl ?: ICON_MAP[StringDecoder.decode("")])?.let {
            GlideUtils.loadBitmap(context,
                it,
                Dimens.dpToPx(46.0f),
                Dimens.dpToPx(46.0f),
                success = { bitmap -> binding.weatherIcon.setIcon(bitmap) },
                error = { Log.e(TAG, "weather icon load failed: $weatherText") })
        }
    }

    /**
     * 位置变化观察
     */
    private fun observeLocation() {
        // 忽略初始的空坐标
        locationState.filter { it.first != 0.0 && it.second != 0.0 }.onEach { (longitude, latitude) ->
            try {
                // The region name comes from LocationHelper, not from the emitted pair; the
                // coordinates only go into the location string.
                val regionName = LocationHelper.getRegionName(context)

                if (regionName.contains(StringDecoder.decode(""))) {
                    // Part 0 becomes the province and part 1 the city name; any further parts are
                    // ignored.
                    val regionParts = regionName.split(StringDecoder.decode(""))
                    if (regionParts.size >= 2) {
                        mutex.withLock {
                            val current = cityState.value
                            // The copy is made under the mutex, so weather already merged into the
                            // current city is kept.
                            val newCity = current.copy(name = regionParts[1],
                                province = regionParts[0],
                                location = String.format(StringDecoder.decode(""),
                                    latitude,
                                    longitude))
                            cityState.value = newCity
                            // The same city is written under two decoded keys, which initView
                            // later reads back.
                            MMKV.defaultMMKV()
                                .encode(StringDecoder.decode(""), Gson().toJson(newCity))
                            MMKV.defaultMMKV()
                                .encode(StringDecoder.decode(""), Gson().toJson(newCity))
                        }
                    }
                }
                // Runs even when the region could not be parsed, using the current city's
                // location. onEach is sequential, so the next location waits until this fetch
                // ends.
                fetchAndUpdateWeather(cityState.value.location)
            } catch (e: Exception) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e)
            }
        }.launchIn(scope)
    }

    /**
     * 设置点击监听器
     */
    private fun setupClickListeners() {
        binding.request.setOnClickListener { onLocationClick(it) }

        binding.searchTab.setOnClickListener { onSearchClick(it) }

        // Gives the request button a solid decoded colour with a 5.65 dp corner radius.
        binding.request.background = ShapeDrawableFactory.createSolidDrawable(
            Color.parseColor(StringDecoder.decode("")),
            radius = Dimens.dpToPx(5.65f).toFloat()
        )
    }

    /**
     * 缓存位置
     */
    private fun cacheLocationIfPermitted() {
        // Both permissions are required; otherwise nothing happens here and the request layout
        // stays visible.
        if (PermissionHelper.hasPermission(context,
                StringDecoder.decode("")) && PermissionHelper.hasPermission(context,
                StringDecoder.decode(""))
        ) {
            // The prompt is hidden before the lookup, so it stays hidden even if the lookup then
            // throws.
            binding.requestLayout.visibility = View.GONE
            try {
                val coordinates = LocationHelper.getLastKnownCoordinates(context)
                val regionName = LocationHelper.getRegionName(context)

                if (regionName.contains(StringDecoder.decode(""))) {
                    val regionParts = regionName.split(StringDecoder.decode(""))
                    if (regionParts.size >= 2) {
                        // Formats second then first, which is latitude then longitude, the same
                        // order observeLocation passes to its format call.
                        val newCity = City(regionParts[1],
                            regionParts[0],
                            String.format(StringDecoder.decode(""),
                                coordinates.second,
                                coordinates.first))
                        // Only persisted, not pushed to cityState; the city reaches the screen
                        // when initView reads the cache.
                        MMKV.defaultMMKV()
                            .encode(StringDecoder.decode(""), Gson().toJson(newCity))
                        Log.d(TAG, StringDecoder.decode("") + newCity)

                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, StringDecoder.decode(""), e)
            }
        }
    }

    /**
     * 获取并更新天气数据
     */
    suspend fun fetchAndUpdateWeather(location: String) {
        // A blank location is logged and skipped, so no request is made.
        if (location.isBlank()) {
            Log.e(TAG, StringDecoder.decode(""))
            return
        }
        try {
            // The load runs on the IO dispatcher; a null result leaves the shown weather
            // unchanged.
            val weather = withContext(Dispatchers.IO) { loadWeather(location) }
            Log.d(TAG, StringDecoder.decode("") + weather)
            weather?.let {
                mutex.withLock {
                    // The result is merged into whichever city is current when it arrives, which
                    // may differ from the city it was fetched for.
                    cityState.value = cityState.value.copy(weather = it)
                }
            }
        } catch (e: CancellationException) {
            // 任务被取消时不做处理
        } catch (e: Exception) {
            // Coroutine cancellation is a java.util.concurrent.CancellationException and is caught
            // above without logging. Any other failure shows a toast and tries the fallback
            // source, whose own failure is only logged.
            Log.e(TAG, StringDecoder.decode("") + e.message, e)
            try {
                showToast(StringDecoder.decode(""))
                withContext(Dispatchers.IO) { loadFallbackWeather(this@WeatherModule) }?.let {
                    mutex.withLock {
                        cityState.value = cityState.value.copy(weather = it)
                    }
                }
            } catch (fallbackEx: Exception) {
                Log.e(TAG, StringDecoder.decode(""), fallbackEx)
            }
        }
    }

    /**
     * 显示Toast提示
     */
    fun showToast(msg: String) {
        android.widget.Toast.makeText(context,
            msg,
            android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * 位置点击处理
     */
    @SensorsDataInstrumented
    private fun onLocationClick(v: View) {
        // The permission request needs an Activity context; otherwise the click is only logged.
        if (context is Activity) {
            PermissionHelper.requestPermissionsOptional(getHostActivity(),
                arrayListOf(StringDecoder.decode(""),
                    StringDecoder.decode("")),
                StringDecoder.decode("")) {
                // 授权后隐藏请求布局并更新位置
                binding.requestLayout.visibility = View.GONE
                // On grant, the new pair is picked up by observeLocation, which rewrites the city
                // and fetches weather.
                locationState.value = LocationHelper.getLastKnownCoordinates(context)
            }
        } else {
            Log.e(TAG, StringDecoder.decode(""))
        }
        // Tracking runs whether or not the permission request was made.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 搜索点击处理
     */
    @SensorsDataInstrumented
    private fun onSearchClick(v: View) {
        try {
            val intent = Intent(context, WeatherSearchActivity::class.java)
            // Started without FLAG_ACTIVITY_NEW_TASK, which Android rejects from a non-Activity
            // context; that exception is caught and logged.
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, StringDecoder.decode(""), e)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 绑定城市数据
     */
    fun bindCityData(cityData: City) {
        try {
            // Builds minimum, decoded separator, maximum and decoded suffix. If any line throws,
            // the fields after it keep their old text.
            binding.temp.text =
                "${cityData.weather.tempMin}${StringDecoder.decode("")}${cityData.weather.tempMax}${StringDecoder.decode("")}"
            binding.weatherSearchCity.text = cityData.name
            binding.cloud.text = cityData.weather.precip
            binding.windSpeed.text = cityData.weather.windSpeed
            binding.humidity.text = cityData.weather.humidity
            binding.visibility.text = cityData.weather.vis
            binding.weather.text = cityData.weather.text
            loadWeatherIcon(cityData.weather.text)
        } catch (e: Exception) {
            Log.e(TAG, StringDecoder.decode(""), e)
        }
    }

    /**
     * 解析City
     */

    private fun parseCity(data: Map<String, String>): City {
        return try {
            // Reads the city JSON from the broadcast map under a decoded key; if it is missing or
            // fails to parse, the default city is returned.
            data[StringDecoder.decode("")]?.let { json ->
                Gson().fromJson(json, City::class.java)
            } ?: createDefaultCity()
        } catch (e: Exception) {
            Log.e(TAG, StringDecoder.decode(""), e)
            createDefaultCity()
        }
    }
}

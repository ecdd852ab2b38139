/*
 * A city picker for weather: text typed into the search bar goes to the view model, and its result
 * flow fills a list and shows or hides a no-result image. Picking a city from the results, one of
 * four hot-city tiles or the current-city row always does the same thing: the City is serialized
 * with Gson, emitted as a one-entry map on the shared MessageQueue broadcast flow, and the
 * activity finishes. The view model's selected-city and hot-city flows fill the current-city row
 * and the tiles. A stored city is read from MMKV only when location permission is granted.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.const_.MessageQueue
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.torrerix.tool.data.City
import com.torrerix.tool.databinding.ToolActivityWeatherSearchBinding
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AppInitializer
import unnamed.Dimens
import com.bumptech.glide.Glide
import unnamed.LocationHelper
import unnamed.ShapeDrawableFactory
import unnamed.StringCrypto
import unnamed.WeatherDataHolder

class WeatherSearchActivity : BaseActivity<ToolActivityWeatherSearchBinding>() {
    /**
     * Created lazily and scoped to this activity through ViewModelProvider(this), so it is first
     * built when initData reads viewModel.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this).get(WeatherSearchViewModel::class.java) }

    private val viewModel: WeatherSearchViewModel by viewModelLazy

    override fun inflateBinding(): ToolActivityWeatherSearchBinding {
        // Uses the application context, which outlives this activity, and runs before the layout
        // is inflated.
        AppInitializer.initialize(applicationContext)
        return ToolActivityWeatherSearchBinding.inflate(layoutInflater)
    }

    @SuppressLint("")
    override fun initData() {
        // emit suspends, so the broadcast runs in lifecycleScope, and finish is called only after
        // emit returns.
        val adapter = WeatherSearchAdapter { city ->
            lifecycleScope.launch {
                Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + Gson().toJson(city))
                MessageQueue.broadCast.emit(mutableMapOf(StringCrypto.encrypt("") to Gson().toJson(city)))
                finish()
            }
        }

        // 获取热门城市
        val hotCities = listOf(
            getBinding().hotCityName1,
            getBinding().hotCityName2,
            getBinding().hotCityName3,
            getBinding().hotCityName4)
        val hotCityTemps = listOf(
            getBinding().hotCityTemp1,
            getBinding().hotCityTemp2,
            getBinding().hotCityTemp3,
            getBinding().hotCityTemp4)

        val hotCityLayouts = listOf(
            getBinding().hotCity1,
            getBinding().hotCity2,
            getBinding().hotCity3,
            getBinding().hotCity4
        )

        // Without permission the current-city row and its label are hidden and storage is not
        // read. With permission, an empty-string default stands for "nothing stored".
        if (!LocationHelper.hasLocationPermission(this)) {
            getBinding().currentCity.visibility = View.GONE
            getBinding().currentText.visibility = View.GONE
        }else {
            val cityJson = MMKV.defaultMMKV().decodeString(StringCrypto.encrypt(""), "")
            // With an empty value Gson is skipped. Otherwise the parsed city goes to selectCity,
            // and the selectedCity collector below shows it.
            if (cityJson != "") {
                val city = Gson().fromJson(cityJson, City::class.java)
                viewModel.selectCity(city)
            }
        }
        // 设置热门城市点击事件
        hotCityLayouts.forEachIndexed { index, layout ->
            layout.setOnClickListener {
                // The list is read at click time, so tile i always sends element i of the current
                // hot-city list rather than the list that existed at setup.
                val city = viewModel.hotCities.value[index]
                lifecycleScope.launch {
                    MessageQueue.broadCast.emit(mutableMapOf(StringCrypto.encrypt("") to Gson().toJson(city)))
                    finish()
                }
            }
        }
        // 设置返回按钮监听
        getBinding().back.setOnClickListener {
            finish()
        }

        // 加载背景和无结果图片
        Glide.with(this)
            .load(WeatherDataHolder.weatherData.bkgSearch)
            .listener(GlideUtils.createRequestListener {
                // The lambda paints a top-to-bottom gradient built from the weather data's two
                // colour strings. Color.parseColor throws IllegalArgumentException on a string it
                // cannot parse.
                getBinding().bkg.background = ShapeDrawableFactory.createGradientDrawable(
                    intArrayOf(
                        Color.parseColor(WeatherDataHolder.weatherData.gradientStart),
                        Color.parseColor(WeatherDataHolder.weatherData.gradientEnd)
                    ),
                    type = GradientDrawable.Orientation.TOP_BOTTOM)
            })
            .into(getBinding().bkg)
        Glide.with(this)
            .load(StringCrypto.encrypt(""))
            .into(getBinding().noResult)

        // A tap does nothing while selectedCity is still null.
        getBinding().currentCity.setOnClickListener {
            viewModel.selectedCity.value?.let { city ->
                lifecycleScope.launch {
                    MessageQueue.broadCast.emit(mutableMapOf(StringCrypto.encrypt("") to Gson().toJson(city)))
                    finish()
                }
            }

        }
        // 设置搜索栏圆角背景
        getBinding().searchBar.background = ShapeDrawableFactory.createSolidDrawable(
            android.graphics.Color.WHITE,
            Dimens.dp(55f).toFloat()
        )

        // 搜索框监听
        getBinding().searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty text brings back the default panel and clears the search. Any other text
                // hides that panel, shows the result list and searches with the full text.
                if (s.isNullOrEmpty() || s.toString() == "") {
                    getBinding().common.visibility = View.VISIBLE
                    getBinding().searchResult.visibility = View.GONE
                    viewModel.clearSearch()
                } else {
                    getBinding().common.visibility = View.GONE
                    getBinding().searchResult.visibility = View.VISIBLE
                    viewModel.search(s.toString())
                }
            }
        })
        getBinding().searchResult.adapter = adapter
        getBinding().searchResult.addItemDecoration(VerticalSpacingItemDecoration(Dimens.dp(12F), false))
        // combine emits the latest text and results together whenever either one changes. The
        // no-result image shows only for non-empty text with an empty list. For example, "" with
        // [] hides it, and "ab" with [] shows it.
        viewModel.searchText.combine(viewModel.searchResults) { a, b ->
            a to b
        }.onEach {
            if (it.first != "" && it.second.isEmpty()) {
                Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + it.first +" "+ it.second)
                getBinding().noResult.visibility = View.VISIBLE
            } else {
                getBinding().noResult.visibility = View.GONE
            }
        }.launchIn(lifecycleScope)
        // Collection is suspended while the activity is below STARTED. submitList hands each
        // emitted list to the adapter.
        lifecycleScope.launchWhenStarted {
            viewModel.searchResults.onEach {
                adapter.submitList(it)
            }.launchIn(this)
        }

        // filterNotNull skips null values. The temperature text has the form min, separator, max,
        // suffix, with both strings taken from StringCrypto.encrypt.
        viewModel.selectedCity
            .filterNotNull()
            .onEach { city -> 
                getBinding().currentCityName.text = city.name
                getBinding().currentCityTemp.text = "${city.weather.tempMin}${StringCrypto.encrypt("")}" +
                        "${city.weather.tempMax}${StringCrypto.encrypt("")}"
            }
            .launchIn(lifecycleScope)

        // 观察热门城市数据
        lifecycleScope.launchWhenStarted {
            // Empty lists are skipped, so the tiles keep their layout text until data arrives.
            // With six cities, only indices 0 to 3 are written, because there are only four name
            // views.
            viewModel.hotCities
                .filter { it.isNotEmpty() }
                .onEach { cities ->
                    cities.forEachIndexed { index, city ->
                        if (index < hotCities.size) {
                            hotCities[index].text = city.name
                            hotCityTemps[index].text = "${city.weather.tempMin}${StringCrypto.encrypt("")}" +
                                    "${city.weather.tempMax}${StringCrypto.encrypt("")}"
                        }
                    }
                }
                .launchIn(this)
        }
    }

    object PageConfig {
        @JvmField
        val pageKeyFirst = StringCrypto.encrypt("")
        @JvmField
        val pageKeySecond = StringCrypto.encrypt("")
        @JvmField
        val pageKeyThird = StringCrypto.encrypt("")
    }
}

/*
 * Lets a user pick departure and arrival cities, one-way or round-trip mode and dates, checks the
 * input, and shows flight results obtained through FlightQueryViewModel. initView registers the
 * LiveData observer first, then the click handlers, then applies theme colors and the stored query
 * limit. setDataJson supplies baseData and flightViewData, which loadInitialData reads. A search
 * either calls fetchFlightNetData, whose result comes back through onFlightDataChanged, or, when
 * the stored query count is at or below zero, shows what loadFlightData returns. The shared
 * tripMode field picks both the request parameters and whether results appear as one list or as a
 * two-column grid of paired outbound and return flights.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.adapter.FlightQueryAdapter
import com.torrerix.tool.adapter.GridFlightQueryAdapter
import com.torrerix.tool.data.AliFlightAirPlaneListResponse
import com.torrerix.tool.data.AliFlightDTO
import com.torrerix.tool.data.CityNameData
import com.torrerix.tool.data.FlightData
import com.torrerix.tool.data.FlightQueryData
import com.torrerix.tool.data.FlightViewData
import com.torrerix.tool.databinding.ToolViewFlightQueryBinding
import com.torrerix.tool.viewmodel.FlightQueryViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import unnamed.ClickFilter
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils
import unnamed.ToastHelper
import unnamed.UrlRouter

/**
 * A JSON-configured container that holds the inflated flight query layout as its only child.
 */
class FlightQueryView constructor(
    context: Context, attributeSet: AttributeSet?
) : JsonBaseView(context, attributeSet) {
    /**
     * Inflated without a parent, so the root only becomes part of the hierarchy when the init
     * block below adds it.
     */
    val binding = ToolViewFlightQueryBinding.inflate(LayoutInflater.from(context))

    /**
     * Property initializers and init blocks run in declaration order, so binding must stay
     * declared above this block.
     */
    init {
        addView(binding.root)
    }

    private val flightAdapter = FlightQueryAdapter()
    private  val gridAdapter = GridFlightQueryAdapter()
    /**
     * onFlightDataChanged reads this when the result arrives, not when the request was sent, so
     * switching mode while a request is pending changes how that result is shown.
     */
    private var tripMode = 0 // 模式：0 = 单程，1 = 往返
    private val viewModel = FlightQueryViewModel()
    /**
     * Both data objects hold defaults until setDataJson replaces them; loadInitialData reads them,
     * so JSON values only take effect if setDataJson runs before initView.
     */
    private var baseData : BaseJsonViewData = BaseJsonViewData()
    private var flightViewData : FlightViewData = FlightViewData()

    /**
     * Code-only constructor that delegates with no XML attributes.
     */
    constructor(context: Context) : this(context, null) {}

    // ====================================================================
    // 初始化入口
    // ====================================================================

    override fun initView() {
        // The observer is registered before any click handler exists, so no search can start
        // before its result has somewhere to go.
        observeViewModel()
        bindClickListeners()
        loadInitialData()
    }

    // ====================================================================
    // 视图绑定与初始化
    // ====================================================================

    private fun loadInitialData() {
        // Glide is given the application context, so these image loads follow the application's
        // lifecycle rather than a screen's.
        Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.exchange)
        Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.arrow)
        Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.endArrow)
        
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // themeColor must be a valid color string by this point.
        binding.query.setBackgroundColor(Color.parseColor(baseData.themeColor))
        binding.goTv.setBackgroundColor(Color.parseColor(baseData.themeColor))
        binding.fromTv.setBackgroundColor(Color.parseColor(baseData.themeColor))
        flightAdapter.changeColor(baseData.themeColor)

        // queryTime must be non-null here. When the stored count has reached the limit, for
        // example count 7 with queryTime 5, saveQueryTime is called with 5.
        if (viewModel.getQueryCount(context) >= flightViewData.queryTime!!) {
            viewModel.saveQueryTime(context, flightViewData.queryTime ?: 5)
        }
    }

    private fun bindClickListeners() {
        // 模式切换
        binding.single.setOnClickListener { onOneWayClick(it) }
        // These two handlers set tripMode and toggle the return-date views.
        binding.backFrom.setOnClickListener { onRoundTripClick(it) }

        // 交换出发与到达城市
        binding.exchange.setOnClickListener { onSwapCitiesClick(it) }

        // 日期选择
        binding.date.text = formatDate(System.currentTimeMillis())
        // Both date labels start at today's date from formatDate. onSearchClick parses them back
        // with TimeUtils.parseDateMillis, so both formatDate's pattern and the picker's year.MM.dd
        // text must be formats that parser reads.
        binding.date.setOnClickListener { onGoDateClick(it) }

        binding.endDate.text =  formatDate(System.currentTimeMillis())
        binding.endDate.setOnClickListener { onReturnDateClick(it) }

        // 查询
        binding.query.setOnClickListener { onSearchClick(it) }
    }

    /**
     * Passing this as the LifecycleOwner makes delivery follow the lifecycle that JsonBaseView
     * exposes.
     */
    private fun observeViewModel() {
        // 数据变化
        viewModel.flightData.observe(this) { flightData ->
            onFlightDataChanged(flightData)
        }
    }

    // ====================================================================
    // UI 操作与逻辑
    // ====================================================================

    private fun formatDate(timestamp: Long): String {
        val date = Date(timestamp)  // 直接使用毫秒级时间戳（无需乘以1000）
        // A new SimpleDateFormat is built on each call with the default locale, so nothing is
        // shared between calls.
        val format = SimpleDateFormat(StringCrypto.encrypt("")) // 定义日期格式

        return format.format(date)
    }

    // 单程模式：显示单列 RecyclerView，隐藏往返 UI
    private fun showOneWayResults(flight: AliFlightAirPlaneListResponse) {
        // The layout manager and adapter are swapped on each display, so one RecyclerView serves
        // both modes.
        binding.recycler.setLayoutManager(LinearLayoutManager(context))
        binding.recycler.setAdapter(flightAdapter)
        binding.goLayout.visibility = GONE
        binding.fromLayout.visibility = GONE

        Log.d(StringCrypto.encrypt(""), flight.goFlightAirPlaneData.flights.toString())
        // The list is replaced even when empty, which clears earlier results before the
        // empty-result toast.
        flightAdapter.setList(flight.goFlightAirPlaneData.flights)
        if (flight.goFlightAirPlaneData.flights.isEmpty()) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
        }
    }

    // 往返模式：显示双列 RecyclerView 和往返 UI
    private fun showRoundTripResults(flight: AliFlightAirPlaneListResponse) {
        binding.recycler.setLayoutManager(GridLayoutManager(context, 2))
        binding.recycler.setAdapter(gridAdapter)
        binding.goLayout.visibility = VISIBLE
        binding.fromLayout.visibility = VISIBLE

        // Route labels are built from the current city fields; the return label lists them in
        // reverse order.
        binding.goCity.text = "${binding.firstCity.text}${""}${binding.secondCity.text}"
        binding.fromCity.text = "${binding.secondCity.text}${""}${binding.firstCity.text}"

        // 双列数据源组合逻辑
        val flightList: MutableList<AliFlightDTO> = ArrayList()

        // Returning here leaves gridAdapter with whatever list it held before.
        if (flight.comeFlightAirPlaneData == null) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
            return
        }

        // Interleaves outbound and return flights so each two-column row pairs outbound i with
        // return i. With 3 outbound and 2 return, the list is g0,c0,g1,c1,g2. Return flights
        // beyond the outbound count are left out.
        for ((i, dto) in flight.goFlightAirPlaneData.flights.withIndex()) {
            flightList.add(dto)

            val sizeNext = flight.comeFlightAirPlaneData.flights.size
            if (sizeNext > i) {
                flightList.add(flight.comeFlightAirPlaneData.flights[i])
            }
        }

        gridAdapter.setList(flightList)
        // This list is empty only when there are no outbound flights.
        if (flightList.isEmpty()) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
        }
    }

    // ====================================================================
    // 事件回调方法
    // ====================================================================

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous values. Otherwise the same JSON is parsed twice, once
        // into each data type.
        if (!dataJson.isBlank()) {
            baseData = Gson().fromJson<BaseJsonViewData>(dataJson, BaseJsonViewData::class.java)
            flightViewData = Gson().fromJson(dataJson, FlightViewData::class.java)
        }
    }

    /**
     * These JsonBaseView hooks are overridden with empty bodies, so these events do nothing here.
     */
    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDetach() {
    }
    
    /**
     * monthOfYear is zero-based, hence the +1. monthOfYear 2 and dayOfMonth 5 give the suffix
     * .03.05.
     */
    private fun onGoDateClick(view: View) {
        val datePickerDialog = DatePickerDialog(
            context
        ) { dateInfo ->
            binding.date.setText(
                (dateInfo.year.toString() + "."
                        + (dateInfo.monthOfYear + 1).toString()
                    .padStart(2, '0') + "."
                        + dateInfo.dayOfMonth.toString().padStart(2, '0'))
            )
        }
        datePickerDialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Same as onGoDateClick but writes the return date label.
     */
    private fun onReturnDateClick(view: View) {
        val datePickerDialog = DatePickerDialog(
            context
        ) { dateInfo ->
            binding.endDate.setText(
                (dateInfo.year.toString() + "."
                        + (dateInfo.monthOfYear + 1).toString()
                    .padStart(2, '0') + "."
                        + dateInfo.dayOfMonth.toString().padStart(2, '0'))
            )
        }
        datePickerDialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onOneWayClick(view: View) {
        binding.backFrom.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
        binding.single.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))

        // The return date is only hidden. onSearchClick still parses endDate and applies the
        // 30-day check to it in one-way mode.
        tripMode = 0

        binding.endDate.visibility = GONE
        binding.endArrow.visibility = GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onRoundTripClick(view: View) {
        binding.single.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
        binding.backFrom.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))

        tripMode = 1
        binding.endDate.visibility = VISIBLE
        binding.endArrow.visibility = VISIBLE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSwapCitiesClick(view: View) {
        // Values are trimmed before swapping, so surrounding spaces are dropped.
        val fromCity = binding.firstCity.text.toString().trim()
        val toCity = binding.secondCity.text.toString().trim()
        binding.firstCity.setText(toCity)
        binding.secondCity.setText(fromCity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSearchClick(view: View) {
        // Clicks repeated within 1500 ms on the query button are ignored. Every exit path calls
        // trackViewOnClick, so each tap is recorded once.
        if (ClickFilter.isFastClick(1500, binding.query.id)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        val fromCity = binding.firstCity.text.toString().trim()
        val toCity = binding.secondCity.text.toString().trim()
        val goTime = TimeUtils.parseDateMillis(binding.date.text.toString())
        val arriveTime = TimeUtils.parseDateMillis(binding.endDate.text.toString())

        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(goTime)
        // Builds a yyyyMMdd string for the request. Calendar month 0 with day 7 gives the suffix
        // 0107.
        val startTime = calendar.get(Calendar.YEAR).toString() + (calendar.get(Calendar.MONTH) + 1)
            .toString().padStart(2, '0') + calendar.get(
            Calendar.DAY_OF_MONTH
        ).toString().padStart(2, '0')

        calendar.setTimeInMillis(arriveTime)
        val endTime = calendar.get(Calendar.YEAR).toString() + (calendar.get(Calendar.MONTH) + 1)
            .toString().padStart(2, '0') + calendar.get(
            Calendar.DAY_OF_MONTH
        ).toString().padStart(2, '0')

        // Checks run in a fixed order and the first failure shows its toast and stops: blank
        // cities, cities missing from cityList, dates too far from today, round-trip date order
        // and span, then identical cities.
        if (fromCity.isBlank()) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        if (toCity.isBlank()) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        if (!CityNameData.cityList.contains(fromCity)) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        if (!CityNameData.cityList.contains(toCity)) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // Only a result above 30 is rejected here; no lower bound is checked.
        if (TimeUtils.daysBetweenStamps(System.currentTimeMillis(), goTime) > 30) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return


        }
        if (TimeUtils.daysBetweenStamps(System.currentTimeMillis(), arriveTime) > 30) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        
        // The date order and span checks apply only in round-trip mode.
        if (TimeUtils.daysBetweenStamps(goTime, arriveTime) < 0 && tripMode == 1) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        if (TimeUtils.daysBetweenStamps(goTime, arriveTime) > 30 && tripMode == 1) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        
        // This is an exact comparison of the trimmed names.
        if (fromCity == toCity) {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // 限流逻辑
        if (viewModel.getQueryCount(context) <= 0) {
            val flightData = viewModel.loadFlightData(context)
            if (flightData == null) {
                ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }

            if (tripMode == 0) {
                showOneWayResults(flightData.data)
            } else {
                showRoundTripResults(flightData.data)
            }

            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // FlightQueryData takes positional arguments with toCity first and fromCity fifth. The
        // return date is empty for one-way trips. UrlRouter.appId.toInt() throws
        // NumberFormatException if appId is not numeric.
        if (tripMode == 0) {
            // 单程请求参数：仅去程日期
            viewModel.fetchFlightNetData(
                FlightQueryData(
                    toCity, "", UrlRouter.userToken,
                    UrlRouter.appId.toInt(), fromCity, startTime
                )
            )
        } else {
            // 往返请求参数：返程日期与去程日期
            viewModel.fetchFlightNetData(
                FlightQueryData(
                    toCity, endTime, UrlRouter.userToken,
                    UrlRouter.appId.toInt(), fromCity, startTime
                )
            )
        }
        // The request only starts here; results arrive later through onFlightDataChanged.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // ====================================================================
    // 数据变化回调
    // ====================================================================

    private fun onFlightDataChanged(flightData: FlightData?) {
        // The count is decreased on every emission, including a null or failed result.
        viewModel.decreaseQueryCount(context)
        
        if (flightData?.data != null) {
            if (tripMode == 0) {
                showOneWayResults(flightData.data)
            } else {
                showRoundTripResults(flightData.data)
            }

            // Only results with data reach saveFlightData. The fallback branch in onSearchClick
            // reads through loadFlightData.
            viewModel.saveFlightData(context, flightData)

            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
        } else {
            ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
        }
    }
}

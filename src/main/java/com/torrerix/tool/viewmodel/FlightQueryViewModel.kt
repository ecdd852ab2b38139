/*
 * Backs a flight lookup screen by keeping a query count and a cached flight result in MMKV, and by
 * posting network replies to flightData. The count methods build their key with the same
 * expression, a decoded prefix plus the formatted current time, so they share one counter until
 * that formatted value changes. saveFlightData and loadFlightData round-trip one FlightData as
 * Gson JSON under a fixed key.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.data.FlightData
import com.torrerix.tool.data.FlightQueryData
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.JsonApiClient
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.UrlRouter

class FlightQueryViewModel: ViewModel() {

    val flightData: MutableLiveData<FlightData> = MutableLiveData()

    /**
     * Overwrites the counter under the current key with the given value, with no clamping.
     */
    fun saveQueryTime(context: Context, time: Int) {
        val date = CalendarUtil.timeFormat(System.currentTimeMillis())
        val key = "${StringCrypto.decode("")}$date"
        MmkvManager.instance.getInstance(context).putInt(key, time)
    }

    fun loadFlightData(context: Context):FlightData? {
        val rsp = MmkvManager.instance.getInstance(context).getString(StringCrypto.decode(""),"")
        // A missing or empty cache entry returns null without attempting a parse.
        return if (!rsp.isNullOrEmpty()) {
            Gson().fromJson(rsp,FlightData::class.java)
        } else null
    }

    fun decreaseQueryCount(context: Context) {
        val date = CalendarUtil.timeFormat(System.currentTimeMillis())
        val key = "${StringCrypto.decode("")}$date"
        val kv = MmkvManager.instance.getInstance(context)
        val total = getQueryCount(context) - 1
        // Clamps at zero: a count of 1 stores 0, and a count already at 0 gives -1, which is
        // stored as 0.
        kv.putInt(key, if (total <= 0) 0 else total)
    }

    /**
     * 请求机票数据
     */
    fun fetchFlightNetData(flightQueryData: FlightQueryData){
        // Running in viewModelScope cancels the request coroutine when the ViewModel is cleared.
        viewModelScope.launch {
            val url = UrlRouter.instance.getBaseUrl() +  StringCrypto.decode("")
            val json = JSONObject()
            json.put(StringCrypto.decode(""),flightQueryData.endCity)
            // The end date is sent only when an end city is given, but the end city itself is
            // always sent, even when blank.
            if (flightQueryData.endCity.isNotBlank()) {
                json.put(StringCrypto.decode(""),flightQueryData.endDate)
            }
            json.put(StringCrypto.decode(""),flightQueryData.phoneId)
            json.put(StringCrypto.decode(""),flightQueryData.prdId)
            json.put(StringCrypto.decode(""),flightQueryData.startCity)
            json.put(StringCrypto.decode(""),flightQueryData.startDate)

            // postValue lets the callback hand the reply to observers from any thread.
            JsonApiClient.postJsonWithLog(
                url, json, FlightData::class.java
            ) { rsp ->
                flightData.postValue(rsp)
            }
        }
    }

    fun getQueryCount(context: Context): Int {
        val date = CalendarUtil.timeFormat(System.currentTimeMillis())
        val key = "${StringCrypto.decode("")}$date"
        // With no entry under the current key the count starts at 5, so the first decrease stores
        // 4.
        return MmkvManager.instance.getInstance(context).getInt(key, 5)
    }


    fun saveFlightData(context: Context, data: FlightData) {
        MmkvManager.instance.getInstance(context).putString(StringCrypto.decode(""),Gson().toJson(data))
    }

}

package com.torrerix.component.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.relax.game.utils.net.GameNetSdk
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.data.SplitResponseData
import org.json.JSONObject
import unnamed.StringCrypto
import unnamed.UrlRouter

/** Loads a page of a JSON view's items from the data service. */
class JsonViewModel : ViewModel() {

    /** The idioms a view asked for with [loadList]. */
    val listData = MutableLiveData<List<IdiomStoreData>>()

    /**
     * Requests page [pageNum] of [pageSize] records for [dataCode], parses each record's item as [clazz] and posts
     * the list to [liveData]; nothing is posted when no list came.
     */
    fun <T> loadDataList(
        dataCode: String, pageNum: Int, pageSize: Int,
        clazz: Class<T>, liveData: MutableLiveData<List<T>>
    ) {
        val json = JSONObject()
        json.put(StringCrypto.encrypt(""), dataCode)
        json.put(StringCrypto.encrypt(""), pageNum)
        json.put(StringCrypto.encrypt(""), pageSize)
        GameNetSdk.post(UrlRouter.getBaseUrl() + StringCrypto.encrypt(""), json, object : GameNetSdk.Callback {
            override fun onSuccess(response: GameNetSdk.Response) {
                if (response.code() !in 200..299) return
                val records = Gson().fromJson(response.body(), SplitResponseData::class.java)?.data?.records ?: return
                liveData.postValue(records.mapNotNull { Gson().fromJson(it.dataItem, clazz) })
            }
        })
    }

    fun <T> loadData(
        dataCode: String, pageNum: Int, pageSize: Int,
        clazz: Class<T>, liveData: MutableLiveData<List<T>>
    ) = loadDataList(dataCode, pageNum, pageSize, clazz, liveData)

    /** The list a view observes when it keeps none of its own; it holds the items of the last [request]. */
    val liveData = MutableLiveData<List<Nothing>>()

    fun getListLiveData() = liveData

    @Suppress("UNCHECKED_CAST")
    fun <T> request(
        dataCode: String, pageNum: Int, pageSize: Int,
        clazz: Class<T>, liveData: MutableLiveData<out List<T>>
    ) = loadDataList(dataCode, pageNum, pageSize, clazz, liveData as MutableLiveData<List<T>>)

    fun <T> fetchList(
        dataCode: String, pageNum: Int, pageSize: Int,
        clazz: Class<T>, liveData: MutableLiveData<out List<T>>
    ) = request(dataCode, pageNum, pageSize, clazz, liveData)
    fun <T> loadList(
        dataCode: String, pageNum: Int, pageSize: Int,
        clazz: Class<T>, liveData: MutableLiveData<List<T>>
    ) = loadDataList(dataCode, pageNum, pageSize, clazz, liveData)
}

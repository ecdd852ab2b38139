/*
 * Fetches one page of records from a backend endpoint and publishes them, decoded to a type the
 * caller chooses, into a LiveData. Each request runs in viewModelScope on the IO dispatcher. It
 * posts a JSON body of data code, page number and page size through GameNetSdk, and the callback
 * posts either the decoded list or null. audioList is a holder typed for AudioNetData results that
 * a caller can pass as the target.
 */
package com.torrerix.page_step.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.component.data.SplitResponseData
import com.torrerix.page_step.data.AudioNetData
import com.relax.game.utils.net.GameNetSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.StringCrypto
import unnamed.UrlRouter

class AudioViewModel: ViewModel() {

    val audioList: MutableLiveData<List<AudioNetData>> = MutableLiveData()

    /**
     * Each record's dataItem is decoded with clazz, so the element type of liveData must match
     * clazz. Results arrive later, and observers must handle null as well as an empty list.
     */
    fun <T> requestSplitData(
        dataCode: String,
        pageNum: Int,
        pageSize: Int,
        clazz: Class<T>,
        liveData: MutableLiveData<List<T>>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val url = UrlRouter.instance.getBaseUrl() + StringCrypto.encrypt("")
            val params = JSONObject()
            params.put(StringCrypto.encrypt(""), dataCode)
            params.put(StringCrypto.encrypt(""), pageNum)
            params.put(StringCrypto.encrypt(""), pageSize)

            GameNetSdk.post(url, params, object : GameNetSdk.RequestCallback {
                override fun onError(response: GameNetSdk.Response) {
                    // postValue can be called from any thread, which suits a network callback;
                    // null tells observers the request failed.
                    liveData.postValue(null)
                }

                override fun onResponse(response: GameNetSdk.Response) {
                    val code = response.code()
                    // Any 2xx status counts as success, so 204 is accepted while 304 falls through
                    // to the null post below.
                    if (code in 200..299) {
                        // Records whose payload does not parse are skipped
                        val parsedList = Gson().fromJson(
                            response.body(),
                            SplitResponseData::class.java
                        ).data?.records?.mapNotNull {
                            Gson().fromJson(
                                it.dataItem,
                                clazz
                            )
                        }
                        // parsedList is itself null when the body has no data or no records, so
                        // observers see null in that case too.
                        liveData.postValue(parsedList)
                        // Returning here keeps the success path from also posting null.
                        return
                    }
                    liveData.postValue(null)
                }
            })
        }
    }
}

/*
 * Fetches one page of paged records from a remote endpoint and turns each record's embedded JSON
 * into objects of a class the caller picks. requestSplitData puts the data code, page number and
 * page size into a JSON body and posts it with GameNetSdk from a coroutine on the IO dispatcher.
 * It reports back through the LiveData the caller passes in. Success posts a list of parsed items.
 * A transport failure, a non-2xx code or a response without records posts null, so observers must
 * handle null.
 */
package com.torrerix.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.component.data.SplitResponseData
import com.torrerix.tool.data.HappinessWordsData
import com.relax.game.utils.net.GameNetSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.StringCrypto
import unnamed.UrlRouter

class JsonToolViewModel : ViewModel() {

    /**
     * Its element type fits requestSplitData, which can fill it when given
     * HappinessWordsData::class.java as clazz.
     */
    val wordsLiveData = MutableLiveData<List<HappinessWordsData>>()

    /**
     * clazz must match T, because Gson parses each record with this Class token and the generic T
     * is erased at runtime.
     */
    fun <T> requestSplitData(dataCode:String,pageNum:Int,pageSize:Int,clazz:Class<T>,liveData: MutableLiveData<List<T>>){
        viewModelScope.launch(Dispatchers.IO) {
            val url = UrlRouter.getBaseUrl()+ StringCrypto.encrypt("")

            val body = JSONObject().apply {
                put(StringCrypto.encrypt(""),dataCode)
                put(StringCrypto.encrypt(""),pageNum)
                put(StringCrypto.encrypt(""),pageSize)
            }
            GameNetSdk.post(
                url = url,
                jsonBody = body,
                object : GameNetSdk.RequestCallback{
                    override fun onFailure(response: GameNetSdk.Response) {
                        // postValue works from any thread, so the result does not depend on which
                        // thread GameNetSdk calls back on.
                        liveData.postValue(null)
                    }

                    override fun onSuccess(response: GameNetSdk.Response) {
                        // Only a 2xx code is accepted, so a 404 that still arrives through
                        // onSuccess posts null.
                        if (response.code() in 200..299){
                            val rData = Gson().fromJson(response.body(), SplitResponseData::class.java)
                            val data = rData.data
                            val records = data?.records
                            if (records == null){
                                liveData.postValue(null)
                                return
                            }
                            // Each record carries its own JSON payload of the requested type
                            val backData = arrayListOf<T>()
                            records.forEach{
                                // A record whose payload parses to null is dropped, so the posted
                                // list can be shorter than pageSize or empty.
                                val d = Gson().fromJson(it.dataItem,clazz)
                                if (d!=null){
                                    backData.add(d)
                                }
                            }
                            liveData.postValue(backData)
                        }else{
                            liveData.postValue(null)
                        }
                    }

                }
            )
        }
    }
}

/*
 * Fetches paged education content from a remote endpoint and exposes it to observers through one
 * MutableLiveData per content type. A caller passes a field and its matching item class to
 * requestSplitData. That method builds a JSON body, posts it through GameNetSdk from a coroutine
 * on the IO dispatcher and parses the reply with Gson. Each record's item is parsed a second time
 * into the requested class, so one generic method serves every content type. Results arrive
 * through postValue, so observers receive them on the main thread whatever thread the callback
 * runs on.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.torrerix.component.data.SplitResponseData
import com.torrerix.education.data.CivilQuestionData
import com.torrerix.education.data.DailyIdiomData
import com.torrerix.education.data.EmotionTestQueData
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.data.GoldTopExmData
import com.torrerix.education.data.IdiomLineHttpData
import com.torrerix.education.data.IdiomTrainsData
import com.torrerix.education.data.InkBindBoxBindQueData
import com.torrerix.education.data.InkImgIdiomQueData
import com.torrerix.education.data.InkPieceIdiomQueData
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.SchoolData
import com.torrerix.education.data.SpringCloudExerciseData
import com.torrerix.education.data.StepMusicExmQueData
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.data.TopGeniusIQData
import com.torrerix.education.data.ZhiZhiMusicData

import com.relax.game.utils.net.GameNetSdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.StringCrypto
import unnamed.UrlRouter

/**
 * Work started in viewModelScope is cancelled when this ViewModel is cleared.
 */
class JsonEducationViewModel : ViewModel() {

    /**
     * Each list field is meant to be passed as the liveData argument of requestSplitData, together
     * with the class of its elements; a posted null means the request failed or returned no
     * records.
     */
    var schoolLiveData = MutableLiveData<List<SchoolData>>()

    var civilQuestionLiveData = MutableLiveData<List<CivilQuestionData>>()

    var springCloudExerciseLiveData = MutableLiveData<List<SpringCloudExerciseData>>()

    var topGeniusIQLiveData = MutableLiveData<List<TopGeniusIQData>>()

    var inkImgIdiomQueLiveData = MutableLiveData<List<InkImgIdiomQueData>>()

    var inkPieceIdiomQueLiveData = MutableLiveData<List<InkPieceIdiomQueData>>()

    var inkBindBoxBindQueLiveData = MutableLiveData<List<InkBindBoxBindQueData>>()

    var stepMusicExmQueLiveData = MutableLiveData<List<StepMusicExmQueData>>()

    var stepMusicSheetLiveData = MutableLiveData<List<StepMusicSheetData>>()

    var goldGeniusTextLiveData = MutableLiveData<List<GoldGeniusTextData>>()

    var goldTopExmLiveData = MutableLiveData<List<GoldTopExmData>>()

    var idiomLineHttpLiveData = MutableLiveData<List<IdiomLineHttpData>>()

    var idiomTrainsLiveData = MutableLiveData<List<IdiomTrainsData>>()

    var dailyIdiomLiveData = MutableLiveData<List<DailyIdiomData>>()

    var emotionTestQueLiveData = MutableLiveData<List<EmotionTestQueData>>()

    var zhiZhiMusicLiveData = MutableLiveData<List<ZhiZhiMusicData>>()

    var jiXiangRedBagPackageLiveData = MutableLiveData<List<JiXiangRedBagPackageData>>()

    /**
     * Requests one page of records for [dataCode], parses each record's item as [clazz]
     * and posts the list to [liveData]; posts null when the request fails.
     * */
    fun <T> requestSplitData(
        dataCode: String, pageNum: Int, pageSize: Int,
        clazz: Class<T>, liveData: MutableLiveData<List<T>>
    ) {
        // Dispatchers.IO moves the request setup off the main thread, and the callbacks use
        // postValue rather than setValue because they may run off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The endpoint is the router's base URL joined with a path produced by StringCrypto.
            val url =
                UrlRouter.getBaseUrl() + StringCrypto.encrypt("")
            val json = JSONObject()
            // Keys come from StringCrypto; dataCode, pageNum and pageSize are sent as given,
            // without range checks in this method.
            json.put(StringCrypto.encrypt(""), dataCode)
            json.put(StringCrypto.encrypt(""), pageNum)
            json.put(StringCrypto.encrypt(""), pageSize)
            GameNetSdk.post(url, json,
                object : GameNetSdk.Callback {
                    override fun onFailure(responseStatus: GameNetSdk.Response
                    ) {
                        // A transport failure posts null rather than an empty list, so observers
                        // must handle null.
                        liveData.postValue(null)
                    }

                    override fun onSuccess(responseStatus: GameNetSdk.Response
                    ) {
                        // Only 2xx statuses are parsed; a 404, for example, falls to the else
                        // branch and posts null.
                        if (responseStatus.code() in 200..299) {
                            val jsonObject = Gson().fromJson(
                                responseStatus.body(),
                                SplitResponseData::class.java
                            )
                            val records = jsonObject.data?.records
                            // A missing data object or records field posts null, while an empty
                            // records array posts an empty list.
                            if (records == null) {
                                liveData.postValue(null)
                            } else {
                                val list = mutableListOf<T>()
                                records.forEach {
                                    // Each record carries its own JSON string in dataItem, parsed
                                    // into clazz. Items that parse to null are skipped, so ten
                                    // records with one null item give a list of nine.
                                    Gson().fromJson(
                                        it.dataItem,
                                        clazz
                                    )?.let { item ->
                                        list.add(item)
                                    }
                                }
                                liveData.postValue(list)
                            }
                        } else {
                            liveData.postValue(null)
                        }
                    }
                })
        }
    }
}

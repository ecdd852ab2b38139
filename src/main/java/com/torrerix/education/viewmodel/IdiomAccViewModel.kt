/*
 * Edits a caller-supplied list of IdiomAccData entries and publishes the results through LiveData.
 * Add, update, delete and delete-by-type change the caller's list in place. They then serialize
 * the whole list with Gson and post that JSON, so observers get a ready-to-save snapshot rather
 * than a single change. Filtering and position-based removal post lists of entries instead.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.torrerix.education.data.IdiomAccData

import unnamed.StringCrypto

class IdiomAccViewModel : ViewModel() {
    private val addResult = MutableLiveData<String>()
    val addResultData: LiveData<String> get() = addResult

    private val deleteResult = MutableLiveData<String>()
    val deleteResultData: LiveData<String> get() = deleteResult

    private val updateResult = MutableLiveData<String>()
    val updateResultData: LiveData<String> get() = updateResult

    private val filterResult = MutableLiveData<List<IdiomAccData>>()
    val filterResultData: LiveData<List<IdiomAccData>> get() = filterResult

    private val removeResult = MutableLiveData<List<Any>>()
    val removeResultData: LiveData<List<Any>> get() = removeResult

    private val deleteAllResult = MutableLiveData<String>()
    val deleteAllResultData: LiveData<String> get() = deleteAllResult

    /**
     * Removes each entry whose useType shares at least one tag with wordsType. For example, an
     * entry tagged [a, b] goes when wordsType is [b], and an entry with an empty useType stays.
     */
    fun deleteAllDataByType(idiomList: MutableList<IdiomAccData>, wordsType: List<String>){
        idiomList.removeAll{
            it.useType.any { t -> wordsType.contains(t) }
        }
        deleteAllResult.value = Gson().toJson(idiomList)
    }

    fun updateIdiom(
        idiom: String,
        mean: String,
        scene: String,
        apperception: String,
        useType: List<String>,
        beSavedIdiomAccList: MutableList<IdiomAccData>,
        position: Int
    ) {
        beSavedIdiomAccList[position] =
            IdiomAccData(idiom, mean, scene, apperception, useType)
        val beSaveList = Gson().toJson(beSavedIdiomAccList)
        updateResult.value = beSaveList
    }

    fun addIdiom(idiom: String, mean: String, scene: String, apperception: String, useType: List<String>, beSavedIdiomAccList: MutableList<IdiomAccData>){
        // Idiom text acts as the unique key: a duplicate shows a toast and returns without posting
        // anything.
        if (beSavedIdiomAccList.any { it.idiom == idiom }) {
            ToastUtils.showShort(StringCrypto.encrypt(""))
            return
        }
        beSavedIdiomAccList += IdiomAccData(idiom, mean, scene, apperception, useType)
        val beSaveList = Gson().toJson(beSavedIdiomAccList)
        addResult.value = beSaveList
    }

    /**
     * Sorts the caller's positionList in place and skips out-of-range indices. For example,
     * positions [1, 3, 9] on a five-item list remove index 3, then index 1, and ignore 9.
     */
    fun <T : Any> removeByPositions(idiomList: MutableList<T>, positionList: MutableList<Int>){
        try {
            // Remove from the highest index down so earlier removals don't shift later ones
            positionList.sortDescending()
            for (i in positionList) {
                if (i in 0..idiomList.size - 1) {
                    idiomList.removeAt(i)
                }
            }
            removeResult.value = idiomList.toMutableList()
        }catch (e:Exception){
            removeResult.value = mutableListOf()
        }
    }

    /**
     * Keeps only entries whose useType contains filterWords as an exact element.
     */
    fun filterIdioms(idiomList: List<IdiomAccData>, filterWords: String){
        val resultIdiomList = idiomList.filter { filterWords in it.useType}.toMutableList()
        // One special filter word shows the whole list
        if (filterWords == StringCrypto.encrypt("")){
            filterResult.value = idiomList
        }else{
            filterResult.value = resultIdiomList
        }
    }

    /**
     * An index outside the list throws before anything is posted.
     */
    fun deleteIdiom(position: Int, beSavedCountDownList: MutableList<IdiomAccData>){
        beSavedCountDownList.removeAt(position)
        val newBeSavedList = Gson().toJson(beSavedCountDownList)
        deleteResult.value = newBeSavedList
    }
}

/*
 * Holds the progress of an idiom trains exercise: index counters, a horizontal offset startX,
 * nested idiom lists, a random word list and two integer lists. State is written to MMKV as Gson
 * JSON through IdiomTrainsViewmodelData, and load mirrors save field by field.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.IdiomTrainsViewmodelData
import unnamed.MmkvManager
import unnamed.StringCrypto

class IdiomTrainsViewmodel : ViewModel() {
    var currentIndex = 0
    var startX = 0f
    var currentTextIndex = 0
    /**
     * Starts with one empty inner list, so it is never empty before a load.
     */
    var idiomList = mutableListOf<List<String>>(mutableListOf())
    var randomList: MutableList<String> = mutableListOf()
    var currentText = ""
    var correctText = ""
    var indexList: MutableList<Int> = mutableListOf()
    var totalList: MutableList<Int> = mutableListOf()

    /**
     * idiomList and randomList are kept.
     */
    fun reset() {
        currentIndex = 0
        currentTextIndex = 0
        currentText = ""
        correctText = ""
        startX = 0F
        // New lists are assigned rather than cleared, so any reference taken earlier keeps the old
        // contents.
        indexList = mutableListOf()
        totalList = mutableListOf()
    }

    fun save(context: Context) {
        val data = IdiomTrainsViewmodelData(
            idiomList,
            randomList,
            currentIndex,
            currentTextIndex,
            currentText,
            correctText,
            startX,
            indexList,
            totalList
        )

        val mmkv = MmkvManager.getInstance(context);

        mmkv.putString(StringCrypto.encrypt(""), Gson().toJson(data))
    }

    fun load(context: Context) {
        val mmkv = MmkvManager.getInstance(context);

        val jsonString = mmkv.getString(StringCrypto.encrypt(""), "") ?: ""
        if (jsonString.isNotBlank()) {
            val data = Gson().fromJson(jsonString, IdiomTrainsViewmodelData::class.java)
            // An empty stored idiomList becomes an empty list, not the initial
            // one-empty-inner-list form.
            idiomList = data.idiomList.ifEmpty { mutableListOf() }
            randomList = data.randomList.ifEmpty { mutableListOf() }
            currentIndex = data.currentIndex
            currentTextIndex = data.currentTextIndex
            currentText = data.currentText
            correctText = data.correctText
            startX = data.startX
            // These two lists are taken exactly as stored, without the ifEmpty replacement used
            // above.
            indexList = data.indexList
            totalList = data.totalList
        }
    }
}

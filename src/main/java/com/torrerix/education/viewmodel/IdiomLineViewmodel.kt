/*
 * Holds the state of one idiom exercise as string lists, selected index pairs, and start and end
 * coordinates and texts, and persists it to MMKV as Gson JSON. reset clears only the current
 * round, save copies the fields into an IdiomLineViewmodelData snapshot, and load copies a stored
 * snapshot back field by field.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.IdiomLineViewmodelData
import unnamed.MmkvManager
import unnamed.StringCrypto

class IdiomLineViewmodel : ViewModel() {
    var idiomList: List<String> = mutableListOf()
    var idiomTotalList: List<String> = mutableListOf()
    var idiomLeftList = mutableListOf<String>()
    var idiomRightList = mutableListOf<String>()

    /**
     * A pair of -1 values marks that nothing is selected; reset puts this value back.
     */
    var selectPair = Pair(-1, -1)
    var startPosition = Pair(0F, 0F)
    var endPosition = Pair(0F, 0F)
    var startText = ""
    var endText = ""
    var selectList = mutableListOf<Pair<Int, Int>>()
    var totalSelectList: List<Pair<Int, Int>> = mutableListOf()
    var firstTime = true

    /**
     * idiomList, idiomTotalList, totalSelectList and firstTime are left untouched, so the full
     * data survives a round reset.
     */
    fun reset() {
        startText = ""
        endText = ""
        selectPair = Pair(-1, -1)
        startPosition = Pair(0F, 0F)
        endPosition = Pair(0F, 0F)
        idiomLeftList.clear()
        idiomRightList.clear()
        selectList.clear()
    }

    fun save(context: Context) {
        val data = IdiomLineViewmodelData(
            idiomList,
            idiomTotalList,
            idiomLeftList,
            idiomRightList,
            selectPair,
            startPosition,
            endPosition,
            startText,
            endText,
            selectList,
            totalSelectList
        )
        val mmkv = MmkvManager.getInstance(context);
        // firstTime is not part of the snapshot, so after load it keeps its in-memory value.
        mmkv.putString(StringCrypto.encrypt(""), Gson().toJson(data))
    }

    fun load(context: Context) {
        val mmkv = MmkvManager.getInstance(context);

        val jsonString = mmkv.getString(StringCrypto.encrypt(""), "") ?: ""
        // A missing or blank entry leaves every field as it is; malformed JSON makes Gson throw
        // instead.
        if (jsonString.isNotBlank()) {
            val data = Gson().fromJson(jsonString, IdiomLineViewmodelData::class.java)
            // ifEmpty swaps an empty stored list for a fresh mutable one; a non-empty list is used
            // as Gson built it.
            idiomList = data.idiomList.ifEmpty { mutableListOf() }
            idiomTotalList = data.idiomTotalList.ifEmpty { mutableListOf() }
            idiomLeftList = data.idiomLeftList.ifEmpty { mutableListOf() }
            idiomRightList = data.idiomRightList.ifEmpty { mutableListOf() }
            selectPair = data.selectPair
            startPosition = data.startPosition
            endPosition = data.endPosition
            startText = data.startText
            endText = data.endText
            selectList = data.selectList.ifEmpty { mutableListOf() }
            totalSelectList = data.totalSelectList.ifEmpty { mutableListOf() }
        }
    }
}

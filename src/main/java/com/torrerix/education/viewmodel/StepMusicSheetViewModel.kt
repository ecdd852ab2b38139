/*
 * Keeps music sheets as one Gson-encoded JSON list under a single MMKV key. loadSheets decodes
 * that list, or returns an empty one when nothing usable is stored. saveSheet reloads the list,
 * puts the new sheet at the front and writes the whole list back.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.StepMusicSheetData
import unnamed.MmkvManager
import unnamed.StringCrypto

class StepMusicSheetViewModel : ViewModel() {

    /**
     * 加载乐谱列表
     */
    fun loadSheets(context: Context): MutableList<StepMusicSheetData> {
        val json = MmkvManager.getInstance(context)
            .getString(StringCrypto.decrypt(""), "")
            .orEmpty()
        // A missing key gives the "" default, so both a missing value and a blank value lead to a
        // new empty list rather than a parse.
        return if (json.isBlank()) {
            mutableListOf()
        } else {
            Gson().fromJson(json, object : TypeToken<MutableList<StepMusicSheetData>>() {}.type)
        }
    }

    /**
     * 保存乐谱（最新的插到最前面）
     */
    fun saveSheet(context: Context, data: StepMusicSheetData) {
        val list = loadSheets(context)
        // Index 0 keeps the newest sheet first; duplicates are not checked, so saving the same
        // data twice stores it twice.
        list.add(0, data)
        val json = Gson().toJson(list)
        MmkvManager.getInstance(context)
            .putString(StringCrypto.decrypt(""), json)
    }


    companion object {
        private val mmkvFileKey = StringCrypto.decrypt("")

        private val songsKey = StringCrypto.decrypt("")
    }
}

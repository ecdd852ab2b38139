/*
 * Stores the notebook list in MMKV as a single JSON string. getNoteBooks parses it back and
 * saveNoteBooks overwrites it with the full list.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.PlanNoteBookData
import unnamed.MmkvManager
import unnamed.StringCrypto

class PlanningNoteViewModel : ViewModel() {

    /**
     * 获取笔记本列表
     */
    fun getNoteBooks(context: Context):MutableList<PlanNoteBookData>{
        val dataJson = MmkvManager.instance.getInstance(context)
            .getString(StringCrypto.s(""), "")
        // A null or blank stored value returns a new empty list without calling Gson.
        return if (dataJson.orEmpty().isNotBlank()) {
            val itemType = object : TypeToken<List<PlanNoteBookData>>() {}.type
            Gson().fromJson(dataJson, itemType)
        } else {
            mutableListOf()
        }
    }

    /**
     * 将笔记本列表存入MMKV
     */
    fun saveNoteBooks(context: Context,data: List<PlanNoteBookData>){
        // The whole list is serialized each time, so callers must pass every notebook they want
        // kept.
        val dataJson = Gson().toJson(data)
        MmkvManager.instance.getInstance(context).putString(StringCrypto.s(""),dataJson)
    }
}

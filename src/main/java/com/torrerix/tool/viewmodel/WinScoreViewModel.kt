/*
 * Keeps a list of VsData records as a single Gson JSON string under one MMKV key. Every add or
 * remove loads the whole list, changes it and writes all of it back.
 */
package com.torrerix.tool.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.VsData

import unnamed.MmkvManager
import unnamed.StringCrypto

class WinScoreViewModel: ViewModel() {

    /**
     * The position refers to the freshly loaded list; an index out of range throws before anything
     * is saved.
     */
    fun removeRecord(context:Context,position:Int){
        val list = loadRecords(context)
        list.removeAt(position)
        val jsonString = Gson().toJson(list)
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""),jsonString)
    }

    fun addRecord(context:Context,data:VsData){
        val list = loadRecords(context)
        // Inserting at index 0 keeps the newest record first.
        list.add(0,data)
        val jsonString = Gson().toJson(list)
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""),jsonString)
    }

    fun loadRecords(context: Context): MutableList<VsData>{
        val jsonString = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""),"")
        var list: MutableList<VsData> = mutableListOf()
        // A missing or blank stored value gives an empty mutable list instead of a parse attempt.
        if(!jsonString.isNullOrBlank()){
            val type = object : TypeToken<MutableList<VsData>>() {}.type
            list = Gson().fromJson(jsonString, type)
        }
        return list
    }
}

/*
 * Keeps two lists of DailyIdiomData in MMKV storage as Gson JSON strings, under keys obtained from
 * StringDecoder, with a load and save method for each list. Each load returns a new mutable list,
 * which is empty when the stored value is missing or blank. clearIdioms writes both lists back
 * empty.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.DailyIdiomData

import unnamed.MmkvManager
import unnamed.StringDecoder

class DailyNewIdiomViewModel : ViewModel() {

    /**
     * The TypeToken keeps the generic element type, so Gson builds DailyIdiomData objects rather
     * than generic maps.
     */
    fun loadIdioms(context: Context): MutableList<DailyIdiomData> {
        val mmkv = MmkvManager.getInstance(context)
        val json = mmkv.getString(StringDecoder.decode(""), "")
        return if (!json.isNullOrBlank()) {
            val type = object : TypeToken<MutableList<DailyIdiomData>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    /**
     * Overwrites both stored values with empty JSON arrays instead of removing the keys, so later
     * loads parse "[]" and return empty lists.
     */
    fun clearIdioms(context: Context) {
        val dailyNewIdioms = loadIdioms(context)
        val dailyNewIdiomList = loadIdiomList(context)
        dailyNewIdioms.clear()
        dailyNewIdiomList.clear()
        saveIdioms(context, dailyNewIdioms)
        saveIdiomList(context, dailyNewIdiomList)
    }

    fun loadIdiomList(context: Context): MutableList<DailyIdiomData> {
        val mmkv = MmkvManager.getInstance(context)
        val json = mmkv.getString(StringDecoder.decode(""), "")
        return if (!json.isNullOrBlank()) {
            val type = object : TypeToken<MutableList<DailyIdiomData>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    /**
     * Replaces the whole stored value; nothing already saved is merged in.
     */
    fun saveIdioms(context: Context, idioms: List<DailyIdiomData>) {
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(StringDecoder.decode(""), Gson().toJson(idioms))
    }

    fun saveIdiomList(context: Context, idiomList: List<DailyIdiomData>) {
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(StringDecoder.decode(""), Gson().toJson(idiomList))
    }
}

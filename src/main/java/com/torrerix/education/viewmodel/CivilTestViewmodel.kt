/*
 * Reads and writes civil test question lists and saved list positions in MMKV. Question lists are
 * stored as Gson JSON strings. Loaders return an empty mutable list when nothing, or only
 * whitespace, is stored, and savers replace the stored string with the serialized list. Positions
 * are stored as plain ints, and every reader returns 0 when nothing has been stored. The class
 * keeps no state of its own and obtains the MMKV instance from the given context on each call.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.CivilQuestionData

import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * CivilTest相关ViewModel
 */
class CivilTestViewmodel : ViewModel() {

    /**
     * 加载CivilQuestionData列表
     */
    fun loadCivilQuestions(context: Context): MutableList<CivilQuestionData> {
        val kv = MmkvManager.getInstance(context)
        // A missing entry yields the "" default, which leads to the empty-list branch below.
        val json = kv.getString(StringCrypto.encrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            // Gson throws on malformed JSON rather than returning an empty list.
            Gson().fromJson(json, object : TypeToken<MutableList<CivilQuestionData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * 存储当前选中的索引
     */
    fun storePosition(context: Context, position: Int) {
        // Stores the int as given, without any range check, so a caller must clamp it to the list
        // size before using it as an index.
        MmkvManager.getInstance(context).putInt(StringCrypto.encrypt(""), position)
    }

    /**
     * 获取上次存储的索引
     */
    fun getPosition(context: Context): Int {
        // Returns 0 when nothing has been stored, which callers can use as the first item of a
        // list.
        return MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
    }

    /**
     * 存储数量数据的索引
     */
    fun saveCurrentPosition(context: Context, position: Int) {
        MmkvManager.getInstance(context).putInt(StringCrypto.encrypt(""), position)
    }

    /**
     * 存储政治数据的索引
     */
    fun savePosition(context: Context, position: Int) {
        MmkvManager.getInstance(context).putInt(StringCrypto.encrypt(""), position)
    }

    /**
     * 加载CivilQuestionData列表
     */
    fun loadCivilQuestionCache(context: Context): MutableList<CivilQuestionData> {
        val kv = MmkvManager.getInstance(context)
        val json = kv.getString(StringCrypto.encrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<CivilQuestionData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * 保存CivilQuestionData列表到MMKV
     */
    fun saveCivilQuestions(context: Context, civilList: List<CivilQuestionData>) {
        // Serializes the whole list; loading it back yields a new mutable list, not the caller's
        // instance.
        val json = Gson().toJson(civilList)
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), json)
    }

    /**
     * 获取数量数据的索引
     */
    fun readPosition(context: Context): Int {
        // Defaults to 0 when no position has been stored.
        return MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
    }

    /**
     * 获取政治数据的索引
     */
    fun getCurrentPosition(context: Context): Int {
        return MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
    }

    /**
     * 加载CivilQuestionData列表
     */
    fun loadCivilQuestionList(context: Context): MutableList<CivilQuestionData> {
        val kv = MmkvManager.getInstance(context)
        // Blank or absent stored text gives an empty list instead of a Gson call.
        val json = kv.getString(StringCrypto.encrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<CivilQuestionData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * 存储数量数据
     */
    fun saveNumberQuestions(context: Context, numberList: List<CivilQuestionData>) {
        // Overwrites the stored string with the full serialized list each time.
        val json = Gson().toJson(numberList)
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), json)
    }

    /**
     * 存储政治数据
     */
    fun savePoliticsQuestions(context: Context, politicsList: List<CivilQuestionData>) {
        // An empty list is saved as "[]", which is not blank, so a loader parses it into an empty
        // list.
        val json = Gson().toJson(politicsList)
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), json)
    }
}

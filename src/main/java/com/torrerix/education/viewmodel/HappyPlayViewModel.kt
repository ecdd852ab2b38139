/*
 * Persists a list of countData as JSON in MMKV and edits it by position. Every change reads the
 * full list, alters it and writes it all back. The positions callers pass therefore refer to the
 * stored order.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.view.HappyPlayScoreView.countData
import unnamed.MmkvManager
import unnamed.StringCrypto
import java.util.ArrayList

class HappyPlayViewModel : ViewModel() {

    fun getScoreList(context: Context): MutableList<countData> {
        val mmkv = MmkvManager.getInstance(context)
        val str = mmkv.getString(StringCrypto.encrypt(""), "")
        return if (!str.isNullOrBlank()) {
            val type = object : TypeToken<MutableList<countData>>() {}.type
            Gson().fromJson(str, type)
        } else {
            ArrayList()
        }
    }

    fun updateScore(context: Context, countData: countData, pos: Int) {
        val list = getScoreList(context)
        // Removing and then inserting at the same pos replaces the entry in place, so other
        // entries keep their positions. pos must be within the list, or removeAt throws.
        list.removeAt(pos)
        list.add(pos, countData)
        val json = Gson().toJson(list)

        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(StringCrypto.encrypt(""), json)
    }

    fun removeScore(context: Context, pos: Int) {
        val list = getScoreList(context)
        list.removeAt(pos)
        val json = Gson().toJson(list)

        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(StringCrypto.encrypt(""), json)
    }

    fun addScore(context: Context, countData: countData) {
        val list = getScoreList(context)
        // New scores go to index 0, so the newest appears first and every earlier entry's position
        // shifts up by one.
        list.add(0, countData)
        val json = Gson().toJson(list)

        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(StringCrypto.encrypt(""), json)
    }
}

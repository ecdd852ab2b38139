/*
 * Keeps one integer flag per day in a JSON map stored in MMKV. saveFlag reads the whole map
 * through loadFlags, sets the entry for today's compact date string, and writes the map back.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.DateUtils3
import unnamed.MmkvManager
import unnamed.StringCrypto

class InkIdiomViewModel : ViewModel() {

    fun loadFlags(context: Context): MutableMap<String, Int> {
        val mmkv = MmkvManager.getInstance(context);
        val jsonString = mmkv.getString(StringCrypto.encrypt(""), "") ?: ""
        return if (jsonString.isNotBlank()) {
            // The TypeToken keeps the generic map type so Gson builds a String to Int map.
            Gson().fromJson(jsonString, object : TypeToken<MutableMap<String, Int>>() {}.type)
        } else {
            mutableMapOf<String, Int>()
        }
    }

    fun saveFlag(context: Context, flag: Int) {
        val flags = loadFlags(context)
        // A second save on the same day overwrites that day's value.
        flags[DateUtils3.instance.getTodayCompact()] = flag
        val jsonString = Gson().toJson(flags)
        val mmkv = MmkvManager.getInstance(context);
        mmkv.putString(StringCrypto.encrypt(""), jsonString)
    }
}

/*
 * Reads and writes the whole list of Event as one JSON string in MMKV, under a key from
 * StringCrypto.encrypt, with no filtering or merging.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.Event
import unnamed.MmkvManager
import unnamed.StringCrypto
import java.util.ArrayList

class GuestsSeatedViewModel : ViewModel() {

    fun getEventList(context: Context): MutableList<Event> {
        val mmkv = MmkvManager.getInstance(context)
        val str = mmkv.getString(StringCrypto.encrypt(""), "")
        // Blank or absent data gives a new empty list.
        return if (!str.isNullOrBlank()) {
            val type = object : TypeToken<List<Event>>() {}.type
            Gson().fromJson(str, type)
        } else {
            ArrayList()
        }
    }

    /**
     * Overwrites the stored list entirely, so callers pass the full list, not just the changes.
     */
    fun saveEventList(context: Context, list: List<Event>) {
        val json = Gson().toJson(list)
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(StringCrypto.encrypt(""), json)
    }
}

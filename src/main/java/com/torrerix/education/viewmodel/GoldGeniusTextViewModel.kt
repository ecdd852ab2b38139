/*
 * Loads and saves a list of GoldGeniusTextData as one JSON string in MMKV, under a key produced by
 * StringCrypto.encrypt.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.GoldGeniusTextData
import unnamed.MmkvManager
import unnamed.StringCrypto

class GoldGeniusTextViewModel : ViewModel() {

    fun getTextList(context: Context): List<GoldGeniusTextData> {
        val mmkv = MmkvManager.getInstance(context)
        val str = mmkv.getString(StringCrypto.encrypt(""), "")
        // A missing or blank stored string gives a new empty list instead of being parsed.
        return if (!str.isNullOrBlank()) {
            val type = object : TypeToken<List<GoldGeniusTextData>>() {}.type
            Gson().fromJson(str, type)
        } else {
            ArrayList()
        }
    }

    /**
     * Stores listStr as given without parsing it, so it has to be JSON that getTextList can read
     * back as a list of GoldGeniusTextData.
     */
    fun saveTextList(context: Context, listStr: String) {
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(StringCrypto.encrypt(""), listStr)
    }
}

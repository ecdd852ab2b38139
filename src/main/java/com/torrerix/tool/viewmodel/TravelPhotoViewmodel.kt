/*
 * Holds the travel photo list in memory and stores it in MMKV as one Gson JSON string under a
 * fixed encrypted key; save writes the list and load replaces it.
 */
package com.torrerix.tool.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.TravelPhotoData

import unnamed.MmkvManager
import unnamed.StringCrypto

class TravelPhotoViewmodel : ViewModel() {
    var travelPhotos = mutableListOf<TravelPhotoData>()
    fun saveTravelPhotos(context: Context) {
        val mmkv = MmkvManager.getInstance(context)
        val json = Gson().toJson(travelPhotos)
        mmkv.putString(StringCrypto.encrypt(""), json)
    }
    fun loadTravelPhotos(context: Context) {
        val mmkv = MmkvManager.getInstance(context)
        val json = mmkv.getString(StringCrypto.encrypt(""), "") ?: ""
        // A blank value keeps the current list
        if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<TravelPhotoData>>() {}.type
            // Assigns a new list instead of refilling the old one, so an earlier reference to
            // travelPhotos keeps the previous contents.
            travelPhotos = Gson().fromJson(json, type)
        }
    }
}

/*
 * Keeps two lists, photo entries and date entries, in memory and stores each one as a Gson JSON
 * string in the MmkvManager store. loadDateList reloads the photos first, so one call refreshes
 * both lists. Edits to photos or dateList reach storage only when savePhotos or saveDateList
 * writes the current list back.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.HappyPhotoData
import com.torrerix.tool.data.HappyPhotoDateData
import unnamed.MmkvManager
import unnamed.StringCrypto

class HappyPhotoViewmodel : ViewModel() {
    /**
     * loadPhotos replaces this list with a new one rather than filling it, so a reference taken
     * before a reload keeps the old contents.
     */
    var photos = mutableListOf<HappyPhotoData>()

    var dateList = mutableListOf<HappyPhotoDateData>()

    fun loadDateList(context:Context){
        loadPhotos(context)
        val json = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""),"") ?:""
        // A missing key returns the default "", and a blank string counts as nothing stored, so an
        // empty list is used instead of asking Gson to parse.
        val data: MutableList<HappyPhotoDateData> = if (!json.isBlank()){
            val type = object : TypeToken<MutableList<HappyPhotoDateData>>() {}.type
            Gson().fromJson(json,type)
        }else{
            arrayListOf()
        }

        dateList = data
    }

    /**
     * Writes whatever dateList holds now, including an empty list after a load that found nothing.
     */
    fun saveDateList(context:Context){
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), Gson().toJson(dateList))

    }

    fun loadPhotos(context:Context){
        val json = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""),"") ?:""
        val data: MutableList<HappyPhotoData> = if (!json.isBlank()){
            val type = object : TypeToken<MutableList<HappyPhotoData>>() {}.type
            Gson().fromJson(json,type)
        }else{
            // Nothing saved yet: start with the default set of empty entries
            mutableListOf(
                HappyPhotoData("", arrayListOf()),
                HappyPhotoData(StringCrypto.encrypt(""), arrayListOf()),
                HappyPhotoData(StringCrypto.encrypt(""), arrayListOf()),
                HappyPhotoData(StringCrypto.encrypt(""), arrayListOf()),
                HappyPhotoData(StringCrypto.encrypt(""), arrayListOf()),
                HappyPhotoData(StringCrypto.encrypt(""), arrayListOf()),
                HappyPhotoData(StringCrypto.encrypt(""), arrayListOf()))
        }

        // The default entries live only in memory until savePhotos is called.
        photos = data
    }

    fun savePhotos(context:Context){
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), Gson().toJson(photos))
    }
}

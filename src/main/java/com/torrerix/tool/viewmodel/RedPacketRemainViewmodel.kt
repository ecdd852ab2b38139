/*
 * Holds three lists for red packet screens: remain entries, covers and used covers, each stored as
 * Gson JSON in the MmkvManager store. Each list has a load method that reads and parses its JSON
 * and a save method that writes the in-memory list back. loadCovers and loadRemainDataList replace
 * their list objects. loadUsedCovers and fillCovers change usedCovers in place.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.RedPacketData
import com.torrerix.tool.data.RedPacketRemainData
import unnamed.MmkvManager
import unnamed.StringCrypto

class RedPacketRemainViewmodel : ViewModel() {
    var remainDataList = mutableListOf<RedPacketRemainData>()

    var usedCovers = mutableListOf<String>()
    var covers = mutableListOf<String>()

    fun loadCovers(context:Context){
        val json = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""),"") ?:""

        val data: MutableList<String> = if (!json.isBlank()){
            val type = object : TypeToken<MutableList<String>>() {}.type
            Gson().fromJson(json,type)
        }else{
            arrayListOf()
        }

        covers = data
    }

    fun loadUsedCovers(context:Context){
        // The list is cleared first so that a reload replaces the earlier entries instead of
        // appending to them.
        usedCovers.clear()
        val json = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""),"") ?:""
        if (!json.isBlank()){
            val type = object : TypeToken<MutableList<String>>() {}.type
            val data: MutableList<String> = Gson().fromJson(json,type)
            usedCovers.addAll(data)
        }else{
            // Nothing saved yet: start from every built-in cover
            RedPacketData.redPacketCover.forEach{
                // Every value list in the redPacketCover map is appended, in the map's iteration
                // order.
                usedCovers.addAll(it.value)
            }
        }

        // Logs the resulting list under a tag taken from StringCrypto.
        Log.d(StringCrypto.encrypt(""),usedCovers.toString())

    }

    fun saveUsedCovers(context: Context){
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), Gson().toJson(usedCovers))

    }

    fun saveCovers(context: Context){
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), Gson().toJson(covers))
    }



    /**
     * The same list object is assigned and returned, so changes made through the returned
     * reference are written by saveRemainDataList.
     */
    fun loadRemainDataList(context:Context):MutableList<RedPacketRemainData>{
        val json = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""),"") ?:""

        val data: MutableList<RedPacketRemainData> = if (!json.isBlank()){
            val type = object : TypeToken<MutableList<RedPacketRemainData>>() {}.type
            Gson().fromJson(json,type)
        }else{
            arrayListOf()
        }

        remainDataList = data
        return data
    }

    /**
     * Appends every built-in cover after whatever usedCovers already holds and returns that same
     * list object rather than a copy.
     */
    fun fillCovers(context: Context):MutableList<String>{
        RedPacketData.redPacketCover.forEach{
            usedCovers.addAll(it.value)
        }
        return usedCovers
    }

    /**
     * Persists remainDataList as it is now, so it must be called after edits for them to survive a
     * reload.
     */
    fun saveRemainDataList(context: Context){
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), Gson().toJson(remainDataList))

    }
}

/*
 * Keeps three lists, accounts, items and computeItems, and moves each one to and from MMKV storage
 * as Gson JSON. items starts with eight default entries and computeItems with sixteen. loadItems
 * and loadComputeItems replace their list only when the stored JSON is non-blank and otherwise
 * keep the current list, while loadAccounts falls back to an empty list. Each save method
 * serializes its whole list, so callers change a list and then call the matching save. A load
 * swaps in a new list object, so references taken before the load still point at the old list.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.TravelAccountComputeData
import com.torrerix.tool.data.TravelAccountData
import com.torrerix.tool.data.TravelAccountItemData
import unnamed.MmkvManager
import unnamed.StringCrypto

class TravelAccountViewmodel: ViewModel() {

    var accounts: MutableList<TravelAccountData> = ArrayList()


    /**
     * These are the defaults until loadItems finds saved JSON; each entry's third value starts at
     * 0f.
     */
    var items: MutableList<TravelAccountItemData> = mutableListOf(
        TravelAccountItemData(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 0f),
        TravelAccountItemData(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 0f),
        TravelAccountItemData(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 0f),
        TravelAccountItemData(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 0f),
        TravelAccountItemData(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 0f),
        TravelAccountItemData(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 0f),
        TravelAccountItemData(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 0f),
        TravelAccountItemData(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 0f)
    )



    /**
     * These are kept as the defaults when loadComputeItems finds nothing stored.
     */
    var computeItems = mutableListOf(
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt("")),
        TravelAccountComputeData(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
    )

    fun loadComputeItems(context: Context){
        val mmkv = MmkvManager.getMmkv(context)
        val json = mmkv.getString(StringCrypto.decrypt(""), "") ?: ""
        // A missing or blank stored string leaves the current list untouched, including any edits
        // already made in memory.
        computeItems = if (json.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // TravelAccountComputeData objects instead of generic maps.
            val type = object: TypeToken<MutableList<TravelAccountComputeData>>(){}.type
            Gson().fromJson(json, type)
        }else computeItems
    }




    fun saveItems(context: Context){
        val mmkv = MmkvManager.getMmkv(context)
        // Replaces the whole stored value with the current list; nothing is merged with what was
        // saved earlier.
        val json = Gson().toJson(items)
        mmkv.putString(StringCrypto.decrypt(""), json)
    }

    fun saveComputeItems(context: Context){
        val mmkv = MmkvManager.getMmkv(context)
        val json = Gson().toJson(computeItems)
        mmkv.putString(StringCrypto.decrypt(""), json)
    }

    fun saveAccounts(context: Context){
        val mmkv = MmkvManager.getMmkv(context)
        val json = Gson().toJson(accounts)
        mmkv.putString(StringCrypto.decrypt(""), json)
    }

    fun loadAccounts(context: Context){
        val mmkv = MmkvManager.getMmkv(context)
        val json = mmkv.getString(StringCrypto.decrypt(""), "") ?: ""
        // Unlike the other two loads, a blank value resets accounts to a new empty list and
        // discards any entries held in memory.
        accounts = if (json.isNotBlank()){
            val type = object: TypeToken<List<TravelAccountData>>(){}.type
            Gson().fromJson(json, type)
        }else
            ArrayList()
    }

    fun loadItems(context: Context){
        val mmkv = MmkvManager.getMmkv(context)
        val json = mmkv.getString(StringCrypto.decrypt(""), "") ?: ""
        // Assigns a new list object, so views or adapters that hold the previous items list will
        // not see the loaded entries.
        items = if (json.isNotBlank()) {
            val type = object: TypeToken<MutableList<TravelAccountItemData>>(){}.type
            Gson().fromJson(json, type)
        }else items
    }
}

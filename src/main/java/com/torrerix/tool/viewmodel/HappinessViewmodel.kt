/*
 * Holds a list of HappinessItemData stored as Gson JSON under one MMKV key, plus a list of
 * HappinessPlanItemView objects. loadItems fills items from that cache or from defaults, and
 * saveItems writes the whole list back.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.HappinessItemData
import com.torrerix.tool.view.HappinessPlanItemView
import unnamed.MmkvManager
import unnamed.StringCrypto

class HappinessViewmodel: ViewModel() {

    var items: MutableList<HappinessItemData> = mutableListOf()
    var planViews: MutableList<HappinessPlanItemView> = mutableListOf()

    fun loadItems(context: Context) {
        val kv = MmkvManager.instance.getInstance(context)
        val itemCache = kv.getString(StringCrypto.decode(""),"")?: ""
        if (itemCache.isNotBlank()) {
            // A TypeToken keeps the element type of the generic list for Gson.
            val newData = Gson().fromJson<MutableList<HappinessItemData>>(itemCache, object : TypeToken<MutableList<HappinessItemData>>() {}.type)
            // Refilling in place keeps the same list object for any holder of it.
            items.clear()
            items.addAll(newData)
        } else {
            // Without a cache, items becomes a new list of three decoded entries, each created
            // with false. This list is not stored until saveItems runs.
            items = mutableListOf(
                HappinessItemData(StringCrypto.decode(""), false),
                HappinessItemData(StringCrypto.decode(""), false),
                HappinessItemData(StringCrypto.decode(""), false))
        }
    }

    fun saveItems(context: Context) {
        MmkvManager.instance.getInstance(context).putString(StringCrypto.decode(""), Gson().toJson(items))
    }
}

/*
 * Keeps the whole article list as one Gson JSON string under a single key. setApplicationContext
 * must run first: until then, and whenever nothing is stored yet, requestData gives an empty list
 * and saveDataList does nothing.
 */
package com.torrerix.education.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.MmkvManager

/** Keeps the reading list's articles (with their chosen state) in the app's key-value store. */
object ReadBookManager {
    private const val KEY = "read_book_items"
    private var context: Context? = null

    fun setApplicationContext(context: Context) {
        // Only the application context is kept, so no activity is held by this object.
        this.context = context.applicationContext
    }

    fun requestData(): List<ReadBookItemData> {
        val json = context?.let { MmkvManager.getInstance(it).getString(KEY, null) } ?: return emptyList()
        return Gson().fromJson(json, object : TypeToken<List<ReadBookItemData>>() {}.type)
    }

    fun saveDataList(items: Collection<ReadBookItemData>) {
        context?.let { MmkvManager.getInstance(it).putString(KEY, Gson().toJson(items)) }
    }
}

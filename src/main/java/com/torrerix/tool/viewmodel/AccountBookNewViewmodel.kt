/*
 * Keeps two in-memory lists, book items and new books, and stores each in MMKV as a Gson JSON
 * string under a key made by StringCrypto.encrypt. loadBooksItems reloads newBooks first and then
 * booksItems, so one call refreshes both lists. A missing or blank stored value gives an empty
 * list instead of an error.
 */
package com.torrerix.tool.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.AccountBooksItemData
import com.torrerix.tool.data.AccountBooksNewData

import unnamed.MmkvManager
import unnamed.StringCrypto

class AccountBookNewViewmodel: ViewModel() {
    /**
     * loadBooksItems replaces this list with a new one, and saveBooksItems writes whatever it
     * holds at call time.
     */
    var booksItems: MutableList<AccountBooksItemData> = mutableListOf()
    var newBooks: MutableList<AccountBooksNewData> = mutableListOf()

    fun saveBooksItems(context: Context) {
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), Gson().toJson(booksItems))
    }

    fun loadNewBooks(context: Context) {
        val json = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), "")
        // isNullOrBlank covers both the "" default and a null from getString, so Gson never sees
        // an empty input here.
        newBooks = if (!json.isNullOrBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<AccountBooksNewData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun loadBooksItems(context: Context) {
        loadNewBooks(context)
        val json = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), "")
        booksItems = if (!json.isNullOrBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<AccountBooksItemData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun saveNewBooks(context: Context) {
        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), Gson().toJson(newBooks))
    }
}

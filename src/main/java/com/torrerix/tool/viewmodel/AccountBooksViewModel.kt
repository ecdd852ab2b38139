/*
 * Manages a list of AccountBooks kept as one JSON string in MMKV. Each editing method reads and
 * parses the whole list, changes it and writes it all back. Positions therefore index the list as
 * it is stored at the moment of the call, and no copy is kept between calls. computeStatistics
 * reads the same list and publishes counts and money totals through the statistics LiveData.
 */
package com.torrerix.tool.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.AccBooksStatistics
import com.torrerix.tool.data.AccountBooks
import com.tencent.mmkv.MMKV

import unnamed.StringCrypto

class AccountBooksViewModel: ViewModel() {

    /**
     * Only computeStatistics sets this, and observers read it through statistics.
     */
    private val statisticsMutable = MutableLiveData<AccBooksStatistics>()
    val statistics: LiveData<AccBooksStatistics> get() = statisticsMutable

    fun removeBooks(kvUtil: MMKV, position: Int) {
        val mmkvString = kvUtil.getString(StringCrypto.encrypt(""), "") ?: ""
        // Gson returns null for an empty string, so the elvis fallback turns a never-written key
        // into an empty list.
        val booksList = Gson().fromJson<MutableList<AccountBooks>>(mmkvString, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()
        // An out-of-range position, which includes any position on an empty list, throws
        // IndexOutOfBoundsException before anything is written back.
        booksList.removeAt(position)
        kvUtil.putString(StringCrypto.encrypt(""), Gson().toJson(booksList))
    }

    fun updateBooks(kvUtil: MMKV, position: Int, accountBooks: AccountBooks) {
        val mmkvString = kvUtil.getString(StringCrypto.encrypt(""), "") ?: ""
        val booksList = Gson().fromJson<MutableList<AccountBooks>>(mmkvString, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()
        // Keep the items of the replaced books
        val accountBooksItems = booksList[position].booksItem
        // The caller's accountBooks object is stored itself, and its booksItem is overwritten with
        // the old items, so the caller's instance is changed too.
        booksList[position] = (accountBooks)
        booksList[position].booksItem = accountBooksItems
        kvUtil.putString(StringCrypto.encrypt(""), Gson().toJson(booksList))
    }

    fun addBooks(kvUtil: MMKV, accountBooks: AccountBooks) {
        val mmkvString = kvUtil.getString(StringCrypto.encrypt(""), "") ?: ""
        // AccountBooksListTypeToken carries the same list type as the anonymous tokens used in the
        // other methods.
        val booksList = Gson().fromJson<MutableList<AccountBooks>>(mmkvString, AccountBooksListTypeToken().type) ?: mutableListOf()
        // New books go to index 0, so every stored position moves up by one after this call.
        booksList.add(0, accountBooks)
        kvUtil.putString(StringCrypto.encrypt(""), Gson().toJson(booksList))
    }

    fun removeBooksItem(kvUtil: MMKV, booksPosition: Int, itemPosition: Int) {
        val mmkvString = kvUtil.getString(StringCrypto.encrypt(""), "") ?: ""
        val booksList = Gson().fromJson<MutableList<AccountBooks>>(mmkvString, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()
        // Both indices must be valid, or the call throws and nothing is written back.
        booksList[booksPosition].booksItem.removeAt(itemPosition)
        kvUtil.putString(StringCrypto.encrypt(""), Gson().toJson(booksList))
    }

    fun saveBooksItem(kvUtil: MMKV, booksPosition: Int, itemPosition: Int, isEdit: Boolean, accountBooksItem: AccountBooks.BooksItemData) {
        val mmkvString = kvUtil.getString(StringCrypto.encrypt(""), "") ?: ""
        val booksList = Gson().fromJson<MutableList<AccountBooks>>(mmkvString, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()
        // When editing, the item at itemPosition is replaced. Otherwise the item is inserted at
        // index 0, which moves the existing items down by one.
        if (isEdit) {
            booksList[booksPosition].booksItem[itemPosition] = accountBooksItem
        } else {
            booksList[booksPosition].booksItem.add(0, accountBooksItem)
        }

        kvUtil.putString(StringCrypto.encrypt(""), Gson().toJson(booksList))
    }

    fun computeStatistics(kvUtil: MMKV, year: String) {
        val mmkvString = kvUtil.getString(StringCrypto.encrypt(""), "") ?: ""
        val booksList = Gson().fromJson<MutableList<AccountBooks>>(mmkvString, object : TypeToken<MutableList<AccountBooks>>() {}.type) ?: mutableListOf()

        // The four totals start at zero, so an empty stored list publishes "0" for each value.
        var booksIncomeNumber = 0
        var booksExpensesNumber = 0
        var booksInMoney = 0
        var booksOutMoney = 0
        // A year equal to this encrypt result selects every book. Any other year keeps only the
        // books whose booksYear equals it exactly.
        if (year == StringCrypto.encrypt("")) {
            for (book in booksList) {
                // A book whose booksType matches the encrypted value counts as income, and any
                // other type counts as expenses. For example, two income books with items of 10, 5
                // and 3 give an income count of 3 and an income total of 18.
                if (book.booksType == StringCrypto.encrypt("")) {
                    booksIncomeNumber += book.booksItem.size
                    for (item in book.booksItem) {
                        booksInMoney += item.money.toInt()
                    }
                } else {
                    booksExpensesNumber += book.booksItem.size
                    for (item in book.booksItem) {
                        booksOutMoney += item.money.toInt()
                    }
                }
            }
        } else {
            // The books for the given year are first copied into their own list, then tallied the
            // same way as in the all-years branch.
            val booksListYear = arrayListOf<AccountBooks>()

            for (book in booksList) {
                if (book.booksYear == year) {
                    booksListYear.add(book)
                }
            }

            for (book in booksListYear) {
                if (book.booksType == StringCrypto.encrypt("")) {
                    booksIncomeNumber += book.booksItem.size
                    for (item in book.booksItem) {
                        booksInMoney += item.money.toInt()
                    }
                } else {
                    booksExpensesNumber += book.booksItem.size
                    for (item in book.booksItem) {
                        booksOutMoney += item.money.toInt()
                    }
                }
            }
        }

        // All four numbers are published as strings. Setting value directly means this must run on
        // the main thread.
        statisticsMutable.value = AccBooksStatistics(booksIncomeNumber.toString(), booksInMoney.toString(), booksExpensesNumber.toString(), booksOutMoney.toString())
    }

    /**
     * This named subclass captures the generic list type for Gson without an anonymous object at
     * the call site.
     */
    class AccountBooksListTypeToken: TypeToken<MutableList<AccountBooks>>()

}

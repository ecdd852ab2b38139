/*
 * Checks AccountBooksViewModel.computeStatistics against books saved as Gson JSON in a separate
 * MMKV instance. For a year, it counts the gifts of that year's books and sums their amounts; a
 * year with no books gives all zeros. The helpers build one book per year with one gift per
 * amount. They read the result from the model's statistics LiveData, which computeStatistics has
 * filled by the time it returns.
 */
package com.torrerix.tool

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.torrerix.tool.data.AccBooksStatistics
import com.torrerix.tool.data.AccountBooks
import com.torrerix.tool.viewmodel.AccountBooksViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MmkvManager

/** The gift book's rule: the statistics count and sum the gifts of the chosen year, or of all years. */
@RunWith(RobolectricTestRunner::class)
class GiftLedgerStatisticsTest {

    /**
     * Each book takes the given year for its year field and date. Each money string becomes one
     * BooksItemData dated the first of January of that year.
     */
    private fun book(year: String, vararg money: String) = AccountBooks(
        "b$year", "", "$year-1-1", "", year,
        money.map { AccountBooks.BooksItemData("n", "r", "$year-1-1", it, "") }.toMutableList()
    )

    private fun statistics(store: MMKV, year: String): AccBooksStatistics {
        val model = AccountBooksViewModel()
        model.computeStatistics(store, year)
        return model.statistics.value!!
    }

    @Test
    fun yearPicksItsBooksAndTheAllYearsChoiceTakesEvery() {
        // A named MMKV instance keeps these books apart from the default store that the page tests
        // use.
        val store = MmkvManager.getInstance(RuntimeEnvironment.getApplication(), "gift-ledger-statistics")
        store.putString("", Gson().toJson(listOf(book("2023", "100", "200"), book("2024", "50"))))
        // every book's kind is the hidden value (""), the kind the statistics count as received
        assertEquals(AccBooksStatistics("1", "50", "0", "0"), statistics(store, "2024"))
        // 2023 has two gifts: count 2, sum 100 + 200 = 300. The other two fields stay 0.
        assertEquals(AccBooksStatistics("2", "300", "0", "0"), statistics(store, "2023"))
        assertEquals(AccBooksStatistics("0", "0", "0", "0"), statistics(store, "1999"))
        // the "all years" choice is a hidden value too (""): it takes every book
        assertEquals(AccBooksStatistics("3", "350", "0", "0"), statistics(store, ""))
    }
}

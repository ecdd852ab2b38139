/*
 * Holds the state of an accounting answer screen as read-only LiveData backed by private mutable
 * holders. It keeps an answer list, a history list, a selected entry and a position, and each
 * setter replaces its value whole. Because the setters assign value directly, they must run on the
 * main thread.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.AccountingDataList

class AccountingAnswerViewModel : BaseViewModel() {
    /**
     * Starts at 0, so index observers get a value at once; answers, history and selected stay
     * unset until their setter runs.
     */
    private val indexData = MutableLiveData<Int>(0)
    val index: LiveData<Int> = indexData

    private val answersData = MutableLiveData<List<AccountingDataList>>()
    val answers: LiveData<List<AccountingDataList>> = answersData

    private val historyData = MutableLiveData<List<AccountingDataList>>()
    val history: LiveData<List<AccountingDataList>> = historyData

    private val selectedData = MutableLiveData<AccountingDataList>()
    val selected: LiveData<AccountingDataList> = selectedData

    fun setAnswers(list: List<AccountingDataList>) {
        answersData.value = list
    }

    fun setIndex(position: Int) {
        indexData.value = position
    }

    fun setSelected(dataList: AccountingDataList) {
        selectedData.value = dataList
    }

    fun setHistory(list: List<AccountingDataList>) {
        historyData.value = list
    }
}

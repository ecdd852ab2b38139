/*
 * Applies an add, an update or a delete to a list of CountDownData that the caller owns, changing
 * it in place. After each change the whole list is turned into JSON with Gson and posted on the
 * LiveData for that operation. The ViewModel keeps no list of its own.
 */
package com.torrerix.tool.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.torrerix.tool.data.CountDownData

class CountDownViewModel : ViewModel() {

    private val addResult = MutableLiveData<String>()

    val addResultLive: LiveData<String>
        get() = addResult

    fun addCountDown(title: String, targetDate: String, remark: String, beSavedCountDownList: MutableList<CountDownData>) {
        beSavedCountDownList.add(CountDownData(title, targetDate, remark))

        val newListString = Gson().toJson(beSavedCountDownList)
        // Setting value directly requires the main thread, and observers receive the full list as
        // JSON rather than the single new entry.
        addResult.value = newListString
    }

    private val updateResult = MutableLiveData<String>()

    val updateResultLive: LiveData<String>
        get() = updateResult

    fun updateCountDown(title: String, targetDate: String, remark: String, beSavedCountDownList: MutableList<CountDownData>, position: Int) {
        // Only an empty list is guarded here. A position outside the range of a non-empty list
        // throws, and nothing is posted.
        if (beSavedCountDownList.size <= 0) return
        beSavedCountDownList[position] = CountDownData(title, targetDate, remark)

        val newListString = Gson().toJson(beSavedCountDownList)
        updateResult.value = newListString
    }

    private val deleteResult = MutableLiveData<String>()

    val deleteResultLive: LiveData<String>
        get() = deleteResult

    fun deleteCountDown(position: Int, beSavedCountDownList: MutableList<CountDownData>) {
        // An invalid position, which includes any position on an empty list, throws before the
        // JSON is built or posted.
        beSavedCountDownList.removeAt(position)

        val newListString = Gson().toJson(beSavedCountDownList)
        deleteResult.value = newListString
    }


}

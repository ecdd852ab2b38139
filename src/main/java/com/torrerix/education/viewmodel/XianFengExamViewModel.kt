/*
 * Holds a selected position as LiveData, starting at 0, which observers read through positionLive.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class XianFengExamViewModel : BaseViewModel() {
    private val position = MutableLiveData<Int>(0)

    val positionLive: LiveData<Int> = position

    fun setPosition(position: Int) {
        // setValue requires the main thread.
        this.position.value = position
    }
}

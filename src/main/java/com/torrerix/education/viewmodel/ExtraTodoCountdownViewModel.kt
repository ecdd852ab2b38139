/*
 * Holds three pieces of screen state, a wrong-notes list, a loading flag and a type string. Each
 * sits in a private MutableLiveData, and the getters return a read-only LiveData alias of it. The
 * setters assign value directly, so they must be called on the main thread.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.WrongNotesDefaultData

class ExtraTodoCountdownViewModel : BaseViewModel(){


    private val wrongNotesLive: MutableLiveData<List<WrongNotesDefaultData>> = MutableLiveData()
    private val publicWrongNotes: LiveData<List<WrongNotesDefaultData>> = wrongNotesLive

    /**
     * Loading starts as false. Wrong notes and type start with no value, so their observers get
     * nothing until the first set call.
     */
    private val loadingState = MutableLiveData(false)
    private val publicLoadingState: LiveData<Boolean> = loadingState

    private val typeLive: MutableLiveData<String?> = MutableLiveData()
    private val publicType: LiveData<String?> = typeLive

    fun setLoading(state: Boolean) {
        loadingState.value = state
    }

    fun getPublicLoadingState(): LiveData<Boolean> {
        return publicLoadingState
    }

    fun setWrongNotes(wrongNotes: List<WrongNotesDefaultData>) {
        wrongNotesLive.value = wrongNotes
    }

    fun getPublicWrongNotes(): LiveData<List<WrongNotesDefaultData>> {
        return publicWrongNotes
    }

    fun setType(type: String?) {
        typeLive.value = type
    }

    fun getPublicType(): LiveData<String?> {
        return publicType
    }


}

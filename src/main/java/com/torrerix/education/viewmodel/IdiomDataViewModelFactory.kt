/*
 * Builds IdiomDataViewModel with a DayLearnIdiomPoemDao so ViewModelProvider can supply the dao
 * through the constructor; requesting any other ViewModel class throws IllegalArgumentException.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import unnamed.DayLearnIdiomPoemDao
import unnamed.StringCrypto

class IdiomDataViewModelFactory(private val dao: DayLearnIdiomPoemDao) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(IdiomDataViewModel::class.java)) {
            return IdiomDataViewModel(dao) as T
        }
        throw IllegalArgumentException(StringCrypto.encrypt(""))
    }
}

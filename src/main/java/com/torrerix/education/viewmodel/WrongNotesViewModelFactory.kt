/*
 * Creates a WrongNotesViewModel holding the given dao for a ViewModelProvider, and throws for any
 * other requested class.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torrerix.education.db.notes.WrongNotesDao

import unnamed.StringCrypto

class WrongNotesViewModelFactory(
    private val dao : WrongNotesDao): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for WrongNotesViewModel or any supertype of it, so the unchecked cast to T holds.
        return if (modelClass.isAssignableFrom(WrongNotesViewModel::class.java)) {
            WrongNotesViewModel(dao) as T
        } else {
            throw IllegalArgumentException(StringCrypto.encrypt(""))
        }
    }
}

/*
 * Builds ExtraTodoViewModel for ViewModelProvider and passes it the ExtraTodoDao2 held by the
 * factory. Any modelClass that is neither ExtraTodoViewModel nor a supertype of it throws
 * IllegalArgumentException.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.ExtraTodoDao2
import unnamed.StringCrypto

class ExtraTodoViewModelFactory(
    private val todoDao: ExtraTodoDao2
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ExtraTodoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ExtraTodoViewModel(todoDao) as T
        }
        throw IllegalArgumentException(StringCrypto.encrypt(""))
    }

}

/*
 * Builds the answers view model for a ViewModelProvider, passing it the answer DAO.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import unnamed.AnswerDao
import unnamed.StringCrypto

class ZhuangYuanAnswersViewModelFactory(private val dao: AnswerDao) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that cannot hold this view model is rejected with an exception
        // instead of a wrong cast.
        if (!modelClass.isAssignableFrom(ZhuangYuanAnswersViewModel::class.java)) {
            throw IllegalArgumentException(StringCrypto.encrypt(""))
        }
        @Suppress("UNCHECKED_CAST")
        return ZhuangYuanAnswersViewModel(dao) as T
    }
}

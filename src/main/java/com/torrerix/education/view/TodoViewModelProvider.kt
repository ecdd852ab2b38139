/*
 * Builds a fresh ExtraTodoViewModelFactory on each call, reading the DAO from the wrapped to-do
 * view at call time.
 */
package com.torrerix.education.view

import androidx.lifecycle.ViewModelProvider

import com.torrerix.education.viewmodel.ExtraTodoViewModelFactory

private class TodoViewModelProvider(
    private val todoView: ExtraTodoView
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val dao = ExtraTodoView.daoOf(todoView)
        return ExtraTodoViewModelFactory(dao)
    }
}

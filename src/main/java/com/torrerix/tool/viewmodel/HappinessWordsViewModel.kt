/*
 * Holds an initially empty, mutable list of strings in words.
 */
package com.torrerix.tool.viewmodel

import androidx.lifecycle.ViewModel

class HappinessWordsViewModel: ViewModel() {
    val words : MutableList<String> = mutableListOf()

}

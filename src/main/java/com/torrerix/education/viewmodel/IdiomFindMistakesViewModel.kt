/*
 * Keeps the swapped places of each level by level index and publishes the shown idiom and each
 * answer check through LiveData. loadQuestion must run for a level before checkAnswer; otherwise
 * the stored set is null and every answer is judged wrong.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The idiom typo game: each level shows its idiom with two of its characters swapped, and the player points out
 * the two places that are wrong.
 */
class IdiomFindMistakesViewModel : ViewModel() {
    private val idiomLiveData = MutableLiveData<String>()
    private val resultLiveData = MutableLiveData<Boolean>()
    private val mistakes = mutableMapOf<Int, Set<Int>>()

    fun getIdiomLiveData(): LiveData<String> = idiomLiveData

    fun getResultLiveData(): LiveData<Boolean> = resultLiveData

    /** Shows level [index]'s idiom [name] with two differing characters swapped, remembering their places. */
    fun loadQuestion(name: String, index: Int) {
        val chars = name.toCharArray()
        // Only pairs of unequal characters are kept, so the swap always changes the text. An idiom
        // whose characters are all alike has no pair, stays unchanged, and has place 0 as its only
        // expected answer.
        val pairs = chars.indices.flatMap { i -> (i + 1 until chars.size).map { i to it } }.filter { (i, j) -> chars[i] != chars[j] }
        val (first, second) = pairs.randomOrNull() ?: (0 to 0)
        // Both values come from name, not from the array being changed, so the two places trade
        // characters: ABCD with pair (1, 3) shows ADCB.
        chars[first] = name[second].also { chars[second] = name[first] }
        mistakes[index] = setOf(first, second)
        idiomLiveData.value = String(chars)
    }

    /** Right when the picked places are the swapped ones of level [index]. */
    fun checkAnswer(selectedIndexes: Set<Int>, index: Int) {
        // The sets must match exactly, so any extra or missing place makes the answer wrong.
        resultLiveData.value = selectedIndexes == mistakes[index]
    }
}

/*
 * Holds one list of words, empty until something fills it.
 */
package com.torrerix.education.data

/** The distractor words offered beside a sentence's own words (an asset of the English lessons). */
class DisruptiveModel {
    var disruptive_words: List<String> = emptyList()
}

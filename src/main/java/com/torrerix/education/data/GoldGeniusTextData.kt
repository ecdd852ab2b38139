/*
 * A mutable character entry whose lists start empty; isLearned starts false until the user learns
 * it.
 */
package com.torrerix.education.data

/** A character to learn: its words, idioms and story, and whether it has been learnt. */
class GoldGeniusTextData {
    var name: String = ""
    var words: List<String> = emptyList()
    var idioms: List<String> = emptyList()
    var story: String = ""
    var isLearned: Boolean = false
}

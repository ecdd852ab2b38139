/*
 * A question text and its option texts, both empty until filled.
 */
package com.torrerix.education.data

/** A question of the emotion test (from the data service) with its options. */
class EmotionTestQueData {
    var question: String = ""
    var options: List<String> = emptyList()
}

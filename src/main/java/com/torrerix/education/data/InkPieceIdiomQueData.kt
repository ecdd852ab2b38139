/*
 * The picture, the option characters and the answer idiom, all empty until filled.
 */
package com.torrerix.education.data

/** A question of the ink piece game: the picture, the characters to pick from and the idiom to build. */
class InkPieceIdiomQueData {
    var src: String = ""
    var options: List<String> = emptyList()
    var answer: String = ""
}

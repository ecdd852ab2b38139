/*
 * A picture source and its answer idiom, both empty by default.
 */
package com.torrerix.education.data

/** A question of the ink picture game: the picture and the idiom it shows. */
class InkImgIdiomQueData {
    var src: String = ""
    var answer: String = ""
}

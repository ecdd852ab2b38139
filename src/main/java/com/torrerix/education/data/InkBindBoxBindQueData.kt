/*
 * Four strings, the idiom, picture, meaning and allusion, each empty by default.
 */
package com.torrerix.education.data

/** A card of the ink idiom box: the idiom, its picture, meaning and allusion. */
class InkBindBoxBindQueData {
    var name: String = ""
    var img: String = ""
    var explain: String = ""
    var allusion: String = ""
}

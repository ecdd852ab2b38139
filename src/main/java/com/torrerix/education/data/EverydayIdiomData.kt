/*
 * name and img start empty, while explain and allusion stay null when absent.
 */
package com.torrerix.education.data

/** One idiom of the bundled everyday list: the idiom, its picture, meaning and allusion. */
class EverydayIdiomData {
    var name: String = ""
    var img: String = ""
    var explain: String? = null
    var allusion: String? = null
}

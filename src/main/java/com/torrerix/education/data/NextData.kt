/*
 * Two line lists and an image string, all empty by default.
 */
package com.torrerix.education.data

/** A page of a music lesson: up to three lines before its image and one after. */
class NextData {
    var preList: List<String> = emptyList()
    var afterList: List<String> = emptyList()
    var image: String = ""
}

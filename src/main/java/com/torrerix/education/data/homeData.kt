/*
 * A mutable holder of four strings, all empty by default.
 */
package com.torrerix.education.data

/** A lesson of a music knowledge chapter; [jsonFlag] names the asset of its pages. */
class homeData {
    var title: String = ""
    var text: String = ""
    var image: String = ""
    var jsonFlag: String = ""
}

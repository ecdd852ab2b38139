/*
 * An idiom with its first and last characters stored separately.
 */
package com.torrerix.education.data

/** An idiom of the bundled chain list with its first and last character. */
class IdiomListData {
    var idiom: String = ""
    var first: String = ""
    var last: String = ""
}

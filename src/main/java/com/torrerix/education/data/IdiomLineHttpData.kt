/*
 * One idiom string, empty until filled.
 */
package com.torrerix.education.data

/** An idiom of the idiom-matching game. */
class IdiomLineHttpData {
    var idiom: String = ""
}

/*
 * Four mutable optional strings, all null until filled; the class adds no behaviour.
 */
package com.torrerix.component.data

/** One saying as the data service sends it: the saying, its origin, its meaning and its story. */
class CleverSmartSayingShowData {
    var idiom: String? = null
    var origin: String? = null
    var explanation: String? = null
    var introduction: String? = null
}

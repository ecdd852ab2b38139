/*
 * Two nullable strings that stay null until set.
 */
package com.torrerix.education.data

/** Page data of the idiom-matching game: the data service's code for its idioms and the theme colour. */
class IdiomLineViewData {
    var code: String? = null
    var themeColor: String? = null
}

/*
 * All three fields are optional strings; dataCode names the server's quote set.
 */
package com.torrerix.tool.data

/** Page data of the quotes view: theme colour, title, and the server's code for its quotes. */
class HappinessWordsViewData {
    var themeColor: String? = null
    var title: String? = null
    var dataCode: String? = null
}

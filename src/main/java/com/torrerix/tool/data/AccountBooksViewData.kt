/*
 * Serializable, so it can travel in an intent. Colour and background start empty, and the two
 * empty-list pictures may be null.
 */
package com.torrerix.tool.data

import java.io.Serializable

/** Page data of the gift book: theme colour, background, and the pictures shown when a list is empty. */
class AccountBooksViewData : Serializable {
    var themeColor: String = ""
    var bgImgUrl: String = ""
    var emptyImgUrl: String? = null
    var statisticsYearEmptyImgUrl: String? = null
}

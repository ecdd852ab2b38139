/*
 * Serializable page look whose strings all start empty, except the sign picture, which stays null
 * when absent.
 */
package com.torrerix.education.data

import java.io.Serializable

/** Page data of the daily idiom learning view and its screens; [dataCode] names the idiom list on the data service. */
class IdiomLearnViewData : Serializable {
    var themeColor: String = ""
    var bgImgUrl: String = ""
    var bgColorStart: String = ""
    var bgColorEnd: String = ""
    /**
     * The only nullable field, so a page without a sign picture can leave it null.
     */
    var signImgUrl: String? = null
    var pbBackgroundColor: String = ""
    var dataCode: String = ""
}

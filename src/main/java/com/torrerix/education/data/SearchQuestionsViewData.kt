/*
 * Adds view settings to BaseJsonViewData; every field is nullable, so a value missing from the
 * data stays null.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The question-search views' data: their pictures, the daily photo count and the authentication dialogs' pictures. */
class SearchQuestionsViewData : BaseJsonViewData() {
    var photoSearchImgUrl: String? = null
    var textSearchImgUrl: String? = null
    /**
     * A count, not a picture; null when the data gives none.
     */
    var takePhotoCount: Int? = null
    var authenticationBgImgUrl: String? = null
    var authenticationSuccessImgUrl: String? = null
    var authenticationIsNotAuditImgUrl: String? = null
    var authenticationFailureImgUrl: String? = null
}

/*
 * Two optional picture links over the common fields, both null until set.
 */
package com.torrerix.component.data

/** Page data of the sign-in view, handed on as JSON to the sign-in page. */
class SignInViewData : BaseJsonViewData() {
    var redPackUrl: String? = null
    var unSignRedPackUrl: String? = null
}

/*
 * Adds the signed and unsigned day red packet pictures to the shared JSON page data.
 */
package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the sign-in screen: the red packet art of signed and unsigned days. */
class SignInViewData : BaseJsonViewData() {
    var redPackUrl: String = ""
    var unSignRedPackUrl: String = ""
}

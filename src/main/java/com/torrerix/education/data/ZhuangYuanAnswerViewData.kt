/*
 * Adds one flag to BaseJsonViewData; it is false, so numbers are hidden, unless the data sets it.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the answer-sets view: whether questions show their number. */
class ZhuangYuanAnswerViewData : BaseJsonViewData() {
    var hasNumber: Boolean = false
}

/*
 * Adds three colour strings to the shared JSON view data, each an empty string until set.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the countdown view: colours of its button, surface and border. */
class ExtraTodoCountdownViewData : BaseJsonViewData() {
    var buttonColor: String = ""
    var surfaceColor: String = ""
    var borderColor: String = ""
}

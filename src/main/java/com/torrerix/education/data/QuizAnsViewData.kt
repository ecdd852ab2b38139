/*
 * Adds a nullable card title and question colour to the shared JSON view data.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the two-choice quiz card: its title and the question's colour. */
class QuizAnsViewData : BaseJsonViewData() {
    var cardTitle: String? = null
    var titleColor: String? = null
}

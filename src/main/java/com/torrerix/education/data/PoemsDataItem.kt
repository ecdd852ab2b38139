/*
 * Serializable poem whose texts start empty; isLearn starts false.
 */
package com.torrerix.education.data

import java.io.Serializable

/** A poem of a grade's list: title, author, text, its analysis, and whether the user has studied it. */
class PoemsDataItem : Serializable {
    var title: String = ""
    var author: String = ""
    var content: String = ""
    var analysis: String = ""
    /**
     * The only field that is not text, set to true once the poem has been studied.
     */
    var isLearn: Boolean = false
}

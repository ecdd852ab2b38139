/*
 * Every field defaults to empty text, except isExpand, which starts as false (collapsed).
 */
package com.torrerix.education.data

/** A college of the data service: name, province, type, nature, ranking, admission score and logo; [isExpand] shows its details. */
class SchoolData {
    var name: String = ""
    var province: String = ""
    var schoolType: String = ""
    var nature: String = ""
    var rank: String = ""
    var score: String = ""
    var logo: String = ""
    var isExpand: Boolean = false
}

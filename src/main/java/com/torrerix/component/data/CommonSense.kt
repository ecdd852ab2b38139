/*
 * All fields start as empty strings, never null, so readers need no null checks; myAnsPosition
 * also starts empty.
 */
package com.torrerix.component.data

/** A four-choice question of the knowledge quiz: the answer [ans], its [reason], and the option picked ([myAnsPosition]). */
class CommonSense {
    var question: String = ""
    var item1: String = ""
    var item2: String = ""
    var item3: String = ""
    var item4: String = ""
    var ans: String = ""
    var reason: String = ""
    var myAnsPosition: String = ""
}

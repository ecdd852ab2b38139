/*
 * Both fields start empty, so a missing value yields an empty name or URL.
 */
package com.torrerix.page_step.data

/** One sound of the quiz: its name (the right answer) and where it is played from. */
class AudioNetData {
    var resName: String = ""
    var resUrl: String = ""
}

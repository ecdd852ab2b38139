/*
 * Holds only the mode string, which starts empty rather than null.
 */
package com.torrerix.component.data

/** Page data of the idiom quiz: [type] picks its mode (fill in the missing characters, or judge the meaning). */
class IdiomData {
    var type: String = ""
}

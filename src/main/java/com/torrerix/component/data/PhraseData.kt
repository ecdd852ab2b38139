/*
 * phrase and pinyin start empty, never null; definition and example may stay null.
 */
package com.torrerix.component.data

/** One idiom of the idiom card: its four characters, pinyin (comma-separated), meaning and example. */
class PhraseData {
    var phrase: String = ""
    var pinyin: String = ""
    var definition: String? = null
    var example: String? = null
}

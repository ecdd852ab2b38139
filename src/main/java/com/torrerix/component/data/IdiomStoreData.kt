/*
 * name and pinyin start empty, never null; the meaning, source and example may stay null.
 */
package com.torrerix.component.data

/** One idiom of the dictionary: the idiom, its pinyin (one syllable per character), meaning, source and example. */
class IdiomStoreData {
    var name: String = ""
    var pinyin: String = ""
    var explain: String? = null
    var from: String? = null
    var example: String? = null
}

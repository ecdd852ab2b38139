/*
 * A list of sentences, each a mutable holder whose text, ordered words and translation start
 * empty.
 */
package com.torrerix.education.data

/** The English lessons' sentences (an asset): each with its words in order and its translation. */
class EnglishQuestionsModel {
    var englishSentences: List<Sentence> = emptyList()

    class Sentence {
        var sentence: String = ""
        var words: List<String> = emptyList()
        var translation: String = ""
    }
}

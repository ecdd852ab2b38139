/*
 * Nested holders, each field null until set; the answer sits two levels down.
 */
package com.torrerix.component.data

/** The search service's reply: its data holds the answer found. */
class SearchResultData {
    var data: Answer? = null

    class Answer {
        var answer: String? = null
    }
}

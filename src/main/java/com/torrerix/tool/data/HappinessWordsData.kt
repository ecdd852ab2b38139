/*
 * Every field starts empty, so a missing category yields no quotes.
 */
package com.torrerix.tool.data

/** One category of quotes: its name, icon and quotes. */
class HappinessWordsData {
    var type: String = ""
    var icon: String = ""
    var words: List<String> = emptyList()
}

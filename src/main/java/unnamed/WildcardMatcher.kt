/*
 * Glob-style matching where ? stands for exactly one character and * for any run of characters,
 * optionally ignoring case. matches splits the pattern into tokens and walks them over the text
 * left to right. A literal that follows a * is searched for forward, and its next later occurrence
 * is pushed onto a stack, so a failed attempt can retry from there.
 */
package unnamed

import java.util.Stack

class WildcardMatcher(private val pattern: String, private val ignoreCase: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode use only the pattern, so matchers that differ only in ignoreCase
        // compare equal.
        return if (other === this) true else other is WildcardMatcher && other.pattern == pattern
    }

    /**
     * Returns the first index at or after strStartIndex where search occurs, or -1. For example,
     * with str "abcab", start 1 and search "ab", maxIndex is 3; positions 1, 2 and 3 are tried,
     * and 3 is returned.
     */
    private fun indexOfSegment(str: String, strStartIndex: Int, search: String): Int {
        val maxIndex = str.length - search.length
        var i = strStartIndex
        if (maxIndex < i || i > maxIndex) return -1
        while (!regionMatches(str, i, search)) {
            if (i == maxIndex) return -1
            i++
        }
        return i
    }

    override fun hashCode(): Int {
        return pattern.hashCode()
    }

    private fun regionMatches(str: String, strStartIndex: Int, search: String): Boolean {
        return str.regionMatches(strStartIndex, search, 0, search.length, ignoreCase)
    }

    // Splits the pattern into literal runs and "?" / "*" tokens; consecutive "*" collapse into one.
    private fun tokenize(text: String): Array<String> {
        val index = text.indexOf('?')
        // A pattern without wildcards becomes one literal token, so matches then requires the
        // whole text to equal it.
        if (index == -1 && text.indexOf('*') == -1) return arrayOf(text)

        val cl = ArrayList<String>()
        val sb = StringBuilder()

        for ((i, ch2) in text.toCharArray().withIndex()) {
            if (ch2 == '?' || ch2 == '*') {
                if (sb.isNotEmpty()) {
                    cl.add(sb.toString())
                    sb.setLength(0)
                }
                if (ch2 == '?') {
                    cl.add("?")
                } else if (cl.isEmpty() || i > 0 && cl[cl.size - 1] != "*") {
                    cl.add("*")
                }
            } else {
                sb.append(ch2)
            }
        }
        if (sb.isNotEmpty()) {
            cl.add(sb.toString())
        }
        return cl.toTypedArray()
    }

    override fun toString(): String {
        return pattern
    }

    fun matches(text: String): Boolean {
        val tokens = tokenize(pattern)
        var indices: IntArray
        var found: Boolean
        var k: Int
        var token: Int
        var textIndex = 0

        // Backtracking points: token index and the next text position where that literal also occurs.
        val queue = Stack<IntArray>()
        var startIndex = 0

        do {
            if (queue.size > 0) {
                indices = queue.pop()
                startIndex = indices[0]
                textIndex = indices[1]
                found = true
            } else {
                found = false
            }

            token = startIndex

            while (token < tokens.size) {
                if (tokens[token] == "?") {
                    textIndex++
                    if (textIndex > text.length) break
                    found = false
                } else if (tokens[token] == "*") {
                    if (token == tokens.size - 1) {
                        // A trailing * absorbs the rest of the text.
                        textIndex = text.length
                    }
                    found = true
                } else if (found) {
                    textIndex = indexOfSegment(text, textIndex, tokens[token])
                    if (textIndex == -1) break
                    k = indexOfSegment(text, textIndex + 1, tokens[token])
                    if (k >= 0) {
                        queue.push(intArrayOf(token, k))
                    }
                    textIndex += tokens[token].length
                    found = false
                } else if (regionMatches(text, textIndex, tokens[token])) {
                    textIndex += tokens[token].length
                } else {
                    break
                }
                token++
            }

            // Success needs every token used and every character of the text consumed.
            if (token == tokens.size && textIndex == text.length) return true
        } while (queue.size > 0)

        return false
    }

    companion object {
        /**
         * Patterns compiled this way are case-sensitive.
         */
        fun compile(pattern: String): WildcardMatcher {
            return WildcardMatcher(pattern, false)
        }
    }
}

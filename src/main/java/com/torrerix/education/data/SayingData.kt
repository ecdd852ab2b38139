/*
 * A plain holder whose two parts may each be null.
 */
package com.torrerix.education.data

/** A saying in two parts: the shown first part and the second part to be placed. */
class SayingData {
    var part1: String? = null
    var part2: String? = null
}

/*
 * A mutable list of chains, each an immutable list of idioms.
 */
package com.torrerix.education.data

/** The idiom chains of the idiom train game, each chain a list of idioms. */
class IdiomTrainsData {
    var idiomList: MutableList<List<String>> = mutableListOf()
}

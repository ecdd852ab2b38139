/*
 * A study entry that turns itself into JSON and back; because every constructor parameter has a
 * default, Kotlin also gives a no-argument constructor.
 */
package com.torrerix.education.data

import com.google.gson.Gson

/** One idiom of the study list: its four characters, pinyin, meaning, example, source and usage, and whether it is up for review. */
data class IdiomStudy(
    var id: Int = 0,
    var phrase: String = "",
    var pinyin: String = "",
    var definition: String = "",
    var example: String = "",
    var origin: String = "",
    var syntax: String = "",
    var gonggu: Boolean = false
) {
    /**
     * Builds a new Gson on every call and writes all eight fields.
     */
    fun toJson(): String = Gson().toJson(this)

    companion object {
        // Fields missing from json keep their constructor defaults, such as gonggu false.
        fun fromJson(json: String): IdiomStudy = Gson().fromJson(json, IdiomStudy::class.java)
    }
}

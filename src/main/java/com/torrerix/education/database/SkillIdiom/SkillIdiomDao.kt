/*
 * Row-by-row access to the mistakes table of SkillIdiomDataBase. insertMisTake flattens a
 * MistakesData into columns and turns the options list into Gson JSON text. selectMisTakes reads
 * the rows back into MistakesData, parsing that text again, with label bound as a query argument.
 */
package com.torrerix.education.database.SkillIdiom

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.MistakesData

/** Reads and writes the mistakes of [SkillIdiomDataBase]. */
object SkillIdiomDao {
    const val TABLE = "mistakes"

    /**
     * One Gson instance is reused for both directions; Gson instances are thread-safe.
     */
    private val gson = Gson()

    fun insertMisTake(db: SQLiteDatabase, data: MistakesData) {
        db.insert(TABLE, null, ContentValues().apply {
            put("label", data.label)
            put("question", data.question)
            // Stored as JSON text, for example ["A","B"], because SQLite has no list column.
            put("options", gson.toJson(data.options))
            put("answer", data.answer)
            put("date", data.date)
            put("level", data.level)
        })
    }

    /** The mistakes made in the set or game named [label], newest first. */
    fun selectMisTakes(db: SQLiteDatabase, label: String): List<MistakesData> =
        db.query(TABLE, null, "label = ?", arrayOf(label), null, null, "date DESC").use { cursor ->
            val list = mutableListOf<MistakesData>()
            // TypeToken keeps the List<String> element type for Gson, which erasure would
            // otherwise lose.
            val optionsType = object : TypeToken<List<String>>() {}.type
            // Columns are found by name, so a renamed column throws IllegalArgumentException
            // instead of reading the wrong value.
            while (cursor.moveToNext()) {
                list.add(
                    MistakesData(
                        cursor.getString(cursor.getColumnIndexOrThrow("label")),
                        cursor.getString(cursor.getColumnIndexOrThrow("question")),
                        gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("options")), optionsType),
                        cursor.getString(cursor.getColumnIndexOrThrow("answer")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("date")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("level")),
                    )
                )
            }
            list
        }
}
